/*
 * Follows a video native ad through loading and playback for the loader held by its
 * NativeLoadCallback. On load it stacks a hidden cover view and the ad's media view in the
 * loader's container, records the video size and reports the container. On failure it falls back
 * to the icon image through IconImageCallback. Playback start posts a CoverVisibilityRunnable to
 * show the cover.
 */
package app.ads.nativead2;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.common.ContentDecoder;
import app.common.ImageCache;
import ads.render.MiniVideoView;
import app.text.codec.XorDecoder;

public class VideoCallback implements ads.render.NativeAdLoader.VideoListener {
    public final NativeLoadCallback nativeLoadCallback;

    public VideoCallback(NativeLoadCallback nativeLoadCallback) {
        this.nativeLoadCallback = nativeLoadCallback;
    }

    @Override
    public void onVideoLoaded() {
        // The cover is added first, so the media view added later is drawn above it in the
        // FrameLayout.
        nativeLoadCallback.loader.coverView = new View(nativeLoadCallback.loader.context);
        nativeLoadCallback.loader.coverView.setVisibility(View.GONE);
        nativeLoadCallback.loader.coverView.setBackgroundColor(Color.parseColor(XorDecoder.decodeXor(new byte[]{}, 99)));
        nativeLoadCallback.loader.adContainer.addView(nativeLoadCallback.loader.coverView);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = ImageCache.dpToPx(nativeLoadCallback.loader.context, 2);
        layoutParams.bottomMargin = ImageCache.dpToPx(nativeLoadCallback.loader.context, 2);
        layoutParams.leftMargin = ImageCache.dpToPx(nativeLoadCallback.loader.context, 2);
        layoutParams.rightMargin = ImageCache.dpToPx(nativeLoadCallback.loader.context, 2);
        // A view can have only one parent, so the media view is detached from any earlier
        // container before it is added here.
        if (nativeLoadCallback.loader.nativeAd.getMediaView().getParent() != null)
            ((ViewGroup) nativeLoadCallback.loader.nativeAd.getMediaView().getParent()).removeView(nativeLoadCallback.loader.nativeAd.getMediaView());
        MiniVideoView miniVideoView = nativeLoadCallback.loader.nativeAd.getMediaView();
        // The video's dimensions fill the icon size fields, so getIconWidth and getIconHeight give
        // values on both the video and the image path.
        nativeLoadCallback.loader.iconWidth = miniVideoView.getMiniVideoWidth();
        nativeLoadCallback.loader.iconHeight = miniVideoView.getMiniVideoHeight();
        nativeLoadCallback.loader.adContainer.addView(miniVideoView, layoutParams);
        nativeLoadCallback.loader.adContainer.setTag(miniVideoView);
        nativeLoadCallback.loader.adListener.onAdLoaded(nativeLoadCallback.loader.adContainer);
        nativeLoadCallback.loader.registerAdView(nativeLoadCallback.loader.adListener);
    }

    @Override
    public void onVideoLoadFailed(String error) {
        // Without an icon URL, the video's own error string is passed on to the listener.
        if (nativeLoadCallback.loader.nativeAd.getIconUrl() != null) {
            new ContentDecoder(nativeLoadCallback.loader.context).load(nativeLoadCallback.loader.nativeAd.getIconUrl(), new IconImageCallback(this));
        } else {
            nativeLoadCallback.listener.onAdLoadFail(error);
        }
    }

    @Override
    public void onVideoPlayStart() {
        // Posting queues the visibility change on the container's message queue instead of
        // changing the view inside this callback.
        nativeLoadCallback.loader.adContainer.post(new CoverVisibilityRunnable(this));
    }

    @Override
    public void onVideoPlayFinish() {
    }

    @Override
    public void onVideoPlayError(String error) {
    }

    @Override
    public void onVideoPause() {
    }
}
