// Stand-in for the CSJ (Pangle) ad SDK com.bytedance.sdk.openadsdk.TTAdSdk: start with an app id, then hand out the ad manager.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class TTAdSdk {
    static final String TAG = "TTAdSdk";
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static TTAdConfig config;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        Log.i(TAG, "init, app id " + adConfig.getAppId());
    }

    public static boolean isInitSuccess() {
        return config != null;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** The bid the network makes for a slot, in cents: from the code id, scaled by the accepted image size. */
    static int priceFor(AdSlot slot) {
        int price = 20 + Math.abs(slot.getCodeId().hashCode()) % 180;
        int area = slot.getImgAcceptedWidth() * slot.getImgAcceptedHeight();
        if (area > 0) {
            price = (int) (price * Math.max(0.5, Math.min(2.0, area / (1080.0 * 1920.0))));
        }
        return price;
    }

    /** A plain full-screen layer over the activity: the ad text (clicks on it are ad clicks) and a "Close" button. */
    static FrameLayout showLayer(Activity activity, String text, View.OnClickListener onClick, View.OnClickListener onClose) {
        FrameLayout layer = new FrameLayout(activity);
        layer.setBackgroundColor(Color.rgb(20, 20, 40));
        TextView label = new TextView(activity);
        label.setText(text);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        label.setOnClickListener(onClick);
        layer.addView(label, new FrameLayout.LayoutParams(-1, -1));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(onClose);
        layer.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        activity.addContentView(layer, new ViewGroup.LayoutParams(-1, -1));
        return layer;
    }

    static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
