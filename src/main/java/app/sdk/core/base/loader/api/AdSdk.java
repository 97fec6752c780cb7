package app.sdk.core.base.loader.api;

import android.content.Context;

import app.sdk.core.base.loader.listener.AdLoadListener;

/** The ad-code SDK, handed in by the program that loads this plug-in. */
public interface AdSdk {
    void init(Context context, String adId);

    void loadWithRetry(int maxRetries, AdLoadListener listener);

    void reportState(boolean success, String message);
}
