package app.sdk.ads.common.store;

import app.sdk.ads.common.store.usage.UsageRecorder;

/** Where a shared spending recorder is registered; null while none is. */
public final class UsageRegistry {
    public static UsageRecorder recorder;

    private UsageRegistry() {
    }
}
