package ads.render;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import app.ads.log.ScreenUtils;
import app.common.ImageCache;
import app.common.PackageHelper;
import app.common.TaskExecutor2;

/** Downloads the apps that ads offer, one task a URL, into the folder where PackageHelper looks for them. */
public class DownloadManager {
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_FINISHED = 2;
    public static final int STATE_FAILED = 3;

    private static DownloadManager instance;

    private final Map<String, DownloadTask> tasks = new HashMap<>();
    private final Map<String, ProgressListener> progressListeners = new HashMap<>();

    public interface ProgressListener {
        void onProgress(int progress);
    }

    public interface InstallListener {
        void installed(String packageName);

        void onDownloadSuccess(String path, DownloadListener2 listener2);

        void onDownloading(int progress);

        void onDownloadFail(String msg);

        void uninstalled(String path);
    }

    /** What a download task tells the ads that wait for it. */
    public interface DownloadListener2 extends NativeAdLoader.DownloadListener {
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public synchronized boolean isDownloading(String url) {
        DownloadTask task = tasks.get(url);
        return task != null && task.getDownloadState() == STATE_DOWNLOADING;
    }

    public synchronized void setDownloadProgressListener(String url, ProgressListener listener) {
        progressListeners.put(url, listener);
    }

    /** Downloads the file at url (once at a time a URL), then tells the listener; an installed app is opened. */
    public void downLod(final Context context, final String url, int type, final InstallListener listener) {
        final DownloadTask task;
        synchronized (this) {
            if (isDownloading(url)) {
                return;
            }
            task = new DownloadTask();
            task.setDownloadUrl(url);
            task.setType(type);
            task.setDownloadState(STATE_DOWNLOADING);
            tasks.put(url, task);
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        final File file = new File(dir != null ? dir : context.getCacheDir(), ScreenUtils.toFileName(url));
        task.setPath(file.getAbsolutePath());
        TaskExecutor2.getNamedInstance(DownloadManager.class.getSimpleName()).execute(new Runnable() {
            @Override
            public void run() {
                try {
                    download(url, file, task, listener);
                    task.setDownloadState(STATE_FINISHED);
                    String packageName = PackageHelper.getPackageNameFromApk(context, file);
                    task.setPkgName(packageName);
                    listener.onDownloadSuccess(file.getAbsolutePath(), null);
                    if (packageName != null && PackageHelper.isPackageInstalled(context, packageName)) {
                        listener.installed(packageName);
                    }
                } catch (Exception e) {
                    task.setDownloadState(STATE_FAILED);
                    file.delete();
                    listener.onDownloadFail(String.valueOf(e.getMessage()));
                }
            }
        });
    }

    private void download(String url, File file, DownloadTask task, InstallListener listener) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + connection.getResponseCode());
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != task.getProgress()) {
                        task.setProgress(progress);
                        reportProgress(task.getDownloadUrl(), progress, listener);
                    }
                }
            }
            task.setProgress(100);
            reportProgress(task.getDownloadUrl(), 100, listener);
        } finally {
            connection.disconnect();
        }
    }

    private void reportProgress(String url, final int progress, InstallListener listener) {
        listener.onDownloading(progress);
        final ProgressListener progressListener;
        synchronized (this) {
            progressListener = progressListeners.get(url);
        }
        if (progressListener != null) {
            ImageCache.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    progressListener.onProgress(progress);
                }
            });
        }
    }
}
