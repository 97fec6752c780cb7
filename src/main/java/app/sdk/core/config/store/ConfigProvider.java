package app.sdk.core.config.store;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.boot.AdSdkManager;

/** The app's key/value settings: the manifest's application meta-data; "" for a key that isn't set. */
public final class ConfigProvider {
    private static final ConfigProvider INSTANCE = new ConfigProvider();

    public static ConfigProvider getInstance() {
        return INSTANCE;
    }

    public String getValue(String key) {
        Application app = AdSdkManager.getManager().getApplication();
        if (app == null || key == null) {
            return "";
        }
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            Object value = data == null ? null : data.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String get(String key) {
        return getValue(key);
    }

    public String getConfig(String key) {
        return getValue(key);
    }
}
