// Stand-in for the Mintegral bidding SDK splash bid parameters com.mbridge.msdk.mbbid.out.SplashBidRequestParams.
package com.mbridge.msdk.mbbid.out;

public class SplashBidRequestParams {
    final String unitId;
    final int width;
    final int height;

    public SplashBidRequestParams(String placementId, String unitId, boolean canSkip, int orientation, int width, int height) {
        this.unitId = unitId;
        this.width = width;
        this.height = height;
    }
}
