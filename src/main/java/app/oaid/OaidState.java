package app.oaid;

import app.ads.log.TaskScheduler;

import java.util.concurrent.atomic.AtomicBoolean;

/** The OAID callback's shared state: whether a callback has been taken, and the main thread its results go to. */
public final class OaidState {
    private static final AtomicBoolean callbackInProgress = new AtomicBoolean(false);

    private OaidState() {
    }

    public static AtomicBoolean callbackInProgress() {
        return callbackInProgress;
    }

    public static void post(Runnable task) {
        TaskScheduler.post(task);
    }
}
