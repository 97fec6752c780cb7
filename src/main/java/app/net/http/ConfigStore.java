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
    public static ConfigStore instance;

    public static ConfigStore getInstance() {
        if (instance == null) {
            instance = new ConfigStore();
        }
        return instance;
    }

    public String url = "";
    public String authToken = "";
    public HashMap<String, Object> pendingParams = new HashMap<>();
    public HashMap<String, Object> counters = new HashMap<>();

    public boolean isEnabled() {
        return PrefsStore.getBoolean(XorDecoder.decodeXor(new byte[]{}, 21), false);
    }

    public String getStoredToken() {
        String decode = PrefsStore.getString(StringDecoder.decode(new byte[]{}, 149), "");
        if (TextUtils.isEmpty(decode)) {
            decode = DeviceInfoUtils.decryptValue(XorDecoder.decodeXor(new byte[]{}, 72), StringDecoder.decode(new byte[]{}, 30));
        }
        return decode;
    }

    public void putStoredInt(String str, int i) {
        PrefsStore.putInt(str, i);
    }

    public int getStoredInt(String str, int i) {
        return PrefsStore.getInt(str, i);
    }

    public String getUmengId(Context context) {
        String str;
        String string = PrefsStore.getString(StringDecoder.decode(new byte[]{}, 199), "");
        try {
            if (TextUtils.isEmpty(string)) {
                str = UMConfigure.getUmengZID(context);
                if (TextUtils.isEmpty(str)) {
                    return "";
                }
                PrefsStore.putString(XorDecoder.decodeXor(new byte[]{}, 24), str);
            } else {
                str = string;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            str = string;
        }
        return str;
    }

    public int getSessionCount() {
        return PrefsStore.getInt(StringDecoder.decode(new byte[]{}, 152), 1);
    }

    public void fetchRemoteConfig() {
        XorDecoder.decodeXor(new byte[]{}, 112);
        HttpClientManager.getInstance().getAsyncString(StringDecoder.decode(new byte[]{}, 23), null, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(HttpResponse httpResponse) {
                if (!TextUtils.isEmpty(httpResponse.getContent())) {
                    try {
                        JSONObject jSONObject = new JSONObject(httpResponse.getContent());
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

    public byte[] gzipCompress(String str) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.getBytes().length);
        try {
            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gZIPOutputStream.write(str.getBytes());
            gZIPOutputStream.close();
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
            return byteArray;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getStoredChannel() {
        String string = PrefsStore.getString(XorDecoder.decodeXor(new byte[]{}, 86), "");
        if (TextUtils.isEmpty(string)) {
            return EncodedStringConstants.DEFAULT_CHANNEL;
        }
        return string;
    }

    public int getRetryLimit() {
        return PrefsStore.getInt(XorDecoder.decodeXor(new byte[]{}, 21), 30);
    }

    public int getCacheTimeout() {
        return PrefsStore.getInt(XorDecoder.decodeXor(new byte[]{}, 50), 60);
    }

    public String getIpAddress2(Context context) {
        try {
            int ipAddress = ((WifiManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 50))).getConnectionInfo().getIpAddress();
            return (ipAddress & 255) + XorDecoder.decodeXor(new byte[]{}, 46) + ((ipAddress >> 8) & 255) + XorDecoder.decodeXor(new byte[]{}, 212) + ((ipAddress >> 16) & 255) + XorDecoder.decodeXor(new byte[]{}, 111) + ((ipAddress >> 24) & 255);
        } catch (Throwable th) {
            th.printStackTrace();
            LogUtils.logDebugAlt(XorDecoder.decodeXor(new byte[]{}, 224), XorDecoder.decodeXor(new byte[]{}, 121) + th);
            return "";
        }
    }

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
            return true;
        }
    }

    public String getStoredString() {
        return PrefsStore.getString(XorDecoder.decodeXor(new byte[]{}, 19), "");
    }

    public synchronized int addToCounter(String str, int i) {
        int storedInt;
        storedInt = PrefsStore.getInt(str, 0) + i;
        PrefsStore.putInt(str, storedInt);
        return storedInt;
    }

    public void recordStartTime() {
        SessionState.getInstance().timestamp = System.currentTimeMillis();
    }

    public static byte[] gunzip(byte[] bArr) {
        ByteArrayInputStream byteArrayInputStream = null;
        GZIPInputStream gZIPInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        byte[] byteArray = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(bArr);
            gZIPInputStream = new GZIPInputStream(byteArrayInputStream);
            byte[] bArr2 = new byte[1024];
            byteArrayOutputStream = new ByteArrayOutputStream();
            while (true) {
                int read = gZIPInputStream.read(bArr2, 0, 1024);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(bArr2, 0, read);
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

    public void loadCounters() {
        try {
            String string = PrefsStore.getString(XorDecoder.decodeXor(new byte[]{}, 243), "");
            if (!TextUtils.isEmpty(string)) {
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 164), StringDecoder.decode(new byte[]{}, 254) + string);
                JSONObject jSONObject = new JSONObject(string);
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

    public void restoreJsonData(String str) {
        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 175), XorDecoder.decodeXor(new byte[]{}, 220) + str);
        try {
            if (!TextUtils.isEmpty(str)) {
                JSONObject jSONObject = new JSONObject(str);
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

    public void saveCounters() {
        if (this.counters != null && this.counters.size() > 0) {
            PrefsStore.putString(XorDecoder.decodeXor(new byte[]{}, 251), new JSONObject(this.counters).toString());
        }
    }

    public void reportEvent(String str, HashMap<String, String> hashMap) {
        String str2;
        HashMap hashMap2 = new HashMap();
        char c = 65535;
        switch (str.hashCode()) {
            case -1434360120:
                if (str.equals(StringDecoder.decode(new byte[]{}, 141))) {
                    c = 4;
                    break;
                }
                break;
            case -1274241265:
                if (str.equals(StringDecoder.decode(new byte[]{}, 208))) {
                    c = 2;
                    break;
                }
                break;
            case 207125154:
                if (str.equals(XorDecoder.decodeXor(new byte[]{}, 112))) {
                    c = 1;
                    break;
                }
                break;
            case 264576131:
                if (str.equals(XorDecoder.decodeXor(new byte[]{}, 182))) {
                    c = 5;
                    break;
                }
                break;
            case 270055497:
                if (str.equals(XorDecoder.decodeXor(new byte[]{}, 51))) {
                    c = 3;
                    break;
                }
                break;
            case 1818829815:
                if (str.equals(StringDecoder.decode(new byte[]{}, 93))) {
                    c = 0;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                str2 = XorDecoder.decodeXor(new byte[]{}, 197);
                break;
            case 1:
                str2 = StringDecoder.decode(new byte[]{}, 8);
                break;
            case 2:
                str2 = StringDecoder.decode(new byte[]{}, 243);
                break;
            case 3:
                str2 = XorDecoder.decodeXor(new byte[]{}, 255);
                break;
            case 4:
                str2 = XorDecoder.decodeXor(new byte[]{}, 14);
                break;
            case 5:
                str2 = StringDecoder.decode(new byte[]{}, 180);
                break;
            default:
                str2 = "";
                break;
        }
        Iterator<String> it = hashMap.keySet().iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (!XorDecoder.decodeXor(new byte[]{}, 253).equals(next)) {
                String str3 = hashMap.get(next);
                if (next.contains(StringDecoder.decode(new byte[]{}, 130)) && !TextUtils.isEmpty(str3)) {
                    try {
                        hashMap2.put(next, Integer.valueOf(str3));
                    } catch (Exception e) {
                        hashMap2.put(next, str3);
                    }
                } else {
                    hashMap2.put(next, str3);
                }
            }
        }
        if (str2.length() > 0) {
            if (str.equals(StringDecoder.decode(new byte[]{}, 189)) || str.equals(XorDecoder.decodeXor(new byte[]{}, 60)) || str.equals(StringDecoder.decode(new byte[]{}, 186))) {
                UsageTracker.getInstance().report(StringDecoder.decode(new byte[]{}, 207) + hashMap.get(StringDecoder.decode(new byte[]{}, 121)) + XorDecoder.decodeXor(new byte[]{}, 138) + str2, hashMap2);
            }
            String xor = hashMap.get(StringDecoder.decode(new byte[]{}, 33));
            if (str2.contains(XorDecoder.decodeXor(new byte[]{}, 94))) {
                xor = XorDecoder.decodeXor(new byte[]{}, 9);
            }
            String str4 = XorDecoder.decodeXor(new byte[]{}, 10) + hashMap.get(XorDecoder.decodeXor(new byte[]{}, 37)) + XorDecoder.decodeXor(new byte[]{}, 223) + xor + StringDecoder.decode(new byte[]{}, 237) + str2;
            UsageTracker.getInstance().report(str4, hashMap2);
        } else {
            UsageTracker.getInstance().report(str, hashMap2);
        }
    }

    public void loadPendingParams() {
        try {
            String string = PrefsStore.getString(StringDecoder.decode(new byte[]{}, 70), "");
            if (!TextUtils.isEmpty(string)) {
                LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 102), StringDecoder.decode(new byte[]{}, 194) + string);
                JSONObject jSONObject = new JSONObject(string);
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

    public void savePendingParams() {
        if (this.pendingParams != null && this.pendingParams.size() > 0) {
            PrefsStore.putString(StringDecoder.decode(new byte[]{}, 166), new JSONObject(this.pendingParams).toString());
        }
    }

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

    public HashMap<String, Object> buildReportParams(String str, int i) {
        int i2;
        HashMap<String, Object> hashMap = new HashMap<>();
        int time2 = (int) (ClockHelper.getInstance().getTime().getTime() - UsageTracker.getInstance().lastActiveTime);
        if (time2 < 0) {
            i2 = 0;
        } else {
            i2 = time2;
        }
        hashMap.put(XorDecoder.decodeXor(new byte[]{}, 240), Integer.valueOf(i2));
        if (i == 0) {
            // Seconds elapsed since start
            i = (int) (ClockHelper.getInstance().getTime().getTime() - EventReporter.getStartTime()) / 1000;
        }
        if (i > 40) {
            hashMap.put(XorDecoder.decodeXor(new byte[]{}, 104), 40);
            hashMap.put(StringDecoder.decode(new byte[]{}, 39), 40);
            hashMap.put(StringDecoder.decode(new byte[]{}, 85), XorDecoder.decodeXor(new byte[]{}, 246));
        } else {
            hashMap.put(XorDecoder.decodeXor(new byte[]{}, 75), Integer.valueOf(i));
            hashMap.put(StringDecoder.decode(new byte[]{}, 163), Integer.valueOf(i));
        }
        return hashMap;
    }
}
