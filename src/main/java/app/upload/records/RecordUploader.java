package app.upload.records;

import android.content.Context;
import android.text.TextUtils;

import app.common.ContentDecoder;
import app.common.TaskExecutor;
import app.http.HttpClientManager;
import app.http.HttpResponse;
import app.net.http.ConfigStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The usage records waiting for upload, kept in a file (one JSON object a line, each record appended as it comes) so
 * that they survive a restart. {@link #flush()} sends them as one gzip-compressed JSON array to the endpoint the remote
 * config names (ConfigStore.url) and drops them once the server answers 200.
 */
public class RecordUploader {
    public static RecordUploader instance;

    public File file;
    public JSONArray pending = new JSONArray();
    public boolean uploading;

    public static synchronized RecordUploader getInstance() {
        if (instance == null) {
            instance = new RecordUploader();
        }
        return instance;
    }

    public synchronized void init(Context context) {
        file = new File(context.getFilesDir(), "usage_records.json");
        if (!file.exists()) {
            return;
        }
        try {
            String text = new String(ContentDecoder.readStream(new FileInputStream(file)), StandardCharsets.UTF_8);
            JSONArray stored = new JSONArray();
            for (String line : text.split("\n")) {
                if (!line.isEmpty()) {
                    stored.put(new JSONObject(line));
                }
            }
            pending = stored;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void saveRecord(String eventName, String json) {
        try {
            JSONObject record = new JSONObject();
            record.put("event", eventName);
            record.put("data", json);
            pending.put(record);
            write(record.toString() + "\n", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized int getPendingCount() {
        return pending.length();
    }

    public synchronized void flush() {
        final String url = ConfigStore.getInstance().url;
        if (uploading || pending.length() == 0 || TextUtils.isEmpty(url)) {
            return;
        }
        uploading = true;
        final int count = pending.length();
        final String body = pending.toString();
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HttpResponse response = HttpClientManager.getInstance().postBytes(url, ConfigStore.getInstance().gzipCompress(body));
                synchronized (RecordUploader.this) {
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        JSONArray rest = new JSONArray();
                        for (int i = count; i < pending.length(); i++) {
                            rest.put(pending.opt(i));
                        }
                        pending = rest;
                        persist();
                    }
                    uploading = false;
                }
            }
        });
    }

    /** Writes what is left of the records, one JSON object a line. */
    public void persist() {
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < pending.length(); i++) {
            lines.append(pending.opt(i)).append('\n');
        }
        write(lines.toString(), false);
    }

    private void write(String text, boolean append) {
        if (file == null) {
            return;
        }
        try {
            FileOutputStream out = new FileOutputStream(file, append);
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
