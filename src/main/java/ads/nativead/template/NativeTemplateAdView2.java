/*
 * Builds a full-screen native ad template that shows a headline, a sponsor line, a call-to-action
 * button, the host app's own name, version and icon, and a media area holding either a downloaded
 * bitmap or a supplied media view. createView must run first: it inflates the layout, fills in the
 * text, creates the logo container and the countdown, and registers the clickable views. The base
 * class then supplies content through setImageViewParams or setMediaViewParams, which both fill
 * mediaLayout. addAdView starts a four-second countdown whose end, or a tap on the skip view,
 * closes the ad.
 */
package ads.nativead.template;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.values.ids.DrawableIds;
import app.res.values.ids.IdRes;
import app.res.values.ids.LayoutIds;
import ad.base.adapter.AdHost;
import ad.base.adapter.AdRequest;
import ads.nativead.view.NativeAd;
import ads.nativead.view.ViewBinder;
import app.ads.view.NativeAdView;
import app.config2.AppConfig;
import app.image.ImageLoader;
import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import com.ui.ratio.RatioFrameLayout;
import com.widget.RippleButtonLayout;

public class NativeTemplateAdView2 extends NativeAdView {

    private static final String TAG = null;

    private RatioFrameLayout mediaLayout;

    private ViewGroup layout;

    private TextView skipView;
    private LinearLayout logoView;

    private CountDownTimer countDownTimer;

    private boolean doShowed;
    private boolean canShow;

    public NativeTemplateAdView2(Context context, NativeAd nativeAdData) {
        super(context, nativeAdData);
    }

    @Override
    public String adType() {
        // Returns a fixed label that identifies this template to the base class.
        return XorDecoder.decodeXor(new byte[]{}, 113);
    }

    @Override
    public void setImageViewParams(final Bitmap bitmap) {
        // A missing bitmap marks the ad as not ready and stops before any view is added; if
        // attempts is not -1 it clears one request parameter, otherwise it reports an image
        // failure along with the retry count.
        if (bitmap == null) {
            LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 158), StringDecoder.decode(new byte[]{}, 179));
            canShow = false;

            if (adParam.getAttempts() != -1) {
                adParam.setParam(StringDecoder.decode(new byte[]{}, 9), "");
            } else {
                AdRequest.reportFailure(adParam.getParam(XorDecoder.decodeXor(new byte[]{}, 126)),
                        AdRequest.AdLogTags.imageTag, adParam.getRetryCount());
            }

