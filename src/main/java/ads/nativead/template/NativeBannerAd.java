/*
 * Renders a native ad as a banner pinned to the bottom of its container, with a headline,
 * advertiser text, call-to-action button, close icon and a 16:9 media area. createView inflates
 * the layout, fills in the text and registers the clickable views. setImageViewParams and
 * setMediaViewParams fill the media area: each draws a background image under an overlay, then
 * adds the icon or media view and the logo. The background image is either given or loaded from
 * the ad's image URL. addAdView starts an endlessly repeating button animation, and the download
 * listener changes the button label as an app download runs; the bgBitmap field is shared between
 * the background paths and closeAd, which recycles it.
 */
package ads.nativead.template;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ui.ratio.RatioFrameLayout;

import app.common.ImageCache;
import app.image.ImageLoader;
import app.ads.log.LogUtils;
import ad.base.adapter.AdHost;
import ads.nativead.view.NativeAdBase;
import ads.nativead.view.ViewBinder;
import app.ads.view.NativeAdView;
import ads.nativead.view.NativeAd;
import app.res.gen.ids.DrawableIds;
import app.res.gen.ids.IdRes;
import app.res.gen.ids.LayoutIds;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class NativeBannerAd extends NativeAdView {
    /**
     * Banner height in dp; it is converted to pixels both for the media width and for the fixed
     * view height in setShowLayoutParams.
     */
    private static int BANNER_HEIGHT = 100;
    private RelativeLayout bannerView;
    private LinearLayout logoView;
    private ViewGroup layout;
    private TextView button;
    private RatioFrameLayout mediaLayout;
    /**
     * Bitmap that this view recycles in closeAd; it holds either the RGB_565 copy made in
     * setImageViewParams or a bitmap loaded in setMediaBG.
     */
    private Bitmap bgBitmap;
    private static final String TAG = XorDecoder.decodeXor(new byte[]{}, 181);

    public NativeBannerAd(Context context, NativeAd nativeAd) {
        super(context, nativeAd);
    }

    @Override
    public String adType() {
        return XorDecoder.decodeXor(new byte[]{}, 191);
    }

    @Override
    public void createView() {
        // The layout is inflated with no parent, so its layout params are supplied here; gravity
        // BOTTOM keeps the banner at the bottom of this frame when the frame is taller.
        layout = (ViewGroup) LayoutInflater.from(getContext()).inflate(LayoutIds.bannerLayout, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        addView(layout, layoutParams);

        bannerView = findViewById(IdRes.bannerViewId);
        button = findViewById(IdRes.callToActionId);
        TextView headline = findViewById(IdRes.headlineId);
        TextView sponsoredText = findViewById(IdRes.sponsoredTextId);
        mediaLayout = findViewById(IdRes.mediaViewId);

        ImageView closeIm = findViewById(IdRes.closeId);
        // The logo container is built in code and given IdRes.logoId, so the ViewBinder below can
        // find it by that id; it sits at the banner's bottom-right corner.
        logoView = new LinearLayout(getContext());
        logoView.setOrientation(LinearLayout.HORIZONTAL);
        logoView.setId(IdRes.logoId);
        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lps.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerView.addView(logoView, lps);

        // The builder is stored in the inherited builder field. Each id passed here must exist in
        // the inflated layout, or, for the logo, be added above before this runs.
        builder = new ViewBinder.Builder(layout)
                .callToActionId(IdRes.callToActionId)
                .mediaViewId(IdRes.mediaViewId)
                .logoId(IdRes.logoId)
                .headlineId(IdRes.headlineId)
                .sponsoredTextId(IdRes.sponsoredTextId);
        // Media area keeps a 16:9 ratio against the banner height
        ViewGroup.LayoutParams mediaParams = mediaLayout.getLayoutParams();
        // The width is 16/9 of the banner height in pixels, and integer division truncates it; for
        // example, if dpToPx gives 300 for 100 dp, the width is 16 * 300 / 9 = 4800 / 9 = 533.
        mediaParams.width = 16 * ImageCache.dpToPx(getContext(), BANNER_HEIGHT) / 9;
        mediaLayout.setLayoutParams(mediaParams);

        // These four views go into the inherited click list. The sponsored text and close icon are
        // left out, so a tap on the close icon reaches only its own listener.
        mClickViewlist.add(bannerView);
        mClickViewlist.add(mediaLayout);
        mClickViewlist.add(button);
        mClickViewlist.add(headline);

        // The advertiser name falls back to empty. With no advertiser, the text is made INVISIBLE
        // rather than GONE, so it still holds its space in the layout.
        String advertiserStr = "";
        if (!TextUtils.isEmpty(nativeAdData.getAdvertiser())) {
            advertiserStr = nativeAdData.getAdvertiser();
        }
        if (!TextUtils.isEmpty(advertiserStr)) {
            sponsoredText.setText(advertiserStr);
        } else {
            sponsoredText.setVisibility(View.INVISIBLE);
        }

        String callToActionStr = nativeAdData.getCallToAction();
        if (!TextUtils.isEmpty(callToActionStr)) {
            button.setText(callToActionStr);
        } else {
            // With no call-to-action from the ad, the button shows a fixed default label; the
            // download listener never changes this label, because it acts only when the ad has a
            // call-to-action.
            button.setText(StringDecoder.decode(new byte[]{}, 139));
        }
        // Default headline, replaced by the ad's headline whenever that is non-empty.
        String headlineStr = StringDecoder.decode(new byte[]{}, 71);
        if (!TextUtils.isEmpty(nativeAdData.getHeadline())) {
            headlineStr = nativeAdData.getHeadline();
        }
        headline.setText(headlineStr);
        // Setting a listener makes the root clickable, so a tap outside the registered views is
        // taken by this view and does nothing more.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        closeIm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        // The button also serves as the download-state label; see setDownloadListener.
        setDownloadListener(button);
    }

    @Override
    public void addAdView(AdHost host, String placement) {
        // The animation is set up only after the superclass has added the view.
        super.addAdView(host, placement);
        AnimatorSet animatorSet = new AnimatorSet();
        // Thirteen keyframes swing the button property named by the decoded string between 15 and
        // -15 three times, ending at 0. With the set's 1000 ms duration, which applies to this
        // child, that is three swings per second. INFINITE repeat runs it without end, and the set
        // is kept in the inherited animator field.
        ObjectAnimator buttonAnimator = ObjectAnimator.ofFloat(button, XorDecoder.decodeXor(new byte[]{}, 69), 0f, 15f, 0f, -15f, 0f, 15f, 0f, -15f, 0f, 15f, 0f, -15f, 0f);
        buttonAnimator.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.setDuration(1000);
        animatorSet.play(buttonAnimator);
        animator = animatorSet;
        animatorSet.start();
    }

    @Override
    public void closeAd() {
        // Recycling happens after the superclass close. The null and isRecycled checks make
        // recycling run at most once, and nulling the field drops the reference.
        super.closeAd();
        if (bgBitmap != null && !bgBitmap.isRecycled()) {
            bgBitmap.recycle();
            bgBitmap = null;
        }
    }

    @Override
    public void setDownloadListener(final TextView textView) {
        // Installs a listener on the ad data that rewrites the given label. Each callback checks
        // the ad's current call-to-action and a non-null view, so a banner showing the default
        // label is never changed.
        nativeAdData.setAppDownloadListener(new NativeAdBase.AdListener() {
            @Override
            public void onDownloadStart() {
                if (!TextUtils.isEmpty(nativeAdData.getCallToAction()) && textView != null) {
                    textView.setText(StringDecoder.decode(new byte[]{}, 35));
                }
            }

            @Override
            public void onDownloadProgress(int progress) {
            }

            @Override
            public void onDownloadFinish() {
                if (!TextUtils.isEmpty(nativeAdData.getCallToAction()) && textView != null) {
                    textView.setText(XorDecoder.decodeXor(new byte[]{}, 221));
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (!TextUtils.isEmpty(nativeAdData.getCallToAction()) && textView != null) {
                    // On error, the label goes back to the ad's own call-to-action text.
                    textView.setText(nativeAdData.getCallToAction());
                }
            }
        });
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // The icon is added after setMediaBG, so it draws above the background image and overlay
        // in the frame.
        ImageView iconIm = new ImageView(getContext());
        iconIm.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iconIm.setImageBitmap(bitmap);
        iconIm.setId(IdRes.imageId);
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        // Small square images are shown at their own size instead of stretched
        if (bitmapWidth == bitmapHeight) {
            if (bitmapWidth < 150 || bitmapHeight < 150) {
                layoutParams.width = bitmapWidth;
                layoutParams.height = bitmapHeight;
            }
        }
        // A mutable RGB_565 copy (no alpha, two bytes per pixel) becomes bgBitmap, so closeAd
        // recycles the copy and not the passed bitmap. Because the copy is non-null, setMediaBG
        // takes its direct path and loads nothing.
        bgBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        setMediaBG(mediaLayout, bgBitmap);
        mediaLayout.addView(iconIm, layoutParams);
        // The logo goes in last, once the media area holds its content.
        setGGLogo(logoView);
    }

    @Override
    public boolean setShowLayoutParams() {
        // Fixes this view at full width and BANNER_HEIGHT dp tall, then returns true.
        FrameLayout.LayoutParams layoutAdParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, ImageCache.dpToPx(getContext(), BANNER_HEIGHT));
        setLayoutParams(layoutAdParams);
        return true;
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // If the ad data has no image bitmap, setMediaBG falls back to the ad's image URL; the
        // media view is then added on top of whatever background results.
        setMediaBG(mediaLayout, nativeAdData.getImageBitmap());
        mediaLayout.addView(mediaView, layoutParams);
        setGGLogo(logoView);
    }

    /**
     * The parameter shadows the bgBitmap field, so the load callback writes the field through
     * NativeBannerAd.this. There are three cases: a given bitmap is shown at once; with no bitmap
     * but a URL, an empty image view is added and filled when the load succeeds; with neither, the
     * frame gets a plain colour.
     */
    private void setMediaBG(final FrameLayout bgLayout, Bitmap bgBitmap) {
        if (bgBitmap != null) {
            ImageView bgIm = createBGImageView(getContext(), bgBitmap);
            bgLayout.addView(bgIm, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Overlay drawn over the whole background image
            ImageView iv = new ImageView(getContext());
            // The overlay is added after the background image, and FrameLayout draws later
            // children on top, so the placeholder drawable covers the image.
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageResource(DrawableIds.placeholder);
            bgLayout.addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            String bgUrl = getImageUrl();
            if (!TextUtils.isEmpty(bgUrl)) {
                // The image view is added empty now, which fixes its place below the overlay
                // before the load result arrives.
                final ImageView bgIm = createBGImageView(getContext(), null);
                bgLayout.addView(bgIm, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                iv.setImageResource(DrawableIds.placeholder);
                bgLayout.addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                loadImage(bgUrl, new ImageLoader.LoadCallback() {
                    @Override
                    public void onError(String url, String msg) {
                        // When adParam is null, the callback only logs and returns, leaving the
                        // frame unchanged; otherwise it logs the message and falls back to a
                        // background colour.
                        if (adParam == null) {
                            LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 168), XorDecoder.decodeXor(new byte[]{}, 173));
                            return;
                        } else {
                            LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 115), StringDecoder.decode(new byte[]{}, 14) + msg);
                        }
                        bgLayout.setBackgroundColor(Color.parseColor(XorDecoder.decodeXor(new byte[]{}, 231)));
                    }

                    @Override
                    public void onSuccess(String url, Bitmap bitmap) {
                        if (adParam == null) {
                            LogUtils.logDebugAlt(XorDecoder.decodeXor(new byte[]{}, 137), StringDecoder.decode(new byte[]{}, 115));
                            return;
                        }
                        // A null bitmap on success gets the same kind of colour fallback as the
                        // error path; a real bitmap becomes the field that closeAd recycles.
                        if (bitmap == null) {
                            LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 27), XorDecoder.decodeXor(new byte[]{}, 89));
                            bgLayout.setBackgroundColor(Color.parseColor(XorDecoder.decodeXor(new byte[]{}, 21)));
                        } else {
                            LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 103), StringDecoder.decode(new byte[]{}, 55));
                            NativeBannerAd.this.bgBitmap = bitmap;
                            bgIm.setImageBitmap(NativeBannerAd.this.bgBitmap);
                        }

                    }
                });
            } else {
                // With no bitmap and no URL, only a background colour is set, and no image or
                // overlay views are added.
                bgLayout.setBackgroundColor(Color.parseColor(XorDecoder.decodeXor(new byte[]{}, 231)));

            }
        }
        // This log line runs in all three cases; in the URL case it runs as soon as loadImage
        // returns, whatever the load outcome.
        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 169), XorDecoder.decodeXor(new byte[]{}, 16));
    }

}
