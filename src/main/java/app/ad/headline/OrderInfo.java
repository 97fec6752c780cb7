package app.ad.headline;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ad.base.adapter.AdRequest;

/** The CSJ message native ad: an express native ad handed to the templates as native data. */
public class OrderInfo extends HeadlineExpressAd {

    @Override
    void loadExpress(TTAdNative adNative, AdSlot slot, TTAdNative.NativeExpressAdListener listener) {
        adNative.loadNativeExpressAd(slot, listener);
    }

    @Override
    void onRendered(AdRequest request, TTNativeExpressAd ad) {
        deliverNative(request, ad);
    }
}
