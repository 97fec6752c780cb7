// Stand-in for the CSJ (Pangle) ad SDK com.bytedance.sdk.openadsdk.TTNativeExpressAd: a plain card of the accepted express size.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import standin.StandInViews;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final AdSlot slot;
    private final TextView view;
    private ExpressAdInteractionListener listener;
    private boolean shown;
    private boolean destroyed;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        view = new TextView(context);
        view.setText("CSJ express ad " + slot.getCodeId());
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.rgb(255, 245, 210));
        view.setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        view.setMinimumHeight((int) (Math.max(slot.getExpressViewAcceptedHeight(), 50) * density));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !destroyed) {
                    listener.onAdClicked(view, CSJSplashAd.INTERACTION_LANDING_PAGE);
                }
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                TTAdSdk.MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!shown && !destroyed && view.isAttachedToWindow() && listener != null) {
                            shown = true;
                            listener.onAdShow(view, CSJSplashAd.INTERACTION_LANDING_PAGE);
                        }
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        TTAdSdk.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                listener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
            }
        });
    }

    public void destroy() {
        destroyed = true;
        StandInViews.remove(view);
    }
}
