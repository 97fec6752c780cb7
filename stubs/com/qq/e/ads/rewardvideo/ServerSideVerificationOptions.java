// Stand-in for the GDT SDK reward server check settings com.qq.e.ads.rewardvideo.ServerSideVerificationOptions: the
// stand-in has no reward server, so the settings are taken and kept nowhere.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {

    public static class Builder {
        public Builder setUserId(String value) {
            return this;
        }

        public Builder setCustomData(String value) {
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions();
        }
    }
}
