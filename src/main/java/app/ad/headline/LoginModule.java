package app.ad.headline;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

/** The CSJ banner: an express banner shown in the host's banner container. */
public class LoginModule extends HeadlineExpressAd {

    @Override
    void loadExpress(TTAdNative adNative, AdSlot slot, TTAdNative.NativeExpressAdListener listener) {
        adNative.loadBannerExpressAd(slot, listener);
    }
}
