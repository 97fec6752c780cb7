/*
 * Holds the content and state of one native ad and reports its display to the AdRequest it was
 * built with. Rendering is handed to listeners: registerView calls the ViewBinderListener, and
 * renderTo (also reached through renderInto) calls the ViewGroupListener. Each then logs a
 * tracking event chosen by whether the request is a video ad, and marks impression and render.
 * release() stops tracking, recycles the main image, clears the references and releases the
 * request's resources, after which tags is null. All fields are public, so subclasses and callers
 * may read or write them directly.
 */
package ads.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import app.ads.log.LogUtils;
import ad.base.adapter.AdRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeAdBase {
    public AdRequest adData;
    public Bitmap mainImage;
    public BitmapListener bitmapListener;
    public Bitmap iconImage;

    public String privacyUrl;
    public String headline;
    public String description;
    public String linkUrl;
    public Object tag;
    public View mediaView;
    public ViewBinderListener viewBinderListener;
    public ViewGroupListener viewGroupListener;
    public AdListener clickListener;
    public VideoListener videoListener;
    public String callToAction;
    public List<String> tags = new ArrayList<>();
    public HashMap extras;
    public String advertiser;
    public String sponsorText;
    /**
     * Each of these four constants is null.
     */
    public static final String DEFAULT_KEY = null;
    public static final String DEFAULT_NAME = null;
    public static final String DEFAULT_TYPE = null;
    public static final String DEFAULT_VALUE = null;

    public NativeAdBase() {
    }

    public NativeAdBase(Context context, AdRequest adDataObj) {
        adData = adDataObj;
    }

    public void setMainImage(Bitmap image) {
        mainImage = image;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public void setBitmapListener(BitmapListener listener) {
        bitmapListener = listener;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public interface BitmapListener {
        void onBitmapLoaded(Bitmap bitmap);
    }

    public interface Callback {
        void onCallback();
    }

    public String getDescription() {
        return description;
    }

    /**
     * A missing ViewBinderListener only skips the binding; the tracking below still runs. Nothing
     * guards against repeats, so two calls track and mark the request twice.
     */
    public void registerView(ViewBinder binder, List<View> views, FrameLayout.LayoutParams params) {
        if (viewBinderListener != null) {
            viewBinderListener.onBind(binder, views, params);
        }

        // Track and mark the ad request unless its id is -1
        if (adData != null && adData.getAdId() != -1) {
            // Video and non-video ads report different event name pairs, each decoded from a byte
            // array at call time.
            if (adData.isVideoAd()) {
                adData.trackEvent(
                        XorDecoder.decodeXor(new byte[]{}, 60), XorDecoder.decodeXor(new byte[]{}, 117));
            } else {
                adData.trackEvent(
                        XorDecoder.decodeXor(new byte[]{}, 241), StringDecoder.decode(new byte[]{}, 52));
            }

            // Impression is marked before render, the same order renderTo uses.
            adData.markImpression();
            adData.markRendered();
        }
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Same flow as registerView, but hands the container group to the ViewGroupListener and
     * reports its own event pairs.
     */
    public void renderTo(ViewGroup group, List<View> views, FrameLayout.LayoutParams params) {
        if (viewGroupListener != null) {
            viewGroupListener.onRender(group, views, params);
        }

        // Track and mark the ad request unless its id is -1
        if (adData != null && adData.getAdId() != -1) {
            if (adData.isVideoAd()) {
                adData.trackEvent(
                        XorDecoder.decodeXor(new byte[]{}, 202),
                        StringDecoder.decode(new byte[]{}, 247));
            } else {
                adData.trackEvent(
                        XorDecoder.decodeXor(new byte[]{}, 25), XorDecoder.decodeXor(new byte[]{}, 208));
            }

            adData.markImpression();
            adData.markRendered();
        }
    }

    /**
     * A second call runs stopTracking and releaseResources on the request again, while the null
     * checks keep the field clearing from throwing. Afterwards getTags returns null and addTag
     * throws NullPointerException.
     */
    public void release() {
        if (adData != null) {
            // Tracking stops first, before the request's resources are released at the end.
            adData.stopTracking();
        }
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 59),
                StringDecoder.decode(new byte[]{}, 109));
        // The main image is recycled only if it is not already recycled; the icon image is just
        // dropped without recycling.
        if (mainImage != null && !mainImage.isRecycled()) {
            mainImage.recycle();
        }

        mainImage = null;
        iconImage = null;
        if (tag != null) {
            tag = null;
        }

        if (tags != null) {
            // The list is cleared before it is dropped, so anyone still holding the list returned
            // by getTags sees it empty.
            tags.clear();
            tags = null;
        }

        if (bitmapListener != null) {
            bitmapListener = null;
        }

        if (viewGroupListener != null) {
            viewGroupListener = null;
        }

        if (clickListener != null) {
            clickListener = null;
        }

        if (videoListener != null) {
            videoListener = null;
        }

        if (adData != null) {
            // The request stays referenced after its resources are released, so getAdData still
            // returns it.
            adData.releaseResources();
        }

        if (mediaView != null) {
            mediaView = null;
        }

    }

    /**
     * Stored by setVideoListener and set to null by release.
     */
    public interface VideoListener {
        void onError(int code, String message);

        void onProgressUpdate(long progress, long total);

        void onVideoAdComplete();

        void onVideoAdContinuePlay();

        void onVideoAdPaused();

        void onVideoAdStartPlay();

        void onVideoLoad();
    }

    public interface ViewGroupListener {
        void onRender(ViewGroup viewGroup, List<View> list, FrameLayout.LayoutParams layoutParams);
    }

    public interface ViewBinderListener {
        void onBind(ViewBinder binder, List<View> list, FrameLayout.LayoutParams layoutParams);
    }

    /**
     * Every callback has an empty default body, so implementers override only the events they
     * handle.
     */
    public interface AdListener {
        default void onError(int code, String message) {
        }

        default void onAdLoaded() {
        }

        default void onAdClosed() {
        }

        default void onAdProgress(int progress) {
        }

        // 下载/应用状态回调，模板据此改按钮文字
        default void onLoading() {
        }

        default void onFailed() {
        }

        default void onProgress(int progress) {
        }

        default void onAdClicked(int viewCode) {
        }

        default void onAdImpression() {
        }

        default void onDownloadStart() {
        }

        default void onDownloadProgress(int progress) {
        }

        default void onDownloadFinish() {
        }

        default void onStart() {
        }

        default void onFinish() {
        }

        default void onDownloadComplete() {
        }
    }

    public Bitmap getMainImage() {
        return mainImage;
    }

    public String getHeadline() {
        return headline;
    }

    public Bitmap getIconImage() {
        return iconImage;
    }

    public String getSponsorText() {
        return sponsorText;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public AdRequest getAdData() {
        return adData;
    }

    public void setClickListener(AdListener listener) {
        clickListener = listener;
    }

    /**
     * The params are cast to FrameLayout.LayoutParams, so any other LayoutParams type throws
     * ClassCastException; null passes the cast.
     */
    public void renderInto(ViewGroup group, List<View> views, ViewGroup.LayoutParams params) {
        renderTo(group, views, (FrameLayout.LayoutParams) params);
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public View getMediaView() {
        return mediaView;
    }
}
