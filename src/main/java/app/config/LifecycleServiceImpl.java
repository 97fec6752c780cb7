package app.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.razerdp.annotations.modules.ServiceImpl;

import app.module.IntentModule;

@ServiceImpl
public class LifecycleServiceImpl implements IntentModule {

    @Override
    public void init(Context context) {
        AppLifecycleManager.getInstance().init(context);
    }

    @Override
    public void onAppInit() {
        AppLifecycleManager.getInstance();
    }

    @Override
    public void onApplicationCreated(Application application) {
        AppLifecycleManager.getInstance().applicationOnCreate(application);
    }

    @Override
    public void onApplicationAttachBaseContext(Application application, Context context) {
        AppLifecycleManager.getInstance().applicationAttachBaseContext(application, context);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        AppLifecycleManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AppLifecycleManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        AppLifecycleManager.getInstance().activityOnActivityResult(activity,requestCode,resultCode, data);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppLifecycleManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppLifecycleManager.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void onActivityNewIntent(Intent intent) {
        AppLifecycleManager.getInstance().activityOnNewIntent(intent);
    }
}
