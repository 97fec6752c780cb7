package app.core.modules;

import android.app.Application;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/** Holds the application for the real-name and play-time parts, and a running total. */
public final class StatsReporter {
    public static final StatsReporter instance = new StatsReporter();
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public Application application;
    public int totalValue;

    public static StatsReporter getInstance() {
        return instance;
    }

    public void attachApplication(Application app) {
        application = app;
    }

    /** Adds to the running total, then runs the callback, if any. */
    public void addTotal(int amount, Runnable done) {
        totalValue += amount;
        if (done != null) {
            done.run();
        }
    }

    /** Receives the real-name service's answer: its body text, or "" when the request failed. */
    public interface ResultListener {
        void onResult(String response);
    }

    /** The real-name service address; the first commit names none, so it stays empty until set. */
    public String verifyUrl = "";

    /**
     * Sends the name and ID number, signed over the sorted fields, to the real-name service and reports the
     * answer exactly once on a background thread ("" on any failure).
     */
    public void fetchSignedResult(String name, String idNumber, final ResultListener listener) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("name", name);
        params.put("id_number", idNumber);
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        signed.append(application != null ? application.getPackageName() : "");
        params.put("sign", md5Hex(signed.toString()));
        Request request;
        try {
            request = new Request.Builder().url(verifyUrl)
                    .post(RequestBody.create(new JSONObject(params).toString(), MediaType.get("application/json; charset=utf-8")))
                    .build();
        } catch (IllegalArgumentException badUrl) {
            new Thread(() -> listener.onResult("")).start();
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onResult("");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.isSuccessful() && response.body() != null ? response.body().string() : "";
                response.close();
                listener.onResult(body);
            }
        });
    }

    private static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
