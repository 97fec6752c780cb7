package app.sensor;

import android.util.Log;

/** The device-identifier code's log. */
public final class SdkLog {
    private SdkLog() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
