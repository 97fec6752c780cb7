package ads.render;

import android.graphics.Bitmap;

import app.common.ContentDecoder;

/**
 * The icon of a fetched ad: once loaded, it replaces the ad's text logo; loaded or not, the loader's ads are then handed
 * to the load's callback (an ad without an icon keeps its text logo).
 */
public class IconLoadCallback implements ContentDecoder.LoadCallback {
    private final NativeAdLoader loader;
    private final NativeAd ad;
    private final NativeAdLoader.NativeListLoadCallback callback;

    public IconLoadCallback(NativeAdLoader loader, NativeAd ad, NativeAdLoader.NativeListLoadCallback callback) {
        this.loader = loader;
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        ad.setBitmap(bitmap);
        callback.loadSuccess(loader.adList);
    }

    @Override
    public void onFail() {
        callback.loadSuccess(loader.adList);
    }
}
