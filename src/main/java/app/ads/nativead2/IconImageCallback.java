/*
 * Fallback after a video ad fails to load: the icon image is loaded instead. A non-null bitmap
 * goes through the loader's renderImage with the original listener. A null bitmap or a failed load
 * is reported as a load failure.
 */
package app.ads.nativead2;

import android.graphics.Bitmap;

import app.common.ContentDecoder;
import app.text.codec.StringDecoder;

public class IconImageCallback implements ContentDecoder.LoadCallback {
    public final VideoCallback videoCallback;

    public IconImageCallback(VideoCallback videoCallback) {
        this.videoCallback = videoCallback;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            videoCallback.nativeLoadCallback.loader.renderImage(bitmap, videoCallback.nativeLoadCallback.listener);
        } else {
            videoCallback.nativeLoadCallback.listener.onAdLoadFail(StringDecoder.decode(new byte[]{}, 148));
        }
    }

    @Override
    public void onFail() {
        videoCallback.nativeLoadCallback.listener.onAdLoadFail(StringDecoder.decode(new byte[]{}, 100));
    }
}
