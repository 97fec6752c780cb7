/*
 * Loads and shows one placement's native ad. loadAd sends the SDK loader a request for adCount ads
 * with a NativeLoadCallback, which stores the results in this object's package-private fields.
 * That callback then either waits for a video or loads the icon image. The success path fills
 * adContainer and reports it through AdLoadListener.onAdLoaded, and registerAdView then forwards
 * click, show and error events. Detaching the container from the window destroys the ad.
 */
package app.ads.nativead2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.common.ImageCache;
import ads.render.AdStage;
import ads.render.NativeAd;

import java.util.List;
import java.util.Map;

public class NativeAdLoader {

    private String placementId;
    Context context;
    NativeAd nativeAd;
    AdLoadListener adListener;
    FrameLayout adContainer;
    private AdStage nativeLikeData;
    List<NativeAd> nativeDataList;
    int iconWidth;
    int iconHeight;
    /**
     * Set only by VideoCallback when a video loads. It stays GONE until playback starts.
     */
    View coverView;
    private int adCount = 1;//待请求广告数量

    private NativeAdLoader() {
    }

    public NativeAdLoader(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
        // Detaching calls destroyAd(false). This keeps nativeAd but clears placementId and
        // adContainer, so the container tears itself down without the caller's help.
        adContainer = new FrameLayout(context) {
            @Override
            public void onAttachedToWindow() {
                super.onAttachedToWindow();
            }

            @Override
            public void onDetachedFromWindow() {
                super.onDetachedFromWindow();
                destroyAd(false);
            }
        };
    }

    /**
     * Records the bitmap's size as the icon size and stretches the image (FIT_XY) to fill the
     * container inside a 4dp margin on each side. It reports the container as loaded and only then
     * registers it for events.
     */
    void renderImage(Bitmap bitmap, AdLoadListener listener) {
        iconWidth = bitmap.getWidth();
        iconHeight = bitmap.getHeight();
        ImageView imv = new ImageView(context);
        imv.setScaleType(ImageView.ScaleType.FIT_XY);
        imv.setImageBitmap(bitmap);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = ImageCache.dpToPx(context, 4);
        layoutParams.bottomMargin = ImageCache.dpToPx(context, 4);
        layoutParams.leftMargin = ImageCache.dpToPx(context, 4);
        layoutParams.rightMargin = ImageCache.dpToPx(context, 4);
        // Clears any earlier content so that this image is the container's only child.
        adContainer.removeAllViews();
        if (imv.getParent() != null)
            ((ViewGroup) imv.getParent()).removeView(imv);
        adContainer.addView(imv, layoutParams);
        listener.onAdLoaded(adContainer);
        registerAdView(listener);
    }

    /**
     * Requires nativeAd to be set. It attaches the container to the ad and sends the SDK's click,
     * error and show callbacks to the given listener.
     */
    void registerAdView(AdLoadListener listener) {
        nativeAd.registerView(adContainer, new ads.render.NativeAdLoader.AdActionListener() {
            @Override
            public void onClick() {
                listener.onAdClicked(nativeAd);
            }

            @Override
            public void onError() {
                listener.onAdError();
            }

            @Override
            public void onShow() {
                listener.onAdShow();
            }
        });
    }

    /**
     * With true, the ad data is destroyed and nativeAd dropped; with false, nativeAd is kept. In
     * both cases placementId and adContainer become null, so the container can't be rendered into
     * or keyed by setAdListener afterwards.
     */
    public void destroyAd(boolean destroyAdData) {
        if (nativeAd != null) {
            nativeAd.destroyAd(destroyAdData);
            if (destroyAdData)
                nativeAd = null;
        }
        placementId = null;
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        adContainer = null;
    }

    public int getIconHeight() {
        return iconHeight;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public List<NativeAd> getNativeDataList() {
        return nativeDataList;
    }

    public AdStage getNativeLikeData() {
        return nativeLikeData;
    }

    /**
     * The listener is kept in adListener because VideoCallback reports a loaded video through it.
     * The AdStage is created only once and reused, and it receives the SDK loader after the
     * request has started.
     */
    public void loadAd(final AdLoadListener listener) {
        adListener = listener;
        if (nativeLikeData == null) {
            nativeLikeData = new AdStage();
        }
        ads.render.NativeAdLoader adLoader = new ads.render.NativeAdLoader(context, placementId);
        adLoader.loadAd(adCount, new NativeLoadCallback(this, listener));
        nativeLikeData.loadAd(adLoader);
    }

    /**
     * Stores the listener in ImageCache.pendingRequests, keyed by the container's hash code as a
     * string. The container must still exist, so call this before destroyAd.
     */
    public void setAdListener(AdActionListener adActionListener) {
        ImageCache.pendingRequests.put(String.valueOf(adContainer.hashCode()), adActionListener);
    }

    public void setNativeLikeData(AdStage nativeLikeData) {
        this.nativeLikeData = nativeLikeData;
    }

    public interface AdLoadListener {
        void onAdLoadFail(String error);

        void onAdLoaded(View view);

        void onAdShow();

        void onAdClicked(NativeAd adPlacement);

        void onAdError();
    }

    public interface AdActionListener {
        void onEvent(String name, Map<String, String> params);

        boolean isAdReady();

        void openMsgAd(String msg, FrameLayout adLayout);

        void openAd(String msg);

        void onDrawClose();

        void closeAd(String msg);
    }
}
