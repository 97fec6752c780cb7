package app.core.ads.common.log;

import org.json.JSONObject;

/** Reads a JSON field with a default for a missing object, key or null value. */
public final class JsonHelper {

    private JsonHelper() {
    }

    public static String getString(JSONObject object, String key, String defaultValue) {
        if (object == null || key == null || !object.has(key) || object.isNull(key)) {
            return defaultValue;
        }
        return object.optString(key, defaultValue);
    }

    public static int getInt(JSONObject object, String key, int defaultValue) {
        if (object == null || key == null || !object.has(key) || object.isNull(key)) {
            return defaultValue;
        }
        return object.optInt(key, defaultValue);
    }
}
