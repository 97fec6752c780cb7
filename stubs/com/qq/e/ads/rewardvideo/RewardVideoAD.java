// Stand-in for the GDT SDK reward video com.qq.e.ads.rewardvideo.RewardVideoAD: loads offline an ad made from the
// placement id and shows it as a plain full-screen view over the given activity; after the 5 s "video" it reports
// completion and the reward; the close button closes it at any time.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import standin.StandInViews;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RewardVideoAD extends LiteAbstractAD {
    // The placement id is the first String field (the app reads it back by reflection).
    private final String posId;
    private final RewardVideoADListener listener;
    private static final long VIDEO_MILLIS = 5000;
    private boolean loaded;
    private boolean shown;
    private FrameLayout adView;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /** The stand-in has no reward server to check with: the options are taken and not used. */
    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
        mainHandler.post(() -> {
            if (posId == null || posId.length() == 0) {
                listener.onError(new AdError(4001, "placement id is empty"));
                return;
            }
            loaded = true;
            shown = false;
            newRequestInfo();
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD(Activity activity) {
        if (!loaded) {
            listener.onError(new AdError(4014, "reward video not loaded"));
            return;
        }
        if (shown) {
            listener.onError(new AdError(4015, "reward video already shown"));
            return;
        }
        shown = true;
        adView = new FrameLayout(activity);
        adView.setBackgroundColor(Color.BLACK);
        adView.setClickable(true);
        TextView body = new TextView(activity);
        body.setText("Reward video ad " + posId);
        body.setTextColor(Color.WHITE);
        body.setGravity(Gravity.CENTER);
        body.setOnClickListener(v -> listener.onADClick());
        adView.addView(body, new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(activity);
        close.setText("Close");
        close.setTextColor(Color.BLACK);
        close.setBackgroundColor(Color.rgb(230, 230, 230));
        close.setPadding(24, 12, 24, 12);
        close.setOnClickListener(v -> close());
        adView.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        activity.addContentView(adView, new ViewGroup.LayoutParams(-1, -1));
        listener.onADShow();
        listener.onADExpose();
        final FrameLayout playing = adView;
        mainHandler.postDelayed(() -> {
            if (adView != playing) {
                return;
            }
            listener.onVideoComplete();
            Map<String, Object> info = new HashMap<>();
            info.put("transId", UUID.randomUUID().toString());
            listener.onReward(info);
        }, VIDEO_MILLIS);
    }

    private void close() {
        if (adView == null) {
            return;
        }
        StandInViews.remove(adView);
        adView = null;
        listener.onADClose();
    }
}
