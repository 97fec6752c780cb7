/*
 * A concrete native ad that carries an ad's content (texts, images, listeners, views and source
 * objects) for view classes to read. Most members are thin accessors over NativeAdBase fields, and
 * many setters are aliases that write the same field, so the last write wins whichever name was
 * used. Extra public fields hold request details such as slot, type and source, set directly or
 * through their setters. Image URL lists are appended to the shared tags list rather than stored
 * apart.
 */
package ads.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import ad.base.adapter.AdRequest;

import java.util.HashMap;
import java.util.List;

public class NativeAd extends NativeAdBase {
    public interface Listener {
        void onEvent();
    }

    /**
     * The base constructor keeps the request, which getAdRequest and getAdData later return; the
     * context is not stored.
     */
    public NativeAd(Context context, AdRequest adDataObj) {
        super(context, adDataObj);
    }

    @Override
    public View getMediaView() {
        return mediaView;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public HashMap getExtras() {
        return extras;
    }

    public AdRequest getAdRequest() {
        return adData;
    }

    /**
     * Returns the single object from setTag, which is separate from the string list that addTag
     * and addTags extend.
     */
    public Object getTag() {
        return tag;
    }

    /**
     * Appends to the base tags list; release() sets that list to null, so this must not run after
     * release.
     */
    public void addTag(String tag) {
        tags.add(tag);
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }

    public AdListener getClickListener() {
        return clickListener;
    }

    public VideoListener getVideoListener() {
        return videoListener;
    }

    @Override
    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public void setAdvertiser(String brandName) {
        advertiser = brandName;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setIconImage(Bitmap iconImage) {
        this.iconImage = iconImage;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public void setSponsorText(String sponsorText) {
        this.sponsorText = sponsorText;
    }

    public void setViewBinderListener(ViewBinderListener viewBinderListener) {
        this.viewBinderListener = viewBinderListener;
    }

    public void setViewGroupListener(ViewGroupListener viewGroupListener) {
        this.viewGroupListener = viewGroupListener;
    }

    /**
     * Stores the caller's map itself, so later changes to it show through getExtras.
     */
    public void setExtras(HashMap extras) {
        this.extras = extras;
    }

    public void setMediaView(View mediaView) {
        this.mediaView = mediaView;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Appends rather than replaces, so repeated calls keep earlier entries and duplicates; a null
     * list throws NullPointerException from ArrayList.addAll.
     */
    public void addTags(List<String> tagList) {
        tags.addAll(tagList);
    }

    public String title;
    public String iconUrl;
    public String adType;
    public String adSlot;
    public String source;
    public String mediaType;
    public Bitmap placeholder;
    public Object sourceAd;
    public Object campaign;
    public Object expressView;
    public Object renderAd;

    /**
     * The title is kept apart from headline: setTitle leaves getHeadline unchanged.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Reads the description field, which setDescription and setAppDesc both write.
     */
    public String getBody() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Bitmap getImageBitmap() {
        return getMainImage();
    }

    /**
     * This method and setAppDownloadListener both replace clickListener, so only the latest
     * listener set by either name receives callbacks. getClickListener, getAppStatusListener and
     * getDownloadListener all return that same listener.
     */
    public void setAdListener(AdListener listener) {
        setClickListener(listener);
    }

    public void setAppDownloadListener(AdListener listener) {
        setClickListener(listener);
    }

    public AdListener getAppStatusListener() {
        return clickListener;
    }

    public AdListener getDownloadListener() {
        return clickListener;
    }

    public void setBindListener(ViewBinderListener viewBinderListener) {
        setViewBinderListener(viewBinderListener);
    }

    /**
     * Both image URL setters add to tags, so the URLs sit mixed with any tags added before.
     */
    public void setImageList(List<String> imageUrls) {
        addTags(imageUrls);
    }

    public void setImageUrls(List<String> imageUrls) {
        addTags(imageUrls);
    }

    /**
     * setContainerView, setAdContainer and attachMediaView all replace mediaView, which
     * getMediaView returns.
     */
    public void setContainerView(FrameLayout containerView) {
        setMediaView(containerView);
    }

    public void setAdContainer(View adContainer) {
        setMediaView(adContainer);
    }

    public void attachMediaView(View view) {
        setMediaView(view);
    }

    public void setCtaText(String ctaText) {
        setCallToAction(ctaText);
    }

    public void setAppDesc(String appDesc) {
        setDescription(appDesc);
    }

    public void setPlaceholder(Bitmap placeholder) {
        this.placeholder = placeholder;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAdSlot(String adSlot) {
        this.adSlot = adSlot;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /** The picture of an ad of the program's own server (its getLogo()): shown as the main image. */
    public void setLogo(Bitmap logo) {
        setMainImage(logo);
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setSourceAd(Object sourceAd) {
        this.sourceAd = sourceAd;
    }

    public void setCampaign(Object campaign) {
        this.campaign = campaign;
    }

    public void setExpressView(Object expressView) {
        this.expressView = expressView;
    }

    public void bindRenderAd(Object renderAd) {
        this.renderAd = renderAd;
    }
}
