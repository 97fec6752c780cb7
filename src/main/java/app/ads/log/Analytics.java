package app.ads.log;

import android.content.Context;
import android.content.SharedPreferences;

import app.text.codec.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class Analytics {

    public static SharedPreferences prefs;

    public static void init(Context context) {
        if (prefs == null)
            prefs = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, 33), Context.MODE_PRIVATE);
    }

    public static String key(String prefix, String key) {
        return prefix + key;
    }

    public static void putInt(String prefix, String key, int value) {
        prefs.edit().putInt(key(prefix, key), value).commit();
    }

    public static int getInt(String prefix, String key, int defValue) {
        return prefs.getInt(key(prefix, key), defValue);
    }

    public static void putLong(String prefix, String key, long value) {
        prefs.edit().putLong(key(prefix, key), value).commit();
    }

    public static long getLong(String prefix, String key, long defValue) {
        return prefs.getLong(key(prefix, key), defValue);
    }

    public static void remove(String prefix, String key) {
        prefs.edit().remove(key(prefix, key)).commit();
    }

    public static boolean contains(String prefix, String key) {
        return prefs.contains(key(prefix, key));
    }

    public static void putString(String prefix, String key, String value) {
        prefs.edit().putString(key(prefix, key), value).commit();
    }

    public static String getString(String prefix, String key, String defValue) {
        return prefs.getString(key(prefix, key), defValue);
    }

    public static void putBoolean(String prefix, String key, boolean value) {
        prefs.edit().putBoolean(key(prefix, key), value).commit();
    }

    public static boolean getBoolean(String prefix, String key, boolean defValue) {
        return prefs.getBoolean(key(prefix, key), defValue);
    }

    public static void putFloat(String prefix, String key, float value) {
        prefs.edit().putFloat(key(prefix, key), value).commit();
    }

    public static float getFloat(String prefix, String key, float defValue) {
        return prefs.getFloat(key(prefix, key), defValue);
    }

    public static void putStringSet(String key, Set<String> values) {
        prefs.edit().putStringSet(key, values).apply();
    }

    public static Set<String> getStringSet(String key, Set<String> defValues) {
        return prefs.getStringSet(key, defValues);
    }

    public static void clear() {
        prefs.edit().clear().apply();
    }

    public static <K, V> void putJsonMap(String key, Map<K, V> obj) {
        SharedPreferences.Editor editor = prefs.edit();
        try {
            JSONObject jsonObject = new JSONObject(obj);
            editor.putString(key, jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
    }

    public static HashMap<String, HashMap<String, String>> getNestedMap(String key) {
        String string = prefs.getString(key, "");
        if (string.length() > 0) {
            HashMap<String, HashMap<String, String>> map = new HashMap<>();

            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(string);
                Iterator<String> keysItr = jsonObject.keys();
                while (keysItr.hasNext()) {
                    String parent = keysItr.next();
                    String child = jsonObject.getString(parent);
                    map.put(parent, parseStringMap(child));
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            return map;
        }
        return null;
    }

    public static HashMap<String, String> parseStringMap(String json) {
        JSONObject jsonObject;
        HashMap<String, String> map = new HashMap<>();

        try {
            jsonObject = new JSONObject(json);
            Iterator<String> keysItr = jsonObject.keys();
            while (keysItr.hasNext()) {
                String parent = keysItr.next();
                String child = jsonObject.getString(parent);
                map.put(parent, child);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return map;
    }

}
