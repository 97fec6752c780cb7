package com.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import app.ads.log.DeviceUtils;
import app.ads.log.PrefsStore;
import app.ads.log.SettingsReader;
import app.boot.AdSdkManager;
import app.crypto.strings.StringDecryptor;

/** The program's device and app details: ids, channel, settings, and a few system lookups. */
public final class DeviceInfoUtils {
    /** PrefsStore keys of the values this class reads back. */
    public static final String KEY_TOKEN = "device.token";
    public static final String KEY_CARRIER = "device.carrier";
    public static final String KEY_SUPPLIER_ID = "device.supplier_id";
    public static final String KEY_STATE = "device.state";

    private static Context appContext;
    private static String deviceId;
    private static String hardwareId;

    private DeviceInfoUtils() {
    }

    public static void initialize(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /** The context given to {@link #initialize}, else the application. */
    private static Context context() {
        return appContext != null ? appContext : AdSdkManager.getManager().getApplication();
    }

    /**
     * An address or value kept in the app's settings under {@code name} (or its prefixed name, see
     * {@link StringDecryptor}), followed by {@code suffix}.
     */
    public static String decryptValue(String name, String suffix) {
        Context ctx = context();
        String value = "";
        if (ctx != null && !TextUtils.isEmpty(name)) {
            value = DeviceUtils.getMetaData(ctx, name);
            if (TextUtils.isEmpty(value)) {
                value = DeviceUtils.getMetaData(ctx, StringDecryptor.withPrefix(name));
            }
        }
        return value + (suffix == null ? "" : suffix);
    }

    /** The distribution channel (with its default). */
    public static String getChannel() {
        Context ctx = context();
        return ctx == null ? "" : SettingsReader.readWithFallback(ctx);
    }

    /** The channel as set in the app's settings, without a default. */
    public static String getPrimaryChannel() {
        Context ctx = context();
        return ctx == null ? "" : SettingsReader.readPrimary(ctx);
    }

    /** The product id the servers know the app by (with its default). */
    public static String getTertiaryId() {
        Context ctx = context();
        return ctx == null ? "" : SettingsReader.readAlternate(ctx);
    }

    /** The signing secret of server requests, from the app's settings. */
    public static String getSigningSecret() {
        return decryptValue("secret", "");
    }

    /** The device's serial number; Android's default when the app may not read it. */
    public static String getDefaultSerial() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return Build.getSerial();
            }
        } catch (SecurityException e) {
            return Build.UNKNOWN;
        }
        return Build.SERIAL;
    }

    /** Android's id for this app and user on this device. */
    public static String getUniqueDeviceId() {
        Context ctx = context();
        String id = ctx == null ? null : Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** {@link #getUniqueDeviceId}, read once. */
    public static String getCachedDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getUniqueDeviceId();
        }
        return deviceId;
    }

    /** The device id as a non-negative decimal number. */
    public static String getIntDeviceId() {
        return String.valueOf(getCachedDeviceId().hashCode() & 0x7fffffff);
    }

    /** A name-based UUID of the device's build (maker, model, hardware), made once. */
    public static String getCachedHardwareId() {
        if (hardwareId == null) {
            String build = Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.HARDWARE + "/" + Build.BOARD;
            hardwareId = UUID.nameUUIDFromBytes(build.getBytes(StandardCharsets.UTF_8)).toString();
        }
        return hardwareId;
    }

    public static String getStoredToken() {
        return PrefsStore.getString(KEY_TOKEN, "");
    }

    /** The SIM operator (MCC+MNC), kept once known. */
    public static String getStoredCarrierKey() {
        String carrier = PrefsStore.getString(KEY_CARRIER, "");
        Context ctx = context();
        if (TextUtils.isEmpty(carrier) && ctx != null) {
            TelephonyManager telephony = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            carrier = telephony == null || telephony.getSimOperator() == null ? "" : telephony.getSimOperator();
            if (!TextUtils.isEmpty(carrier)) {
                PrefsStore.putString(KEY_CARRIER, carrier);
            }
        }
        return carrier;
    }

    /** The advertising id (OAID) from the device's id supplier, once stored. */
    public static String getStoredSupplierId() {
        return PrefsStore.getString(KEY_SUPPLIER_ID, "");
    }

    public static int getStoredIntState() {
        return PrefsStore.getInt(KEY_STATE, 0);
    }

    public static String getPackageName() {
        Context ctx = context();
        return ctx == null ? "" : ctx.getPackageName();
    }

    public static String getAppLabel() {
        Context ctx = context();
        if (ctx == null) {
            return "";
        }
        ApplicationInfo info = ctx.getApplicationInfo();
        return String.valueOf(info.loadLabel(ctx.getPackageManager()));
    }

    public static String getWifiSsid() {
        Context ctx = context();
        try {
            WifiManager wifi = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            String ssid = info == null ? null : info.getSSID();
            return ssid == null ? "" : ssid.replace("\"", "");
        } catch (Exception e) {
            return "";
        }
    }

    public static int getMusicVolume() {
        Context ctx = context();
        AudioManager audio = ctx == null ? null : (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        return audio == null ? 0 : audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /** A BatteryManager.BATTERY_HEALTH_* value; 1 (unknown) when there is no battery report. */
    public static int getBatteryHealth() {
        Context ctx = context();
        Intent battery = ctx == null ? null : ctx.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery == null ? BatteryManager.BATTERY_HEALTH_UNKNOWN
                : battery.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
    }

    /** The battery's charge in percent; -1 when there is no battery report. */
    public static int getChargeLevel() {
        Context ctx = context();
        Intent battery = ctx == null ? null : ctx.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }

    public static String getMapValueOrEmpty(Map map, String key) {
        if (map == null) {
            return "";
        }
        Object value = map.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public static String formatTime(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    /** Opens a web address or deep link in the app that handles it. */
    public static boolean openUri(String url) {
        Context ctx = context();
        if (ctx == null || TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Opens an app's page in whichever app store the device has. */
    public static boolean openUriInAnyApp(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        return openUri("market://details?id=" + packageName);
    }
}
