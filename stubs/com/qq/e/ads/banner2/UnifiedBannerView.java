// Stand-in for the GDT SDK banner com.qq.e.ads.banner2.UnifiedBannerView: a FrameLayout that loads offline an ad made
// from the placement id, shows it as a plain text strip with a close button, and reports exposure once it is loaded
// and on screen.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> extraInfo = new HashMap<>();
    private boolean loaded;
    private boolean exposed;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        mainHandler.post(() -> {
            if (destroyed) {
                return;
            }
            if (posId == null || posId.length() == 0) {
                listener.onNoAD(new AdError(4001, "placement id is empty"));
                return;
            }
            removeAllViews();
            TextView body = new TextView(getContext());
            body.setText("Banner ad " + posId);
            body.setTextColor(Color.WHITE);
            body.setBackgroundColor(Color.rgb(160, 80, 20));
            body.setGravity(Gravity.CENTER);
            body.setOnClickListener(v -> listener.onADClicked());
            addView(body, new LayoutParams(-1, -1));
            TextView close = new TextView(getContext());
            close.setText("Close");
            close.setTextColor(Color.BLACK);
            close.setBackgroundColor(Color.rgb(230, 230, 230));
            close.setOnClickListener(v -> {
                removeAllViews();
                listener.onADClosed();
            });
            addView(close, new LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            loaded = true;
            extraInfo.put("request_id", UUID.randomUUID().toString());
            listener.onADReceive();
            exposeIfShown();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        exposeIfShown();
    }

    private void exposeIfShown() {
        if (loaded && !exposed && !destroyed && isAttachedToWindow()) {
            exposed = true;
            listener.onADExposure();
        }
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    // No bidding price is known offline: -1, as for a non-bidding placement.
    public int getECPM() {
        return -1;
    }

    public void sendWinNotification(int price) {
        Log.i("UnifiedBannerView", "win notice, price " + price);
    }

    public void sendLossNotification(int price, int reason, String winner) {
        Log.i("UnifiedBannerView", "loss notice, price " + price + " reason " + reason);
    }
}
