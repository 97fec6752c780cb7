// Stand-in for the CSJ (Pangle) ad SDK com.bytedance.sdk.openadsdk.TTRewardVideoAd: a full-screen plain view that "plays" 5 s, then rewards.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import standin.StandInViews;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onRewardVerify(boolean rewardVerify);

        void onSkippedVideo();
    }

    private final AdSlot slot;
    private RewardAdInteractionListener listener;
    private FrameLayout layer;
    private boolean complete;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (layer != null) {
            Log.w(TTAdSdk.TAG, "reward video already shown");
            return;
        }
        layer = TTAdSdk.showLayer(activity, "CSJ reward video " + slot.getCodeId(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdVideoBarClick();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StandInViews.remove(layer);
                if (listener != null) {
                    if (!complete) {
                        listener.onSkippedVideo();
                    }
                    listener.onAdClose();
                }
            }
        });
        if (listener != null) {
            listener.onAdShow();
        }
        TTAdSdk.MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (layer.getParent() == null) {
                    return;
                }
                complete = true;
                if (listener != null) {
                    listener.onVideoComplete();
                    listener.onRewardVerify(true);
                }
            }
        }, 5000);
    }
}
