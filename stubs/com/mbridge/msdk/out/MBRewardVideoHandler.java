// Stand-in for the Mintegral SDK reward-video handler com.mbridge.msdk.out.MBRewardVideoHandler: loads and shows a full-screen reward ad in the current activity.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBRewardVideoHandler extends RewardVideoHandlerBase {
    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        super(context, placementId, unitId, "Reward video");
    }

    public void load() {
        session.load(null);
    }

    public void show(String userId, String extraData) {
        session.show();
    }
}
