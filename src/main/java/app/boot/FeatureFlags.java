/*
 * Immutable set of six boolean switches made through the nested Builder. The builder starts with
 * everything enabled except verbose. Each disable method turns one switch off, and setVerbose sets
 * verbose either way. build copies the current builder values into final fields, so changing the
 * builder afterwards does not affect instances already built.
 */
package app.boot;

public final class FeatureFlags {

    /**
     * The fields are public and final, and each getter below returns the same value as its field.
     */
    public final boolean verbose;
    public final boolean logEnabled;
    public final boolean networkEnabled;
    public final boolean crashReport;
    public final boolean analyticsEnabled;
    public final boolean trackingEnabled;

    private FeatureFlags(Builder builder) {
        this.verbose = builder.verbose;
        this.logEnabled = builder.logEnabled;
        this.networkEnabled = builder.networkEnabled;
        this.crashReport = builder.crashReport;
        this.analyticsEnabled = builder.analyticsEnabled;
        this.trackingEnabled = builder.trackingEnabled;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isNetworkEnabled() {
        return networkEnabled;
    }

    public boolean isCrashReport() {
        return crashReport;
    }

    public boolean isAnalyticsEnabled() {
        return analyticsEnabled;
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    /**
     * These defaults are what callers get from new Builder().build() with no other calls.
     */
    public static final class Builder {
        private boolean verbose = false;
        private boolean logEnabled = true;
        private boolean networkEnabled = true;
        private boolean crashReport = true;
        private boolean analyticsEnabled = true;
        private boolean trackingEnabled = true;

        /**
         * There is no matching enable method, so once a switch is off in a builder it stays off
         * for every instance that builder builds.
         */
        public Builder disableTracking() {
            this.trackingEnabled = false;
            return self();
        }

        public Builder disableNetwork() {
            this.networkEnabled = false;
            return self();
        }

        public Builder disableCrashReport() {
            this.crashReport = false;
            return self();
        }

        public Builder disableAnalytics() {
            this.analyticsEnabled = false;
            return self();
        }

        public Builder disableLogging() {
            this.logEnabled = false;
            return self();
        }

        /**
         * This is the only setter that takes a value, so verbose can be turned on or back off.
         */
        public Builder setVerbose(boolean enable) {
            this.verbose = enable;
            return self();
        }

        public FeatureFlags build() {
            return new FeatureFlags(this);
        }

        /**
         * Returns this builder, which lets calls be chained.
         */
        public Builder self() {
            return this;
        }
    }
}
