// Stand-in for the CSJ (Pangle) ad SDK com.bytedance.sdk.openadsdk.TTAdManager: makes the loader of a context.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
