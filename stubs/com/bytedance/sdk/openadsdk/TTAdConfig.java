// Stand-in for the CSJ (Pangle) ad SDK com.bytedance.sdk.openadsdk.TTAdConfig: the settings the SDK is started with.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private String appId = "";

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId == null ? "" : appId;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
