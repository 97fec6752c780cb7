/*
 * Keeps one process-wide download manager that turns DownloadRequest builders into WorkManager
 * one-time jobs running DownloadWorker. Each job is named and tagged with a numeric id derived
 * from a hash of the URL. enqueue records per-URL flags and hands off to scheduleWork, which
 * prepares a target directory, packs the request into input Data and enqueues unique work. The id
 * links the maps: requests and listeners are keyed by id, and the two flag maps are keyed by URL.
 * Status arrives as TaskInfo events over the default EventBus and goes to the listener registered
 * for that id.
 */
package app.download.task;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.ads.log.Analytics;
import app.ads.log.LogUtils;
import app.notification.progress.NotificationHelper;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadManager {

    /**
     * Set by the first getInstance call, but the constructor is public, and every instance created
     * registers with EventBus on its own.
     */
    public static DownloadManager instance;
    public Context context;
    public DownloadManager(Context context) {
        this.context = context;
        this.requests = new HashMap<>();
        this.allowMobileFlags = new HashMap<>();
        this.resumableFlags = new HashMap<>();
        this.listeners = new HashMap<>();
        // Registration is what lets onMessageEvent receive TaskInfo events. Nothing here
        // unregisters, so the instance stays registered.
        EventBus.getDefault().register(this);
    }

    /**
     * Lazy singleton without locking: the context from the first call is kept, and the contexts
     * passed on later calls are ignored.
     */
    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    /**
     * Requests by work id. An entry stays until cancel(url) removes it, and rescheduling the same
     * URL replaces it.
     */
    public HashMap<Long, DownloadRequest> requests;

    /**
     * Keyed by URL, so two requests for the same URL share one entry and the later enqueue wins.
     */
    public HashMap<String, Boolean> allowMobileFlags;

    /**
     * Read by cancel to decide whether the URL's notification is removed through
     * NotificationHelper.
     */
    public HashMap<String, Boolean> resumableFlags;

    /**
     * Listeners by work id, filled only through addListener; both cancel paths drop the entry.
     */
    public HashMap<Long, TaskListener> listeners;
    /**
     * Fluent request builder whose setters each return this. Unset fields default to a null
     * fileName, an empty directory and title, one thread, priority one, and false for both flags.
     */
    public static class DownloadRequest {

        public String url;

        public boolean resumable;

        public boolean allowMobile;

        public String fileName;
        public String directory = "";
        public int threads = 1;
        public int priority = 1;
        public String title = "";

        public DownloadRequest(String url) {
            this.url = url;
        }

        public DownloadRequest setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public DownloadRequest setAllowMobile(boolean allowMobile) {
            this.allowMobile = allowMobile;
            return this;
        }

        public DownloadRequest setDirectory(String directory) {
            this.directory = directory;
            return this;
        }

        public DownloadRequest setResumable(boolean resumable) {
            this.resumable = resumable;
            return this;
        }

        public DownloadRequest setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public DownloadRequest setTitle(String title) {
            this.title = title;
            return this;
        }

        public DownloadRequest setThreads(int threads) {
            this.threads = threads;
            return this;
        }

        public static String getUrl(DownloadRequest downloadRequest) {
            return downloadRequest.url;
        }

        public static String getFileName(DownloadRequest downloadRequest) {
            return downloadRequest.fileName;
        }

        public static boolean isAllowMobile(DownloadRequest downloadRequest) {
            return downloadRequest.allowMobile;
        }

        public static String getDirectory(DownloadRequest downloadRequest) {
            return downloadRequest.directory;
        }

        public static boolean isResumable(DownloadRequest downloadRequest) {
            return downloadRequest.resumable;
        }

        public static int getPriority(DownloadRequest downloadRequest) {
            return downloadRequest.priority;
        }
        public static int getThreads(DownloadRequest downloadRequest) {
            return downloadRequest.threads;
        }
        public static String getTitle(DownloadRequest downloadRequest) {
            return downloadRequest.title;
        }

    }

    /**
     * Returns 0 for a null request without scheduling anything. An empty or null file name is
     * replaced by the current epoch milliseconds as a digit string, so two requests made in the
     * same millisecond get the same name.
     */
    public long enqueue(DownloadRequest request) {
        long id = 0;
        if (request != null) {
            String url = DownloadRequest.getUrl(request);
            allowMobileFlags.put(url, DownloadRequest.isAllowMobile(request));
            resumableFlags.put(url, DownloadRequest.isResumable(request));
            if (TextUtils.isEmpty(DownloadRequest.getFileName(request))) {
                request.setFileName(String.valueOf(System.currentTimeMillis()));
            }
            id = scheduleWork(request);
        }
        return id;
    }

    public final long scheduleWork(DownloadRequest request) {
        String fileName = DownloadRequest.getFileName(request);
        String dir = DownloadRequest.getDirectory(request);
        String filename = "";
        String url = DownloadRequest.getUrl(request);
        // This local filename comes from the URL, not from the request's fileName. If the URL
        // contains the string from this decodeXor call, the text after the last occurrence of the
        // next decoded string becomes filename. Otherwise it stays empty.
        if (url.indexOf(XorDecoder.decodeXor(new byte[]{
        }, 240)) != -1) {
            filename = url.substring(url.lastIndexOf(XorDecoder.decodeXor(new byte[]{
        }, 182)) + 1);
        }
        // When filename contains this decoded string, every match of the next decoded pattern is
        // stripped; replaceAll treats that pattern as a regular expression.
        if (filename.contains(StringDecoder.decode(new byte[]{
        }, 169))) {
            filename = filename.replaceAll(XorDecoder.decodeXor(new byte[]{
        }, 95), "");
        }
        String message = StringDecoder.decode(new byte[]{
        }, 221) + filename;
        LogUtils.logDebugAlt(XorDecoder.decodeXor(new byte[]{
        }, 153), message);
        // Despite its name, filename becomes a subdirectory, placed under getDownloadDir when the
        // request has no directory. An empty filename means the base directory itself. mkdirs
        // creates missing parents, and its result is not checked.
        File directory;
        if (TextUtils.isEmpty(dir))
            directory = new File(getDownloadDir(context), filename);
        else
            directory = new File(dir, filename);
        if (!directory.exists())
            directory.mkdirs();

        long hash = NotificationHelper.getInstance(context).hashBytes(url.getBytes());
        // The all-ones mask leaves hash unchanged, and the int cast keeps only its low 32 bits,
        // sign-extended back to long. For example, a hash of 0x100000005 gives id 5 and 0xFFFFFFFF
        // gives -1, so different URLs can share an id.
        long id = (int) (hash & 0xffffffffffffffffL);
        // Scheduling an id that is already tracked cancels the earlier work and drops its
        // listener, so callers must call addListener again with the returned id.
        if (requests.containsKey(id))
            cancelWork(id);
        requests.put(id, request);
        // The worker receives, as input Data under decoded keys, the URL, the directory path, the
        // id, both flags, the thread count, the priority, the request's fileName and the title.
        Data data = new Data.Builder()
                .putString(XorDecoder.decodeXor(new byte[]{
        }, 177), url)
                .putString(XorDecoder.decodeXor(new byte[]{
        }, 144), directory.getPath())
                .putLong(XorDecoder.decodeXor(new byte[]{
        }, 234), id)
                .putBoolean(XorDecoder.decodeXor(new byte[]{
        }, 214), DownloadRequest.isResumable(request))
                .putInt(XorDecoder.decodeXor(new byte[]{
        }, 154), DownloadRequest.getThreads(request))
                .putInt(StringDecoder.decode(new byte[]{

        }, 66), DownloadRequest.getPriority(request))
                .putBoolean(StringDecoder.decode(new byte[]{
        }, 103), DownloadRequest.isAllowMobile(request))
                .putString(StringDecoder.decode(new byte[]{
        }, 26), fileName)
                .putString(StringDecoder.decode(new byte[]{
        }, 36), DownloadRequest.getTitle(request))
                .build();
        // The id string is both the tag that cancelWork and cancel pass to cancelAllWorkByTag and
        // the unique work name.
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(DownloadWorker.class)
                .addTag(String.valueOf(id))
                .setInputData(data)
                .build();
        // KEEP leaves any still-pending work with the same unique name untouched, so the new
        // request is added only when no unfinished job with that id remains.
        WorkManager.getInstance(context)
                .enqueueUniqueWork(String.valueOf(id), ExistingWorkPolicy.KEEP, workRequest);
        String key0 = XorDecoder.decodeXor(new byte[]{
        }, 121);
        String key1 = StringDecoder.decode(new byte[]{
        }, 124);
        // Reports the id to Analytics under two decoded keys.
        Analytics.putString(key0, key1, String.valueOf(id));
        return id;
    }

    /**
     * Cancels by tag and drops the listener, but leaves requests and both URL flag maps in place.
     */
    public final void cancelWork(long id) {
        WorkManager.getInstance(context)
                .cancelAllWorkByTag(String.valueOf(id));
        if (listeners != null) {
            if (listeners.containsKey(id))
                listeners.remove(id);
        }
    }

    /**
     * Replaces any existing listener for the id. Only events whose getId equals this id reach it.
     */
    public void addListener(long id, TaskListener listener) {
        listeners.put(id, listener);
    }

    /**
     * Prefers the app's external cache directory and falls back to the internal cache directory
     * when getExternalCacheDir returns null, as it does when shared storage is unavailable. A
     * decoded suffix is then appended to the path.
     */
    public final String getDownloadDir(Context context) {
        StringBuilder sb = new StringBuilder();
        File externalCacheDir = context.getExternalCacheDir();
        String downloadDir;
        if (externalCacheDir == null)
            downloadDir = context.getCacheDir().getPath();
        else
            downloadDir = externalCacheDir.getPath();
        return sb.append(downloadDir).append(StringDecoder.decode(new byte[]{
        }, 129)).toString();
    }

    /**
     * Scans requests for the first entry whose URL equals url. If none matches, id stays 0 and
     * work tagged "0" is cancelled. For a resumable URL the notification is removed first; the
     * method then cancels the work and clears the entries for this id and URL from all four maps.
     */
    public void cancel(String url) {
        // An IllegalArgumentException thrown anywhere in this block is swallowed, so the cleanup
        // steps after the throwing call are skipped silently.
        try {
            long id = 0L;
            if (requests != null) {
                for (long k : requests.keySet()) {
                    String downloadUrl = DownloadRequest.getUrl(requests.get(k));
                    if (!TextUtils.isEmpty(downloadUrl) && url.equals(downloadUrl)) {
                        id = k;
                        break;
                    }
                }
            }
            if (resumableFlags != null) {
                if (resumableFlags.containsKey(url)) {
                    boolean resumable = resumableFlags.get(url);
                    if (resumable)
                        NotificationHelper.getInstance(context).removeNotification(url);
                }
            }
            WorkManager.getInstance(context)
                    .cancelAllWorkByTag(String.valueOf(id));
            if (listeners != null) {
                if (listeners.containsKey(id))
                    listeners.remove(id);
            }
            if (requests != null) {
                if (requests.containsKey(id))
                    requests.remove(id);
            }
            if (allowMobileFlags != null) {
                if (allowMobileFlags.containsKey(url))
                    allowMobileFlags.remove(url);
            }
            if (resumableFlags != null) {
                if (resumableFlags.containsKey(url))
                    resumableFlags.remove(url);
            }
        } catch (java.lang.IllegalArgumentException _ignored) {}
    }

    /**
     * Runs on the main thread for every posted TaskInfo. The long id is autoboxed to Long for the
     * lookup, and events with no registered listener are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskInfo taskInfo) {
        if (taskInfo != null) {
            TaskListener listener = listeners.get(taskInfo.getId());
            if (listener != null) {
                listener.onTaskEvent(taskInfo);
            }
        }
    }
    /**
     * Callback for the status updates of one work id, invoked on the main thread.
     */
    public interface TaskListener {
        void onTaskEvent(TaskInfo taskInfo);
    }
}
