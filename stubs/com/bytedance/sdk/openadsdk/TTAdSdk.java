// Stand-in for the CSJ (Pangle) ad SDK com.bytedance.sdk.openadsdk.TTAdSdk: start with an app id, then hand out the ad manager.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import standin.StandInViews;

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

    /** A plain full-screen layer over the activity (the CSJ colours). */
    static FrameLayout showLayer(Activity activity, String text, View.OnClickListener onClick, View.OnClickListener onClose) {
        return StandInViews.showLayer(activity, text, Color.rgb(20, 20, 40), Color.WHITE, onClick, onClose);
    }
}
