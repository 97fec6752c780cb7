// Stand-in for the CSJ (Pangle) ad SDK com.bytedance.sdk.openadsdk.CSJSplashAd: a plain splash view with a 5 s count-down and "Skip".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    // Close types as the SDK reports them.
    static final int CLOSE_SKIP = 1;
    static final int CLOSE_COUNT_DOWN_OVER = 2;
    static final int INTERACTION_LANDING_PAGE = 3;

    private final FrameLayout view;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private SplashAdListener listener;
    private boolean shown;
    private boolean closed;

    CSJSplashAd(Context context, AdSlot slot) {
        mediaExtraInfo.put("request_id", UUID.randomUUID().toString());
        mediaExtraInfo.put("price", TTAdSdk.priceFor(slot));
        view = new FrameLayout(context);
        view.setBackgroundColor(Color.rgb(230, 240, 255));
        TextView label = new TextView(context);
        label.setText("CSJ splash " + slot.getCodeId() + " " + slot.getImgAcceptedWidth() + "x" + slot.getImgAcceptedHeight());
        label.setTextColor(Color.BLACK);
        label.setGravity(Gravity.CENTER);
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !closed) {
                    listener.onSplashAdClick(CSJSplashAd.this);
                }
            }
        });
        view.addView(label, new FrameLayout.LayoutParams(-1, -1));
        Button skip = new Button(context);
        skip.setText("Skip");
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close(CLOSE_SKIP);
            }
        });
        view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Shown once it is on screen, on the next turn of the main looper (after the app set its listener).
                TTAdSdk.MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (shown || closed || !view.isAttachedToWindow()) {
                            return;
                        }
                        shown = true;
                        if (listener != null) {
                            listener.onSplashAdShow(CSJSplashAd.this);
                        }
                        TTAdSdk.MAIN.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                close(CLOSE_COUNT_DOWN_OVER);
                            }
                        }, 5000);
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private void close(int type) {
        if (closed || !shown) {
            return;
        }
        closed = true;
        if (listener != null) {
            listener.onSplashAdClose(this, type);
        }
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return INTERACTION_LANDING_PAGE;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void win(Double price) {
        Log.i(TTAdSdk.TAG, "splash win notice, price " + price);
    }

    public void loss(Double price, String reason, String winner) {
        Log.i(TTAdSdk.TAG, "splash loss notice, price " + price + " reason " + reason + " winner " + winner);
    }
}
