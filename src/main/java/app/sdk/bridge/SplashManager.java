package app.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.sdk.common.util.pool.AdViewPool;

/** Covers the activity's content with a plain splash overlay while the launch loads. */
public class SplashManager {
    private static final SplashManager INSTANCE = new SplashManager();
    private View overlay;

    public static SplashManager getInstance() {
        return INSTANCE;
    }

    public void showOverlay(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        overlay = new View(activity);
        overlay.setBackgroundColor(Color.BLACK);
        content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Takes the overlay off the screen: the launch has opened its splash or has found none to open. */
    public void hideOverlay() {
        AdViewPool.remove(overlay);
        overlay = null;
    }
}
