/*
 * Application subclass that hands its base context to SdkBootstrap right after the framework
 * attaches it, then on creation dispatches the create event and initializes SdkBootstrap with
 * default feature flags.
 */
package app.boot;

import android.app.Application;
import android.content.Context;

public class BaseApp extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SdkBootstrap.attachBaseContext(this,base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SdkBootstrap.dispatchApplicationCreate(this);
        // The flags are Builder defaults: logging, network, crash reports, analytics and tracking
        // on, verbose off.
        SdkBootstrap.initialize(this, new FeatureFlags.Builder().build());
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}
