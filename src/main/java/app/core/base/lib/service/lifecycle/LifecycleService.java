package app.core.base.lib.service.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** A lifecycle service: onAppInit is the application's attach, onSdkStart the start before it. */
public interface LifecycleService {
    void onAppInit(Application application, Context context);

    void onAppCreate(Application application);

    void onSdkStart();

    void init(Context context);

    void onActivityCreate(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityDestroy(Activity activity);
}
