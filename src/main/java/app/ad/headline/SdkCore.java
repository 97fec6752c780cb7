package app.ad.headline;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ad.base.adapter.AdRequest;

/** The CSJ draw (full-screen feed) ad: an express draw ad handed to the templates as native data. */
public class SdkCore extends HeadlineExpressAd {

    @Override
    void loadExpress(TTAdNative adNative, AdSlot slot, TTAdNative.NativeExpressAdListener listener) {
        adNative.loadExpressDrawFeedAd(slot, listener);
    }

    @Override
    void onRendered(AdRequest request, TTNativeExpressAd ad) {
        deliverNative(request, ad);
    }
}
