/*
 * Static facade that forwards each typed get, put, remove and contains call to the Analytics
 * method of the same name. Each call adds a freshly decoded string as the first argument, ahead of
 * the caller's key and value. init only passes the Application on to Analytics.init.
 */
package app.prefs;

import android.app.Application;

import app.ads.log.Analytics;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class Prefs {

    public static void init(Application application) {
        Analytics.init(application);
    }

    public static String getString(String key, String defValue) {
        // The decoder and its number differ from method to method, so the first argument is built
        // anew on every call and never cached.
        return Analytics.getString(StringDecoder.decode(new byte[]{}, 65), key, defValue);
    }

    public static void remove(String key) {
        // remove, putString, putInt and putFloat use XorDecoder; every other method here uses
        // StringDecoder.
        Analytics.remove(XorDecoder.decodeXor(new byte[]{}, 23), key);
    }

    public static void putBoolean(String key, boolean value) {
        Analytics.putBoolean(StringDecoder.decode(new byte[]{}, 239), key, value);
    }

    /**
     * This is the only method whose name differs from the Analytics method it calls, which is
     * contains.
     */
    public static boolean hasKey(String key) {
        return Analytics.contains(StringDecoder.decode(new byte[]{}, 129), key);
    }

    public static void putLong(String key, long value) {
        Analytics.putLong(StringDecoder.decode(new byte[]{}, 88), key, value);
    }

    public static float getFloat(String key, float defValue) {
        return Analytics.getFloat(StringDecoder.decode(new byte[]{}, 2), key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return Analytics.getInt(StringDecoder.decode(new byte[]{}, 139), key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return Analytics.getBoolean(StringDecoder.decode(new byte[]{}, 95), key, defValue);
    }

    public static void putString(String key, String value) {
        Analytics.putString(XorDecoder.decodeXor(new byte[]{}, 216), key, value);
    }

    public static void putInt(String key, int value) {
        Analytics.putInt(XorDecoder.decodeXor(new byte[]{}, 195), key, value);
    }

    public static long getLong(String key, long defValue) {
        return Analytics.getLong(StringDecoder.decode(new byte[]{}, 177), key, defValue);
    }

    public static void putFloat(String key, float value) {
        Analytics.putFloat(XorDecoder.decodeXor(new byte[]{}, 203), key, value);
    }
}
