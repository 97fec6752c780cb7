// Stand-in for the Sigmob ad SDK com.sigmob.windad.Splash.WindSplashAdRequest: the placement of a splash load and whether the SDK hides the splash itself.
package com.sigmob.windad.Splash;

import java.util.Map;

public class WindSplashAdRequest {
    private final String placementId;
    private boolean disableAutoHideAd;

    public WindSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId == null ? "" : placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setDisableAutoHideAd(boolean disable) {
        this.disableAutoHideAd = disable;
    }

    public boolean isDisableAutoHideAd() {
        return disableAutoHideAd;
    }

    /** Seconds the SDK may take to fetch the ad. */
    public void setFetchDelay(int seconds) {
    }
}
