package ads.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import ad.base.adapter.AdRequest;

import java.util.HashMap;
import java.util.List;

public class NativeAd extends NativeAdBase {
    public interface Listener {
        void onEvent();
    }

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

    public Object getTag() {
        return tag;
    }

    public void addTag(String tag) {
        tags.add(tag);
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public String getCallToAction() {
        return sponsorText;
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

    public void setSponsorTextValue(String sponsorText) {
        this.sponsorText = sponsorText;
    }

    public void setSponsorText(String sponsorText) {
        sponsorLabel = sponsorText;
    }

    public void setViewBinderListener(ViewBinderListener viewBinderListener) {
        this.viewBinderListener = viewBinderListener;
    }

    public void setViewGroupListener(ViewGroupListener viewGroupListener) {
        this.viewGroupListener = viewGroupListener;
    }

    public void setExtras(HashMap extras) {
        this.extras = extras;
    }

    public void setMediaView(View mediaView) {
        this.mediaView = mediaView;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void addTags(List<String> tagList) {
        tags.addAll(tagList);
    }
}
