/*
 * Loads a native ad from Tencent's SDK (com.qq.e) for an AdRequest and later wires the returned ad
 * into the host's views. loadAd starts the SDK request with a NativeAdLoadListener, which stores
 * the ad in adsById under the request key. bindAdToContainer, reached through AdViewBindListener
 * or ExposureRetryTask, moves the host's views into an SDK ad container and registers event and
 * video callbacks. It also removes the stored entry. releaseAd reports a bid loss for an ad still
 * stored, then forgets it. imageRatio holds the last measured image aspect ratio and is shared by
 * every request on this binder.
 */
package app.ads.nativead;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListenerWithClickInfo;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.widget.OverlayView;

import java.util.ArrayList;
import java.util.List;

import app.res.common.ResIds;
import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import app.core.util.JsonUtils;
import ads.nativead.view.NativeAd;
import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import pl.droidsonroids.gif.GifImageView;

public class NativeAdBinder {

    /**
     * Holds ads that are loaded but not yet bound, lost or released, keyed by request key. An
     * entry is put on load and removed on bind, bid loss or release.
     */
    public final SparseArray<NativeUnifiedADData> adsById = new SparseArray<>();
    /**
     * 1.0 also means "not yet measured": NativeAdLoadListener starts an image load only while the
     * value is exactly 1.0, so a square image keeps triggering loads.
     */
    public float imageRatio = 1.0F;

    /**
     * Builds a fresh SDK loader for each call. Results arrive asynchronously in
     * NativeAdLoadListener, which receives this binder so it can store the ad.
     */
    public void loadAd(AdRequest request) {
        LogUtils.logDebugSimple(
                ((XorDecoder) null).decodeXor(new byte[]{}, 184), StringDecoder.decode(new byte[]{}, 4) + request.getPosId());
        NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(
                AdManager2.sharedInstance().getApplication(),
                request.getPosId(),
                new NativeAdLoadListener(this, request));
        // Restricts which video ads the SDK may return to durations from 5 to 60.
        nativeUnifiedAD.setMinVideoDuration(5);
        nativeUnifiedAD.setMaxVideoDuration(60);
        // Requests one ad; the load listener uses only the first element of the result.
        nativeUnifiedAD.loadData(1);
    }

    /**
     * Ignores a null request. A loss notice goes out only for a bidding request whose ad is still
     * stored, so an ad already bound or already lost gets none. The entry is removed for any
     * non-null request.
     */
    public void releaseAd(AdRequest request) {
        if (request != null) {
            if (request.isBidding() && adsById.get(request.getRequestKey()) != null) {
                adsById.get(request.getRequestKey()).sendLossNotification(
                        JsonUtils.scaleUp(adsById.get(request.getRequestKey()).getECPM()),
                        1,
                        StringDecoder.decode(new byte[]{}, 166));
            }
            adsById.remove(request.getRequestKey());
        }
    }

    /**
     * Dismissal needs no cleanup here; the SDK ad is destroyed through the destroy callback set on
     * the request at load time.
     */
    public void onAdDismissed(AdRequest request) {

    }

