/*
 * Keeps app settings and analytics state in a single shared instance that reads and writes
 * preference keys through PrefsStore, with small network and gzip helpers alongside. Two in-memory
 * maps, pendingParams and counters, mirror JSON objects held in preferences: the load methods
 * merge stored JSON into them, and the save methods write them back only when they are non-empty.
 * fetchRemoteConfig fills url and authToken asynchronously, so both stay empty until its response
 * has been handled. reportEvent and buildReportParams shape event names and parameter maps and
 * pass the events on to UsageTracker.
 */
package app.net.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.device.DeviceInfoUtils;
import com.umeng.commonsdk.UMConfigure;

import app.ads.log.ClockHelper;
import app.ads.log.LogUtils;
import app.ads.log.PrefsStore;
import app.boot.EventReporter;
import app.config3.UsageTracker;
import app.http.HttpClient;
import app.http.HttpClientManager;
import app.http.HttpResponse;
import app.session.SessionState;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import constants.EncodedStringConstants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

/**
 * Application configuration persisted to preferences and used by analytics reporting.
 */
public class ConfigStore {
    /**
     * Shared instance that getInstance creates on its first call and returns on every later call.
     */
    public static ConfigStore instance;

    public static ConfigStore getInstance() {
        if (instance == null) {
            instance = new ConfigStore();
        }
        return instance;
    }

    /**
     * Empty until a fetchRemoteConfig response is parsed, and then taken from an object nested
     * inside that response.
     */
    public String url = "";
    /**
     * Empty until a fetchRemoteConfig response is parsed, and then read from the top level of that
     * response rather than from the nested object.
     */
    public String authToken = "";
    /**
     * Filled by loadPendingParams and restoreJsonData and written back by savePendingParams; a key
     * that appears again replaces the earlier value.
     */
    public HashMap<String, Object> pendingParams = new HashMap<>();
    /**
     * Filled by loadCounters and setCounters and persisted by saveCounters as a single JSON
     * string.
     */
    public HashMap<String, Object> counters = new HashMap<>();

    /**
     * Reads a boolean preference and defaults to false when nothing has been stored.
     */
    public boolean isEnabled() {
        return PrefsStore.getBoolean(XorDecoder.decodeXor(new byte[]{}, 21), false);
    }

    /**
     * Returns the stored preference value and, when that is empty, falls back to whatever
     * DeviceInfoUtils.decryptValue returns for two fixed arguments; the fallback is not written
     * back, so it is recomputed on each call.
     */
    public String getStoredToken() {
        String token = PrefsStore.getString(StringDecoder.decode(new byte[]{}, 149), "");
        if (TextUtils.isEmpty(token)) {
            token = DeviceInfoUtils.decryptValue(XorDecoder.decodeXor(new byte[]{}, 72), StringDecoder.decode(new byte[]{}, 30));
        }
        return token;
    }

    public void putStoredInt(String key, int value) {
        PrefsStore.putInt(key, value);
    }

    public int getStoredInt(String key, int defValue) {
        return PrefsStore.getInt(key, defValue);
    }

