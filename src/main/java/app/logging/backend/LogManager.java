package app.logging.backend;

import android.util.Log;

/** The log sink behind LogUtils: android.util.Log, switched on by the SDK's verbose flag. */
public final class LogManager {
    private static final LogManager INSTANCE = new LogManager();
    private volatile boolean enabled;

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void log(int level, String tag, String msg, Throwable t) {
        if (!enabled) {
            return;
        }
        String text = t == null ? String.valueOf(msg) : msg + '\n' + Log.getStackTraceString(t);
        Log.println(level, tag == null ? "" : tag, text);
    }
}
