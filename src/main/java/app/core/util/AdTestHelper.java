/*
 * Debug helpers over the ad manager's request registry. closeAd closes one ad through its plugin
 * adapter, but only when debug mode is on and the request's type and status match expected values.
 * listAds collects requests of the target kind whose status matches either of two values.
 */
package app.core.util;

import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import ad.base.adapter.BaseAdAdapter;
import app.config2.AppConfig;
import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.util.ArrayList;

public class AdTestHelper {

    public static String TAG = "AutoTestHelper";

    /**
     * Returns true only when the adapter's closeAD was called. It returns false when debug is off,
     * when the type or status differs, or when no adapter is found for the request's plugin name.
     */
    public static boolean closeAd(int adId) {
        if (AppConfig.getInstance().isDebugEnabled()) {
            // getAdById's result is used without a null check, so adId must refer to a registered
            // request.
            final AdRequest adRequest = AdManager2.sharedInstance().getAdById(adId);

            final String pluginName = adRequest.getPluginName();
            final BaseAdAdapter adapter = AdManager2.sharedInstance().findPlugin(pluginName);
            if (adRequest.getAdType().equals(StringDecoder.decode(new byte[]{}, 238))) {
                if (adRequest.getStatus().equals(XorDecoder.decodeXor(new byte[]{}, 62))) {
                    if (adapter != null) {
                        adapter.closeAD(adRequest);
                        return true;
                    } else {
                        LogUtils.logDebugSimple(TAG, StringDecoder.decode(new byte[]{}, 233) + pluginName);
                        return false;
                    }
                }
            }
        }
        return false;
    }

    public static ArrayList<AdRequest> listAds() {
        ArrayList<AdRequest> result = new ArrayList<>();
        // With an empty registry this returns null rather than an empty list, so callers must
        // check for null. A non-empty registry with no matching requests gives an empty list.
        if (AdManager2.sharedInstance().getAds().size() > 0) {
            for (AdRequest adRequest : AdManager2.sharedInstance().getAds().values()) {
                LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 87), StringDecoder.decode(new byte[]{}, 54) + adRequest.getKind() + (adRequest.getStatus().equals(StringDecoder.decode(new byte[]{}, 128)) || adRequest.getStatus().equals(XorDecoder.decodeXor(new byte[]{}, 239))));
                if (adRequest.getKind() == AdRequest.KIND_TARGET
                        && (adRequest.getStatus().equals(XorDecoder.decodeXor(new byte[]{}, 226)) || adRequest.getStatus().equals(StringDecoder.decode(new byte[]{}, 239)))) {
                    result.add(adRequest);
                }
            }
            return result;
        }
        return null;
    }
}
