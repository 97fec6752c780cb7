// Stand-in for the GDT SDK interstitial com.qq.e.ads.interstitial2.UnifiedInterstitialAD: loads offline an ad made from
// the placement id; loadAD() gives an image pop-up, loadFullScreenAD() a full-screen "video" (a plain view that plays
// for the minimum video duration, 5 s by default, then rewards). Both show as a plain view over the given activity.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import standin.StandInViews;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private static final int PATTERN_IMAGE = 1;
    private static final int PATTERN_VIDEO = 2;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private ADRewardListener rewardListener;
    private int minVideoDuration = 5;
    private int maxVideoDuration = 60;
    private int patternType;
    private boolean loaded;
    private boolean shown;
    private boolean destroyed;
    private FrameLayout adView;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /** The stand-in's video has no sound or detail page to set: the option is taken and not kept. */
    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
        minVideoDuration = seconds;
    }

    public void setMaxVideoDuration(int seconds) {
        maxVideoDuration = seconds;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        mediaListener = listener;
    }

    public void setRewardListener(ADRewardListener listener) {
        rewardListener = listener;
    }

    public int getAdPatternType() {
        return patternType;
    }

    public void loadAD() {
        load(PATTERN_IMAGE);
    }

    public void loadFullScreenAD() {
        load(PATTERN_VIDEO);
    }

    private void load(final int pattern) {
        mainHandler.post(() -> {
            if (destroyed) {
                return;
            }
            if (posId == null || posId.length() == 0) {
                listener.onNoAD(new AdError(4001, "placement id is empty"));
                return;
            }
            patternType = pattern;
            loaded = true;
            newRequestInfo();
            listener.onADReceive();
            if (pattern == PATTERN_VIDEO) {
                if (mediaListener != null) {
                    mediaListener.onVideoInit();
                    mediaListener.onVideoLoading();
                    mediaListener.onVideoReady(videoMillis());
                }
                listener.onVideoCached();
            }
            listener.onRenderSuccess();
        });
    }

    private long videoMillis() {
        return Math.min(Math.max(minVideoDuration, 1), Math.max(maxVideoDuration, 1)) * 1000L;
    }

    public void show(Activity activity) {
        present(activity, false);
    }

    public void showFullScreenAD(Activity activity) {
        present(activity, true);
    }

    private void present(Activity activity, boolean fullScreen) {
        if (!loaded || destroyed) {
            listener.onNoAD(new AdError(4014, "interstitial not loaded"));
            return;
        }
        if (shown) {
            listener.onNoAD(new AdError(4015, "interstitial already shown"));
            return;
        }
        shown = true;
        adView = new FrameLayout(activity);
        adView.setBackgroundColor(Color.argb(160, 0, 0, 0));
        adView.setClickable(true);
        TextView body = new TextView(activity);
        body.setText((patternType == PATTERN_VIDEO ? "Video ad " : "Interstitial ad ") + posId);
        body.setTextColor(Color.WHITE);
        body.setBackgroundColor(Color.rgb(40, 120, 70));
        body.setGravity(Gravity.CENTER);
        body.setOnClickListener(v -> listener.onADClicked());
        FrameLayout.LayoutParams bodyLp = fullScreen ? new FrameLayout.LayoutParams(-1, -1)
                : new FrameLayout.LayoutParams(600, 600, Gravity.CENTER);
        adView.addView(body, bodyLp);
        TextView close = new TextView(activity);
        close.setText("Close");
        close.setTextColor(Color.BLACK);
        close.setBackgroundColor(Color.rgb(230, 230, 230));
        close.setPadding(24, 12, 24, 12);
        close.setOnClickListener(v -> close());
        adView.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        activity.addContentView(adView, new ViewGroup.LayoutParams(-1, -1));
        listener.onADOpened();
        listener.onADExposure();
        if (patternType == PATTERN_VIDEO) {
            if (mediaListener != null) {
                mediaListener.onVideoStart();
            }
            final FrameLayout playing = adView;
            mainHandler.postDelayed(() -> {
                if (adView != playing) {
                    return;
                }
                if (mediaListener != null) {
                    mediaListener.onVideoComplete();
                }
                if (rewardListener != null) {
                    Map<String, Object> info = new HashMap<>();
                    info.put("transId", UUID.randomUUID().toString());
                    rewardListener.onReward(info);
                }
            }, videoMillis());
        }
    }

    public void close() {
        if (adView == null) {
            return;
        }
        StandInViews.remove(adView);
        adView = null;
        listener.onADClosed();
    }

    public void destroy() {
        destroyed = true;
        StandInViews.remove(adView);
        adView = null;
    }
}
