package app.sensor;

import android.content.Context;
import android.content.SharedPreferences;

import app.boot.AdSdkManager;

/** Keeps the device's OAID (and whether ad tracking is limited) in the app's preferences. */
public final class OaidStore {
    public static final String PREFS = "oaid";
    public static final String KEY_OAID = "oaid";
    public static final String KEY_LIMITED = "limited";

    private OaidStore() {
    }

    public static void save(String oaid, boolean limited) {
        SharedPreferences prefs = AdSdkManager.getManager().getApplication()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putString(KEY_OAID, oaid).putBoolean(KEY_LIMITED, limited).apply();
    }
}
