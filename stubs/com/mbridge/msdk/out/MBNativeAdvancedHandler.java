// Stand-in for the Mintegral SDK native-advanced handler com.mbridge.msdk.out.MBNativeAdvancedHandler: fills its own view group with a plain ad view of the asked size.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import standin.StandInViews;

import com.mbridge.msdk.foundation.StandInRuntime;

public class MBNativeAdvancedHandler {
    private final MBridgeIds ids;
    private final RelativeLayout adViewGroup;
    private NativeAdvancedAdListener listener;
    private MBMultiStateEnum closeButtonState;
    private int muteState;
    private int width = -1;
    private int height = -2;
    private boolean loaded;
    private boolean impressionLogged;
    private boolean paused;

    public MBNativeAdvancedHandler(Activity activity, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
        adViewGroup = new RelativeLayout(activity);
        adViewGroup.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                logImpression();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setNativeViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** negative hides the SDK's own close button (the app then gives its own). */
    public void setCloseButtonState(MBMultiStateEnum state) {
        closeButtonState = state;
    }

    public void setPlayMuteState(int state) {
        muteState = state;
    }

    /** The stand-in's ad is a still view: there is no video to loop. */
    public void autoLoopPlay(int mode) {
    }

    public ViewGroup getAdViewGroup() {
        return adViewGroup;
    }

    public void setAdListener(NativeAdvancedAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        StandInRuntime.post(new Runnable() {
            @Override
            public void run() {
                String refusal = StandInRuntime.refusal(ids.getUnitId());
                if (refusal != null) {
                    if (listener != null) {
                        listener.onLoadFailed(ids, refusal);
                    }
                    return;
                }
                fill(StandInRuntime.newRequestId(ids.getUnitId()));
                loaded = true;
                if (listener != null) {
                    listener.onLoadSuccessed(ids);
                }
                if (adViewGroup.isAttachedToWindow()) {
                    logImpression();
                }
            }
        });
    }

    private void fill(String requestId) {
        TextView ad = StandInRuntime.adView(adViewGroup.getContext(), "Native " + width + "x" + height + (muteState == 1 ? " (muted)" : ""), ids.getUnitId(), requestId);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(ids);
                }
            }
        });
        // the ad goes under whatever the app already put into the group
        adViewGroup.addView(ad, 0, new RelativeLayout.LayoutParams(width, height));
        if (closeButtonState != MBMultiStateEnum.negative) {
            TextView close = StandInRuntime.button(adViewGroup.getContext(), "X");
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClose(ids);
                    }
                }
            });
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            adViewGroup.addView(close, lp);
        }
    }

    private void logImpression() {
        if (loaded && !impressionLogged && !paused) {
            impressionLogged = true;
            if (listener != null) {
                listener.onLogImpression(ids);
            }
        }
    }

    public void onResume() {
        paused = false;
        if (adViewGroup.isAttachedToWindow()) {
            logImpression();
        }
    }

    public void onPause() {
        paused = true;
    }

    public void release() {
        loaded = false;
        listener = null;
        adViewGroup.removeAllViews();
        StandInViews.remove(adViewGroup);
    }
}
