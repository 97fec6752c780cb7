package app.ads.log;

import android.util.Log;

import app.logging.backend.LogManager;

public final class LogUtils {
    public static void logVerbose(String tag, String message) {
        LogManager.getInstance().log(Log.VERBOSE, tag, message, null);
    }

    public static void logDebugThrowable(String tag, String message, Throwable throwable) {
        LogManager.getInstance().log(Log.DEBUG, tag, message, throwable);
    }

    public static void logVerboseThrowable(String tag, String message, Throwable throwable) {
        LogManager.getInstance().log(Log.VERBOSE, tag, message, throwable);
    }

    public static void logWarn(String tag, String message) {
        LogManager.getInstance().log(Log.WARN, tag, message, null);
    }

    public static void logDebug(String tag, String message) {
        LogManager.getInstance().log(Log.DEBUG, tag, message, null);
    }

    public static void logInfo(String tag, String message) {
        LogManager.getInstance().log(Log.INFO, tag, message, null);
    }

    public static void logDebugAlt(String tag, String message) {
        LogManager.getInstance().log(Log.DEBUG, tag, message, null);
    }

    public static void logDebugAltThrowable(String tag, String message, Throwable throwable) {
        LogManager.getInstance().log(Log.DEBUG, tag, message, throwable);
    }

    public static void logDebugErrorThrowable(String tag, String message, Throwable throwable) {
        LogManager.getInstance().log(Log.DEBUG, tag, message, throwable);
    }

    public static void logWarnThrowable(String tag, Throwable throwable) {
        LogManager.getInstance().log(Log.WARN, tag, "", throwable);
    }

    public static void logDebugSimple(String tag, String message) {
        LogManager.getInstance().log(Log.DEBUG, tag, message, null);
    }

    public static void logWarnWithThrowable(String tag, String message, Throwable throwable) {
        LogManager.getInstance().log(Log.WARN, tag, message, throwable);
    }
}
