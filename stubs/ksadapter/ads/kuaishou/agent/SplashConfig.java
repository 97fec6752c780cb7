// Stand-in for the Kuaishou adapter library's SDK start ksadapter.ads.kuaishou.agent.SplashConfig: starts with the app id, tracks the top activity.
package ksadapter.ads.kuaishou.agent;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public class SplashConfig {
    public static boolean initialized = false;
    static Application application;
    static Activity topActivity;

    public static void init(Application app, String appId) {
        Log.i("KsAdSDK", "init, app id " + appId);
        if (application != app) {
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle state) {
                    topActivity = activity;
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    topActivity = activity;
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle state) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (topActivity == activity) {
                        topActivity = null;
                    }
                }
            });
        }
        application = app;
        initialized = true;
    }
}
