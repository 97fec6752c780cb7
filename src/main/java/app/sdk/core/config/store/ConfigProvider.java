package app.sdk.core.config.store;

import android.app.Application;

import app.ads.log.DeviceUtils;
import app.boot.AdSdkManager;

/** The app's key/value settings: the manifest's application meta-data; "" for a key that isn't set. */
public final class ConfigProvider {
    private static final ConfigProvider INSTANCE = new ConfigProvider();

    public static ConfigProvider getInstance() {
        return INSTANCE;
    }

    public String getValue(String key) {
        Application app = AdSdkManager.getManager().getApplication();
        return app == null ? "" : DeviceUtils.getMetaData(app, key);
    }

    public String get(String key) {
        return getValue(key);
    }

    public String getConfig(String key) {
        return getValue(key);
    }
}
