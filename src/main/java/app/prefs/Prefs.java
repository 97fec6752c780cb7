package app.prefs;

import android.app.Application;

import app.ads.log.Analytics;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class Prefs {

    public static void init(Application application) {
        Analytics.init(application);
    }

    public static String getString(String str, String str2) {
        return Analytics.getString(StringDecoder.decode(new byte[]{}, 65), str, str2);
    }

    public static void remove(String str) {
        Analytics.remove2(XorDecoder.decodeXor(new byte[]{}, 23), str);
    }

    public static void putBoolean(String str, boolean z) {
        Analytics.putBoolean2(StringDecoder.decode(new byte[]{}, 239), str, z);
    }

    public static boolean hasKey(String str) {
        return Analytics.contains(StringDecoder.decode(new byte[]{}, 129), str);
    }

    public static void putLong(String str, long j) {
        Analytics.putLong2(StringDecoder.decode(new byte[]{}, 88), str, j);
    }

    public static float getFloat(String str, float f2) {
        return Analytics.getFloat(StringDecoder.decode(new byte[]{}, 2), str, f2);
    }

    public static int getInt(String str, int i) {
        return Analytics.getInt(StringDecoder.decode(new byte[]{}, 139), str, i);
    }

    public static boolean getBoolean(String str, boolean z) {
        return Analytics.getBoolean(StringDecoder.decode(new byte[]{}, 95), str, z);
    }

    public static void putString(String str, String str2) {
        Analytics.putString2(XorDecoder.decodeXor(new byte[]{}, 216), str, str2);
    }

    public static void putInt(String str, int i) {
        Analytics.putInt2(XorDecoder.decodeXor(new byte[]{}, 195), str, i);
    }

    public static long getLong(String str, long j) {
        return Analytics.getLong(StringDecoder.decode(new byte[]{}, 177), str, j);
    }

    public static void putFloat(String str, float f2) {
        Analytics.putFloat2(XorDecoder.decodeXor(new byte[]{}, 203), str, f2);
    }
}
