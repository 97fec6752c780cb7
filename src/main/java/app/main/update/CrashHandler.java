/*
 * Keeps the process running after errors: init posts a task that repeatedly runs Looper.loop() on
 * the main thread and catches whatever escapes, then registers this object as the default handler
 * for uncaught exceptions on other threads. Both paths end in logException, which writes the
 * exception text and then each stack frame through LogUtils.
 */
package app.main.update;

import android.os.Handler;
import android.os.Looper;

import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static CrashHandler mInstance;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static CrashHandler getInstance() {
        if (mInstance == null) {
            mInstance = new CrashHandler();
        }
        return mInstance;
    }

    // Re-enters the main looper after any throwable so the main thread keeps running.
    public final void loopOnMainThread() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Looper.loop() does not return while the loop runs; when a message handler
                // throws, the catch logs it and the while loop re-enters the looper so later
                // messages still run.
                while (true) {
                    try {
                        Looper.loop();
                    } catch (Throwable e) {
                        logException(e);
                    }
                }
            }
        });
    }

    public final void logException(Throwable ex) {
        // A null throwable is ignored.
        if (ex != null) {
            ex.printStackTrace();
            String expMsg = ex.toString();
            String info = StringDecoder.decode(new byte[]{}, 68);
            LogUtils.logDebugAlt(info, expMsg);
            StackTraceElement[] trace = ex.getStackTrace();
            for (StackTraceElement element : trace) {
                String desc = XorDecoder.decodeXor(new byte[]{}, 175) + element;
                String debug = XorDecoder.decodeXor(new byte[]{}, 169);
                LogUtils.logDebugAlt(debug, desc);
            }
        }
    }

    public void init() {
        loopOnMainThread();
        // The main-looper task is only posted here and starts once the main looper processes it.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Only logs the throwable; no previously installed handler is called.
        logException(ex);
    }
}
