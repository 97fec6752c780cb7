package app.ads.log;

import android.content.Context;
import android.util.DisplayMetrics;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Screen sizes in pixels and dp, and the file name a download URL is kept under. */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidthPx(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeightPx(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return getScreenWidthPx(context);
    }

    public static int getScreenHeight(Context context) {
        return getScreenHeightPx(context);
    }

    public static float getScreenWidthDp(Context context) {
        return pxToDp(context, getScreenWidthPx(context));
    }

    public static float pxToDp(Context context, float px) {
        return px / metrics(context).density;
    }

    public static float px2dp(Context context, float px) {
        return pxToDp(context, px);
    }

    /** A stable file name (without extension) for a URL: the same URL always gives the same name. */
    public static String toFileName(String url) {
        return UUID.nameUUIDFromBytes(url.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
