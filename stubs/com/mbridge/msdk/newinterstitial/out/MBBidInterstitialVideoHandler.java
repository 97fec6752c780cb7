// Stand-in for the Mintegral SDK bidding interstitial-video handler com.mbridge.msdk.newinterstitial.out.MBBidInterstitialVideoHandler: loads the ad of a bid token and shows it full screen.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

public class MBBidInterstitialVideoHandler extends InterstitialHandlerBase {
    public MBBidInterstitialVideoHandler(Context context, String placementId, String unitId) {
        super(context, placementId, unitId, "Interstitial");
    }

    public void loadFromBid(String bidToken) {
        session.load(bidToken);
    }

    public boolean isBidReady() {
        return session.isReady();
    }

    public void showFromBid() {
        session.show();
    }
}
