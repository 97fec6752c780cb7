package app.module;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

/** A lifecycle module that also takes activity results and new intents; onAppInit is the start before attach. */
public interface IntentModule {
    void onApplicationAttachBaseContext(Application application, Context context);

    void onApplicationCreated(Application application);

    void onAppInit();

    void init(Context context);

    void onActivityCreated(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityDestroyed(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onActivityNewIntent(Intent intent);
}
