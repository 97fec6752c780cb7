/*
 * Turns the SDK's load result for one request into a NativeAd the host can show. It stores the raw
 * ad in the binder and fills the NativeAd with text, a placeholder bitmap, an icon and images
 * chosen by ad pattern type. For video it also prepares a container and preloads the video. It
 * then delivers the ad at once or, for bidding, reports the price and waits for AdActionListener.
 * A rejected result ends in onError on the request.
 */
package app.ads.nativead;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import app.report.ad.AdReporter;
import app.res.common.DrawableIds;
import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import ads.nativead.view.NativeAd;
import app.boot.AdSdkManager;
import app.core.util.BitmapUtils;
import app.ads.log.LogUtils;
import app.image.ImageLoader2;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class NativeAdLoadListener implements NativeADUnifiedListener {
    public final AdRequest adRequest;
    public final NativeAdBinder binder;

    public NativeAdLoadListener(NativeAdBinder binder, AdRequest request) {
        this.binder = binder;
        this.adRequest = request;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> adList) {
        // Marks the request as loaded before validation, so an empty or unusable result still
        // counts as loaded.
        adRequest.markLoaded();
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 143), StringDecoder.decode(new byte[]{}, 181));
        // Treats an empty list and a null first element alike, as an error with an empty code.
        if (adList == null || adList.size() <= 0) {
            LogUtils.logDebugSimple(((XorDecoder) null).decodeXor(new byte[]{}, 44), ((XorDecoder) null).decodeXor(new byte[]{}, 214));
            this.adRequest.onError("", ((XorDecoder) null).decodeXor(new byte[]{}, 84));
            return;
        }
        NativeUnifiedADData ad = adList.get(0);
        if (ad == null) {
            LogUtils.logDebugSimple(((XorDecoder) null).decodeXor(new byte[]{}, 44), ((XorDecoder) null).decodeXor(new byte[]{}, 214));
            this.adRequest.onError("", ((XorDecoder) null).decodeXor(new byte[]{}, 84));
            return;
        }
        // Stores the ad before the checks below, so an ad rejected later stays in the map until a
        // bind or releaseAd removes it.
        NativeAdBinder.getAdsById(binder).put(this.adRequest.getRequestKey(), ad);

        NativeAd nativeAd = new NativeAd(AdManager2.sharedInstance().getApplication(), this.adRequest);
        // When the ad's extra info holds a non-empty string under one key, a string from the extra
        // info is copied into the request's extras.
        if (ad != null && ad.getExtraInfo() != null
                && !TextUtils.isEmpty((String) ad.getExtraInfo().get(((XorDecoder) null).decodeXor(new byte[]{}, 193)))) {
            this.adRequest.setExtra(((XorDecoder) null).decodeXor(new byte[]{}, 84),
                    (String) ad.getExtraInfo().get(((XorDecoder) null).decodeXor(new byte[]{}, 242)));
        }

        nativeAd.setSourceAd(ad);
        nativeAd.setHeadline(ad.getTitle());
        nativeAd.setDescription(ad.getDesc());
        // Sets the title to one of two fixed strings, depending on whether this is an app ad; the
        // SDK's own title goes to the headline.
        nativeAd.setTitle(ad.isAppAd() ? ((XorDecoder) null).decodeXor(new byte[]{}, 110) : ((XorDecoder) null).decodeXor(new byte[]{}, 15));
        // Uses the bundled placeholder drawable at 1 percent alpha, which applyAlpha turns into an
        // alpha byte of 2.
        Bitmap placeholder = NativeAdBinder.applyAlpha(
                BitmapUtils.decodeRawResource(AdSdkManager.getManager().currentContext().getResources(), DrawableIds.placeholder), 1);
        nativeAd.setPlaceholder(placeholder);
        AdReporter.reportRequest(nativeAd, ad);

        // The icon falls back from the icon URL to the main image URL to the first listed image;
        // if none exists, the icon stays unset.
        String iconUrl = ad.getIconUrl() != null ? ad.getIconUrl()
                : (ad.getImgUrl() != null ? ad.getImgUrl()
                : (ad.getImgList() != null && ad.getImgList().size() > 0 ? ad.getImgList().get(0) : null));
        if (iconUrl != null) {
            nativeAd.setIconUrl(iconUrl);
        }

        // Skips the icon: takes the main image URL first, otherwise the first listed image,
        // otherwise null.
        String targetUrl = ad.getImgUrl() != null ? ad.getImgUrl()
                : (ad.getImgList() != null && ad.getImgList().size() > 0 ? ad.getImgList().get(0) : null);
        // Load the image once to learn its aspect ratio
        if (targetUrl != null && NativeAdBinder.getImageRatio(binder) == 1.0F) {
            // Skips the load once the shared ratio differs from 1.0, so one measurement serves
            // later ads on the same binder.
            new ImageLoader2().loadImage(AdManager2.sharedInstance().getApplication(), targetUrl,
                    new ImageLoadCallback(this));
        }
        // Case 1 has no break: after its log it runs the case 4 branch, so both need targetUrl and
        // become a one-image list.
        switch (ad.getAdPatternType()) {
            case 1:
                LogUtils.logDebugSimple(((XorDecoder) null).decodeXor(new byte[]{}, 219), StringDecoder.decode(new byte[]{}, 115));
            case 4:
                LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 118), ((XorDecoder) null).decodeXor(new byte[]{}, 127));
                if (targetUrl == null) {
                    this.adRequest.onError("", ((XorDecoder) null).decodeXor(new byte[]{}, 103));
                    return;
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(targetUrl);
                    nativeAd.setImageList(list);
                    nativeAd.setAdType(((XorDecoder) null).decodeXor(new byte[]{}, 200));
                    break;
                }
            case 2:
                LogUtils.logDebugSimple(((XorDecoder) null).decodeXor(new byte[]{}, 88), StringDecoder.decode(new byte[]{}, 215));
                if (targetUrl == null) {
                    this.adRequest.onError("", ((XorDecoder) null).decodeXor(new byte[]{}, 125));
                    return;
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(targetUrl);
                    nativeAd.setImageList(list);
                    nativeAd.setAdType(StringDecoder.decode(new byte[]{}, 104));
                    // Pauses the video before preloading; binding later finds a MediaView in the
                    // host views and starts playback there.
                    ad.pauseVideo();
                    // Gives the ad a fresh container holding a full-size MediaView as its
                    // container view.
                    FrameLayout adContainer = new NativeAdContainer(AdManager2.sharedInstance().getApplication());
                    MediaView mediaView = new MediaView(AdManager2.sharedInstance().getApplication());
                    adContainer.addView(mediaView, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    nativeAd.setContainerView(adContainer);
                    // VideoCacheListener only logs preload results, so delivery does not wait for
                    // them.
                    ad.preloadVideo(new VideoCacheListener(this));
                    break;
                }
            case 3:
                LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 10), ((XorDecoder) null).decodeXor(new byte[]{}, 84));
                // Case 3 uses the whole image list and ignores targetUrl.
                if (ad.getImgList() == null || ad.getImgList().size() <= 0) {
                    this.adRequest.onError("", StringDecoder.decode(new byte[]{}, 153));
                    return;
                } else {
                    nativeAd.setImageList(ad.getImgList());
                    nativeAd.setAdType(StringDecoder.decode(new byte[]{}, 203));
                    break;
                }
            // Rejects any other pattern type.
            default:
                LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 178), StringDecoder.decode(new byte[]{}, 59));
                this.adRequest.onError("", ((XorDecoder) null).decodeXor(new byte[]{}, 192));
                return;
        }

        AdReporter.reportResponse(nativeAd, ad);
        nativeAd.setBindListener(new AdViewBindListener(this, ad, nativeAd));
        // Destroying the request destroys the SDK ad as well.
        this.adRequest.setDestroyCallback(new AdRequest.AdDestroyCallback() {
            @Override
            public void onDestroy() {
                ad.destroy();
                LogUtils.logDebugSimple(((XorDecoder) null).decodeXor(new byte[]{}, 146),
                        StringDecoder.decode(new byte[]{}, 234));
            }
        });

        // Non-bidding requests get the ad now; bidding ones get it only when
        // AdActionListener.onSuccess runs.
        if (!this.adRequest.isBidding()) {
            this.adRequest.deliverAd(nativeAd);
            return;
        }
        this.adRequest.setBidCallback(new AdActionListener(this, nativeAd, ad));
        // Treats -1 as no price: the request gets an error instead of a bid, even though the bid
        // callback is already set.
        if (ad.getECPM() != -1) {
            this.adRequest.reportBidPrice(ad.getECPM());
        } else {
            this.adRequest.onError("", StringDecoder.decode(new byte[]{}, 71));
        }
    }

    @Override
    public void onNoAD(AdError error) {
        LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 251),
                StringDecoder.decode(new byte[]{}, 183) + error.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, 144) + error.getErrorMsg());
        // Passes the SDK error code to the request as a string, together with its message.
        this.adRequest.onError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
    }
}
