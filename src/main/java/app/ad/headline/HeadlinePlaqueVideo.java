package app.ad.headline;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;

/** The CSJ interstitial (plaque) video: a full-screen video loaded per request and shown over the host's activity. */
public class HeadlinePlaqueVideo {
    private final SparseArray<TTFullScreenVideoAd> ads = new SparseArray<>();

    public void load(final AdRequest request) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(request.getCodeId()).setSupportDeepLink(true).build();
        TTAdSdk.getAdManager().createAdNative(AdManager2.sharedInstance().getApplication()).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                request.fail(String.valueOf(code), message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ads.put(request.getAdId(), ad);
            }

            @Override
            public void onFullScreenVideoCached() {
                request.onAdReady();
            }
        });
    }

    public void open(final AdRequest request, AdHost adHost) {
        TTFullScreenVideoAd ad = ads.get(request.getAdId());
        ads.remove(request.getAdId());
        if (ad == null || adHost == null || adHost.getActivity() == null) {
            request.showFailed("", "no ad loaded");
            return;
        }
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                request.onAdShow();
            }

            @Override
            public void onAdVideoBarClick() {
                request.onAdClick();
            }

            @Override
            public void onAdClose() {
                request.onAdClose();
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
            }
        });
        ad.showFullScreenVideoAd(adHost.getActivity());
    }

    /** The game closes the request: a loaded ad that was not shown is dropped. */
    public void close(AdRequest request) {
        ads.remove(request.getAdId());
    }

    public void clearTimeOut(AdRequest request) {
        ads.remove(request.getAdId());
    }
}
