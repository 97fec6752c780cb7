// Stand-in for the Sigmob ad SDK com.sigmob.windad.WindAds: started with the app id and key; the ads refuse to load before.
package com.sigmob.windad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import standin.StandInViews;

public class WindAds {
    private static final WindAds SHARED = new WindAds();
    private final Handler main = new Handler(Looper.getMainLooper());
    private WindAdOptions options;

    public static WindAds sharedAds() {
        return SHARED;
    }

    public boolean startWithOptions(Context context, WindAdOptions options) {
        this.options = options;
        Log.i("WindAds", "started, app id " + options.getAppId());
        return true;
    }

    public boolean isStarted() {
        return options != null;
    }

    /** Why a placement cannot load: the SDK not started, or no placement id; null when it can. */
    public WindAdError refusal(String placementId) {
        if (!isStarted()) {
            return WindAdError.ERROR_SIGMOB_NOT_INIT;
        }
        if (placementId == null || placementId.isEmpty()) {
            return WindAdError.ERROR_SIGMOB_PLACEMENTID_EMPTY;
        }
        return null;
    }

    /** The SDK answers on the main looper. */
    public Handler getHandler() {
        return main;
    }

    /** The bid for a placement, in cents, from its id. */
    public String priceFor(String placementId) {
        return String.valueOf(20 + Math.abs(placementId.hashCode()) % 180);
    }

    /** A plain full-screen layer over the activity (the Sigmob colours). */
    public FrameLayout showLayer(Activity activity, String text, View.OnClickListener onClick, View.OnClickListener onClose) {
        return StandInViews.showLayer(activity, text, Color.rgb(30, 40, 30), Color.WHITE, onClick, onClose);
    }
}
