// Stand-in for the shared part of the Mintegral SDK reward-video handlers: the ids, the full-screen session and the listener wiring that the plain and bidding handlers share.
package com.mbridge.msdk.out;

import android.content.Context;

import com.mbridge.msdk.foundation.FullScreenSession;

abstract class RewardVideoHandlerBase {
    final MBridgeIds ids;
    final FullScreenSession session;

    RewardVideoHandlerBase(Context context, String placementId, String unitId, String kind) {
        ids = new MBridgeIds(placementId, unitId);
        session = new FullScreenSession(context, kind, unitId);
    }

    public void setRewardVideoListener(final RewardVideoListener listener) {
        session.setEvents(new FullScreenSession.Events() {
            @Override
            public void loaded() {
                listener.onLoadSuccess(ids);
                listener.onVideoLoadSuccess(ids);
            }

            @Override
            public void loadFailed(String msg) {
                listener.onVideoLoadFail(ids, msg);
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
                listener.onVideoAdClicked(ids);
            }

            @Override
            public void videoComplete() {
                listener.onVideoComplete(ids);
                listener.onEndcardShow(ids);
            }

            @Override
            public void closed(boolean completeView) {
                // the reward is granted only for a fully viewed video
                listener.onAdClose(ids, new RewardInfo(completeView, ids.getUnitId(), completeView ? "1" : "0"));
            }
        });
    }

    public String getRequestId() {
        return session.getRequestId();
    }
}
