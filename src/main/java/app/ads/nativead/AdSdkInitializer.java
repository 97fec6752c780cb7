package app.ads.nativead;

import ad.base.adapter.AdManager2;

public class AdSdkInitializer {
    // stays true until the first call has initialized the SDK
    public static boolean initPending = true;

    public static void initSdk(String appId,String appKey) {
        if (initPending) {

            InterstitialFactory.getInstance().init(AdManager2.sharedInstance().getApplication(), appKey, appId, true);
            initPending = false;

        }
    }

}
