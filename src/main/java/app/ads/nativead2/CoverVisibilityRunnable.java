/*
 * Posted to the ad container when video playback starts, this shows the hidden cover view that
 * VideoCallback created, and does nothing if none exists.
 */
package app.ads.nativead2;

import android.view.View;

public class CoverVisibilityRunnable implements Runnable {
    public final VideoCallback videoCallback;

    public CoverVisibilityRunnable(VideoCallback videoCallback) {
        this.videoCallback = videoCallback;
    }

    @Override
    public void run() {
        if (videoCallback.nativeLoadCallback.loader.coverView != null) {
            videoCallback.nativeLoadCallback.loader.coverView.setVisibility(View.VISIBLE);
        }
    }
}
