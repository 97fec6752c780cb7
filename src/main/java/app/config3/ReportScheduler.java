package app.config3;

import android.os.Handler;
import android.os.Looper;

import app.net.http.ConfigStore;
import app.upload.records.RecordUploader;

/** Uploads the pending usage records at the interval the config gives (ConfigStore.getCacheTimeout, seconds). */
public class ReportScheduler {
    public static ReportScheduler instance;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean running;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            RecordUploader.getInstance().flush();
            handler.postDelayed(this, intervalMillis());
        }
    };

    public static synchronized ReportScheduler getInstance() {
        if (instance == null) {
            instance = new ReportScheduler();
        }
        return instance;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        handler.postDelayed(tick, intervalMillis());
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public long intervalMillis() {
        return Math.max(1, ConfigStore.getInstance().getCacheTimeout()) * 1000L;
    }
}
