package app.sdk.common.util.pool;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

/**
 * 广告 view 的回收：把 view 从它的父布局中移除
 */
public class AdViewPool {

    public static void remove(View view) {
        if (view == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    public static void recycle(View view) {
        remove(view);
    }

    public static void removeView(View view) {
        remove(view);
    }

    public static void release(View view) {
        remove(view);
    }

    public static boolean isLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
