/*
 * Process-wide singleton fetched from SingletonBase by class. It passes decryption to ConfigStore,
 * and startSdk loads ConfigStore before signalling the caller.
 */
package app.boot;

import app.core.singleton.SingletonBase;

import com.config.ConfigStore;

public final class SdkManager extends SingletonBase {

    public static SdkManager getShared() {
        return (SdkManager) getInstance(SdkManager.class);
    }

    public String decrypt(String src) {
        return ConfigStore.decryptString(src);
    }

    public interface SdkCallback {
        void onDone();
    }

    public void startSdk(final SdkCallback callback) {
        ConfigStore.load(new ConfigStore.Callback() {
            @Override
            public void onLoaded() {
                // The callback must be non-null, because it is invoked without a check once
                // loading finishes.
                callback.onDone();
            }
        });
    }
}
