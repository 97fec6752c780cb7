package app.core.modules.hub;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** A module that SdkBootstrap hands the application and activity lifecycle to. */
public interface ModuleHub {
    void onAttachBaseContext(Application app, Context base);

    void onApplicationCreate(Application app);

    void init(Context context);

    void onStart();

    void onActivityCreated(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityDestroyed(Activity activity);
}
