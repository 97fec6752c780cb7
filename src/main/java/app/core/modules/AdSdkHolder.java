package app.core.modules;

import app.core.modules.hub.ActivityModule;
import app.core.modules.hub.IntentModule;
import app.core.modules.hub.LifecycleCallbacks;
import app.core.modules.hub.ModuleHub;

/** The module hubs SdkBootstrap fans the lifecycle out to; a hub left null is skipped. */
public final class AdSdkHolder {
    public static ModuleHub primaryHub;
    public static ModuleHub secondaryHub;
    public static ModuleHub tertiaryHub;
    public static ActivityModule fourthHub;
    public static IntentModule fifthHub;
    public static ModuleHub sixthHub;
    public static ModuleHub seventhHub;
    public static LifecycleCallbacks lifecycleCallbacks;

    static {
        ModuleHubs.fill();
    }

    private AdSdkHolder() {
    }
}
