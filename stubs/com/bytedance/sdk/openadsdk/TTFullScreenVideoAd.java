// Stand-in for the CSJ (Pangle) ad SDK com.bytedance.sdk.openadsdk.TTFullScreenVideoAd: a full-screen plain view that "plays" 5 s.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import standin.StandInViews;

public class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private final AdSlot slot;
    private FullScreenVideoAdInteractionListener listener;
    private FrameLayout layer;
    private boolean complete;

    TTFullScreenVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        if (layer != null) {
            Log.w(TTAdSdk.TAG, "full-screen video already shown");
            return;
        }
        layer = TTAdSdk.showLayer(activity, "CSJ full-screen video " + slot.getCodeId(), new View.OnClickListener() {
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
                }
            }
        }, 5000);
    }
}
