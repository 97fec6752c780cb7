package app.agreement;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.dravonor.AgeRatingAgreementActivity;

import app.core.modules.callback.InitCallback;
import app.core.modules.hub.LifecycleCallbacks;

/**
 * The start gate (AdSdkHolder.lifecycleCallbacks): at the first activity it asks for the age-rating agreement
 * through {@link LoginFlagHelper#runOrStartActivity}; accepted (now or on an earlier start) lets the SDK start,
 * declined closes that activity.
 */
public class AgreementGate implements LifecycleCallbacks, Application.ActivityLifecycleCallbacks {
    private InitCallback callback;

    @Override
    public void setInitCallback(InitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void init(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
        if (activity instanceof AgeRatingAgreementActivity) {
            return;
        }
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        LoginFlagHelper.runOrStartActivity(activity, 0, new PermissionListener() {
            @Override
            public void onGranted() {
                callback.onFinish();
            }

            @Override
            public void onDenied() {
                activity.finish();
            }
        });
    }

    // The other lifecycle calls (from SdkBootstrap and from the application) are of no use to the gate.
    @Override
    public void onAttachBaseContext(Application app, Context base) {
    }

    @Override
    public void onApplicationCreate(Application app) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onActivityCreated(Activity activity) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