    /**
     * Prefers a previously stored id, otherwise asks UMConfigure and stores a non-empty result for
     * later calls. If that result is empty, the method returns an empty string and stores nothing.
     * Any throwable leads to returning the stored id, which may itself be empty.
     */
    public String getUmengId(Context context) {
        String umengId;
        String storedId = PrefsStore.getString(StringDecoder.decode(new byte[]{}, 199), "");
        try {
            if (TextUtils.isEmpty(storedId)) {
                umengId = UMConfigure.getUmengZID(context);
                if (TextUtils.isEmpty(umengId)) {
                    return "";
                }
                PrefsStore.putString(XorDecoder.decodeXor(new byte[]{}, 24), umengId);
            } else {
                umengId = storedId;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            umengId = storedId;
        }
        return umengId;
    }

    /**
     * Defaults to 1 when no value has been stored.
     */
    public int getSessionCount() {
        return PrefsStore.getInt(StringDecoder.decode(new byte[]{}, 152), 1);
    }

    /**
     * Sends an asynchronous GET request through HttpClientManager and returns at once; the
     * callback sets the fields later, on whatever thread the client uses for callbacks.
     */
    public void fetchRemoteConfig() {
        XorDecoder.decodeXor(new byte[]{}, 112);
        HttpClientManager.getInstance().getAsyncString(StringDecoder.decode(new byte[]{}, 23), null, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(HttpResponse httpResponse) {
                // An empty body leaves url and authToken as they were and only logs.
                if (!TextUtils.isEmpty(httpResponse.getContent())) {
                    try {
                        JSONObject jSONObject = new JSONObject(httpResponse.getContent());
                        // getJSONObject throws when the nested object is missing, and the catch
                        // below then leaves both fields unchanged.
                        JSONObject optJSONObject = jSONObject.getJSONObject(StringDecoder.decode(new byte[]{}, 224));
                        ConfigStore.this.url = optJSONObject.optString(XorDecoder.decodeXor(new byte[]{}, 55));
                        ConfigStore.this.authToken = jSONObject.optString(XorDecoder.decodeXor(new byte[]{}, 196));
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 39), StringDecoder.decode(new byte[]{}, 190) + e.getMessage());
                    }
                } else {
                    LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 51), XorDecoder.decodeXor(new byte[]{}, 94));
                }
            }
        }, StringDecoder.decode(new byte[]{}, 107));
    }

    /**
     * Encodes the text with the platform default charset, so the compressed bytes depend on that
     * charset. Returns null if an IOException occurs.
     */
    public byte[] gzipCompress(String text) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(text.getBytes().length);
        try {
            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gZIPOutputStream.write(text.getBytes());
            // Closing the gzip stream writes the remaining compressed data and the gzip trailer;
            // toByteArray must come after this, or the output would be incomplete.
            gZIPOutputStream.close();
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
            return byteArray;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Falls back to EncodedStringConstants.DEFAULT_CHANNEL when the stored value is empty or
     * absent.
     */
    public String getStoredChannel() {
        String channel = PrefsStore.getString(XorDecoder.decodeXor(new byte[]{}, 86), "");
        if (TextUtils.isEmpty(channel)) {
            return EncodedStringConstants.DEFAULT_CHANNEL;
        }
        return channel;
    }

    /**
     * Defaults to 30 when no value has been stored.
     */
    public int getRetryLimit() {
        return PrefsStore.getInt(XorDecoder.decodeXor(new byte[]{}, 21), 30);
    }

    /**
     * Defaults to 60 when no value has been stored.
     */
    public int getCacheTimeout() {
        return PrefsStore.getInt(XorDecoder.decodeXor(new byte[]{}, 50), 60);
    }

    /**
     * Returns an empty string on any failure, including a missing Wi-Fi service or missing
     * connection info.
     */
    public String getIpAddress(Context context) {
        try {
            int ipAddress = ((WifiManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 50))).getConnectionInfo().getIpAddress();
            // The address integer holds its lowest byte first, so the bytes are printed from low
            // to high with separator strings between them. For example, low byte 192, then 168, 0
            // and 1 prints the numbers in the order 192, 168, 0, 1.
            return (ipAddress & 255) + XorDecoder.decodeXor(new byte[]{}, 46) + ((ipAddress >> 8) & 255) + XorDecoder.decodeXor(new byte[]{}, 212) + ((ipAddress >> 16) & 255) + XorDecoder.decodeXor(new byte[]{}, 111) + ((ipAddress >> 24) & 255);
        } catch (Throwable th) {
            th.printStackTrace();
            LogUtils.logDebugAlt(XorDecoder.decodeXor(new byte[]{}, 224), XorDecoder.decodeXor(new byte[]{}, 121) + th);
            return "";
        }
    }

    /**
     * Returns false when the service is missing, when there is no active network, or when the
     * active network reports it is unavailable.
     */
    public boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, 229));
            if (connectivityManager == null) {
                return false;
            }
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
                return false;
            }
            return true;
        } catch (Throwable th) {
            th.printStackTrace();
            LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 221), XorDecoder.decodeXor(new byte[]{}, 62) + th);
            // A failure while checking counts as available, so callers carry on as if the device
            // were online.
            return true;
        }
    }

    public String getStoredString() {
        return PrefsStore.getString(XorDecoder.decodeXor(new byte[]{}, 19), "");
    }

    /**
     * Performs read, add and write while holding this instance's lock, so two calls on the shared
     * instance cannot interleave. A missing key starts at 0; for example, a stored 3 plus an
     * amount of 2 writes 5 and returns 5.
     */
    public synchronized int addToCounter(String key, int amount) {
        int storedInt;
        storedInt = PrefsStore.getInt(key, 0) + amount;
        PrefsStore.putInt(key, storedInt);
        return storedInt;
    }

    public void recordStartTime() {
        // Stores the current wall-clock time in milliseconds on the SessionState singleton.
        SessionState.getInstance().timestamp = System.currentTimeMillis();
    }

    /**
     * Decompresses a gzip byte array in 1024-byte chunks and returns the complete output. On any
     * throwable it logs, closes whichever streams were opened, and returns byteArray, which is
     * null unless the failure came after toByteArray.
     */
    public static byte[] gunzip(byte[] data) {
        ByteArrayInputStream byteArrayInputStream = null;
        GZIPInputStream gZIPInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        byte[] byteArray = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(data);
            gZIPInputStream = new GZIPInputStream(byteArrayInputStream);
            byte[] buffer = new byte[1024];
            byteArrayOutputStream = new ByteArrayOutputStream();
            // read returns -1 only at the end of the decompressed stream; each earlier read copies
            // exactly the number of bytes it reported.
            while (true) {
                int read = gZIPInputStream.read(buffer, 0, 1024);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArray = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.flush();
        } catch (Throwable th) {
            try {
                th.printStackTrace();
                LogUtils.logDebugAlt(XorDecoder.decodeXor(new byte[]{}, 239), StringDecoder.decode(new byte[]{}, 142) + th);
            } catch (Throwable th2) {
                try {
                    if (byteArrayOutputStream != null) {
                        byteArrayOutputStream.close();
                    }
                    if (gZIPInputStream != null) {
                        gZIPInputStream.close();
                    }
                    if (byteArrayInputStream != null) {
                        byteArrayInputStream.close();
                    }
                } catch (Throwable th3) {
                    th3.printStackTrace();
                    LogUtils.logDebugAlt(XorDecoder.decodeXor(new byte[]{}, 183), StringDecoder.decode(new byte[]{}, 186) + th3);
                }
                throw th2;
            }
            try {
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
                if (gZIPInputStream != null) {
                    gZIPInputStream.close();
                }
                if (byteArrayInputStream != null) {
                    byteArrayInputStream.close();
                }
            } catch (Throwable th4) {
                th4.printStackTrace();
                LogUtils.logDebugAlt(XorDecoder.decodeXor(new byte[]{}, 231), XorDecoder.decodeXor(new byte[]{}, 34) + th4);
            }
            // Whatever was decompressed before the failure (or null)
            return byteArray;
        }
        // Normal path: every stream was created, so each can be closed without a null check.
        try {
            byteArrayOutputStream.close();
            gZIPInputStream.close();
            byteArrayInputStream.close();
        } catch (Throwable th5) {
            th5.printStackTrace();
            LogUtils.logDebugAlt(XorDecoder.decodeXor(new byte[]{}, 69), StringDecoder.decode(new byte[]{}, 226) + th5);
        }
        return byteArray;
    }

    /**
     * Merges stored JSON into counters without clearing it first, so keys that exist only in
     * memory survive and keys present in both take the stored value. If parsing fails partway, the
     * keys copied so far remain.
     */
    public void loadCounters() {
        try {
            String json = PrefsStore.getString(XorDecoder.decodeXor(new byte[]{}, 243), "");
            if (!TextUtils.isEmpty(json)) {
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 164), StringDecoder.decode(new byte[]{}, 254) + json);
                JSONObject jSONObject = new JSONObject(json);
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    this.counters.put(next, jSONObject.get(next));
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
            LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 105), XorDecoder.decodeXor(new byte[]{}, 13) + th);
        }
    }

    /**
     * Merges the given JSON into pendingParams, logging each pair, then calls savePendingParams.
     * That save runs even for an empty string, which rewrites any existing non-empty map.
     */
    public void restoreJsonData(String json) {
        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 175), XorDecoder.decodeXor(new byte[]{}, 220) + json);
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject jSONObject = new JSONObject(json);
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    Object obj = jSONObject.get(next);
                    this.pendingParams.put(next, obj);
                    LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 73), XorDecoder.decodeXor(new byte[]{}, 55) + next + XorDecoder.decodeXor(new byte[]{}, 66) + obj);
                }
            }
            savePendingParams();
        } catch (Throwable th) {
            th.printStackTrace();
            LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 192), StringDecoder.decode(new byte[]{}, 55) + th);
        }
    }

    /**
     * An empty map writes nothing, so an earlier stored value stays in preferences rather than
     * being replaced by an empty object.
     */
    public void saveCounters() {
        if (this.counters != null && this.counters.size() > 0) {
            PrefsStore.putString(XorDecoder.decodeXor(new byte[]{}, 251), new JSONObject(this.counters).toString());
        }
    }

    /**
     * Maps six known event names to replacement names and reports them under composed names; any
     * other event is reported under its own name. The first switch filters by hashCode and then
     * confirms with equals, so a name that only collides on its hash keeps c at 65535 and falls to
     * the default.
     */
    public void reportEvent(String eventName, HashMap<String, String> params) {
        String mappedName;
        HashMap reportParams = new HashMap();
        char c = 65535;
        switch (eventName.hashCode()) {
            case -1434360120:
                if (eventName.equals(StringDecoder.decode(new byte[]{}, 141))) {
                    c = 4;
                    break;
                }
                break;
            case -1274241265:
                if (eventName.equals(StringDecoder.decode(new byte[]{}, 208))) {
                    c = 2;
                    break;
                }
                break;
            case 207125154:
                if (eventName.equals(XorDecoder.decodeXor(new byte[]{}, 112))) {
                    c = 1;
                    break;
                }
                break;
            case 264576131:
                if (eventName.equals(XorDecoder.decodeXor(new byte[]{}, 182))) {
                    c = 5;
                    break;
                }
                break;
            case 270055497:
                if (eventName.equals(XorDecoder.decodeXor(new byte[]{}, 51))) {
                    c = 3;
                    break;
                }
                break;
            case 1818829815:
                if (eventName.equals(StringDecoder.decode(new byte[]{}, 93))) {
                    c = 0;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                mappedName = XorDecoder.decodeXor(new byte[]{}, 197);
                break;
            case 1:
                mappedName = StringDecoder.decode(new byte[]{}, 8);
                break;
            case 2:
                mappedName = StringDecoder.decode(new byte[]{}, 243);
                break;
            case 3:
                mappedName = XorDecoder.decodeXor(new byte[]{}, 255);
                break;
            case 4:
                mappedName = XorDecoder.decodeXor(new byte[]{}, 14);
                break;
            case 5:
                mappedName = StringDecoder.decode(new byte[]{}, 180);
                break;
            default:
                mappedName = "";
                break;
        }
        // Copies params into reportParams, skipping one excluded key. For keys containing a given
        // substring, a non-empty value is stored as an Integer when it parses and as the original
        // string when Integer.valueOf throws.
        Iterator<String> it = params.keySet().iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (!XorDecoder.decodeXor(new byte[]{}, 253).equals(next)) {
                String value = params.get(next);
                if (next.contains(StringDecoder.decode(new byte[]{}, 130)) && !TextUtils.isEmpty(value)) {
                    try {
                        reportParams.put(next, Integer.valueOf(value));
                    } catch (Exception e) {
                        reportParams.put(next, value);
                    }
                } else {
                    reportParams.put(next, value);
                }
            }
        }
        if (mappedName.length() > 0) {
            // Three specific event names get an extra report, whose name is built from a prefix,
            // one parameter value and the mapped name.
            if (eventName.equals(StringDecoder.decode(new byte[]{}, 189)) || eventName.equals(XorDecoder.decodeXor(new byte[]{}, 60)) || eventName.equals(StringDecoder.decode(new byte[]{}, 186))) {
                UsageTracker.getInstance().report(StringDecoder.decode(new byte[]{}, 207) + params.get(StringDecoder.decode(new byte[]{}, 121)) + XorDecoder.decodeXor(new byte[]{}, 138) + mappedName, reportParams);
            }
            // A parameter missing from params appears as the text null when concatenated into the
            // report name.
            String xor = params.get(StringDecoder.decode(new byte[]{}, 33));
            // When the mapped name contains the given substring, a fixed string replaces the
            // parameter value in the middle of the composed name.
            if (mappedName.contains(XorDecoder.decodeXor(new byte[]{}, 94))) {
                xor = XorDecoder.decodeXor(new byte[]{}, 9);
            }
            String reportName = XorDecoder.decodeXor(new byte[]{}, 10) + params.get(XorDecoder.decodeXor(new byte[]{}, 37)) + XorDecoder.decodeXor(new byte[]{}, 223) + xor + StringDecoder.decode(new byte[]{}, 237) + mappedName;
            UsageTracker.getInstance().report(reportName, reportParams);
        } else {
            UsageTracker.getInstance().report(eventName, reportParams);
        }
    }

    /**
     * Works like loadCounters but fills pendingParams from its own preference key, merging into
     * the map rather than replacing it.
     */
    public void loadPendingParams() {
        try {
            String json = PrefsStore.getString(StringDecoder.decode(new byte[]{}, 70), "");
            if (!TextUtils.isEmpty(json)) {
                LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 102), StringDecoder.decode(new byte[]{}, 194) + json);
                JSONObject jSONObject = new JSONObject(json);
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    this.pendingParams.put(next, jSONObject.get(next));
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
            LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 194), StringDecoder.decode(new byte[]{}, 54) + th);
        }
    }

    /**
     * Writes nothing when the map is empty, so earlier stored data is left in place.
     */
    public void savePendingParams() {
        if (this.pendingParams != null && this.pendingParams.size() > 0) {
            PrefsStore.putString(StringDecoder.decode(new byte[]{}, 166), new JSONObject(this.pendingParams).toString());
        }
    }

    /**
     * Replaces the contents of counters and persists them only when the given map is non-null and
     * non-empty; a null or empty map leaves both memory and preferences unchanged.
     */
    public void setCounters(Map<String, Object> map) {
        try {
            if (map != null) {
                if (map.size() > 0) {
                    LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 243), StringDecoder.decode(new byte[]{}, 195) + map);
                    if (this.counters != null) {
                        this.counters.clear();
                        this.counters.putAll(map);
                        saveCounters();
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
            LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 175), XorDecoder.decodeXor(new byte[]{}, 28) + th);
        }
    }

    /**
     * Builds the parameters for a report from two durations: milliseconds since UsageTracker's
     * last active time, and seconds since start.
     */
    public HashMap<String, Object> buildReportParams(String eventName, int elapsedSeconds) {
        int sinceActive;
        HashMap<String, Object> hashMap = new HashMap<>();
        // A negative difference, for example when lastActiveTime is ahead of the ClockHelper time,
        // is clamped to 0 below.
        int sinceActiveMs = (int) (ClockHelper.getInstance().getTime().getTime() - UsageTracker.getInstance().lastActiveTime);
        if (sinceActiveMs < 0) {
            sinceActive = 0;
        } else {
            sinceActive = sinceActiveMs;
        }
        hashMap.put(XorDecoder.decodeXor(new byte[]{}, 240), Integer.valueOf(sinceActive));
        // A value of 0 means the caller has no figure. The millisecond difference is cast to int
        // before the division by 1000, so 25000 ms gives 25.
        if (elapsedSeconds == 0) {
            // Seconds elapsed since start
            elapsedSeconds = (int) (ClockHelper.getInstance().getTime().getTime() - EventReporter.getStartTime()) / 1000;
        }
        // Seconds are capped at 40. For example, 90 stores 40 under two keys plus a fixed string
        // under a third key, while 25 stores 25 under two other keys.
        if (elapsedSeconds > 40) {
            hashMap.put(XorDecoder.decodeXor(new byte[]{}, 104), 40);
            hashMap.put(StringDecoder.decode(new byte[]{}, 39), 40);
            hashMap.put(StringDecoder.decode(new byte[]{}, 85), XorDecoder.decodeXor(new byte[]{}, 246));
        } else {
            hashMap.put(XorDecoder.decodeXor(new byte[]{}, 75), Integer.valueOf(elapsedSeconds));
            hashMap.put(StringDecoder.decode(new byte[]{}, 163), Integer.valueOf(elapsedSeconds));
        }
        return hashMap;
    }
}
