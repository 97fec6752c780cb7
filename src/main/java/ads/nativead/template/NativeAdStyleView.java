/*
 * Renders a native ad as a view whose layout depends on a numeric substyle taken from adParam.
 * createView builds either an inflated layout with title, description, call-to-action button and
 * media slot, or, for substyles 9, 10 and 11, a bare frame holding only the ad's media view and a
 * close icon; it then wires the click listeners. showAd sizes the view by substyle and then either
 * hands off to setAdResources or registers the binder and attaches at once. The media callbacks
 * stack a background, a mask and the content inside the ratio container, and closeAd recycles the
 * background bitmap this view owns. showAd and the media callbacks read views and the builder that
 * createView assigns, so createView has to run first.
 */
package ads.nativead.template;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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

import ads.res.generated.values.DrawableIds;
import ads.res.generated.values.IdRes;
import ads.res.generated.values.LayoutIds;
import app.common.ImageCache;
import app.image.ImageLoader;
import app.ads.log.LogUtils;
import ad.base.adapter.AdHost;
import ads.nativead.view.NativeAd;
import ads.nativead.view.ViewBinder;
import app.ads.view.NativeAdView;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class NativeAdStyleView extends NativeAdView {

    private final String TAG = XorDecoder.decodeXor(new byte[]{}, 126);
    /**
     * Root of the ad content: the inflated layout in defaultStyle or a new FrameLayout in
     * newStyle; the ViewBinder resolves ids inside it.
     */
    private ViewGroup layout;
    private TextView mTittle;
    private TextView mDesc;
    private ImageView mClose;
    private TextView button;

    /**
     * Assigned only by defaultStyle; the media callbacks add their background, mask and content to
     * it.
     */
    private RatioFrameLayout mediaLayout;

    /**
     * Bitmap owned by this view: the RGB_565 copy made in setImageViewParams or the bitmap loaded
     * from the image URL; closeAd recycles it.
     */
    private Bitmap bgBitmap;

    private LinearLayout logoView;

    /**
     * Pixel height set by setShowLayoutParams from the substyle's dp height.
     */
    public int mHeight;

    /**
     * Copied from adParam in createView; it selects the build path, the button variant and the
     * height.
     */
    public int substyle;

    public NativeAdStyleView(Context context, NativeAd ad) {
        super(context, ad);
    }

    private void defaultStyle() {
        // Inflated with a null parent, so the explicit MATCH_PARENT params on the next line size
        // the root instead of the XML root's own params.
        layout = (ViewGroup) LayoutInflater.from(getContext()).inflate(LayoutIds.adLayout, null);
        this.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTittle = findViewById(IdRes.titleId);
        mDesc = findViewById(IdRes.descId);
        mClose = findViewById(IdRes.closeId);
        logoView = findViewById(IdRes.logoId);
        mediaLayout = findViewById(IdRes.mediaId);

        View container = findViewById(IdRes.buttonContainerId);

        // Media and logo are bound now; the call-to-action id is added below once the substyle has
        // chosen which button to use.
        builder = new ViewBinder.Builder(layout)
                .mediaView(IdRes.mediaId)
                .logo(IdRes.logoId);

        // Default button text, replaced by the ad's own call-to-action when that is non-empty.
        String ctatxt = XorDecoder.decodeXor(new byte[]{}, 43);
        String callToAction = nativeAdData.getCallToAction();
        if (!TextUtils.isEmpty(callToAction)) {
            ctatxt = callToAction;
        }
        String title = nativeAdData.getTitle();
        if (!TextUtils.isEmpty(title)) {
            mTittle.setVisibility(VISIBLE);
            mTittle.setText(title);
        } else {
            mTittle.setVisibility(GONE);
        }

        String desc = nativeAdData.getDescription();
        if (!TextUtils.isEmpty(desc)) {
            mDesc.setVisibility(VISIBLE);
            mDesc.setText(desc);
        } else {
            mDesc.setVisibility(GONE);
        }

        // The branch above hid an empty title; this re-shows it with fallback text, so in this
        // layout the title row ends up visible either way.
        if (TextUtils.isEmpty(title)) {
            mTittle.setVisibility(VISIBLE);
            mTittle.setText(XorDecoder.decodeXor(new byte[]{}, 129));
        }


        // Substyle 4 uses the wide button and stretches its container to full width; every other
        // substyle uses the regular button and wraps it.
        ViewGroup.LayoutParams cl = container.getLayoutParams();
        if (substyle == 4) {
            button = findViewById(IdRes.buttonWideId);
            builder.callToAction(IdRes.buttonWideId);
            cl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            button = findViewById(IdRes.buttonId);
            builder.callToAction(IdRes.buttonId);
            cl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Only the chosen button is shown and bound as call-to-action; the other keeps the
        // visibility set in the layout.
        button.setVisibility(VISIBLE);
        button.setText(ctatxt);

        // Reassigning the params makes the width change take effect on the next layout pass.
        container.setLayoutParams(cl);

        String tpl = adParam.getTemplateName();
        // For one template name the close icon gets the align-parent-right rule; the cast requires
        // its parent to be a RelativeLayout.
        if (!TextUtils.isEmpty(tpl) && XorDecoder.decodeXor(new byte[]{}, 38).equals(tpl)) {
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) mClose.getLayoutParams();
            rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, mClose.getId());
        }
    }

    /**
     * No title, description or button is created, so button stays null: addAdView skips the pulse
     * and setViewListener skips the download listener.
     */
    private void newStyle() {
        FrameLayout root = new FrameLayout(getContext());
        this.layout = root;
        this.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        builder = new ViewBinder.Builder(layout)
                .mediaView(IdRes.mediaId);
        int dp18 = ImageCache.dpToPx(getContext(), 18);
        if (nativeAdData.getMediaView() != null) {
            View mediaView = nativeAdData.getMediaView();
            try {
                // A View may have only one parent; adding it below while it is still attached
                // elsewhere would throw IllegalStateException.
                if (mediaView.getParent() != null) {
                    ((ViewGroup) mediaView.getParent()).removeView(mediaView);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            // The wrapper carries the media id so the builder's mediaView binding finds it inside
            // this root.
            FrameLayout media = new FrameLayout(getContext());
            media.setId(IdRes.mediaId);
            int dp2 = ImageCache.dpToPx(getContext(), 2);
            // A 2dp square at the top left, offset by half the 18dp close-icon size on both axes.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dp2, dp2);
            params.gravity = Gravity.LEFT | Gravity.TOP;
            params.leftMargin = params.topMargin = dp18 / 2;
            media.addView(mediaView);
            layout.addView(media, params);
        }

        // Added after the media wrapper, so FrameLayout draws the close icon above it in the same
        // top-left corner.
        mClose = new ImageView(getContext());
        mClose.setImageResource(DrawableIds.closeIcon);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dp18, dp18);
        params.gravity = Gravity.LEFT | Gravity.TOP;
        layout.addView(mClose, params);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        // Media views get a fixed 1.6 ratio, whereas setImageViewParams derives the ratio from the
        // bitmap.
        mediaLayout.setRatio(1.6f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int dp4 = ImageCache.dpToPx(getContext(), 4);
        layoutParams.rightMargin = dp4;
        layoutParams.gravity = Gravity.CENTER;

        // A null main image sends setMediaBG down its URL-loading branch.
        Bitmap image = nativeAdData.getMainImage();
        setMediaBG(mediaLayout, image);

        // Added after setMediaBG so the media sits above the background and mask.
        mediaLayout.addView(mediaView, layoutParams);

        setGGLogo(logoView);
    }

    @Override
    public void setImageViewParams(Bitmap image) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(image);
        imageView.setId(IdRes.mediaImageId);

        // Width over height, e.g. a 1200x600 image gives a ratio of 2.0.
        float ratio = (float) image.getWidth() / image.getHeight();
        mediaLayout.setRatio(ratio);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;

        // Mutable RGB_565 copy used only for the background and recycled in closeAd; the ImageView
        // keeps showing the original image.
        bgBitmap = image.copy(Bitmap.Config.RGB_565, true);

        setMediaBG(mediaLayout, bgBitmap);

        mediaLayout.addView(imageView, params);
        setGGLogo(logoView);
    }

    /**
     * Fills the media container with a background image and a mask; without a bitmap the
     * image URL is loaded, falling back to a plain background color.
     */
    private void setMediaBG(RatioFrameLayout mediaLayout, Bitmap image) {
        if (image != null) {
            int w = image.getWidth();
            int h = image.getHeight();
            // The background fills the container with center crop and sits beneath the mask and
            // the content added later.
            ImageView blurView = createBGImageView(getContext(), image);
            blurView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mediaLayout.addView(blurView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            ImageView maskView = new ImageView(getContext());
            maskView.setScaleType(ImageView.ScaleType.FIT_XY);
            maskView.setImageResource(DrawableIds.bgMask);
            mediaLayout.addView(maskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                // Created empty as a placeholder; onSuccess sets the loaded bitmap on it, so views
                // added after this call stay on top.
                ImageView blurView = createBGImageView(getContext(), null);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                mediaLayout.addView(blurView, params);
                ImageView maskView = new ImageView(getContext());
                maskView.setScaleType(ImageView.ScaleType.FIT_XY);
                maskView.setImageResource(DrawableIds.bgMask);
                mediaLayout.addView(maskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                loadImage(imageUrl, new ImageLoader.LoadCallback() {
                    @Override
                    public void onError(String url, String error) {
                        // If adParam is null when the load finishes, the callback only logs and
                        // leaves the views untouched.
                        if (adParam == null) {
                            LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 135), StringDecoder.decode(new byte[]{}, 73));
                            return;
                        }
                        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 167), XorDecoder.decodeXor(new byte[]{}, 188) + error);
                        mediaLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 135)));
                    }

                    @Override
                    public void onSuccess(String url, Bitmap bitmap) {
                        if (adParam == null) {
                            LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 232), XorDecoder.decodeXor(new byte[]{}, 217));
                            return;
                        }

                        // A successful load with no bitmap falls back to a plain background color,
                        // as the error path does.
                        if (null == bitmap) {
                            LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 210), StringDecoder.decode(new byte[]{}, 39));
                            mediaLayout.setBackgroundColor(Color.parseColor(XorDecoder.decodeXor(new byte[]{}, 82)));
                            return;
                        }
                        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 252), StringDecoder.decode(new byte[]{}, 233));

                        // Storing the loaded bitmap lets closeAd recycle it along with the view.
                        bgBitmap = bitmap;
                        blurView.setImageBitmap(bgBitmap);
                    }
                });

            } else {
                mediaLayout.setBackgroundColor(Color.parseColor(XorDecoder.decodeXor(new byte[]{}, 187)));
            }
        }

        // Runs after either branch, and on the URL path before the asynchronous load has finished.
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 148), XorDecoder.decodeXor(new byte[]{}, 124));
    }

    @Override
    public String adType() {
        return StringDecoder.decode(new byte[]{}, 201);
    }


    @Override
    public void addAdView(AdHost host, String placement) {
        // The parent's attach logic runs first; the pulse is added only when defaultStyle created
        // a button.
        super.addAdView(host, placement);
        if (button == null) {
            return;
        }
        // Endless pulse animation on the call-to-action button
        AnimatorSet animatorSet = new AnimatorSet();
        // Both animators drive a property of the button from 1 to 0.8 and back, repeat without
        // end, and share the set's 1000 ms duration.
        ObjectAnimator animator = ObjectAnimator.ofFloat(button, XorDecoder.decodeXor(new byte[]{}, 191), new float[]{1f, 0.8f, 1f});
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(button, XorDecoder.decodeXor(new byte[]{}, 4), new float[]{1f, 0.8f, 1f});
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator1.setRepeatCount(ObjectAnimator.INFINITE);
        animatorSet.setDuration(1000);
        animatorSet.play(animator).with(animator1);
        // Kept in the inherited animator field, not only in this local.
        this.animator = animatorSet;

        animatorSet.start();
    }

    @Override
    public void closeAd() {
        // The parent's close runs before the bitmap is released; nulling the field makes a second
        // call skip the recycle.
        super.closeAd();

        if (bgBitmap != null && !bgBitmap.isRecycled()) {
            bgBitmap.recycle();
            bgBitmap = null;
        }
    }

    private void setViewListener() {
        if (mClose != null) {
            mClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the close icon goes through the same closeAd path as any other
                    // close.
                    closeAd();
                }
            });
        }
        // Swallows clicks on the ad container itself
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Only the defaultStyle path has a button to carry the download listener.
        if (button != null) {
            setDownloadListener(button);
        }
    }

    @Override
    public void createView() {
        // Substyles 9, 10 and 11 take the media-only layout; every other value, including unknown
        // ones, uses the inflated layout.
        substyle = adParam.getSubStyle();
        if (substyle == 9 || substyle == 10 || substyle == 11) {
            newStyle();
        } else {
            defaultStyle();
        }
        // The whole view is registered as a clickable area alongside whatever the parent class
        // tracks.
        mClickViewlist.add(this);
        setViewListener();
    }

    /**
     * Sizes the view for the current substyle.
     *
     * @return whether the ad resources still have to be loaded before showing
     */
    @Override
    public boolean setShowLayoutParams() {

        // Starts as 100dp and needing an image; substyles 2 and 11 keep that height. For example
        // substyle 3 sets 3 description lines and 120dp.
        boolean needImage = true;
        int height = 100;
        switch (substyle) {
            case 1:
                mDesc.setLines(2);
                height = 80;
                break;
            case 2:
                mDesc.setLines(2);
                break;
            case 3:
                mDesc.setLines(3);
                height = 120;
                break;
            case 4:
                mDesc.setLines(3);
                height = 150;
                break;
            case 9:
                // Substyles 9 to 10 to 11 never touch mTittle or mDesc, which newStyle leaves
                // null.
                needImage = false;
                height = 50;
                break;
            case 10:
                needImage = false;
                height = 80;
                break;
            case 11:
                needImage = false;
                break;
            default:
                // Unknown substyles get the smallest height, 50dp, with single-line title and
                // description.
                mTittle.setLines(1);
                mDesc.setLines(1);
                height = 50;
                break;
        }
        mHeight = ImageCache.dpToPx(getContext(), height);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight));
        return needImage;

    }

    @Override
    public void showAd(AdHost adHost) {
        // A view that already has a parent is reported and not attached again.
        if (getParent() != null) {
            LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 150), StringDecoder.decode(new byte[]{}, 101) + NativeAdStyleView.this);
            adParam.report(StringDecoder.decode(new byte[]{}, 72), XorDecoder.decodeXor(new byte[]{}, 107), "", "");
            return;
        }

        // Sizing runs before either branch, so both the image path and the direct path attach a
        // view of the final height.
        boolean needImage = setShowLayoutParams();
        if (needImage) {
            setAdResources(adHost);
        } else {
            // With no image to load, the resources count as ready at once and the binder is
            // registered before the view is attached.
            adResourcesReady = true;
            if (builder != null) {
                registerView(builder.build());
            }
            addAdView(adHost, adType());
        }
    }
}
