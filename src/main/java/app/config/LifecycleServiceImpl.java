/*
 * Routes application and activity lifecycle callbacks to the EventTracker singleton. The class
 * implements IntentModule and is marked as a service implementation. Each method makes one
 * matching call on EventTracker.getInstance() and passes its arguments through unchanged.
 * init(context) is the only method that hands the tracker a bare Context; the other methods
 * forward Application or Activity objects, Intents or activity-result codes.
 */
package app.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.evtelin.events.EventTracker;
import com.razerdp.annotations.modules.ServiceImpl;

import app.module.IntentModule;

/**
 * The class keeps no state of its own, so every call reaches the same tracker instance through
 * getInstance().
 */
@ServiceImpl
public class LifecycleServiceImpl implements IntentModule {

    @Override
    public void init(Context context) {
        EventTracker.getInstance().init(context);
    }

    @Override
    public void onAppInit() {
        // Only obtains the tracker instance. Initialization with a context happens in init, not
        // here.
        EventTracker.getInstance();
    }

    @Override
    public void onApplicationCreated(Application application) {
        EventTracker.getInstance().applicationOnCreate(application);
    }

    @Override
    public void onApplicationAttachBaseContext(Application application, Context context) {
        EventTracker.getInstance().applicationAttachBaseContext(application, context);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        EventTracker.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        EventTracker.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // The request code, result code and result Intent pass through unchanged, so the tracker
        // sees exactly what the activity received.
        EventTracker.getInstance().activityOnActivityResult(activity,requestCode,resultCode, data);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        EventTracker.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        EventTracker.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void onActivityNewIntent(Intent intent) {
        EventTracker.getInstance().activityOnNewIntent(intent);
    }
}
