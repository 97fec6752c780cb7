package app.prefs;

import android.app.Application;

import app.ads.log.AdPrefs;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class Prefs {

    public static void init(Application application) {
        AdPrefs.init(application);
    }

    public static String getString(String str, String str2) {
        return AdPrefs.getString(StringDecoder.decode(new byte[]{}, 65), str, str2);
    }

    public static void remove(String str) {
        AdPrefs.remove2(XorDecoder.decode(new byte[]{}, 23), str);
    }

    public static void putBoolean(String str, boolean z) {
        AdPrefs.putBoolean2(StringDecoder.decode(new byte[]{}, 239), str, z);
    }

    public static boolean hasKey(String str) {
        return AdPrefs.contains(StringDecoder.decode(new byte[]{}, 129), str);
    }

    public static void putLong(String str, long j) {
        AdPrefs.putLong2(StringDecoder.decode(new byte[]{}, 88), str, j);
    }

    public static float getFloat(String str, float f2) {
        return AdPrefs.getFloat(StringDecoder.decode(new byte[]{}, 2), str, f2);
    }

    public static int getInt(String str, int i) {
        return AdPrefs.getInt(StringDecoder.decode(new byte[]{}, 139), str, i);
    }

    public static boolean getBoolean(String str, boolean z) {
        return AdPrefs.getBoolean(StringDecoder.decode(new byte[]{}, 95), str, z);
    }

    public static void putString(String str, String str2) {
        AdPrefs.putString2(XorDecoder.decode(new byte[]{}, 216), str, str2);
    }

    public static void putInt(String str, int i) {
        AdPrefs.putInt2(XorDecoder.decode(new byte[]{}, 195), str, i);
    }

    public static long getLong(String str, long j) {
        return AdPrefs.getLong(StringDecoder.decode(new byte[]{}, 177), str, j);
    }

    public static void putFloat(String str, float f2) {
        AdPrefs.putFloat2(XorDecoder.decode(new byte[]{}, 203), str, f2);
    }
}
