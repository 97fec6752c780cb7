/*
 * Forwards an activity's lifecycle callbacks into a LifecycleRegistry, so the owner given to the
 * constructor reports those states to its observers. Several callbacks also pass the same activity
 * on to SdkBootstrap. Callers drive the registry by calling create, start, resume, pause, stop and
 * destroy in the activity's own order. The no-argument constructor leaves the registry null, so
 * setLifecycleRegistry must run before any of those calls.
 */
package app.sdk.bridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import ad.base.adapter.AdManager;
import app.boot.EventReporter;
import app.boot.SdkBootstrap;
import app.config2.AppConfig;

public class ActivityLifecycleHelper {
    /**
     * This field is public and replaceable. Every lifecycle method reads it at call time, so a
     * replacement applies from the next event.
     */
    public LifecycleRegistry lifecycleRegistry;

    public ActivityLifecycleHelper(LifecycleOwner owner) {
        lifecycleRegistry = new LifecycleRegistry(owner);
    }

    public void pause(Activity activity) {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        SdkBootstrap.dispatchActivitySaveState(activity);
    }
    public void onNewIntent(Activity activity, Intent intent) {
        SdkBootstrap.dispatchNewIntent(activity, intent);
    }
    public void resume(Activity activity) {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        SdkBootstrap.dispatchActivityStarted(activity);
    }
    public void start() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
    public void setLifecycleRegistry(LifecycleRegistry lifecycleRegistry) {
        this.lifecycleRegistry = lifecycleRegistry;
    }
    public void create(Bundle savedInstanceState, Activity activity) {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        SdkBootstrap.dispatchActivityStopped(activity);
        // Level 4 is applied on each create, before the fullscreen setting is applied to the
        // activity.
        EventReporter.applyLevel(4);
        AppConfig.getInstance().applyFullscreen(activity);
    }
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        SdkBootstrap.dispatchActivityResult(activity, requestCode, resultCode, data);
    }
    public void showInterstitial(boolean showInterstitial) {
        int hideAd = SdkBridge.getInstance().getHideAdFlag();
        // Example: showInterstitial(true) with a hide flag of 0 reaches checkTimeout. With a flag
        // of 1, or an argument of false, nothing happens.
        if (showInterstitial && hideAd != 1) {
            AdManager.getInstance4().checkTimeout();
        }
    }
    public void destroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    public void stop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    public ActivityLifecycleHelper() {}

    public void initialize(){
    }
}
