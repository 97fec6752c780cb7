package app.logging;

import android.os.Handler;
import android.os.Looper;

/** The one Handler of the main thread that posted work runs on (TaskScheduler's main handler). */
public final class LogDispatcher {
    private static Handler instance;

    public static synchronized Handler getInstance() {
        if (instance == null) {
            instance = new Handler(Looper.getMainLooper());
        }
        return instance;
    }
}
