package app.splash;

import android.util.SparseArray;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;

import java.util.HashMap;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdRequest;

/** The Sigmob interstitial (plaque): loaded per request and shown over the host's activity. */
public class SigmobPlaqueAgent {
    private final SparseArray<WindNewInterstitialAd> ads = new SparseArray<>();

    public void load(final AdRequest request) {
        final WindNewInterstitialAd ad = new WindNewInterstitialAd(new WindNewInterstitialAdRequest(request.getSlotId(), "", new HashMap<String, Object>()));
        ad.setWindNewInterstitialAdListener(new WindNewInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {
                ads.put(request.getAdId(), ad);
                request.onAdReady();
            }

            @Override
            public void onInterstitialAdLoadError(WindAdError error, String placementId) {
                request.onAdLoadFail(String.valueOf(error.getErrorCode()), error.getMessage());
            }

            @Override
            public void onInterstitialAdShow(String placementId) {
                request.onAdShow();
            }

            @Override
            public void onInterstitialAdShowError(WindAdError error, String placementId) {
                request.onShowFail(String.valueOf(error.getErrorCode()), error.getMessage());
            }

            @Override
            public void onInterstitialAdClicked(String placementId) {
                request.onAdClick();
            }

            @Override
            public void onInterstitialAdClosed(String placementId) {
                request.onAdClose();
            }
        });
        ad.loadAd();
    }

    public void open(AdRequest request, AdHost adHost) {
        WindNewInterstitialAd ad = ads.get(request.getAdId());
        ads.remove(request.getAdId());
        if (ad == null || adHost == null) {
            request.onShowFail("", "no ad loaded");
            return;
        }
        ad.show(adHost.getActivity(), new HashMap<String, String>());
    }

    public void clearTimeOut(AdRequest request) {
        ads.remove(request.getAdId());
    }
}
