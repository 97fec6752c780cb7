package app.sdk.core.base.loader;

import app.sdk.core.base.loader.api.AdSdk;

/** Holds the ad-code SDK that the program loading this plug-in hands in. */
public final class AdSdkHolder {
    public static AdSdk sdk;

    private AdSdkHolder() {
    }
}
