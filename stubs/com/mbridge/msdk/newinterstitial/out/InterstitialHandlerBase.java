// Stand-in for the shared part of the Mintegral SDK interstitial handlers: the ids, the full-screen session and the listener wiring that the plain and bidding handlers share.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

import com.mbridge.msdk.foundation.FullScreenSession;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

abstract class InterstitialHandlerBase {
    final MBridgeIds ids;
    final FullScreenSession session;

    InterstitialHandlerBase(Context context, String placementId, String unitId, String kind) {
        ids = new MBridgeIds(placementId, unitId);
        session = new FullScreenSession(context, kind, unitId);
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
}
