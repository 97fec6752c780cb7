// Stand-in for the Mintegral SDK splash handler com.mbridge.msdk.out.MBSplashHandler: preloads (plain or by bid token) and shows a plain splash view with a count-down in the given container.
package com.mbridge.msdk.out;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import standin.StandInViews;

import com.mbridge.msdk.foundation.StandInRuntime;

public class MBSplashHandler {
    /** Load request types reported to the load listener. */
    private static final int REQ_PRELOAD = 1;
    private static final int REQ_LOAD_AND_SHOW = 2;
    /** Dismiss types reported to the show listener. */
    private static final int DISMISS_SKIP = 1;
    private static final int DISMISS_COUNTDOWN = 2;

    private final MBridgeIds ids;
    private final boolean canSkip;
    private final int countdownSeconds;
    private int orientation = 1;
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;
    private boolean loaded;
    private String loadedToken;
    private String requestId = "";

    public MBSplashHandler(String placementId, String unitId) {
        this(placementId, unitId, true, 5);
    }

    public MBSplashHandler(String placementId, String unitId, boolean canSkip, int countdownSeconds) {
        this.ids = new MBridgeIds(placementId, unitId);
        this.canSkip = canSkip;
        this.countdownSeconds = countdownSeconds > 0 ? countdownSeconds : 5;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        this.loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
        this.showListener = listener;
    }

    public String getRequestId() {
        return requestId;
    }

    public void preLoad() {
        load(null, REQ_PRELOAD, null);
    }

    public void preLoadByToken(String token) {
        load(token, REQ_PRELOAD, null);
    }

    public void loadAndShow(ViewGroup container) {
        load(null, REQ_LOAD_AND_SHOW, container);
    }

    public void show(ViewGroup container) {
        if (loadedToken != null) {
            showFailed("the loaded splash needs its bid token");
            return;
        }
        present(container);
    }

    public void show(ViewGroup container, String token) {
        if (token == null || !token.equals(loadedToken)) {
            showFailed("no splash loaded for this bid token");
            return;
        }
        present(container);
    }

    private void load(final String token, final int reqType, final ViewGroup container) {
        StandInRuntime.post(new Runnable() {
            @Override
            public void run() {
                String unitId = ids.getUnitId();
                String refusal = StandInRuntime.loadRefusal(token, unitId);
                if (refusal != null) {
                    if (loadListener != null) {
                        loadListener.onLoadFailed(ids, refusal, reqType);
                    }
                    return;
                }
                requestId = StandInRuntime.newRequestId(unitId);
                loaded = true;
                loadedToken = token;
                if (loadListener != null) {
                    loadListener.onLoadSuccessed(ids, reqType);
                }
                if (container != null) {
                    present(container);
                }
            }
        });
    }

    private void showFailed(String msg) {
        if (showListener != null) {
            showListener.onShowFailed(ids, msg);
        }
    }

    private void present(ViewGroup container) {
        if (!loaded || container == null) {
            showFailed(!loaded ? "splash is not loaded" : "no container");
            return;
        }
        loaded = false;
        loadedToken = null;
        final FrameLayout layer = new FrameLayout(container.getContext());
        TextView ad = StandInRuntime.adView(container.getContext(), orientation == 2 ? "Splash (landscape)" : "Splash", ids.getUnitId(), requestId);
        final TextView skip = StandInRuntime.button(container.getContext(), "Skip " + countdownSeconds);
        layer.addView(ad, new FrameLayout.LayoutParams(-1, -1));
        layer.addView(skip, new FrameLayout.LayoutParams(-2, -2, android.view.Gravity.TOP | android.view.Gravity.RIGHT));
        final long[] left = {countdownSeconds * 1000L};
        final boolean[] done = {false};
        final Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (done[0]) {
                    return;
                }
                left[0] -= 1000L;
                if (left[0] <= 0) {
                    dismiss(layer, done, DISMISS_COUNTDOWN);
                    return;
                }
                skip.setText("Skip " + (left[0] / 1000L));
                if (showListener != null) {
                    showListener.onAdTick(ids, left[0]);
                }
                StandInRuntime.postDelayed(this, 1000L);
            }
        };
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showListener != null) {
                    showListener.onAdClicked(ids);
                }
            }
        });
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canSkip) {
                    StandInRuntime.cancel(tick);
                    dismiss(layer, done, DISMISS_SKIP);
                }
            }
        });
        container.addView(layer, new ViewGroup.LayoutParams(-1, -1));
        if (showListener != null) {
            showListener.onShowSuccessed(ids);
            showListener.onAdTick(ids, left[0]);
        }
        StandInRuntime.postDelayed(tick, 1000L);
    }

    private void dismiss(View layer, boolean[] done, int type) {
        done[0] = true;
        StandInViews.remove(layer);
        if (showListener != null) {
            showListener.onDismiss(ids, type);
        }
    }
}
