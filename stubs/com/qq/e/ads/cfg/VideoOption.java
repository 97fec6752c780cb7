// Stand-in for the GDT SDK video settings com.qq.e.ads.cfg.VideoOption: the stand-in plays no real video, so the
// settings are taken and kept nowhere.
package com.qq.e.ads.cfg;

public class VideoOption {
    public static final class AutoPlayPolicy {
        public static final int ALWAYS = 1;
    }

    public static final class Builder {
        public Builder setAutoPlayMuted(boolean value) {
            return this;
        }

        public Builder setDetailPageMuted(boolean value) {
            return this;
        }

        public Builder setAutoPlayPolicy(int value) {
            return this;
        }

        public Builder setEnableDetailPage(boolean value) {
            return this;
        }

        public Builder setNeedCoverImage(boolean value) {
            return this;
        }

        public Builder setNeedProgressBar(boolean value) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
