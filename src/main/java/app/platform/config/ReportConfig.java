package app.platform.config;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.boot.AdSdkManager;

/** The event-report settings: their preferences (null before the application exists) and the native-report switch. */
public final class ReportConfig {
    private static final ReportConfig INSTANCE = new ReportConfig();
    private static final String PREFS = "report_config";
    private static final String KEY_REPORT_ENABLED = "report_enabled";

    public static ReportConfig getInstance() {
        return INSTANCE;
    }

    public SharedPreferences getStorage() {
        Application app = AdSdkManager.getManager().getApplication();
        return app == null ? null : app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isReportEnabled() {
        SharedPreferences storage = getStorage();
        return storage != null && storage.getBoolean(KEY_REPORT_ENABLED, false);
    }
}
