package app.ad.headline;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdRequest;

/** The CSJ native ads the adapter shows itself (express, feed, template): an express native ad shown in the host. */
public class HeadlineNative extends HeadlineExpressAd {

    @Override
    void loadExpress(TTAdNative adNative, AdSlot slot, TTAdNative.NativeExpressAdListener listener) {
        adNative.loadNativeExpressAd(slot, listener);
    }

    public void loadExpressAd(AdRequest request) {
        load(request);
    }

    public void loadFeedAd(AdRequest request) {
        load(request);
    }

    public void openExpressAd(AdRequest request, AdHost adHost) {
        open(request, adHost);
    }

    public void openFeedAd(AdRequest request, AdHost adHost) {
        open(request, adHost);
    }

    public void openTemplateAd(AdRequest request, AdHost adHost) {
        open(request, adHost);
    }

    public void closeExpressAd(AdRequest request) {
        close(request);
    }

    public void closeFeedAd(AdRequest request) {
        close(request);
    }

    public void closeTemplateAd(AdRequest request) {
        close(request);
    }
}
