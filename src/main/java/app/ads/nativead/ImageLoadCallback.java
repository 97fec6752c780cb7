/*
 * Measures the height-to-width ratio of a loaded ad image and stores it on the binder it reaches
 * through the load listener.
 */
package app.ads.nativead;

import android.graphics.Bitmap;

import app.image.ImageLoader2;

public class ImageLoadCallback implements ImageLoader2.ImageCallback {
    public final NativeAdLoadListener loadListener;

    public ImageLoadCallback(NativeAdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onImageLoaded(String url, Bitmap bitmap) {
        // A missing bitmap or a zero width would make the ratio undefined, so the stored ratio is
        // left unchanged.
        if (bitmap == null || bitmap.getWidth() == 0) {
            return;
        }
        // For a 1280x720 image the ratio is 720/1280.0 = 0.5625; the float multiply keeps integer
        // division from giving 0.
        float ratio = bitmap.getHeight() / (bitmap.getWidth() * 1.0f);
        NativeAdBinder.setImageRatio(loadListener.binder, ratio);
    }

    /**
     * A failed load leaves the stored ratio at its current value, so the next ad on the binder may
     * try again.
     */
    @Override
    public void onLoadFailed(String url, String error) {

    }
}
