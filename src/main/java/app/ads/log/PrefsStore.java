package app.ads.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public final class PrefsStore {

    private static boolean initialized;

    // Undoes a chained XOR over the bytes; the first byte is XORed with the key.
    private static byte[] decodeBytes(byte[] bytes, Integer key) {
        if (bytes.length == 0)
            return bytes;
        int i = bytes.length - 1;
        while (i > 0) {
            bytes[i] = (byte) (bytes[i - 1] ^ bytes[i]);
            i = i - 1;
        }
        bytes[0] = (byte) (bytes[0] ^ key.intValue());
        return bytes;
    }

    private static final String storeName = new String(decodeBytes(new byte[]{}, Integer.valueOf(29)));

    private PrefsStore() {
    }

    // One-time migration of legacy values into this store.
    private static void migrateLegacyPrefs(Context context) {
        boolean hasVersion = getInt(StringDecoder.decode(new byte[]{}, 223), 0) == 0;
        if (hasVersion && !getBoolean(XorDecoder.decodeXor(new byte[]{}, 3), false)) {
            int legacyApp = MMKV.defaultMMKV().getInt(StringDecoder.decode(new byte[]{}, 139), 0);
            if (legacyApp == 0) {
                int legacyApp2 = MMKV.defaultMMKV().getInt(XorDecoder.decodeXor(new byte[]{}, 202), 0);
                putInt(StringDecoder.decode(new byte[]{}, 217), legacyApp2);
            } else {
                SharedPreferences localPrefs = context.getSharedPreferences(XorDecoder.decodeXor(new byte[]{}, 216), Context.MODE_PRIVATE);
                MMKV localStore = getMMKV();
                localStore.importFromSharedPreferences(localPrefs);
            }
            putBoolean(XorDecoder.decodeXor(new byte[]{}, 98), true);
        }
    }

    public static void clear() {
        getMMKV().clearAll();
    }

    public static boolean contains(String key) {
        return getMMKV().contains(key);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getMMKV().getBoolean(key, defaultValue);
    }

    public static float getFloat(String key, float defaultValue) {
        return getMMKV().getFloat(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return getMMKV().getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return getMMKV().getLong(key, defaultValue);
    }

    public static MMKV getMMKV() {
        return MMKV.mmkvWithID(storeName, 2);
    }

    public static String getString(String key, String defaultValue) {
        return getMMKV().getString(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        getMMKV().putLong(key, value);
    }

    public static void init(Context paramContext) {
        if (!initialized) {
            String rootDir = MMKV.getRootDir();
            boolean needsInit = TextUtils.isEmpty(rootDir);
            if (needsInit) {
                MMKV.initialize(paramContext);
            }
            migrateLegacyPrefs(paramContext);
        }
        SessionTracker.sharedInstance().init();
        initialized = true;
    }

    public static void putBoolean(String key, boolean value) {
        getMMKV().putBoolean(key, value);
    }

    public static void putFloat(String key, float value) {
        getMMKV().putFloat(key, value);
    }

    public static void putInt(String key, int value) {
        getMMKV().putInt(key, value);
    }

    public static void putString(String key, String value) {
        getMMKV().putString(key, value);
    }

    public static void remove(String key) {
        getMMKV().remove(key);
    }
}
