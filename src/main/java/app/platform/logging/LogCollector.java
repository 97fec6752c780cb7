package app.platform.logging;

import java.util.ArrayList;
import java.util.List;

import app.ads.log.LogUtils;

/** Collects the messages reported for the log: the latest ones are kept, each is also logged. */
public final class LogCollector {
    private static final LogCollector INSTANCE = new LogCollector();
    private static final int MAX_MESSAGES = 100;

    private final List<String> messages = new ArrayList<>();

    public static LogCollector getInstance() {
        return INSTANCE;
    }

    public synchronized void collect(String message) {
        if (messages.size() == MAX_MESSAGES) {
            messages.remove(0);
        }
        messages.add(message);
        LogUtils.logDebugSimple("LogCollector", message);
    }
}
