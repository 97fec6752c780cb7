package app.boot;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import ad.base.adapter.AdManager2;

/**
 * Holds the application and the activity in front, for the parts that need a context, and hands the
 * application and activity lifecycle on to the ad manager.
 */
public final class AdSdkManager {
    private static final AdSdkManager INSTANCE = new AdSdkManager();

    private Application application;
    private Activity currentActivity;
    private Activity lastActivity;
    private boolean logEnabled;
    private boolean interstitialShown;
    private boolean initialized;

    public static AdSdkManager getManager() {
        return INSTANCE;
    }

    public static AdSdkManager getApiInstance() {
        return INSTANCE;
    }

    public void applicationAttachBaseContext(Application app, Context base) {
        application = app;
        AdManager2.sharedInstance().applicationAttachBaseContext(app, base);
    }

    public void applicationOnCreate(Application app) {
        application = app;
        AdManager2.sharedInstance().applicationOnCreate(app);
    }

    public void init() {
        initialized = true;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
        lastActivity = activity;
    }

    public void activityOnCreate(Activity activity) {
        setCurrentActivity(activity);
        AdManager2.sharedInstance().activityOnCreate(activity);
    }

    public void activityOnResume(Activity activity) {
        setCurrentActivity(activity);
        AdManager2.sharedInstance().activityOnResume(activity);
    }

    /** The paused activity stays the last one; it is no longer the one in front. */
    public void activityOnPause(Activity activity) {
        lastActivity = activity;
        if (currentActivity == activity) {
            currentActivity = null;
        }
        AdManager2.sharedInstance().activityOnPause(activity);
    }

    /** The activity in front, else the application. */
    public Context currentContext() {
        return currentActivity != null ? currentActivity : application;
    }

    /** The activity in front, or null when none is. */
    public Activity resolveActivity() {
        return currentActivity;
    }

    public Activity getLastActivity() {
        return lastActivity;
    }

    public Application getApplication() {
        return application;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public boolean isInterstitialShown() {
        return interstitialShown;
    }

    public void setInterstitialShown(boolean interstitialShown) {
        this.interstitialShown = interstitialShown;
    }
}
