// Stand-in for the Sigmob ad SDK com.sigmob.windad.rewardVideo.WindRewardAdRequest: placement, user and options of a reward video load.
package com.sigmob.windad.rewardVideo;

import java.util.Map;

public class WindRewardAdRequest {
    private final String placementId;

    public WindRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId == null ? "" : placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
