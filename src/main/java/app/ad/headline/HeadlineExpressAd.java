package app.ad.headline;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import ads.nativead.view.NativeAd;
import app.ads.log.ScreenUtils;

/**
 * The CSJ express ads (banner, native, draw, message): loaded and rendered per request, kept by ad id, shown in the host
 * or handed to the templates as native data; shows and clicks are reported on the request.
 */
abstract class HeadlineExpressAd {
    final SparseArray<TTNativeExpressAd> ads = new SparseArray<>();

    /** The SDK call that loads this kind of express ad. */
    abstract void loadExpress(TTAdNative adNative, AdSlot slot, TTAdNative.NativeExpressAdListener listener);

    /** The ad is rendered: by default the game is told it is ready; the native kinds hand it on as native data. */
    void onRendered(AdRequest request, TTNativeExpressAd ad) {
        request.onAdReady();
    }

    /** Hands the rendered ad to the templates: its view is the media view. */
    final void deliverNative(AdRequest request, TTNativeExpressAd ad) {
        NativeAd nativeAd = new NativeAd(AdManager2.sharedInstance().getApplication(), request);
        nativeAd.setMediaView(ad.getExpressAdView());
        nativeAd.setExpressView(ad);
        request.deliverAd(nativeAd);
    }

    public void load(final AdRequest request) {
        Context context = AdManager2.sharedInstance().getApplication();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(request.getCodeId())
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidthDp(context), 0)
                .setSupportDeepLink(true).build();
        loadExpress(TTAdSdk.getAdManager().createAdNative(context), adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                request.fail(String.valueOf(code), message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.isEmpty()) {
                    request.fail("", "no ad");
                    return;
                }
                final TTNativeExpressAd ad = list.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        request.onAdClick();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        request.onAdShow();
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        request.fail(String.valueOf(code), msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        ads.put(request.getAdId(), ad);
                        onRendered(request, ad);
                    }
                });
                ad.render();
            }
        });
    }

    public void open(AdRequest request, AdHost adHost) {
        TTNativeExpressAd ad = ads.get(request.getAdId());
        if (ad == null || adHost == null) {
            request.showFailed("", "no ad loaded");
            return;
        }
        adHost.onAdAction(ad.getExpressAdView(), request.getPlacement());
    }

    public void close(AdRequest request) {
        TTNativeExpressAd ad = ads.get(request.getAdId());
        ads.remove(request.getAdId());
        if (ad != null) {
            ad.destroy();
            request.onAdClose();
        }
    }

    /** The request timed out: its ad is dropped without being shown. */
    public void clearTimeOut(AdRequest request) {
        TTNativeExpressAd ad = ads.get(request.getAdId());
        ads.remove(request.getAdId());
        if (ad != null) {
            ad.destroy();
        }
    }
}
