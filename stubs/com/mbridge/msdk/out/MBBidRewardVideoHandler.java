// Stand-in for the Mintegral SDK bidding reward-video handler com.mbridge.msdk.out.MBBidRewardVideoHandler: loads the ad of a bid token and shows it full screen in the current activity.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBBidRewardVideoHandler extends RewardVideoHandlerBase {
    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
        super(context, placementId, unitId, "Reward video");
    }

    public void loadFromBid(String bidToken) {
        session.load(bidToken);
    }

    public void showFromBid(String userId, String extraData) {
        session.show();
    }
}
