/*
 * Builds and sizes a dialog-style native ad inside a frame view. createView picks one of seven
 * layouts by the ad's substyle and inflates it. It fills the title, body, icon and button from the
 * ad data, registers those views with a ViewBinder builder and the clickable-view list, and hides
 * the close button. setImageViewParams or setMediaViewParams then fill the media area over a
 * background layer. setShowLayoutParams turns the width and offsets read from adParam into the
 * final box, rescales text and button per substyle, and writes the geometry back. addAdView
 * reveals the close button, possibly after a delay, and closeAd recycles the background bitmap.
 */
package ads.nativead.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ui.ratio.RatioFrameLayout;

import ad.base.adapter.AdHost;
import ads.nativead.view.NativeAd;
import ads.nativead.view.ViewBinder;
import app.ads.view.NativeAdView;
import app.common.ImageCache;
import app.image.ImageLoader;
import app.ads.log.LogUtils;
import app.res.generated.ids.DrawableIds;
import app.res.generated.ids.IdRes;
import app.res.generated.ids.LayoutIds;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class NativeDialogAdView extends NativeAdView {
    private static final String TAG = null;
    private AdHost adContainer;
    private int layoutId;
    /**
     * Screen size in pixels, read in createView from the default display; setShowLayoutParams
     * clamps the dialog against screenH and re-centres it against screenW, so createView must run
     * before it.
     */
    private int screenW;
    private int screenH;
    private int globalLinstenerTimes;
    private ViewGroup dialogView;
    private ImageView closeView;
    private RatioFrameLayout mediaLayout;
    private LinearLayout logoView;
    private TextView textView;
    private TextView titleView;
    private ImageView iconView;
    private TextView buttonView;

    /**
     * Always 0 to 6 once initViewBySubstyle has run; setShowLayoutParams branches on this value.
     */
    private int substyle;
    /**
     * Final on-screen geometry in pixels, computed by setShowLayoutParams and written back to
     * adParam; showH equals showW except for substyle 1 (screen height) and substyle 3 (three
     * quarters of the width).
     */
    private int showW;
    private int showH;
    private int showX;
    private int showY;
    /**
     * Background bitmap this view owns: either the RGB_565 copy made in setImageViewParams or a
     * bitmap delivered by the async load in setMediaBG; closeAd recycles it and clears the field.
     */
    private Bitmap bgBitmap;
    private boolean canShow;
    private boolean doShowed;
    private int screenOrientation;

    public NativeDialogAdView(Context context, NativeAd nativeAd) {
        super(context, nativeAd);
    }

    /**
     * Chooses the layout resource from adParam's substyle. Any value outside 0 to 6 is stored back
     * as 0, so later substyle checks never see an unknown style. Must run before createView
     * inflates layoutId.
     */
    private void initViewBySubstyle() {
        this.substyle = this.adParam.getSubstyle();

        switch (this.substyle) {
            case 0:
                this.layoutId = LayoutIds.styleLayout0;
                break;
            case 1:
                this.layoutId = LayoutIds.styleLayout1;
                break;
            case 2:
                this.layoutId = LayoutIds.styleLayout2;
                break;
            case 3:
                this.layoutId = LayoutIds.styleLayout3;
                break;
            case 4:
                this.layoutId = LayoutIds.styleLayout4;
                break;
            case 5:
                this.layoutId = LayoutIds.styleLayout5;
                break;
            case 6:
                this.layoutId = LayoutIds.styleLayout6;
                break;
            default:
                this.substyle = 0;
                this.layoutId = LayoutIds.styleLayout0;
        }

    }

    private void setListener() {
        // The listener does nothing, but registering one makes the root view clickable, so taps
        // landing on it are consumed instead of reaching views underneath.
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // closeView is used without a null check, so the inflated layout must contain the close
        // button; buttonView, by contrast, is optional.
        this.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        if (this.buttonView != null) {
            this.setDownloadListener(this.buttonView);
        }

    }

    /**
     * Fills the media area with a background layer and a full-size overlay drawable. Both are
     * added before the caller adds its own media view, so they stay beneath it. A given bitmap is
     * shown at once; with null the method falls back to the ad's image URL, and with no URL it
     * sets a solid colour.
     */
    private void setMediaBG(final RatioFrameLayout layout, Bitmap media) {
        if (media != null) {
            media.getWidth();
            media.getHeight();

            // Center-crop fills the whole area, trimming whatever edges do not match its aspect
            // ratio.
            final ImageView bgImageView = createBGImageView(getContext(), media);
            bgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layout.addView(bgImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            ImageView overlay = new ImageView(this.getContext());
            overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            overlay.setImageResource(DrawableIds.mediaOverlay);
            layout.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            String url = this.getImageUrl();
            if (!TextUtils.isEmpty(url)) {
                // The empty view and the overlay are added now, so the stacking order is fixed
                // before the download completes.
                final ImageView imageView = createBGImageView(getContext(), null);
                FrameLayout.LayoutParams bgParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                bgParams.gravity = Gravity.CENTER;

                layout.addView(imageView, bgParams);

                ImageView overlay = new ImageView(getContext());
                overlay.setScaleType(ImageView.ScaleType.FIT_XY);
                overlay.setImageResource(DrawableIds.mediaOverlay);
                layout.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                this.loadImage(url, new ImageLoader.LoadCallback() {
                    @Override
                    public void onSuccess(String url, final Bitmap bitmap) {
                        // When adParam is null the result is only logged and no view is touched.
                        if (adParam == null) {
                            LogUtils.logDebugAlt(XorDecoder.decodeXor(new byte[]{}, 121), StringDecoder.decode(new byte[]{}, 112));
                        } else {
                            // A null bitmap on success is handled like an error: the area gets a
                            // plain colour instead.
                            if (bitmap == null) {
                                LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 106), XorDecoder.decodeXor(new byte[]{}, 137));
                                layout.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 25)));
                            } else {
                                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 243), StringDecoder.decode(new byte[]{}, 31));
                                // Stored in bgBitmap so closeAd also recycles this loaded bitmap.
                                bgBitmap = bitmap;
                                imageView.setImageBitmap(bgBitmap);
                            }
                        }
                    }

                    @Override
                    public void onError(String url, String error) {
                        // As on success, a null adParam means the failure is only logged.
                        if (adParam == null) {
                            LogUtils.logDebugAlt(XorDecoder.decodeXor(new byte[]{}, 58), StringDecoder.decode(new byte[]{}, 174));
                        } else {
                            LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 45), XorDecoder.decodeXor(new byte[]{}, 213) + error);
                            layout.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 185)));
                        }
                    }
                });

            } else {
                // With neither a bitmap nor a URL the area shows only a solid colour, and no
                // overlay is added.
                layout.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 51)));
            }
        }

        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 145), StringDecoder.decode(new byte[]{}, 68));

    }

    @Override
    public String adType() {
        return StringDecoder.decode(new byte[]{}, 248);
    }

    @Override
    public void addAdView(AdHost host, String placement) {
        super.addAdView(host, placement);

        // The close button starts INVISIBLE from createView; getXDelay sets how long it stays
        // hidden. Zero or a negative value shows it immediately.
        int delay = this.getXDelay(this.adParam);
        if (delay > 0) {
            // A Handler built with no arguments uses the calling thread's looper, so the Runnable
            // runs on the thread that called addAdView.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeView.setVisibility(View.VISIBLE);
                }
            }, (long) delay);
        } else {
            this.closeView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void closeAd() {
        // adParam is dereferenced here, so closeAd needs a non-null adParam.
        LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 95), StringDecoder.decode(new byte[]{}, 226) + this.adParam.getAdId());

        super.closeAd();
        // Clearing the field after recycling keeps a second closeAd call from touching the
        // recycled bitmap; the isRecycled check skips a bitmap already recycled elsewhere.
        if (this.bgBitmap != null && !this.bgBitmap.isRecycled()) {
            this.bgBitmap.recycle();
            this.bgBitmap = null;
        }
    }

    @Override
    public void createView() {
        // Must come first, because the inflate below uses the layoutId set here.
        this.initViewBySubstyle();

        WindowManager wm = (WindowManager) this.getContext().getSystemService(XorDecoder.decodeXor(new byte[]{}, 40));
        DisplayMetrics dm = new DisplayMetrics();
        // Full display size in pixels, kept for the clamping in setShowLayoutParams.
        wm.getDefaultDisplay().getMetrics(dm);
        this.screenW = dm.widthPixels;
        this.screenH = dm.heightPixels;

        // Inflated without a parent, then added to this view at the end with a centred
        // MATCH_PARENT frame.
        this.dialogView = (ViewGroup) LayoutInflater.from(this.getContext()).inflate(this.layoutId, null);
        this.closeView = this.dialogView.findViewById(IdRes.closeButtonId);
        this.mediaLayout = this.dialogView.findViewById(IdRes.mediaLayoutId);
        this.textView = this.dialogView.findViewById(IdRes.textId);
        this.buttonView = this.dialogView.findViewById(IdRes.buttonId);
        this.iconView = this.dialogView.findViewById(IdRes.iconId);
        this.titleView = this.dialogView.findViewById(IdRes.titleId);
        this.logoView = this.dialogView.findViewById(IdRes.logoId);
        View clickView = this.dialogView.findViewById(IdRes.dialogChildId);
        // The builder maps view ids to the ad's assets. Media and logo are always registered;
        // icon, title, body and call-to-action only when the chosen layout has that view.
        this.builder = (new ViewBinder.Builder(this.dialogView)).mediaView(IdRes.mediaLayoutId).logo(IdRes.logoId);
        if (this.iconView != null) {
            this.builder.iconImage(this.iconView.getId());
        }

        this.mediaLayout.setScreenOrientation(1);
        // The dialog child and the media area are always clickable; the button joins the list
        // later when present.
        this.mClickViewlist.add(clickView);
        this.mClickViewlist.add(this.mediaLayout);

        // The icon loads only when the layout has an icon view and the ad supplies an icon URL; a
        // failed load leaves the view empty.
        if (this.iconView != null && !TextUtils.isEmpty(this.nativeAdData.getIconUrl())) {
            this.loadImage(this.nativeAdData.getIconUrl(), new ImageLoader.LoadCallback() {
                @Override
                public void onSuccess(String url, Bitmap bitmap) {
                    if (adParam == null) {
                        LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 227), XorDecoder.decodeXor(new byte[]{}, 252));
                    } else {
                        // Kept in the inherited iconBitmap field as well as shown.
                        iconBitmap = bitmap;
                        iconView.setImageBitmap(iconBitmap);

                    }
                }

                @Override
                public void onError(String url, String error) {
                }
            });
        }

        // headline and btnText start from built-in defaults and are replaced by the ad's values
        // when those are non-empty; body defaults to empty.
        String headline = StringDecoder.decode(new byte[]{}, 68);
        if (!TextUtils.isEmpty(this.nativeAdData.getHeadline())) {
            headline = this.nativeAdData.getHeadline();
        }

        String body = "";
        if (!TextUtils.isEmpty(this.nativeAdData.getBody())) {
            body = this.nativeAdData.getBody();
        }

        String btnText = XorDecoder.decodeXor(new byte[]{}, 176);
        if (!TextUtils.isEmpty(this.nativeAdData.getCallToAction())) {
            btnText = this.nativeAdData.getCallToAction();
        }

        if (this.titleView != null) {
            this.titleView.setText(headline);
            this.builder.title(this.titleView.getId());
        }

        // The text view shows the body when there is one and otherwise repeats the headline. For
        // example, body "" with headline "Foo" gives "Foo", and body "Bar" gives "Bar". If both
        // are empty the text view is left unchanged and not registered as body.
        boolean bodyEmpty = TextUtils.isEmpty(body);
        if (!bodyEmpty || !TextUtils.isEmpty(headline)) {
            if (!TextUtils.isEmpty(body)) {
                headline = body;
            }

            if (this.textView != null) {
                this.textView.setVisibility(View.VISIBLE);
                this.textView.setText(headline);
                this.builder.body(this.textView.getId());
            }
        }

        if (this.buttonView != null) {
            this.mClickViewlist.add(this.buttonView);
            this.buttonView.setText(btnText);
            this.builder.callToAction(this.buttonView.getId());
        }

        // INVISIBLE keeps the button's layout space while hidden; addAdView makes it visible.
        this.closeView.setVisibility(View.INVISIBLE);
        this.setListener();

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        this.addView(this.dialogView, lp);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // Places a still image in the media area: the bitmap itself on top, with a copy of it as a
        // cropped background below.
        ImageView imageView = new ImageView(this.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(IdRes.imageViewId);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;

        // small images keep their own size instead of filling the media area
        if (w < 150.0F || h < 150.0F) {
            // Sizes are in pixels. If either side is under 150, both keep their natural size: a
            // 120x400 bitmap gets a centred 120x400 frame, while a 300x300 bitmap fills the area
            // and FIT_CENTER scales it.
            lp.width = w;
            lp.height = h;
        }

        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 143), StringDecoder.decode(new byte[]{}, 81) + this.substyle + StringDecoder.decode(new byte[]{}, 31) + this.mediaLayout.getRatio());

        // The copy is a separate bitmap, so recycling it in closeAd leaves the displayed one
        // intact. If copy returns null, setMediaBG falls back to the URL path. The background goes
        // in before imageView so the image stays on top.
        this.bgBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        this.setMediaBG(this.mediaLayout, this.bgBitmap);
        this.mediaLayout.addView(imageView, lp);
        this.setGGLogo(this.logoView);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        // Media view fills the width and wraps its height. The background uses the ad's main
        // image, or the image URL when that is null.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        this.setMediaBG(this.mediaLayout, this.nativeAdData.getMainImage());
        this.mediaLayout.addView(mediaView, lp);
        this.setGGLogo(this.logoView);
    }

    @Override
    public boolean setShowLayoutParams() {
        // Returns false after recording an error if the top offset lies below the screen, or if
        // any step throws. A missing or non-numeric parameter makes parseInt throw, which lands in
        // the catch below.
        try {
            LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 185), XorDecoder.decodeXor(new byte[]{}, 96) + this.adParam.getAdId());

            this.showW = Integer.parseInt(this.adParam.getParam(XorDecoder.decodeXor(new byte[]{}, 215)));
            this.showX = Integer.parseInt(this.adParam.getParam(XorDecoder.decodeXor(new byte[]{}, 91)));
            this.showY = Integer.parseInt(this.adParam.getParam(StringDecoder.decode(new byte[]{}, 96)));

            // When the square would reach past the bottom, the width shrinks to the remaining
            // height and the box is re-centred. With a 1080x1920 screen, showW 900 and showY 1200,
            // 2100 > 1920, so showW becomes 720 and showX (1080 - 720) / 2 = 180.
            if (this.showW + this.showY > this.screenH && this.showY <= this.screenH) {
                this.showW = this.screenH - this.showY;
                this.showX = (this.screenW - this.showW) / 2;
            } else if (this.showY > this.screenH) {
                this.adParam.recordError(StringDecoder.decode(new byte[]{}, 162), XorDecoder.decodeXor(new byte[]{}, 128), "", "");
                this.adResourcesReady = false;
                return false;
            }

            // Square by default; substyles 1 and 3 replace the height below.
            this.showH = this.showW;
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(this.showW, this.showH);
            // Margins position the box inside the parent frame.
            lp.topMargin = this.showY;
            lp.leftMargin = this.showX;
            // Substyles 4 to 6 resize the button from the dialog width, with integer math
            // multiplying before dividing. For example, showW 700 gives newW 300 and newH 133 for
            // substyles 4 and 6. buttonView and textView are used unchecked here.
            if (this.substyle > 3 && this.substyle < 7) {
                ViewGroup.LayoutParams params = this.buttonView.getLayoutParams();
                int newW = params.width;
                int newH = params.height;
                if (this.substyle == 4) {
                    newW = this.showW * 3 / 7;
                    newH = newW * 4 / 9;
                } else if (this.substyle == 5) {
                    // Keeps the button's current width and limits its height to a sixth of the
                    // dialog height.
                    newH = this.showH / 6;
                } else if (this.substyle == 6) {
                    newW = this.showW * 3 / 7;
                    newH = newW * 4 / 9;

                    try {
                        // The cast expects mediaLayout inside a RelativeLayout; otherwise the
                        // exception is caught and only this margin is skipped. For example, showH
                        // 700 gives a 35 px top margin.
                        RelativeLayout.LayoutParams mediaLp = (RelativeLayout.LayoutParams) this.mediaLayout.getLayoutParams();
                        mediaLp.topMargin = this.showH / 20;
                        this.mediaLayout.setLayoutParams(mediaLp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Height is only ever lowered, never raised, while the width is always replaced.
                if (params.height > newH) {
                    params.height = newH;
                }

                params.width = newW;
                // One size drives all three texts, taken as dpToPx of two fifths of the button
                // height: the button caps it at 18, the body uses it as is, and the title adds 5.
                // setTextSize(float) treats these as sp.
                float size = ImageCache.dpToPx(this.getContext(), params.height * 2 / 5);
                this.buttonView.setTextSize(size > 18.0F ? 18.0F : size);
                this.buttonView.setLayoutParams(params);
                this.textView.setTextSize(size);
                TextView title = this.dialogView.findViewById(IdRes.titleId);
                if (title != null) {
                    title.setTextSize(size + 5.0F);
                }
            } else if (this.substyle == 1) {
                // Fills the parent and records the full screen as its geometry, ignoring the
                // configured position; the media area gets a 16:9 ratio.
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.topMargin = 0;
                lp.leftMargin = 0;
                this.showW = this.screenW;
                this.showH = this.screenH;
                this.showX = 0;
                this.showY = 0;
                this.mediaLayout.setRatio(1.7777778F);
            } else if (this.substyle == 2) {
                // substyle 2 keeps the configured square size
            } else if (this.substyle == 3) {
                // lp.width still equals showW here, so the height is three quarters of it: showW
                // 720 gives 540.
                lp.height = this.showH = lp.width * 3 / 4;
                if (this.titleView != null) {
                    // Pixel text sizes are scaled against a 720-wide reference, so at showW 720
                    // the title is 40 px and the body 33 px.
                    this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (this.showW * 40 / 720));
                }

                if (this.textView != null) {
                    this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (this.showW * 33 / 720));
                }

                if (this.buttonView != null) {
                    ViewGroup.LayoutParams lp2 = this.buttonView.getLayoutParams();
                    lp2.width = this.showW / 2;
                    // The button is half the width wide and 110/598 of it high: showW 720 gives
                    // 360 by 132, since 79200 / 598 truncates to 132.
                    lp2.height = this.showW * 110 / 598;
                    this.buttonView.setTextSize(ImageCache.dpToPx(this.getContext(), this.showW * 110.0F / 598.0F) * 4 / 10);
                    this.buttonView.setLayoutParams(lp2);
                }

                ImageView image = this.dialogView.findViewById(IdRes.imageId);
                // The layout must contain this image view; Glide loads the default icon drawable
                // into it.
                Glide.with(this.getContext()).load(Integer.valueOf(DrawableIds.defaultIcon)).into(image);
            } else {
                // Only substyle 0 reaches this branch: substyle 2 has its own empty branch and the
                // others are handled above.
                if (this.titleView != null) {
                    this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (this.showW * 30 / 720));
                }

                if (this.textView != null) {
                    this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (this.showW * 33 / 720));
                }

                if (this.iconView != null) {
                    ViewGroup.LayoutParams lp2 = this.iconView.getLayoutParams();
                    // The icon is a square 54/720 of the width, so showW 720 gives 54 px.
                    lp2.width = this.showW * 18 * 3 / 720;
                    lp2.height = lp2.width;
                    this.iconView.setLayoutParams(lp2);
                }

                if (this.buttonView != null) {
                    ViewGroup.LayoutParams lp2 = this.buttonView.getLayoutParams();
                    lp2.width = this.showW / 2;
                    lp2.height = this.showW * 110 / 598;
                    this.buttonView.setTextSize(ImageCache.dpToPx(this.getContext(), this.showW * 110.0F / 598.0F) * 4 / 10);
                    this.buttonView.setLayoutParams(lp2);
                }

                ImageView image = this.dialogView.findViewById(IdRes.imageId);
                Glide.with(this.getContext()).load(Integer.valueOf(DrawableIds.defaultIcon)).into(image);
            }

            // Applied after every branch; the final geometry is then written back into adParam.
            this.setLayoutParams(lp);
            this.adParam.setParam(StringDecoder.decode(new byte[]{}, 212), "" + this.showW);
            this.adParam.setParam(XorDecoder.decodeXor(new byte[]{}, 122), "" + this.showH);
            this.adParam.setParam(XorDecoder.decodeXor(new byte[]{}, 208), "" + this.showX);
            this.adParam.setParam(StringDecoder.decode(new byte[]{}, 181), "" + this.showY);

            return true;
        } catch (Exception e) {
            // Any exception is recorded on adParam and yields false; adResourcesReady is left as
            // it was.
            this.adParam.recordError(StringDecoder.decode(new byte[]{}, 233), StringDecoder.decode(new byte[]{}, 230), "", "");
            LogUtils.logDebugAltThrowable(StringDecoder.decode(new byte[]{}, 118), XorDecoder.decodeXor(new byte[]{}, 91) + this.adParam.getAdId() + XorDecoder.decodeXor(new byte[]{}, 146), e);
            return false;
        }
    }
}
