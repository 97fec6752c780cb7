// Stand-in for the Mintegral SDK's internal full-screen ad player (not public SDK API), shared by the reward-video and interstitial handler stand-ins.
package com.mbridge.msdk.foundation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import standin.StandInViews;

public class FullScreenSession {
    /** How long the ad's video plays before it counts as fully viewed. */
    public static final long VIDEO_MS = 5000;

    public interface Events {
        void loaded();

        void loadFailed(String msg);

        void shown();

        void showFailed(String msg);

        void clicked();

        void videoComplete();

        void closed(boolean completeView);
    }

    private final Context context;
    private final String kind;
    private final String unitId;
    private Events events;
    private String requestId = "";
    private boolean ready;
    private boolean completeView;
    private FrameLayout layer;

    public FullScreenSession(Context context, String kind, String unitId) {
        this.context = context;
        this.kind = kind;
        this.unitId = unitId;
    }

    public void setEvents(Events events) {
        this.events = events;
    }

    public String getRequestId() {
        return requestId;
    }

    public boolean isReady() {
        return ready;
    }

    /** Loads a plain ad (token null) or the ad a won bid token stands for. */
    public void load(final String token) {
        StandInRuntime.post(new Runnable() {
            @Override
            public void run() {
                String refusal = StandInRuntime.loadRefusal(token, unitId);
                if (refusal != null) {
                    if (events != null) {
                        events.loadFailed(refusal);
                    }
                    return;
                }
                requestId = StandInRuntime.newRequestId(unitId);
                ready = true;
                if (events != null) {
                    events.loaded();
                }
            }
        });
    }

    public void show() {
        Activity activity = StandInRuntime.currentActivity(context);
        if (!ready || activity == null || layer != null) {
            if (events != null) {
                events.showFailed(!ready ? "ad is not ready" : layer != null ? "ad is already showing" : "no activity to show in");
            }
            return;
        }
        ready = false;
        completeView = false;
        View ad = StandInRuntime.adView(activity, kind, unitId, requestId);
        View close = StandInRuntime.button(activity, "X");
        final Runnable complete = new Runnable() {
            @Override
            public void run() {
                completeView = true;
                if (events != null) {
                    events.videoComplete();
                }
            }
        };
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (events != null) {
                    events.clicked();
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StandInRuntime.cancel(complete);
                StandInViews.remove(layer);
                layer = null;
                if (events != null) {
                    events.closed(completeView);
                }
            }
        });
        layer = StandInRuntime.showFullScreen(activity, ad, close);
        StandInRuntime.postDelayed(complete, VIDEO_MS);
        if (events != null) {
            events.shown();
        }
    }
}
