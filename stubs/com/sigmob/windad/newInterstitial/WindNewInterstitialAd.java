// Stand-in for the Sigmob ad SDK com.sigmob.windad.newInterstitial.WindNewInterstitialAd: a full-screen plain view with "Close".
package com.sigmob.windad.newInterstitial;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import standin.StandInViews;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.HashMap;

public class WindNewInterstitialAd {
    private final WindNewInterstitialAdRequest request;
    private WindNewInterstitialAdListener listener;
    private boolean ready;
    private FrameLayout layer;

    public WindNewInterstitialAd(WindNewInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindNewInterstitialAdListener(WindNewInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        WindAds.sharedAds().getHandler().post(new Runnable() {
            @Override
            public void run() {
                WindAdError error = WindAds.sharedAds().refusal(request.getPlacementId());
                if (error != null) {
                    listener.onInterstitialAdLoadError(error, request.getPlacementId());
                    return;
                }
                ready = true;
                listener.onInterstitialAdLoadSuccess(request.getPlacementId());
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity, HashMap<String, String> options) {
        final String id = request.getPlacementId();
        if (!ready || activity == null) {
            listener.onInterstitialAdShowError(WindAdError.ERROR_SIGMOB_AD_NOT_READY, id);
            return;
        }
        ready = false;
        layer = WindAds.sharedAds().showLayer(activity, "Sigmob interstitial " + id, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onInterstitialAdClicked(id);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StandInViews.remove(layer);
                listener.onInterstitialAdClosed(id);
            }
        });
        listener.onInterstitialAdShow(id);
    }
}
