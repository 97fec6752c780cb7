// Stand-in for the Sigmob ad SDK com.sigmob.windad.WindAdOptions: the app id and app key the SDK is started with.
package com.sigmob.windad;

public class WindAdOptions {
    private final String appId;
    private final String appKey;

    public WindAdOptions(String appId, String appKey) {
        this.appId = appId == null ? "" : appId;
        this.appKey = appKey == null ? "" : appKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }
}
