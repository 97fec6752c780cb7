// Stand-in for the Sigmob ad SDK com.sigmob.windad.WindAdOptions: the app id the SDK is started with (the key is not checked).
package com.sigmob.windad;

public class WindAdOptions {
    private final String appId;

    public WindAdOptions(String appId, String appKey) {
        this.appId = appId == null ? "" : appId;
    }

    public String getAppId() {
        return appId;
    }
}