            adResourcesReady = false;
            return;
        }

        ImageView imageView = new ImageView(getContext());

        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        imageView.setImageBitmap(bitmap);
        imageView.setId(IdRes.mainImageId);

        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        // Small images keep their pixel size instead of being stretched: a 120x300 bitmap is laid
        // out at 120x300 and centered, while a 600x400 one fills the frame.
        if (imageWidth < 150 || imageHeight < 150) {
            params.width = imageWidth;
            params.height = imageHeight;
        }

        // Only landscape images change the frame ratio, for example 640x360 gives 640/360 ≈ 1.78.
        // Square or portrait images keep whatever ratio mediaLayout already has.
        if (imageWidth > imageHeight) {
            mediaLayout.setRatio(imageWidth * 1.0f / imageHeight);
        }

        mediaLayout.addView(imageView, params);

        params = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // The logo is added after the image, so the FrameLayout draws it on top in the
        // bottom-right corner.
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaLayout.addView(logoView, params);

        setGGLogo(logoView);
    }

    @Override
    public void setMediaViewParams(final View view) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        params.gravity = Gravity.CENTER;
        // Supplied media views always get a fixed 1.6 width-to-height frame, whatever their
        // content size.
        float ratio = 1.6f;
        mediaLayout.setRatio(ratio);

        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 136), XorDecoder.decodeXor(new byte[]{}, 208) + ratio);

        // The background and overlay are added before the media view so they sit underneath it.
        setMediaBG(mediaLayout, null);
        mediaLayout.addView(view, params);

        params = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaLayout.addView(logoView, params);

        setGGLogo(logoView);
    }

    @Override
    public void createView() {
        int orientation = AppConfig.getInstance().getOrientation();
        // Orientation 0 selects the landscape layout, and any other value selects the portrait
        // one; the same test later tells mediaLayout which orientation to size for.
        if (orientation == 0) {
            layout = (ViewGroup) LayoutInflater.from(getContext()).inflate(LayoutIds.landscapeLayout, null);
        } else {
            layout = (ViewGroup) LayoutInflater.from(getContext()).inflate(LayoutIds.portraitLayout, null);
        }

        TextView headline = (TextView) layout.findViewById(IdRes.headlineId);
        skipView = (TextView) layout.findViewById(IdRes.skipId);

        mediaLayout = (RatioFrameLayout) layout.findViewById(IdRes.mediaId);
        TextView store = (TextView) layout.findViewById(IdRes.sponsoredId);
        RippleButtonLayout buttonLayout = (RippleButtonLayout) layout.findViewById(IdRes.buttonLayoutId);

        TextView buttonView = buttonLayout.getButtonView();
        // The button's inner text view is given the call-to-action id so the ViewBinder below can
        // find it by that id.
        buttonView.setId(IdRes.callToActionId);

        logoView = new LinearLayout(getContext());
        logoView.setOrientation(LinearLayout.HORIZONTAL);
        logoView.setId(IdRes.logoId);

        // The binder maps each role to a view id inside the inflated layout; logoView gets its id
        // above, but it is only attached to mediaLayout later, by the image or media setup.
        builder = new ViewBinder.Builder(layout)
                .callToAction(IdRes.callToActionId).headline(IdRes.headlineId)
                .sponsoredText(IdRes.sponsoredId).mediaView(IdRes.mediaId).logo(IdRes.logoId);

        if (orientation == 0) {
            mediaLayout.setScreenOrientation(0);
        } else {
            mediaLayout.setScreenOrientation(1);
        }

        // Shows the remaining seconds on the skip view and closes the ad when time is up
        countDownTimer = new CountDownTimer(4000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                long time = millisUntilFinished / 1000;

                if (skipView != null && time < 4) {
                    skipView.setVisibility(View.VISIBLE);
                    skipView.setText(StringDecoder.decode(new byte[]{}, 85) + (time + 1) + StringDecoder.decode(new byte[]{}, 120));
                }
            }
            @Override
            public void onFinish() {
                closeAd();
            }
        };

        View clickView = layout.findViewById(IdRes.clickViewId);
        clickView.setBackgroundColor(Color.WHITE);
        clickView.setPadding(0, 0, 0, 0);

        // The cast requires the click view's parent in the inflated layout to be a FrameLayout.
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) clickView.getLayoutParams();
        param.setMargins(0, 0, 0, 0);
        clickView.setLayoutParams(param);
        mClickViewlist.add(clickView);

        // Without ad data the method stops here, after the timer and click view are prepared, so
        // the layout is never added to this view and no listeners are set.
        if (nativeAdData == null) {
            return;
        }

        if (buttonLayout != null) {
            buttonLayout.setButtonColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 171)));
            buttonLayout.setRipplesColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 54)));
        }

        String storeNameStr = "";
        String title = StringDecoder.decode(new byte[]{}, 43);
        String buttonStr = XorDecoder.decodeXor(new byte[]{}, 166);

        // Each text starts from a built-in default and is replaced only when the ad supplies a
        // non-empty value.
        if (!TextUtils.isEmpty(nativeAdData.getSponsorText())) {
            storeNameStr = nativeAdData.getSponsorText();
        }

        if (!TextUtils.isEmpty(nativeAdData.getHeadline())) {
            title = nativeAdData.getHeadline();
        }

        if (!TextUtils.isEmpty(nativeAdData.getCallToAction())) {
            buttonStr = nativeAdData.getCallToAction();
        }

        if (headline != null && !TextUtils.isEmpty(title)) {
            headline.setText(title);
        }

        // The sponsor line falls back to the title when the ad has no sponsor text.
        if (!TextUtils.isEmpty(storeNameStr) || !TextUtils.isEmpty(title)) {
            if (TextUtils.isEmpty(storeNameStr)) {
                storeNameStr = title;
            }

            store.setVisibility(View.VISIBLE);
            store.setText(storeNameStr);
        }

        // The media area and the button are registered as click targets along with the click view
        // added earlier.
        mClickViewlist.add(mediaLayout);
        mClickViewlist.add(buttonLayout);

        buttonLayout.getButtonView().setText(buttonStr);

        setIconAppNameVer();
        setListener(buttonLayout);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(layout, params);
    }

    @Override
    public void addAdView(AdHost adHost, final String placement) {
        super.addAdView(adHost, placement);

        // The countdown starts only after the base class has placed the ad, so the four seconds
        // count from display rather than from creation.
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    public boolean setShowLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        // Fills the parent and centers the view, and returns true to the caller.
        setLayoutParams(params);
        return true;
    }

    @Override
    public void closeAd() {
        // Cancelling before the base close stops any further ticks from updating the skip view
        // after the ad is gone; onFinish also reaches this method.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.closeAd();
    }

    /**
     * Shows the host app's label, versionName and icon, read from its own package through
     * PackageManager. If the package lookup fails, the trace is printed and the three views keep
     * their inflated content.
     */
    private void setIconAppNameVer() {
        TextView appNameView = (TextView) layout.findViewById(IdRes.appNameId);
        TextView versionView = (TextView) layout.findViewById(IdRes.versionId);
        ImageView appIconView = (ImageView) layout.findViewById(IdRes.appIconId);
        try {
            PackageManager packageManager = getContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getContext().getPackageName(), 0);
            appNameView.setText(packageInfo.applicationInfo.loadLabel(packageManager));
            versionView.setText(packageInfo.versionName);
            appIconView.setImageDrawable(packageInfo.applicationInfo.loadIcon(packageManager));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void setListener(RippleButtonLayout buttonLayout) {
        // Consumes clicks on the container without doing anything
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The skip view closes the ad early, before the countdown finishes.
        skipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });

        // Download handling is attached to the button's text view, the same view given the
        // call-to-action id in createView.
        setDownloadListener(buttonLayout.getButtonView());
    }

    private void setMediaBG(RatioFrameLayout mediaLayout, final Bitmap bitmap) {
        // With a bitmap, it is used directly as the background. In this class the method is only
        // called with null, which takes the download branch.
        if (bitmap != null) {
            mediaLayout.addView(createBGImageView(getContext(), bitmap), new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            ImageView overlayView = new ImageView(getContext());
            overlayView.setScaleType(ImageView.ScaleType.FIT_XY);
            overlayView.setImageResource(DrawableIds.mediaOverlay);
            mediaLayout.addView(overlayView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            final ImageView imageView;
            String backgroundImageUrl = getImageUrl();

            // Nothing is added when the ad has no image URL, and the media view then sits directly
            // on mediaLayout.
            if (!TextUtils.isEmpty(backgroundImageUrl)) {
                // The background view is added empty and filled asynchronously, so the overlay and
                // the media view can be stacked above it right away.
                imageView = createBGImageView(getContext(), null);
                mediaLayout.addView(imageView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                ImageView overlayView = new ImageView(getContext());
                overlayView.setScaleType(ImageView.ScaleType.FIT_XY);
                overlayView.setImageResource(DrawableIds.mediaOverlay);
                mediaLayout.addView(overlayView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                loadImage(backgroundImageUrl, new ImageLoader.LoadCallback() {
                    @Override
                    public void onError(String url, String cause) {
                        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 176), StringDecoder.decode(new byte[]{}, 46) + cause);
                    }

                    @Override
                    public void onSuccess(String url, Bitmap image) {
                        // A result that arrives with no adParam, or with a null image, is logged
                        // and leaves the background view empty.
                        if (adParam == null) {
                            LogUtils.logDebugAlt(XorDecoder.decodeXor(new byte[]{}, 143), XorDecoder.decodeXor(new byte[]{}, 22));
                            return;
                        }

                        if (image == null) {
                            LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 216), XorDecoder.decodeXor(new byte[]{}, 59));
                            return;
                        }

                        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 41), XorDecoder.decodeXor(new byte[]{}, 194));
                        imageView.setImageBitmap(image);
                    }
                });
            }
        }

        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 212), StringDecoder.decode(new byte[]{}, 246));
    }
}
