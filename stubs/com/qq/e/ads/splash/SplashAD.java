// Stand-in for the GDT SDK splash ad com.qq.e.ads.splash.SplashAD: loads offline an ad made from the placement id and
// shows it as a plain view with a 5 s count-down in the container it is given.
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import standin.StandInViews;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

public class SplashAD extends LiteAbstractAD {
    private static final long SHOW_MILLIS = 5000;
    private final String posId;
    private final SplashADListener listener;
    private boolean loaded;
    private boolean showing;
    private FrameLayout adView;
    private long remaining;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this(context, posId, listener, 0);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        fetch(null);
    }

    public void fetchAndShowIn(ViewGroup container) {
        fetch(container);
    }

    private void fetch(final ViewGroup showIn) {
        mainHandler.post(() -> {
            if (posId == null || posId.length() == 0) {
                listener.onNoAD(new AdError(4001, "placement id is empty"));
                return;
            }
            loaded = true;
            newRequestInfo();
            listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000);
            if (showIn != null) {
                showAd(showIn);
            }
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded || showing || container == null) {
            listener.onNoAD(new AdError(4014, loaded ? "splash is already showing" : "splash not loaded"));
            return;
        }
        showing = true;
        Context ctx = container.getContext();
        adView = new FrameLayout(ctx);
        adView.setBackgroundColor(Color.rgb(30, 90, 160));
        TextView body = new TextView(ctx);
        body.setText("Splash ad " + posId);
        body.setTextColor(Color.WHITE);
        body.setGravity(Gravity.CENTER);
        body.setOnClickListener(v -> listener.onADClicked());
        adView.addView(body, new FrameLayout.LayoutParams(-1, -1));
        final TextView skip = new TextView(ctx);
        skip.setText("Skip");
        skip.setTextColor(Color.BLACK);
        skip.setBackgroundColor(Color.rgb(230, 230, 230));
        skip.setPadding(24, 12, 24, 12);
        skip.setOnClickListener(v -> dismiss());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END);
        adView.addView(skip, lp);
        container.addView(adView, new ViewGroup.LayoutParams(-1, -1));
        listener.onADPresent();
        listener.onADExposure();
        remaining = SHOW_MILLIS;
        tick(skip);
    }

    private void tick(final TextView skip) {
        if (!showing) {
            return;
        }
        if (remaining <= 0) {
            dismiss();
            return;
        }
        skip.setText("Skip " + (remaining / 1000));
        listener.onADTick(remaining);
        remaining -= 1000;
        mainHandler.postDelayed(() -> tick(skip), 1000);
    }

    private void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        StandInViews.remove(adView);
        adView = null;
        listener.onADDismissed();
    }
}
