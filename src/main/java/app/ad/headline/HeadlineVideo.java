package app.ad.headline;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;

/** The CSJ reward video: loaded per request, shown over the host's activity; the reward is reported on the request. */
public class HeadlineVideo {
    private final SparseArray<TTRewardVideoAd> ads = new SparseArray<>();

    public void load(final AdRequest request) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(request.getCodeId()).setSupportDeepLink(true).build();
        TTAdSdk.getAdManager().createAdNative(AdManager2.sharedInstance().getApplication()).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                request.fail(String.valueOf(code), message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ads.put(request.getAdId(), ad);
            }

            @Override
            public void onRewardVideoCached() {
                request.onAdReady();
            }
        });
    }

    public void open(final AdRequest request, AdHost adHost) {
        TTRewardVideoAd ad = ads.get(request.getAdId());
        ads.remove(request.getAdId());
        if (ad == null || adHost == null || adHost.getActivity() == null) {
            request.showFailed("", "no ad loaded");
            return;
        }
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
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
            public void onRewardVerify(boolean rewardVerify) {
                if (rewardVerify) {
                    request.onReward();
                }
            }

            @Override
            public void onSkippedVideo() {
            }
        });
        ad.showRewardVideoAd(adHost.getActivity());
    }

    /** The game closes the request: a loaded ad that was not shown is dropped. */
    public void close(AdRequest request) {
        ads.remove(request.getAdId());
    }

    public void clearTimeOut(AdRequest request) {
        ads.remove(request.getAdId());
    }
}
