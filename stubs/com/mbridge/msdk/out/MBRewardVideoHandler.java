// Stand-in for the Mintegral SDK reward-video handler com.mbridge.msdk.out.MBRewardVideoHandler: loads and shows a full-screen reward ad in the current activity.
package com.mbridge.msdk.out;

import android.content.Context;

import com.mbridge.msdk.foundation.FullScreenSession;

public class MBRewardVideoHandler {
    private final MBridgeIds ids;
    private final FullScreenSession session;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
        session = new FullScreenSession(context, "Reward video", unitId);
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

    public void load() {
        session.load(null);
    }

    public void show(String userId, String extraData) {
        session.show();
    }
}
