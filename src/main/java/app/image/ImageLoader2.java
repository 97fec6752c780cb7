/*
 * Adapts ImageLoader's default instance to a callback with loaded and failed events. The class is
 * reached as a singleton through instance(). Each load method forwards the context and URL to
 * loadBitmap, then relays success or error to the ImageCallback.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import app.core.singleton.SingletonBase;

public class ImageLoader2 extends SingletonBase {
    public static ImageLoader2 instance() {
        // SingletonBase.getInstance receives the class and its result is cast, so it must return
        // an ImageLoader2 for this class.
        return (ImageLoader2) getInstance(ImageLoader2.class);
    }

    public interface ImageCallback {
        void onImageLoaded(String url, Bitmap bitmap);

        void onLoadFailed(String url, String error);
    }

    public void loadImage(Context context, String url, ImageCallback callback) {
        ImageLoader.defaultInstance().loadBitmap(context, url, new ImageLoader.LoadCallback() {
            @Override
            public void onError(String key, String error) {
                // The key that ImageLoader reports is passed on as the url argument. A null
                // callback makes this relay throw when ImageLoader calls back.
                callback.onLoadFailed(key, error);
            }

            @Override
            public void onSuccess(String key, Bitmap bitmap) {
                callback.onImageLoaded(key, bitmap);
            }

        });
    }

    public void loadImageWithType(Context context, String url, int type, ImageCallback callback) {
        ImageLoader.defaultInstance().loadBitmap(context, url, new ImageLoader.LoadCallback() {
            @Override
            public void onError(String key, String error) {
                callback.onLoadFailed(key, error);
            }

            @Override
            public void onSuccess(String key, Bitmap bitmap) {
                callback.onImageLoaded(key, bitmap);
            }

        });
    }

    public void loadImageDefault(Context context, String url, ImageCallback callback) {
        loadImageWithType(context, url, 2, callback);
    }
}
