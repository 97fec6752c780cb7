package com.config;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.boot.AdSdkManager;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's remote switches (key to value, read by the notice, report and start code). The last answer of the
 * config server is kept and read at once on the next start; {@link #load(Callback)} asks the server again.
 */
public final class ConfigStore {
    private static final String PREFS_NAME = "com.config.ConfigStore";
    private static final String KEY_ANSWER = "answer";

    /** The config server's address; like the other stores' base URLs it is not known here, so it stays empty. */
    static String configUrl = "";

    static final Map<String, String> values = new ConcurrentHashMap<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;
    static boolean restored;

    private ConfigStore() {
    }

    public interface Callback {
        void onLoaded();
    }

    /** Value of a switch, "" while it is not known. */
    public static String getValue(String key) {
        restore();
        if (key == null) {
            return "";
        }
        String value = values.get(key);
        return value == null ? "" : value;
    }

    /** The stored value for a config key (same store as {@link #getValue(String)}). */
    public static String decryptString(String src) {
        return getValue(src);
    }

    /** Reads the kept answer, asks the server for a new one and calls back on the main thread either way. */
    public static void load(final Callback callback) {
        restore();
        if (TextUtils.isEmpty(configUrl)) {
            notifyLoaded(callback);
            return;
        }
        Request request;
        try {
            request = new Request.Builder().url(configUrl).get().build();
        } catch (IllegalArgumentException e) {
            notifyLoaded(callback);
            return;
        }
        getClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                notifyLoaded(callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String body = response.body().string();
                        if (apply(body)) {
                            SharedPreferences prefs = prefs();
                            if (prefs != null) {
                                prefs.edit().putString(KEY_ANSWER, body).apply();
                            }
                        }
                    }
                } finally {
                    response.close();
                    notifyLoaded(callback);
                }
            }
        });
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    private static synchronized void restore() {
        if (restored) {
            return;
        }
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        restored = true;
        apply(prefs.getString(KEY_ANSWER, ""));
    }

    /** Takes every key of a JSON object answer; false when the answer is not one. */
    private static boolean apply(String answer) {
        if (TextUtils.isEmpty(answer)) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(answer);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, json.optString(key, ""));
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    private static SharedPreferences prefs() {
        Application app = AdSdkManager.getManager().getApplication();
        return app == null ? null : app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static void notifyLoaded(final Callback callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onLoaded();
            }
        });
    }
}
