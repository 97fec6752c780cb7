package app.core.service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** A lifecycle service: the application's and activities' lifecycle, a preload and an init. */
public interface LifecycleService {
    void onAttachBaseContext(Application application, Context context);

    void onApplicationCreate(Application application);

    void preload();

    void init(Context context);

    void onActivityCreate(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityDestroy(Activity activity);
}
