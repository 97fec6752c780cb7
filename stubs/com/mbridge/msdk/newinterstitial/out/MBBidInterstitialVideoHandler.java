// Stand-in for the Mintegral SDK bidding interstitial-video handler com.mbridge.msdk.newinterstitial.out.MBBidInterstitialVideoHandler: loads the ad of a bid token and shows it full screen.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

import com.mbridge.msdk.foundation.FullScreenSession;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public class MBBidInterstitialVideoHandler {
    private final MBridgeIds ids;
    private final FullScreenSession session;

    public MBBidInterstitialVideoHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
        session = new FullScreenSession(context, "Interstitial", unitId);
    }

    public void setInterstitialVideoListener(final NewInterstitialListener listener) {
        session.setEvents(new FullScreenSession.Events() {
            @Override
            public void loaded() {
                listener.onLoadCampaignSuccess(ids);
                listener.onResourceLoadSuccess(ids);
            }

            @Override
            public void loadFailed(String msg) {
                listener.onResourceLoadFail(ids, msg);
            }

            @Override
            public void shown() {
                listener.onAdShow(ids);
            }

            @Override
            public void showFailed(String msg) {
                listener.onShowFail(ids, msg);
            }

            @Override
            public void clicked() {
                listener.onAdClicked(ids);
            }

            @Override
            public void videoComplete() {
                listener.onVideoComplete(ids);
                listener.onEndcardShow(ids);
            }

            @Override
            public void closed(boolean completeView) {
                listener.onAdClose(ids, new RewardInfo(completeView, ids.getUnitId(), completeView ? "1" : "0"));
            }
        });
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
