package ads.render;

import android.graphics.Bitmap;

import app.common.ContentDecoder;

/** The icon of a fetched ad: once loaded, it replaces the ad's text logo. */
public class IconLoadCallback implements ContentDecoder.LoadCallback {
    private final NativeAd ad;

    public IconLoadCallback(NativeAdLoader loader, NativeAd ad, NativeAdLoader.NativeListLoadCallback callback) {
        this.ad = ad;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        ad.setBitmap(bitmap);
    }

    @Override
    public void onFail() {
    }
}
