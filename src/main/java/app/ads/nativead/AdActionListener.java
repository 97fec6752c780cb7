/*
 * Receives the result of a bid for one loaded native ad. A win hands the prepared NativeAd to the
 * request. A loss reports itself to the SDK ad and drops the ad from the binder's stored ads.
 * NativeAdLoadListener creates it only on the bidding path, where it holds the load listener, the
 * built ad and the raw ad data together.
 */
package app.ads.nativead;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import ad.base.adapter.AdRequest;
import app.core.util.JsonUtils;
import ads.nativead.view.NativeAd;
import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class AdActionListener implements AdRequest.BidCallback {
    public final NativeAdLoadListener loadListener;
    public final NativeAd nativeAd;
    public final NativeUnifiedADData adData;

    public AdActionListener(NativeAdLoadListener loadListener, NativeAd adMetadata, NativeUnifiedADData ad) {
        this.loadListener = loadListener;
        this.nativeAd = adMetadata;
        this.adData = ad;
    }

    @Override
    public void onSuccess() {
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 34),
                ((XorDecoder) null).decodeXor(new byte[]{}, 130));
        // Only here does a bidding request receive its ad; non-bidding requests get it straight
        // from NativeAdLoadListener.
        this.loadListener.adRequest.deliverAd(this.nativeAd);
    }

    @Override
    public void onFail() {
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 131),
                ((XorDecoder) null).decodeXor(new byte[]{}, 0));
        this.adData.sendLossNotification(JsonUtils.scaleUp(this.adData.getECPM()), 1, StringDecoder.decode(new byte[]{}, 191));
        // Removing the entry means a later releaseAd finds nothing and sends no second loss
        // notice.
        NativeAdBinder.getAdsById(this.loadListener.binder).remove(this.loadListener.adRequest.getRequestKey());
    }
}
