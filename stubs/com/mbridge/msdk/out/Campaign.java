// Stand-in for the Mintegral SDK native ad material com.mbridge.msdk.out.Campaign, built from the unit it was loaded for.
package com.mbridge.msdk.out;

public class Campaign {
    /** Campaign types: an app to install. */
    private static final int TYPE_APP = 1;

    private final String unitId;
    private final String requestId;

    public Campaign(String unitId, String requestId) {
        this.unitId = unitId;
        this.requestId = requestId;
    }

    public String getAppName() {
        return "Ad for unit " + unitId;
    }

    public String getAppDesc() {
        return "Native ad " + requestId;
    }

    public String getIconUrl() {
        return "mbridge-standin://" + requestId + "/icon";
    }

    public String getImageUrl() {
        return "mbridge-standin://" + requestId + "/image";
    }

    public int getType() {
        return TYPE_APP;
    }
}
