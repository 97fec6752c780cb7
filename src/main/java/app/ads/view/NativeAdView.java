/*
 * Abstract view that turns loaded native ad data into a displayed ad. setAdResources picks the
 * ad's media: an existing media view, a main image already on the ad data, or an image fetched by
 * URL in the background. Once media is ready, it registers the view binder from builder (when
 * present) and calls addAdView. addAdView updates the request state held in adParam, then hands
 * the view to the host or to the shared manager's container. The shared base-class fields
 * nativeAdData, adParam, builder and adResourcesReady carry state between these steps; other
 * helpers build the sponsor logo row, a background image and download-progress button text.
 */
package app.ads.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.nativead.view.NativeAd;
import ads.nativead.view.NativeAdBase;
import ads.nativead.view.ViewBinder;
import ad.base.adapter.AdHost;
import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import app.ads.log.LogUtils;
import app.image.ImageLoader;
import app.common.ImageCache;
import app.res.DrawableIds;
import app.res.IdRes;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.util.List;

public abstract class NativeAdView extends BaseNativeAdView {

    /**
     * Passes null attributes down the constructor chain, so every overload ends in the base
     * constructor with the same ad.
     */
    public NativeAdView(Context context, NativeAd ad) {
        this(context,null,ad);
    }

    public NativeAdView(Context context, AttributeSet attrs, NativeAd ad) {
        this(context, attrs, 0,ad);
    }


    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr, NativeAd ad) {
        super(context, attrs, defStyleAttr,ad);
    }


    @Override
    public void addAdView(AdHost host, String type) {
        if (adParam != null){
            adParam.resetState();
            adParam.resetState();
            adParam.validate();
            if(adParam.getLoadMode()!=-1){
                adParam.dispatch();
            }else {
                AdRequest.logFailure(adParam.getMessage(XorDecoder.decodeXor(new byte[]{}, 175)), AdRequest.AdLogTags.ERROR,adParam.getAdUnitId());
            }
        }
        try {
            if(host != null){
                host.onAdAction(this, type);
            }else {
                // With no host, the view goes to the shared manager's container for this ad type.
                AdManager2.sharedInstance().addViewToContainer(this, type);
            }
        } catch (Exception e){

            LogUtils.logDebugAltThrowable(StringDecoder.decode(new byte[]{}, 25), XorDecoder.decodeXor(new byte[]{}, 165), e);
        }
    }

    /**
     * The view is centre-cropped and tagged. Without a bitmap it gets a solid background colour,
     * so the slot still shows something.
     */
    public ImageView createBGImageView(Context context, Bitmap bmp) {
        ImageView mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mImageView.setTag(XorDecoder.decodeXor(new byte[]{}, 165));
        if(bmp != null){
            mImageView.setImageBitmap(bmp);
        }else{
            mImageView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 54)));
        }

        return mImageView;
    }


    /**
     * Returns the first non-empty tag. If the tag list is null, empty or all blank, it falls back
     * to the description, which may itself be empty; it is null only when there is no ad data. For
     * example, tags ["", "u"] give "u".
     */
    public String getImageUrl(){
        if(nativeAdData != null){
            List<String> data = nativeAdData.getTags();

            if(data != null && data.size() > 0){
                for(String url : data){
                    if(!TextUtils.isEmpty(url)){
                        return url;
                    }
                }
            }

            return nativeAdData.getDescription();
        }

        return null;
    }

    public int getXDelay(AdRequest adBean) {
        int delay = adBean.getIntParam(StringDecoder.decode(new byte[]{}, 207));
        // Only negative values are replaced: -1 becomes 1000, while 0 stays 0.
        return delay < 0 ? 1000 : delay;
    }

    /**
     * Loading goes through the shared default loader with this view's context; the result arrives
     * through the callback, not as a return value.
     */
    public void loadImage(final String url, ImageLoader.LoadCallback callback) {

        final ImageLoader loader = ImageLoader.defaultInstance();
        loader.loadBitmap(getContext(), url, callback);

    }

    @Override
    public void registerView(ViewBinder viewBinder){

        // Registration and rendering sit in separate try blocks, so a failure in one, including a
        // failed cast of the main view or its layout params, still lets the other run.
        try {
            nativeAdData.registerView(viewBinder,mClickViewlist,(FrameLayout.LayoutParams)viewBinder.getMainView().getLayoutParams());
        }catch (Exception e){
            LogUtils.logDebugAltThrowable(StringDecoder.decode(new byte[]{}, 214), XorDecoder.decodeXor(new byte[]{}, 113), e);
        }
        try {
            nativeAdData.renderInto((ViewGroup) viewBinder.getMainView(),mClickViewlist,viewBinder.getMainView().getLayoutParams());
        }catch (Exception e){
            LogUtils.logDebugAltThrowable(XorDecoder.decodeXor(new byte[]{}, 19), XorDecoder.decodeXor(new byte[]{}, 140), e);
        }

    }
    /**
     * Drives the button label from download events. Every callback tolerates a null button, and an
     * error restores the call-to-action text only when it is non-empty.
     */
    public void setDownloadListener(final TextView btn){
        nativeAdData.setAdListener(new NativeAdBase.AdListener() {
            @Override
            public void onError(int code, String message) {
                if(btn != null && !TextUtils.isEmpty(nativeAdData.getCallToAction())){
                    btn.setText(nativeAdData.getCallToAction());
                }
            }

            @Override
            public void onLoading() {
                if (btn!=null) {
                    btn.setText(XorDecoder.decodeXor(new byte[]{}, 24));
                }
            }

            @Override
            public void onFailed() {
                if (btn!=null) {
                    btn.setText(StringDecoder.decode(new byte[]{}, 108));
                }
            }

            @Override
            public void onProgress(int progress) {
                if (btn!=null) {
                    // Shows the raw progress value between a fixed prefix and suffix.
                    btn.setText(XorDecoder.decodeXor(new byte[]{}, 132) + progress +XorDecoder.decodeXor(new byte[]{}, 71));
                }
            }
        });
    }

    @Override
    public void setAdResources(final AdHost host) {
        final View mediaView = nativeAdData.getMediaView();
        if(mediaView != null){
            // A View can have only one parent, and adding it to a new one while still attached
            // throws IllegalStateException, so it is detached first.
            if (mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }

            adResourcesReady = true;

            setMediaViewParams(mediaView);
        }else{
            final String imageUrl = getImageUrl();

            // With no media view and no image yet, the image is fetched asynchronously and this
            // method returns early below.
            if(nativeAdData.getMainImage() ==null){
                if(!TextUtils.isEmpty(imageUrl)){
                    loadImage(imageUrl, new ImageLoader.LoadCallback() {
                        @Override
                        public void onError(String url, String error) {
                            // If the request is gone by the time the load finishes, only a debug
                            // line is logged.
                            if(adParam==null){
                                LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 92), XorDecoder.decodeXor(new byte[]{}, 160));
                                return;
                            }
                            if(adParam.getLoadMode()!=-1){
                                adParam.reportError(StringDecoder.decode(new byte[]{}, 164), error, "", "");
                            }else {
                                AdRequest.logFailure(adParam.getMessage(XorDecoder.decodeXor(new byte[]{}, 181)), AdRequest.AdLogTags.WARN,adParam.getAdUnitId());
                            }

                        }

                        @Override
                        public void onSuccess(String url, Bitmap bitmap) {
                            if(adParam==null){
                                LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 127), StringDecoder.decode(new byte[]{}, 215));
                                return;
                            }

                            // A null or recycled bitmap cannot be drawn, so it is reported as an
                            // error and nothing is shown.
                            if(bitmap == null){
                                adParam.reportError(StringDecoder.decode(new byte[]{}, 231), XorDecoder.decodeXor(new byte[]{}, 69), "", "");
                                return;
                            }else if(bitmap.isRecycled()){
                                adParam.reportError(StringDecoder.decode(new byte[]{}, 47), XorDecoder.decodeXor(new byte[]{}, 3), "", "");
                                return;
                            }else{
                                // Storing the bitmap means a later call takes the main-image
                                // branch instead of fetching again.
                                nativeAdData.setMainImage(bitmap);

                                adResourcesReady = true;

                                setImageViewParams(bitmap);
                            }

                            // The outer method has already returned, so this callback repeats the
                            // register-and-add steps itself.
                            if (builder != null) {
                                registerView(builder.build());
                            }

                            addAdView(host, adType());
                        }
                    });
                }else{
                    // An empty URL leaves nothing to load; it is reported, or only logged when the
                    // load mode is -1.
                    if(adParam.getLoadMode()!=-1){
                        adParam.reportError(XorDecoder.decodeXor(new byte[]{}, 187), XorDecoder.decodeXor(new byte[]{}, 31), "", "");
                    }else {
                        AdRequest.logFailure(adParam.getMessage(XorDecoder.decodeXor(new byte[]{}, 17)), AdRequest.AdLogTags.WARN,adParam.getAdUnitId());
                    }

                }

                // Returning here keeps the ad from being added before its image arrives.
                return;
            }else{
                adResourcesReady = true;

                setImageViewParams(nativeAdData.getMainImage());
            }
        }




        // Both synchronous branches set the flag, so registration and adding happen right away on
        // those paths.
        if (adResourcesReady) {
            if (builder != null) {
                registerView(builder.build());
            }

            addAdView(host, adType());
        }
    }

    public void setGGLogo(LinearLayout mGGLogo) {
        // Without ad data, neither the label nor the logo is added.
        if(nativeAdData==null){return;}
        // The sponsor label is added only when sponsor text exists; the logo image below is always
        // added.
        if(!TextUtils.isEmpty(nativeAdData.getSponsorText())){
            TextView logoText = new TextView(getContext());
            logoText.setId(IdRes.ggLogoTextId);
            logoText.setBackgroundColor(Color.parseColor(XorDecoder.decodeXor(new byte[]{}, 215)));
            logoText.setText(nativeAdData.getSponsorText());
            logoText.setPadding(ImageCache.dpToPx(getContext(), 5), 0,ImageCache.dpToPx(getContext(), 5),0);
            logoText.setGravity(Gravity.CENTER);
            logoText.setTextColor(Color.WHITE);
            logoText.setTextSize(10);
            logoText.setText(nativeAdData.getSponsorText());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            mGGLogo.addView(logoText, layoutParams);
        }

        int height = ImageCache.dpToPx(getContext(), 15);
        int width;
        ImageView logoImageView = new ImageView(getContext());
        // The icon is scaled to the fixed height, keeping its aspect ratio with integer division.
        // For example, a 60x30 icon at a height of 30px gets a width of 60*30/30 = 60.
        if(nativeAdData.getIconImage() != null){
            // keep the icon's aspect ratio at the fixed height
            width = nativeAdData.getIconImage().getWidth() * height / nativeAdData.getIconImage().getHeight();
            logoImageView.setImageBitmap(nativeAdData.getIconImage());
        }else{
            // Without an icon, a bundled drawable is used at a fixed width of 30dp.
            width = ImageCache.dpToPx(getContext(), 30);
            logoImageView.setImageResource(DrawableIds.ggLogo);
        }
        logoImageView.setId(IdRes.ggLogoImageId);


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
                ImageCache.dpToPx(getContext(), 15));
        // The 10dp left margin separates the logo from the sponsor label added before it.
        params.leftMargin = ImageCache.dpToPx(getContext(), 10);

        mGGLogo.addView(logoImageView, params);
    }
}
