// Stand-in for the Sigmob ad SDK com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest: placement, user and options of an interstitial load.
package com.sigmob.windad.newInterstitial;

import java.util.Map;

public class WindNewInterstitialAdRequest {
    private final String placementId;

    public WindNewInterstitialAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId == null ? "" : placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
