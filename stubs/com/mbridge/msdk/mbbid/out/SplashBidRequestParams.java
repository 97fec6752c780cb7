// Stand-in for the Mintegral bidding SDK splash bid parameters com.mbridge.msdk.mbbid.out.SplashBidRequestParams.
package com.mbridge.msdk.mbbid.out;

public class SplashBidRequestParams {
    final String placementId;
    final String unitId;
    final boolean canSkip;
    final int orientation;
    final int width;
    final int height;

    public SplashBidRequestParams(String placementId, String unitId, boolean canSkip, int orientation, int width, int height) {
        this.placementId = placementId;
        this.unitId = unitId;
        this.canSkip = canSkip;
        this.orientation = orientation;
        this.width = width;
        this.height = height;
    }
}
