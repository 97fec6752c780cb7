package app.ads.log;

import app.logging.backend.LogManager;

public final class LogUtils {
    public static void logVerbose(String tag, String message) {
        LogManager.getInstance().log(2, tag, message, null);
    }

    public static void logDebugThrowable(String tag, String message, Throwable throwable) {
        LogManager.getInstance().log(3, tag, message, throwable);
    }

    public static void logVerboseThrowable(String tag, String message, Throwable throwable) {
        LogManager.getInstance().log(2, tag, message, throwable);
    }

    public static void logWarn(String tag, String message) {
        LogManager.getInstance().log(5, tag, message, null);
    }

    public static void logDebug(String tag, String message) {
        LogManager.getInstance().log(3, tag, message, null);
    }

    public static void logInfo(String tag, String message) {
        LogManager.getInstance().log(4, tag, message, null);
    }

    public static void logDebugAlt(String tag, String message) {
        LogManager.getInstance().log(3, tag, message, null);
    }

    public static void logDebugAltThrowable(String tag, String message, Throwable throwable) {
        LogManager.getInstance().log(3, tag, message, throwable);
    }

    public static void logDebugErrorThrowable(String tag, String message, Throwable throwable) {
        LogManager.getInstance().log(3, tag, message, throwable);
    }

    public static void logWarnThrowable(String tag, Throwable throwable) {
        LogManager.getInstance().log(5, tag, "", throwable);
    }

    public static void logDebugSimple(String tag, String message) {
        LogManager.getInstance().log(3, tag, message, null);
    }

    public static void logWarnWithThrowable(String tag, String message, Throwable throwable) {
        LogManager.getInstance().log(5, tag, message, throwable);
    }
}
