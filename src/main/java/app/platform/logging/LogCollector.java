package app.platform.logging;

import app.ads.log.LogUtils;

/** Takes the messages reported for the log and logs each. */
public final class LogCollector {
    private static final LogCollector INSTANCE = new LogCollector();

    public static LogCollector getInstance() {
        return INSTANCE;
    }

    public void collect(String message) {
        LogUtils.logDebugSimple("LogCollector", message);
    }
}
