package app.oaid;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/** The OAID callback's shared state: whether a callback has been taken, and the main thread its results go to. */
public final class OaidState {
    private static final AtomicBoolean callbackInProgress = new AtomicBoolean(false);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OaidState() {
    }

    public static AtomicBoolean callbackInProgress() {
        return callbackInProgress;
    }

    public static void post(Runnable task) {
        mainHandler.post(task);
    }
}