    // Replaces the alpha channel of every pixel with the given percentage.
    public static Bitmap applyAlpha(Bitmap source, int alpha) {
        // Reads all pixels as packed ARGB ints, row after row, with the stride equal to the width.
        int[] pixels = new int[source.getWidth() * source.getHeight()];
        source.getPixels(pixels, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());
        // Maps the percentage to 0-255 with integer division: 100 gives 255, 50 gives 127, and the
        // 1 used for the placeholder gives 2, which leaves it almost fully transparent.
        int alphaValue = alpha * 255 / 100;
        for (int i = 0; i < pixels.length; i++) {
            // Keeps the RGB bits and replaces only the top byte.
            pixels[i] = (alphaValue << 24) | (pixels[i] & 0x00FFFFFF);
        }
        // Returns a new ARGB_8888 bitmap; the source bitmap is only read.
        return Bitmap.createBitmap(pixels, source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /**
     * Precondition: adContainer already has layout params, because their width and height size the
     * new container. The caller's impressionViews list is cleared and refilled here, so whatever
     * it held is discarded.
     */
    public final void bindAdToContainer(ViewGroup adContainer, List<View> impressionViews, NativeUnifiedADData ad, AdRequest request, NativeAd adMetadata) {
        ViewGroup.LayoutParams layoutParams = adContainer.getLayoutParams();
        NativeAdContainer nativeAdContainer = new NativeAdContainer(AdManager2.sharedInstance().getApplication());
        nativeAdContainer.setLayoutParams(new FrameLayout.LayoutParams(layoutParams.width, layoutParams.height));
        // Binding uses up the stored ad: after this, releaseAd and a bid loss find no entry for
        // this request.
        adsById.remove(request.getRequestKey());
        impressionViews.clear();

        // Move every child of the original container into the ad container
        int childCount = adContainer.getChildCount();
        // Reads index 0 on each pass because removing a child shifts the rest down, and inserting
        // at i keeps the original order. With children A, B, C the passes move A, then B, then C.
        for (int i = 0; i < childCount; i++) {
            View childView = adContainer.getChildAt(0);
            ViewGroup.LayoutParams params = childView.getLayoutParams();
            adContainer.removeView(childView);
            nativeAdContainer.addView(childView, i, params);
            // Overlay views, GIF views and views that are already clickable stay in the layout but
            // are left out of the list given to bindAdToView.
            if (!(childView instanceof OverlayView)
                    && !(childView instanceof GifImageView)
                    && !childView.isClickable()) {
                impressionViews.add(childView);
            }
        }
        // adContainer now has the new container as its only child, and the new container holds the
        // original children.
        adContainer.addView(nativeAdContainer);

        // Forwards exposure and click events to the request and sends status changes to
        // handleAppStatus.
        ad.setNativeAdEventListener(new NativeADEventListenerWithClickInfo() {

            @Override
            public void onADExposed() {
                request.onExposed();
            }

            @Override
            public void onADClicked(View clickedView) {
                request.onClicked();
            }

            @Override
            public void onADError(AdError error) {
                LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 255),
                        ((XorDecoder) null).decodeXor(new byte[]{}, 71) + error.getErrorMsg());
            }

            @Override
            public void onADStatusChanged() {
                handleAppStatus(ad, adMetadata);
            }
        });

        // Each of the next four blocks runs only when this volume-mode extra is empty and other
        // request extras match set values. Each repositions image views inside the new container
        // from a one-shot layout listener, because child sizes and the container height are known
        // only after layout.
        String volumeMode = request.getStringExtra(((XorDecoder) null).decodeXor(new byte[]{}, 154));
        LogUtils.logDebugSimple(((XorDecoder) null).decodeXor(new byte[]{}, 208),
                StringDecoder.decode(new byte[]{}, 240) + request.getStringExtra(StringDecoder.decode(new byte[]{}, 52)));
        if (request.getStringExtra(((XorDecoder) null).decodeXor(new byte[]{}, 72)).equals(((XorDecoder) null).decodeXor(new byte[]{}, 205))
                && request.getStringExtra(StringDecoder.decode(new byte[]{}, 76)).equals(StringDecoder.decode(new byte[]{}, 100))
                && TextUtils.isEmpty(volumeMode)) {
            nativeAdContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removes the listener first so the repositioning runs on the first layout
                    // pass only.
                    nativeAdContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    for (int j = 0; j < nativeAdContainer.getChildCount(); j++) {
                        View child = nativeAdContainer.getChildAt(j);
                        if (child instanceof ImageView) {
                            DisplayMetrics displayMetrics = AdManager2.sharedInstance().getApplication()
                                    .getResources().getDisplayMetrics();
                            // Takes the spacing from an integer extra when it is positive,
                            // otherwise from the shorter screen side.
                            int horizontalSpacing = request.getIntExtra(((XorDecoder) null).decodeXor(new byte[]{}, 112)) > 0
                                    ? request.getIntExtra(StringDecoder.decode(new byte[]{}, 216))
                                    : Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);

                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);

                            layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                            // Sets the bottom margin to 3/16 of the spacing: on a 1080x1920 screen
                            // with no extra, 3*1080/16 = 202 pixels, rounded down.
                            layoutParams.setMargins(0, 0, 0, 3 * horizontalSpacing / 16);
                            child.setLayoutParams(layoutParams);
                        }
                    }
                }
            });
        }

        if (request.getStringExtra(((XorDecoder) null).decodeXor(new byte[]{}, 47)).equals(StringDecoder.decode(new byte[]{}, 131))
                && request.getStringExtra(StringDecoder.decode(new byte[]{}, 37)).equals(StringDecoder.decode(new byte[]{}, 54))
                && TextUtils.isEmpty(volumeMode)) {
            nativeAdContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    LogUtils.logDebugSimple(((XorDecoder) null).decodeXor(new byte[]{}, 248), ((XorDecoder) null).decodeXor(new byte[]{}, 67));
                    // Removes the listener inside the callback for the same reason: one run per
                    // bind.
                    nativeAdContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    for (int j = 0; j < nativeAdContainer.getChildCount(); j++) {
                        View child = nativeAdContainer.getChildAt(j);
                        if (child instanceof ImageView) {
                            LogUtils.logDebugSimple(((XorDecoder) null).decodeXor(new byte[]{}, 99), StringDecoder.decode(new byte[]{}, 152));
                            DisplayMetrics displayMetrics = AdManager2.sharedInstance().getApplication()
                                    .getResources().getDisplayMetrics();
                            int screenSpacing;
                            // Uses the same choice as the first block: a positive extra, otherwise
                            // the shorter screen side.
                            if (request.getIntExtra(((XorDecoder) null).decodeXor(new byte[]{}, 123)) > 0) {
                                screenSpacing = request.getIntExtra(((XorDecoder) null).decodeXor(new byte[]{}, 103));
                            } else {
                                screenSpacing = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
                            }

                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);

                            layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                            // Sets the right margin to 1/40 and the bottom margin to 9/40 of the
                            // spacing; with 1080 that is 27 and 243 pixels.
                            layoutParams.setMargins(0, 0, screenSpacing / 40, screenSpacing * 9 / 40);
                            child.setLayoutParams(layoutParams);
                        }
                    }
                }
            });
        }

        if (request.getStringExtra(StringDecoder.decode(new byte[]{}, 69)).equals(StringDecoder.decode(new byte[]{}, 209))
                && request.getStringExtra(StringDecoder.decode(new byte[]{}, 200)).equals(((XorDecoder) null).decodeXor(new byte[]{}, 60))
                && TextUtils.isEmpty(volumeMode)) {
            nativeAdContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    nativeAdContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    for (int j = 0; j < nativeAdContainer.getChildCount(); j++) {
                        View child = nativeAdContainer.getChildAt(j);
                        if (child instanceof ImageView) {
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);

                            layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                            // Bases the margin on the container's laid-out height instead of the
                            // screen: a 1280-pixel container gives 5*1280/64 = 100 pixels.
                            layoutParams.setMargins(0, 0, 0, 5 * nativeAdContainer.getHeight() / 64);
                            child.setLayoutParams(layoutParams);
                        }
                    }
                }
            });
        }

        if (request.getStringExtra(StringDecoder.decode(new byte[]{}, 34)).equals(StringDecoder.decode(new byte[]{}, 23))
                && TextUtils.isEmpty(volumeMode)) {
            nativeAdContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // In this layout the ad-tag view is hidden if present, and image views move
                    // from the new container into the overlay container with bottom-right gravity.
                    View adLabelView = nativeAdContainer.findViewById(ResIds.adTagId);
                    ViewGroup overlayContainer = nativeAdContainer.findViewById(ResIds.containerId);
                    if (adLabelView != null) {
                        adLabelView.setVisibility(View.INVISIBLE);
                    }
                    nativeAdContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    for (int j = 0; j < nativeAdContainer.getChildCount(); j++) {
                        View child = nativeAdContainer.getChildAt(j);
                        if (child instanceof ImageView) {
                            FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);

                            overlayParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                            // A view can have only one parent, so it is detached before addView.
                            if (child.getParent() != null) {
                                ((ViewGroup) child.getParent()).removeView(child);
                            }
                            child.setLayoutParams(overlayParams);
                            overlayContainer.addView(child, overlayParams);
                        }
                    }
                }
            });
        }

        // Must run after the children are moved and the click list is built, because the SDK binds
        // to the new container and that list.
        ad.bindAdToView(adContainer.getContext(), nativeAdContainer, null, impressionViews);

        // Pattern type 2 is the one this code treats as video: it binds a MediaView and starts
        // playback.
        if (ad.getAdPatternType() == 2) {
            VideoOption.Builder videoOptionBuilder = new VideoOption.Builder();
            // Auto-play is muted unless the request's auto-play mode equals one specific value;
            // the detail page is always muted and disabled.
            videoOptionBuilder.setAutoPlayMuted(
                    !request.getAutoPlayMode().equals(StringDecoder.decode(new byte[]{}, 66)));
            videoOptionBuilder.setDetailPageMuted(true);
            videoOptionBuilder.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS);
            videoOptionBuilder.setEnableDetailPage(false);
            videoOptionBuilder.setNeedCoverImage(true);
            videoOptionBuilder.setNeedProgressBar(true);

            // Searches the host container, which now holds the new container and the moved
            // children; if no MediaView is found, null is passed on.
            MediaView mediaView = findMediaView(adContainer);
            ad.bindMediaView(mediaView, videoOptionBuilder.build(), new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 234),
                            ((XorDecoder) null).decodeXor(new byte[]{}, 229) + request.getRequestKey());
                }

                @Override
                public void onVideoLoading() {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 34),
                            StringDecoder.decode(new byte[]{}, 100) + request.getRequestKey());
                }

                @Override
                public void onVideoReady() {
                    LogUtils.logDebug(((XorDecoder) null).decodeXor(new byte[]{}, 219),
                            StringDecoder.decode(new byte[]{}, 13) + request.getRequestKey());
                    // Video start, pause, ready and complete events reach the ad's video listener
                    // only when one is set; the other events are only logged.
                    if (adMetadata.getVideoListener() != null) {
                        adMetadata.getVideoListener().onVideoLoad();
                    }
                }

                @Override
                public void onVideoLoaded(int duration) {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 39),
                            ((XorDecoder) null).decodeXor(new byte[]{}, 119) + duration);
                }

                @Override
                public void onVideoStart() {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 94),
                            ((XorDecoder) null).decodeXor(new byte[]{}, 220) + request.getRequestKey());
                    if (adMetadata.getVideoListener() != null) {
                        adMetadata.getVideoListener().onVideoAdStartPlay();
                    }
                }

                @Override
                public void onVideoPause() {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 208),
                            StringDecoder.decode(new byte[]{}, 216) + request.getRequestKey());
                    if (adMetadata.getVideoListener() != null) {
                        adMetadata.getVideoListener().onVideoAdPaused();
                    }
                }

                @Override
                public void onVideoResume() {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 144),
                            ((XorDecoder) null).decodeXor(new byte[]{}, 17) + request.getRequestKey());
                }

                @Override
                public void onVideoCompleted() {
                    LogUtils.logDebug(((XorDecoder) null).decodeXor(new byte[]{}, 189),
                            ((XorDecoder) null).decodeXor(new byte[]{}, 171) + request.getRequestKey());
                    if (adMetadata.getVideoListener() != null) {
                        adMetadata.getVideoListener().onVideoAdComplete();
                    }
                }

                @Override
                public void onVideoError(AdError error) {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 118),
                            ((XorDecoder) null).decodeXor(new byte[]{}, 237) + request.getRequestKey()
                            + ((XorDecoder) null).decodeXor(new byte[]{}, 72) + error.getErrorCode()
                            + ((XorDecoder) null).decodeXor(new byte[]{}, 239) + error.getErrorMsg());
                }

                @Override
                public void onVideoClicked() {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 243),
                            StringDecoder.decode(new byte[]{}, 141) + request.getRequestKey());
                    // A video click counts as an ad click for the request, the same as
                    // onADClicked.
                    request.onClicked();
                }

                @Override
                public void onVideoStop() {
                    LogUtils.logDebug(((XorDecoder) null).decodeXor(new byte[]{}, 61),
                            StringDecoder.decode(new byte[]{}, 97) + request.getRequestKey());
                }
            });
            // Starts playback right after binding, using the mute choice made above.
            ad.startVideo();
        }
    }

    // Breadth-first search for the first MediaView below the given view.
    public final MediaView findMediaView(View root) {
        // Uses the list as a FIFO queue, so removing index 0 keeps breadth-first order and the
        // MediaView closest to the root is returned.
        ArrayList<View> queue = new ArrayList<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View current = queue.remove(0);
            if (current instanceof MediaView) {
                return (MediaView) current;
            }
            if (current instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) current;
                for (int i = 0, count = group.getChildCount(); i < count; i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        // Returns null when neither the root nor any descendant is a MediaView.
        return null;
    }

    /**
     * Static entry point used by AdViewBindListener and ExposureRetryTask; it forwards to the
     * instance method on the given binder.
     */
    public static void bindAdView(NativeAdBinder holder, ViewGroup adContainer, List impressionViews,
                                  NativeUnifiedADData ad, AdRequest request, NativeAd adMetadata) {
        holder.bindAdToContainer(adContainer, impressionViews, ad, request, adMetadata);
    }

    /**
     * Returns the stored value so a caller can use the assignment as an expression.
     */
    public static float setImageRatio(NativeAdBinder holder, float ratio) {
        holder.imageRatio = ratio;
        return ratio;
    }

    /**
     * Returns the live map, not a copy; NativeAdLoadListener and AdActionListener put and remove
     * entries through it.
     */
    public static SparseArray getAdsById(NativeAdBinder holder) {
        return holder.adsById;
    }

    public static float getImageRatio(NativeAdBinder holder) {
        return holder.imageRatio;
    }

    /**
     * Maps the SDK's app status to the ad's app status listener: 1 calls onStart, 4 calls
     * onProgress with the SDK's progress, and 8 calls onFinish. Any other status, a null ad, null
     * metadata or a missing listener does nothing.
     */
    public final void handleAppStatus(NativeUnifiedADData ad, NativeAd adMetadata) {
        if (ad == null) {
            return;
        }
        int status = ad.getAppStatus();
        switch (status) {
            case 1:
                if (adMetadata != null && adMetadata.getAppStatusListener() != null) {
                    adMetadata.getAppStatusListener().onStart();
                }
                return;
            case 4:
                if (adMetadata != null && adMetadata.getAppStatusListener() != null) {
                    adMetadata.getAppStatusListener().onProgress(ad.getProgress());
                }
                return;
            case 8:
                if (adMetadata != null && adMetadata.getAppStatusListener() != null) {
                    adMetadata.getAppStatusListener().onFinish();
                }
        }
    }
}
