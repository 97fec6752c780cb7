// Stand-in for the Sigmob ad SDK com.sigmob.windad.natives.WindNativeAdRequest: placement, user and options of a native load.
package com.sigmob.windad.natives;

import java.util.Map;

public class WindNativeAdRequest {
    private final String placementId;

    public WindNativeAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId == null ? "" : placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
