package app.splash;

import android.util.SparseArray;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

import java.util.HashMap;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdManager2;
import ad.base.adapter.AdParams;
import ad.base.adapter.AdRequest;

/** The Sigmob reward video: loaded per request, shown over the host's activity; the reward is reported on the request. */
public class SigmobVideoAgent {
    private final SparseArray<WindRewardVideoAd> ads = new SparseArray<>();

    /** Starts the Sigmob SDK with the network's app id and key. */
    public void loadAdSource(AdParams params) {
        WindAds.sharedAds().startWithOptions(AdManager2.sharedInstance().getApplication(),
                new WindAdOptions(params.getAppId(), params.getAppKey()));
    }

    public void load(final AdRequest request) {
        final WindRewardVideoAd ad = new WindRewardVideoAd(new WindRewardAdRequest(request.getSlotId(), "", new HashMap<String, Object>()));
        ad.setWindRewardVideoAdListener(new WindRewardVideoAdListener() {
            @Override
            public void onRewardAdLoadSuccess(String placementId) {
                ads.put(request.getAdId(), ad);
                request.onAdReady();
            }

            @Override
            public void onRewardAdLoadError(WindAdError error, String placementId) {
                request.onAdLoadFail(String.valueOf(error.getErrorCode()), error.getMessage());
            }

            @Override
            public void onRewardAdPlayStart(String placementId) {
                request.onAdShow();
            }

            @Override
            public void onRewardAdPlayError(WindAdError error, String placementId) {
                request.onShowFail(String.valueOf(error.getErrorCode()), error.getMessage());
            }

            @Override
            public void onRewardAdClicked(String placementId) {
                request.onAdClick();
            }

            @Override
            public void onRewardAdRewarded(WindRewardInfo info, String placementId) {
                if (info.isReward()) {
                    request.onReward();
                }
            }

            @Override
            public void onRewardAdClosed(String placementId) {
                request.onAdClose();
            }
        });
        ad.loadAd();
    }

    public void open(AdRequest request, AdHost adHost) {
        WindRewardVideoAd ad = ads.get(request.getAdId());
        ads.remove(request.getAdId());
        if (ad == null || adHost == null) {
            request.onShowFail("", "no ad loaded");
            return;
        }
        ad.show(adHost.getActivity(), new HashMap<String, String>());
    }

    /** The game closes the request: a loaded ad that was not shown is dropped. */
    public void close(AdRequest request) {
        ads.remove(request.getAdId());
    }

    public void clearTimeOut(AdRequest request) {
        ads.remove(request.getAdId());
    }
}
