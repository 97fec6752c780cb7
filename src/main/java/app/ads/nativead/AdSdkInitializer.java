package app.ads.nativead;

import ad.base.adapter.AdManager2;

public class AdSdkInitializer {
    // stays true until the first call has initialized the SDK
    public static boolean initialized = true;

    public static void initSdk(String appKey,String videoUrl) {
        if (initialized) {

            InterstitialFactory.getInstance().init(AdManager2.sharedInstance().getApplication(), videoUrl, appKey, true);
            initialized = false;

        }
    }

}
