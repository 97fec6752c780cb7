// Stand-in for the Mintegral SDK interstitial handler com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler: loads and shows a full-screen interstitial in the given or current activity.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

public class MBNewInterstitialHandler extends InterstitialHandlerBase {
    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
        super(context, placementId, unitId, "Interstitial");
    }

    public void load() {
        session.load(null);
    }

    public void show() {
        session.show();
    }
}
