// Stand-in for the Mintegral bidding SDK com.mbridge.msdk.mbbid.out.BidManager: answers a bid with a price and token made from the request.
package com.mbridge.msdk.mbbid.out;

import com.mbridge.msdk.foundation.StandInRuntime;

public class BidManager {
    private final String unitId;
    private final int width;
    private final int height;
    private BidListennning listener;

    public BidManager(String placementId, String unitId) {
        this(unitId, 0, 0);
    }

    public BidManager(BannerBidRequestParams params) {
        this(params.unitId, params.width, params.height);
    }

    public BidManager(SplashBidRequestParams params) {
        this(params.unitId, params.width, params.height);
    }

    private BidManager(String unitId, int width, int height) {
        this.unitId = unitId;
        this.width = width;
        this.height = height;
    }

    public void setBidListener(BidListennning listener) {
        this.listener = listener;
    }

    public void bid() {
        final BidListennning l = listener;
        if (l == null) {
            return;
        }
        StandInRuntime.post(new Runnable() {
            @Override
            public void run() {
                String refusal = StandInRuntime.refusal(unitId);
                if (refusal != null) {
                    l.onFailed(refusal);
                    return;
                }
                String price = StandInRuntime.priceFor(unitId, width, height);
                l.onSuccessed(new BidResponsed(price, StandInRuntime.issueToken(unitId, price)));
            }
        });
    }
}
