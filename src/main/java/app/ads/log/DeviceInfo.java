package app.ads.log;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/** The screen's size in pixels, width first. */
public final class DeviceInfo {
    private static Context appContext;

    private DeviceInfo() {
    }

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /** The whole display's size (system bars included); the context given, else the one from {@link #init}. */
    public static IntPair getScreenSize(Context context) {
        Context ctx = context != null ? context : appContext;
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager != null ? windowManager.getDefaultDisplay() : null;
        if (display != null) {
            display.getRealMetrics(metrics);
        } else {
            metrics = ctx.getResources().getDisplayMetrics();
        }
        return new IntPair(metrics.widthPixels, metrics.heightPixels);
    }
}
