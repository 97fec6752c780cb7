// Stand-in for the Mintegral bidding SDK banner bid parameters com.mbridge.msdk.mbbid.out.BannerBidRequestParams.
package com.mbridge.msdk.mbbid.out;

public class BannerBidRequestParams {
    final String unitId;
    final int width;
    final int height;

    public BannerBidRequestParams(String placementId, String unitId, int width, int height) {
        this.unitId = unitId;
        this.width = width;
        this.height = height;
    }
}
