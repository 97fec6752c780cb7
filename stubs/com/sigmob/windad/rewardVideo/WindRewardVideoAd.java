// Stand-in for the Sigmob ad SDK com.sigmob.windad.rewardVideo.WindRewardVideoAd: a full-screen plain view that "plays" 5 s, then rewards.
package com.sigmob.windad.rewardVideo;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import standin.StandInViews;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.HashMap;

public class WindRewardVideoAd {
    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;
    private boolean ready;
    private boolean complete;
    private FrameLayout layer;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        WindAds.sharedAds().getHandler().post(new Runnable() {
            @Override
            public void run() {
                WindAdError error = WindAds.sharedAds().refusal(request.getPlacementId());
                if (error != null) {
                    listener.onRewardAdLoadError(error, request.getPlacementId());
                    return;
                }
                ready = true;
                listener.onRewardAdLoadSuccess(request.getPlacementId());
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity, HashMap<String, String> options) {
        final String id = request.getPlacementId();
        if (!ready || activity == null) {
            listener.onRewardAdPlayError(WindAdError.ERROR_SIGMOB_AD_NOT_READY, id);
            return;
        }
        ready = false;
        layer = WindAds.sharedAds().showLayer(activity, "Sigmob reward video " + id, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRewardAdClicked(id);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StandInViews.remove(layer);
                listener.onRewardAdRewarded(new WindRewardInfo(complete), id);
                listener.onRewardAdClosed(id);
            }
        });
        listener.onRewardAdPlayStart(id);
        WindAds.sharedAds().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                complete = layer.getParent() != null;
            }
        }, 5000);
    }
}
