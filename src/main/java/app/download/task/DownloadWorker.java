package app.download.task;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.ads.log.ApkInstaller;
import app.ads.log.LogUtils;
import app.notification.progress.NotificationHelper;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * The download that {@link DownloadManager#scheduleWork} schedules: fetches the URL into
 * {@code new File(directory, fileName)} (continuing a partial file when the request is resumable), shows and updates
 * the progress notification, posts {@link TaskInfo} events under the request's id (running with progress, done,
 * paused when stopped, idle when it failed) and hands a downloaded APK to the installer.
 */
public class DownloadWorker extends Worker {
    public static final String APK_MIME = "application/vnd.android.package-archive";
    public static final String APK_SUFFIX = ".apk";

    public static OkHttpClient client;

    public DownloadWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    @Override
    public Result doWork() {
        // The input DownloadManager.scheduleWork writes, under the same keys
        Data data = getInputData();
        String url = data.getString(XorDecoder.decodeXor(new byte[]{}, 177));
        String directory = data.getString(XorDecoder.decodeXor(new byte[]{}, 144));
        long id = data.getLong(XorDecoder.decodeXor(new byte[]{}, 234), 0L);
        boolean resumable = data.getBoolean(XorDecoder.decodeXor(new byte[]{}, 214), false);
        String fileName = data.getString(StringDecoder.decode(new byte[]{}, 26));
        String title = data.getString(StringDecoder.decode(new byte[]{}, 36));
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(directory) || TextUtils.isEmpty(fileName)) {
            EventBus.getDefault().post(new TaskInfo(id, TaskInfo.STATE_IDLE, url));
            return Result.failure();
        }

        Context context = getApplicationContext();
        NotificationHelper notifications = NotificationHelper.getInstance(context);
        File dir = new File(directory);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File target = new File(dir, fileName);
        long existing = resumable && target.exists() ? target.length() : 0L;
        Response response = null;
        try {
            notifications.showNotification(title, fileName, url, 0, NotificationHelper.STYLE_CUSTOM);
            Request.Builder builder = new Request.Builder().url(url).get();
            if (existing > 0) {
                builder.header("Range", "bytes=" + existing + "-");
            }
            response = getClient().newCall(builder.build()).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new java.io.IOException("HTTP " + response.code());
            }
            boolean append = existing > 0 && response.code() == 206;
            long done = append ? existing : 0L;
            long total = body.contentLength() < 0 ? -1L : done + body.contentLength();
            String type = body.contentType() == null ? "" : body.contentType().type() + "/" + body.contentType().subtype();

            InputStream in = body.byteStream();
            FileOutputStream out = new FileOutputStream(target, append);
            byte[] buffer = new byte[8192];
            int lastProgress = -1;
            int n;
            try {
                while ((n = in.read(buffer)) != -1) {
                    if (isStopped()) {
                        EventBus.getDefault().post(new TaskInfo(id, TaskInfo.STATE_PAUSED, url));
                        return Result.failure();
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        notifications.updateProgress(progress, url);
                        EventBus.getDefault().post(new TaskInfo(id, TaskInfo.STATE_RUNNING, 0, progress));
                    }
                }
            } finally {
                out.close();
                in.close();
            }

            notifications.completeDownload(target, url);
            TaskInfo finished = new TaskInfo(id, TaskInfo.STATE_DONE, url);
            finished.setName(target.getPath());
            finished.setSize(target.length());
            finished.setProgress(100);
            EventBus.getDefault().post(finished);
            if (APK_MIME.equalsIgnoreCase(type) || fileName.toLowerCase().endsWith(APK_SUFFIX)) {
                ApkInstaller.installApk(context, target);
            }
            return Result.success();
        } catch (Exception e) {
            LogUtils.logDebug(DownloadWorker.class.getSimpleName(), url + " " + e);
            notifications.removeNotification(url);
            EventBus.getDefault().post(new TaskInfo(id, TaskInfo.STATE_IDLE, url));
            return Result.failure();
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }
}
