package app.report.ad;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import ads.nativead.view.NativeAd;
import app.ads.log.LogUtils;

/**
 * Reports the material of a GDT native ad as it is requested, answered and rendered.
 */
public final class AdReporter {
    private static final String TAG = "AdReporter";

    public static void reportRequest(NativeAd nativeAd, NativeUnifiedADData adData) {
        LogUtils.logDebug(TAG, "request: headline=" + nativeAd.getHeadline()
                + " title=" + adData.getTitle() + " desc=" + adData.getDesc() + " appAd=" + adData.isAppAd());
    }

    public static void reportResponse(NativeAd nativeAd, NativeUnifiedADData adData) {
        LogUtils.logDebug(TAG, "response: pattern=" + adData.getAdPatternType()
                + " image=" + adData.getImgUrl() + " images=" + adData.getImgList() + " ecpm=" + adData.getECPM());
    }

    public static void reportRender(NativeAd nativeAd, NativeExpressADView adView) {
        LogUtils.logDebug(TAG, "render: pattern=" + adView.getBoundData().getAdPatternType()
                + " size=" + adView.getWidth() + "x" + adView.getHeight() + " ecpm=" + adView.getECPM());
    }
}
