/*
 * Builds a full-screen, dialog-style native ad view. createView picks a layout from the ad's
 * substyle, fills the title, description and call-to-action from nativeAdData, and registers
 * clickable views with the base class's ViewBinder builder and click list. It then sizes the
 * dialog for the screen orientation, and in landscape a pre-draw listener fits the dialog width to
 * the measured media. Media content arrives later through setImageViewParams or
 * setMediaViewParams, which stack background layers, the content and a logo inside mediaLayout.
 * addAdView reveals the close area and starts an animation. substyle, screenOrientation, screenH
 * and the view fields are set in createView and read by every later call, so createView must run
 * first.
 */
package ads.nativead.template;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.widget.RippleButtonLayout;
import com.ui.ratio.RatioFrameLayout;

import ad.base.adapter.AdHost;
import ads.nativead.view.NativeAd;
import app.ads.view.NativeAdView;
import ads.nativead.view.ViewBinder;
import app.image.ImageLoader;
import app.ads.log.LogUtils;
import app.ads.log.NotchHelper;
import app.common.ImageCache;
import app.res.DrawableIds;
import app.res.IdRes;
import app.res.LayoutIds;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

/**
 * Dialog ad template whose appearance is driven entirely by adParam's substyle, with the media
 * area held in a RatioFrameLayout.
 */
public class NativeDialogAd extends NativeAdView {
    private static final String TAG = null;
    private View closeView;
    private int layoutId;
    private View dialogLayout;
    private FrameLayout closeLayout;
    private TextView buttonView;
    private RatioFrameLayout mediaLayout;
    private LinearLayout logoView;
    private TextView titleView;
    private View dialogView;
    private TextView descView;
    private int screenW;
    private int screenH;
    /**
     * 0 when the display is wider than tall, 1 otherwise, including square screens; set in
     * setScreanOrientation.
     */
    private int screenOrientation;
    /**
     * Substyle as read from adParam, kept even when several substyles share one layout, so later
     * branches can still tell them apart; reset to 3 for unknown values.
     */
    private int substyle;
    /**
     * Counts runs of the landscape pre-draw listener so it can unregister itself after a few
     * passes.
     */
    private int globalLinstenerTimes;
    /**
     * Extra top offset in pixels read in setShowLayoutParams; stays 0 unless the extras supply it.
     */
    private int layoutY;
    public NativeDialogAd(Context context, NativeAd nativeAd) {
        super(context, nativeAd);
    }
    /**
     * Maps substyle to a layout resource and inflates it. Several substyles share a layout: 9 and
     * 10 use style 9, and 19 to 23 use style 3. They differ later only in code, for example in
     * close-button size or in hiding the click layout.
     */
    private void initViewBySubtype(){
        substyle = adParam.getSubStyle();
        switch (substyle){
            case 1:
                layoutId = LayoutIds.dialogStyle1;
                break;
            case 2:
                layoutId = LayoutIds.dialogStyle2;
                break;
            case 3:
                layoutId = LayoutIds.dialogStyle3;
                break;
            case 4:
                layoutId = LayoutIds.dialogStyle4;
                break;
            case 5:
                layoutId = LayoutIds.dialogStyle5;
                break;
            case 6:
                layoutId = LayoutIds.dialogStyle6;
                break;
            case 7:
                layoutId = LayoutIds.dialogStyle7;
                break;
            case 8:
                layoutId = LayoutIds.dialogStyle8;
                break;
            case 9:
            case 10:
                layoutId = LayoutIds.dialogStyle9;
                break;
            case 11:
            case 12:
                layoutId = LayoutIds.dialogStyle11;
                break;
            case 13:
            case 14:
                layoutId = LayoutIds.dialogStyle13;
                break;
            case 15:
                layoutId = LayoutIds.dialogStyle15;
                break;
            case 19:
                layoutId = LayoutIds.dialogStyle3;
                break;
            case 20:
                layoutId = LayoutIds.dialogStyle3;
                break;
            case 21:
                layoutId = LayoutIds.dialogStyle3;
                break;
            case 22:
                layoutId = LayoutIds.dialogStyle3;
                break;
            case 23:
                layoutId = LayoutIds.dialogStyle3;
                break;
            case 24:
                layoutId = LayoutIds.dialogStyle11;
                break;
            case 25:
                layoutId = LayoutIds.dialogStyle11;
                break;
            case 26:
                layoutId = LayoutIds.dialogStyle11;
                break;
            default:
                adParam.reportError(StringDecoder.decode(new byte[]{}, 230), StringDecoder.decode(new byte[]{}, 159));
                // Falling back to substyle 3 as well as its layout makes every later substyle
                // check treat the ad exactly like style 3.
                substyle = 3;
                layoutId = LayoutIds.dialogStyle3;
                break;

        }
        // Inflated without a parent, so the root's XML layout params are dropped; createView
        // supplies its own params when it adds this view.
        dialogView = LayoutInflater.from(getContext()).inflate(layoutId, null);
        setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 87)));
    }
    /**
     * Substyles 19 to 26 get a fixed square close button of 10, 15 or 20dp. Every other substyle
     * keeps the size from its XML, because wh stays 0. For example, substyle 22 sets both sides to
     * 10dp converted to pixels.
     */
    private void setCloseViewLayout(){
        int wh = 0;
        switch (substyle){
            case 19:
                wh = ImageCache.dpToPx(getContext(), 11);
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 39), StringDecoder.decode(new byte[]{}, 58));
                break;
            case 20:
                wh = ImageCache.dpToPx(getContext(), 15);
                LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 240), StringDecoder.decode(new byte[]{}, 38));
                break;
            case 21:
                wh = ImageCache.dpToPx(getContext(), 20);
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 104), XorDecoder.decodeXor(new byte[]{}, 245));
                break;
            case 22:
                wh = ImageCache.dpToPx(getContext(), 10);
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 9), XorDecoder.decodeXor(new byte[]{}, 200));
                break;
            case 23:
                wh = ImageCache.dpToPx(getContext(), 15);
                LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 240), StringDecoder.decode(new byte[]{}, 38));
                break;
            case 24:
                wh = ImageCache.dpToPx(getContext(), 10);
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 9), XorDecoder.decodeXor(new byte[]{}, 200));
                break;
            case 25:
                wh = ImageCache.dpToPx(getContext(), 15);
                LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 240), StringDecoder.decode(new byte[]{}, 38));
                break;
            case 26:
                wh = ImageCache.dpToPx(getContext(), 20);
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 104), XorDecoder.decodeXor(new byte[]{}, 245));
                break;
            default:
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 206), StringDecoder.decode(new byte[]{}, 198));
                break;
        }

        if(wh > 0) {
            // Any exception in this block, including one from the position lookup, is caught and
            // printed, and the close size already applied is kept.
            try {
                ViewGroup.LayoutParams sqParams = closeView.getLayoutParams();
                sqParams.width = wh;
                sqParams.height = wh;
                closeView.setLayoutParams(sqParams);

                String position = adParam.getPosition().toLowerCase();
                if(!TextUtils.isEmpty(position)){
                    if(XorDecoder.decodeXor(new byte[]{}, 239).equals(position)){
                        if(closeLayout != null){
                            // Mutates the existing params object in place to move the close area
                            // to the right inside its LinearLayout parent.
                            LinearLayout.LayoutParams llp = ((LinearLayout.LayoutParams) closeLayout.getLayoutParams());
                            llp.gravity = Gravity.RIGHT;
                        }
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        // INVISIBLE rather than GONE keeps the close area's space reserved, so the dialog does not
        // shift when addAdView later makes it visible.
        if(closeLayout != null)
          closeLayout.setVisibility(View.INVISIBLE);
    }
    /**
     * Used only for substyle 15. It adds 44dp to the media's existing top margin, so a second call
     * would add it again. It collapses the text block to its content height with no weight and
     * lets the button block fill its parent's height. The casts assume the style 15 layout's
     * parent types and throw ClassCastException otherwise.
     */
    private void setDialog15TopLayoutParams(final RatioFrameLayout mediaLayout){
        RelativeLayout.LayoutParams dParams = (RelativeLayout.LayoutParams)mediaLayout.getLayoutParams();
        dParams.topMargin += ImageCache.dpToPx(getContext(), 44);
        mediaLayout.setLayoutParams(dParams);

        RelativeLayout textLayout = dialogView.findViewById(IdRes.textLayout);
        LinearLayout.LayoutParams tlp = (LinearLayout.LayoutParams) textLayout.getLayoutParams();
        tlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        tlp.weight = 0;
        textLayout.setLayoutParams(tlp);

        RelativeLayout btnLayout = dialogView.findViewById(IdRes.buttonLayout);
        LinearLayout.LayoutParams blp = (LinearLayout.LayoutParams) btnLayout.getLayoutParams();
        blp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        btnLayout.setLayoutParams(blp);
    }

    /**
     * Adds layers behind the main media content: the image itself as a background, then a mask
     * drawable above it. setImageViewParams and setMediaViewParams call this before adding their
     * content, so the content is drawn on top.
     */
    private void setMediaBG(RatioFrameLayout mediaLayout, Bitmap bmp){
        if(bmp != null){
            float ratio;
            float width = bmp.getWidth();
            float height = bmp.getHeight();
            // In portrait, substyles outside 9 to 26 only get background layers when the image is
            // narrow or small. A 600x600 image has ratio 1.0, below 1.25, so the frame is forced
            // to 1.25 and the background is center-cropped. A 1200x628 image has ratio 1.91 and
            // both sides at least 150, so nothing is added and the caller's ratio stays.
            if(screenOrientation == 1){
                if(substyle >= 9 && substyle <=26){
                    ImageView iv = createBGImageView(getContext(), bmp);
                    mediaLayout.addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                    ImageView maskView = new ImageView(getContext());
                    maskView.setScaleType(ImageView.ScaleType.FIT_XY);
                    maskView.setImageResource(DrawableIds.mediaMask);
                    mediaLayout.addView(maskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                } else {
                    ratio = width/height;
                    if (ratio < 1.25f || width < 150 || height < 150) {
                        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 22), StringDecoder.decode(new byte[]{}, 179) + 1.25f);
                        mediaLayout.setRatio(1.25f);
                        ImageView iv = createBGImageView(getContext(), bmp);
                        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        mediaLayout.addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        ImageView ivbg = new ImageView(getContext());
                        ivbg.setScaleType(ImageView.ScaleType.FIT_XY);
                        ivbg.setImageResource(DrawableIds.mediaMask);
                        mediaLayout.addView(ivbg, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    }
                }
            } else {
                ImageView iv = createBGImageView(getContext(), bmp);
                mediaLayout.addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                ImageView ivbg = new ImageView(getContext());
                ivbg.setScaleType(ImageView.ScaleType.FIT_XY);
                ivbg.setImageResource(DrawableIds.mediaMask);
                mediaLayout.addView(ivbg, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else {
            // With no bitmap yet, an empty placeholder ImageView and the mask are added at once,
            // and the placeholder is filled when the async load succeeds. Without a URL, only a
            // background colour is set.
            String mediaImgUrl = getImageUrl();
            if(!TextUtils.isEmpty(mediaImgUrl)){

                ImageView iv = createBGImageView(getContext(), null);
                mediaLayout.addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                ImageView ivbg = new ImageView(getContext());
                ivbg.setScaleType(ImageView.ScaleType.FIT_XY);
                ivbg.setImageResource(DrawableIds.mediaMask);
                mediaLayout.addView(ivbg, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                loadImage(mediaImgUrl, new ImageLoader.LoadCallback() {
                    @Override
                    public void onError(String key, String errorMsg) {
                        // Returns early if adParam has become null by the time the load completes,
                        // leaving the placeholder empty.
                        if (adParam == null) {
                            LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 13), StringDecoder.decode(new byte[]{}, 139));
                            return;
                        }
                        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 48), StringDecoder.decode(new byte[]{}, 103) + errorMsg);
                        mediaLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 81)));
                    }

                    @Override
                    public void onSuccess(String key, Bitmap bmp) {
                        if (adParam == null) {
                            LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 141));
                            return;
                        }
                        if (bmp == null) {
                            LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 154), StringDecoder.decode(new byte[]{}, 69));
                            mediaLayout.setBackgroundColor(Color.parseColor(XorDecoder.decodeXor(new byte[]{}, 213)));
                        } else {
                            LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 150), StringDecoder.decode(new byte[]{}, 236));
                            // The loaded image also becomes the ad's main image, so later readers
                            // of nativeAdData see it.
                            nativeAdData.setMainImage(bmp);
                            iv.setImageBitmap(bmp);
                        }
                    }
                });
            } else {
                mediaLayout.setBackgroundColor(Color.parseColor(XorDecoder.decodeXor(new byte[]{}, 139)));
            }
        }
        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 183), StringDecoder.decode(new byte[]{}, 47));
    }
    /**
     * Orientation comes from raw display pixels, not from the configuration. The service looked up
     * here is cast to WindowManager. In landscape, the media fills the height and the dialog wraps
     * its width, and the pre-draw listener below fixes the final width once sizes are measured.
     */
    private void setScreanOrientation(final RatioFrameLayout mediaLayout, FrameLayout.LayoutParams flp){
        WindowManager wm = (WindowManager) getContext().getSystemService(XorDecoder.decodeXor(new byte[]{}, 236));
        DisplayMetrics d = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(d);
        screenW = d.widthPixels;
        screenH = d.heightPixels;
        if( screenW > screenH){
            LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 177), XorDecoder.decodeXor(new byte[]{}, 133));
            screenOrientation = 0;
            ViewGroup.LayoutParams l = mediaLayout.getLayoutParams();
            l.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mediaLayout.setLayoutParams(l);
        } else {
            LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 17), StringDecoder.decode(new byte[]{}, 176));
            screenOrientation = 1;
        }
        mediaLayout.setScreenOrientation(screenOrientation);
        if(screenOrientation == 0){
            flp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            flp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 136), XorDecoder.decodeXor(new byte[]{},  246));

            globalLinstenerTimes = 0;
            // Substyles 2 and 5 also let their inner content wrap its width, so it can follow the
            // media width.
            if(substyle == 2 || substyle == 5){
                View dialogContent = dialogView.findViewById(IdRes.dialogContent);
                if(dialogContent != null){
                    ViewGroup.LayoutParams dialogParams = dialogContent.getLayoutParams();
                    dialogParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    dialogContent.setLayoutParams(dialogParams);
                }
            }
            // Fit the dialog width to the measured media size before the first draws
            mediaLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The check runs before the body, so the body still runs on the call that
                    // unregisters. With the counter at 0, 1 and 2, the body runs three times.
                    if(globalLinstenerTimes > 1){
                        mediaLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                    int dialogPw;
                    ViewGroup.LayoutParams dialogParams = dialogLayout.getLayoutParams();
                    if(dialogParams != null){
                        int dpl = dialogLayout.getPaddingLeft();
                        int dpr = dialogLayout.getPaddingRight();
                        if(substyle >= 9 && substyle <= 26) {
                            // Dialog width is the media width plus the dialog's horizontal
                            // padding. Substyles 9 to 26 add another 10dp on each side.
                            dialogPw = mediaLayout.getWidth() + dpl + dpr + ImageCache.dpToPx(getContext(), 10) * 2;
                        } else {
                            dialogPw = mediaLayout.getWidth() + dpl + dpr;
                        }
                        int h = dialogView.getHeight();

                        // The dialog is kept at least 90% as wide as the dialog view is tall. For
                        // a height of 1000px, maxw is 900.
                        int maxw = h * 9 / 10;

                        ViewGroup.LayoutParams sqParams = mediaLayout.getLayoutParams();
                        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 33), XorDecoder.decodeXor(new byte[]{}, 208) + dialogPw + XorDecoder.decodeXor(new byte[]{}, 113) + mediaLayout.getHeight() + StringDecoder.decode(new byte[]{}, 169) + mediaLayout.getRatio());
                        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 170), XorDecoder.decodeXor(new byte[]{}, 139) + dialogPw + XorDecoder.decodeXor(new byte[]{}, 169) + maxw);
                        // Example: substyle 5, media 600px wide, padding 20px on each side.
                        // dialogPw is 640, below 900, so the media widens to 900 - 40 = 860px, its
                        // ratio becomes 860 divided by its height, and the dialog becomes 900.
                        if(dialogPw < maxw){
                            if(substyle >= 9 && substyle <= 26){
                                sqParams.width = maxw - dpl - dpr - ImageCache.dpToPx(getContext(), 10)*2;
                            } else {
                                sqParams.width = maxw - dpl - dpr;
                            }
                            LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 23), StringDecoder.decode(new byte[]{}, 237) + sqParams.width);
                            mediaLayout.setRatio((float) (sqParams.width) / mediaLayout.getHeight());
                            mediaLayout.setLayoutParams(sqParams);
                            dialogPw = maxw;
                        } else {
                            // When already wide enough, the media is corrected only if its
                            // measured aspect is more than 1.0 away from the stored ratio. With
                            // height 500, ratio 1.6 and width 1400, curRatio is 2.8, which is
                            // above 2.6. The width becomes 800 and the ratio is cleared to 0, so
                            // this branch cannot fire again for the same ratio.
                            float curRatio = (float) mediaLayout.getWidth() / mediaLayout.getHeight();
                            if (mediaLayout.getRatio() != 0 && (curRatio > mediaLayout.getRatio() + 1.0f || curRatio < mediaLayout.getRatio() - 1.0f)) {
                                sqParams.width = (int) (mediaLayout.getHeight() * mediaLayout.getRatio());
                                mediaLayout.setRatio(0);
                                mediaLayout.setLayoutParams(sqParams);
                                if(substyle >= 9 && substyle <= 26){
                                    dialogPw = sqParams.width + dpl + dpr + ImageCache.dpToPx(getContext(), 10)*2;
                                } else {
                                    dialogPw = sqParams.width + dpl + dpr;
                                }
                            }
                        }

                        dialogParams.width = dialogPw;
                        // Height is always forced to MATCH_PARENT in landscape, whichever branch
                        // chose the width.
                        dialogParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        dialogLayout.setLayoutParams(dialogParams);
                    }
                    globalLinstenerTimes++;
                    // Returning false cancels the current frame's draw, so frames are skipped
                    // while these passes change sizes, and the layout settles before anything is
                    // shown.
                    return false;
                }
            });
        }
    }

    /**
     * Wires the close button to closeAd and the call-to-action to the base download handling. A
     * no-op listener on the root makes it clickable, so taps on the backdrop are consumed instead
     * of reaching views underneath.
     */
    private void setViewListener(){
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        setDownloadListener(buttonView);
        // Swallow clicks on the background
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * 返回广告类型
     */
    @Override
    public String adType() {
        return XorDecoder.decodeXor(new byte[]{}, 197);
    }

    /**
     * Runs after the base class has attached the view. The close area appears after getXDelay
     * milliseconds when that is positive, otherwise at once. The Handler binds to the calling
     * thread's Looper, so this must run on a Looper thread.
     */
    @Override
    public void addAdView(AdHost adHost, String placement) {
        super.addAdView(adHost, placement);
        int xDelay = getXDelay(adParam);
        if(xDelay > 0){
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(closeLayout != null)
                        closeLayout.setVisibility(VISIBLE);
                }
            }, xDelay);
        } else {
            if(closeLayout != null)
                closeLayout.setVisibility(VISIBLE);
        }

        // Substyle 15 animates a float property of the dialog layout from screenH to 0 over 500ms.
        // screenH is only valid because createView already ran setScreanOrientation.
        if(substyle == 15){
            ObjectAnimator animator1;
            View iv1 = dialogView.findViewById(IdRes.dialogLayout);
            animator1 = ObjectAnimator.ofFloat(iv1, StringDecoder.decode(new byte[]{}, 184), screenH, 0);
            animator1.setDuration(500);
            animator = animator1;
            animator1.start();
        } else {

            // Other substyles pulse the button on two properties, from 1 to 0.8 and back,
            // repeating indefinitely. The set is kept in the inherited animator field so the base
            // class can reach it.
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator animatorX;
            ObjectAnimator animatorY;
            animatorX = ObjectAnimator.ofFloat(buttonView, XorDecoder.decodeXor(new byte[]{}, 58), 1f, 0.8f, 1f);
            animatorY = ObjectAnimator.ofFloat(buttonView, XorDecoder.decodeXor(new byte[]{}, 68), 1f, 0.8f, 1f);
            animatorX.setRepeatCount(ObjectAnimator.INFINITE);
            animatorY.setRepeatCount(ObjectAnimator.INFINITE);
            animatorSet.setDuration(1000);
            animatorSet.play(animatorX).with(animatorY);
            animator = animatorSet;
            animator.start();
        }
    }

    @Override
    public void createView(){
        initViewBySubtype();
        builder = new ViewBinder.Builder(dialogView)
                .mediaViewId(IdRes.mediaLayout)
                .logoViewId(IdRes.logoView)
                .callToActionId(IdRes.callToAction)
                .titleId(IdRes.title)
                .textId(IdRes.desc);
        titleView = (TextView)dialogView.findViewById(IdRes.title);
        closeView = dialogView.findViewById(IdRes.closeView);
        closeLayout =  dialogView.findViewById(IdRes.closeLayout);
        mediaLayout = dialogView.findViewById(IdRes.mediaLayout);
        descView = (TextView)dialogView.findViewById(IdRes.desc);
        buttonView = (TextView) dialogView.findViewById(IdRes.callToAction);
        // Layouts without a plain call-to-action TextView use the RippleButtonLayout's inner
        // button. Giving it the call-to-action id keeps the builder registration below consistent;
        // a layout with neither view throws NullPointerException here.
        if(buttonView == null){
            RippleButtonLayout buttonLayout = dialogView.findViewById(IdRes.rippleButton);
            buttonView = buttonLayout.getButtonView();
            buttonView.setId(IdRes.callToAction);
            buttonLayout.setButtonColor(Color.parseColor(XorDecoder.decodeXor(new byte[]{}, 25)));
            buttonLayout.setRipplesColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 116)));
        }
        // The logo container is built in code, not taken from the layout; setImageViewParams or
        // setMediaViewParams later places it bottom-right in the media area.
        logoView = new LinearLayout(getContext());
        logoView.setOrientation(LinearLayout.HORIZONTAL);
        logoView.setId(IdRes.logoView);

        View clickLayout = dialogView.findViewById(IdRes.clickLayout);
        dialogLayout = dialogView.findViewById(IdRes.dialogLayout);
        // The dialog layout and media always count as click targets. The extra click layout counts
        // too, except in substyles 10, 12 and 14, which hide it and remove the dialog's top margin
        // instead.
        mClickViewlist.add(dialogLayout);
        mClickViewlist.add(mediaLayout);
        if(clickLayout != null){
            if(substyle == 10 || substyle == 12 || substyle == 14){
                clickLayout.setVisibility(GONE);
                RelativeLayout.LayoutParams dialogParams = (RelativeLayout.LayoutParams)dialogLayout.getLayoutParams();
                dialogParams.topMargin = 0;
                dialogLayout.setLayoutParams(dialogParams);
            } else {
                mClickViewlist.add(clickLayout);
            }
        }

        final ImageView iconView;
        // Only substyle 15 shows an icon. Load errors are ignored, so the icon view stays visible
        // but empty.
        if(substyle == 15){
            String iconUrl = nativeAdData.getIconUrl();
            if(!TextUtils.isEmpty(iconUrl)) {
                iconView = dialogView.findViewById(IdRes.iconView);
                iconView.setVisibility(VISIBLE);
                builder.iconImageId(IdRes.iconView);
                ImageLoader.defaultInstance().loadBitmap(getContext(), iconUrl, new ImageLoader.LoadCallback() {
                    @Override
                    public void onError(String iconUrl, String errorMsg) {}

                    @Override
                    public void onSuccess(String iconUrl, Bitmap bitmap) {
                        if(iconView != null){
                            iconBitmap = bitmap;
                            iconView.setImageBitmap(iconBitmap);
                        }
                    }
                });
            }
        }

        // Missing fields fall back to defaults: an empty description, and decoded strings for the
        // title and the button text.
        String description = "";
        if(!TextUtils.isEmpty(nativeAdData.getDescription())) {
            description = nativeAdData.getDescription();
        }

        String title = XorDecoder.decodeXor(new byte[]{}, 172);
        if(!TextUtils.isEmpty(nativeAdData.getTitle())) {
            title = nativeAdData.getTitle();
        }

        String body = StringDecoder.decode(new byte[]{}, 176);
        if(!TextUtils.isEmpty(nativeAdData.getCallToAction())) {
            body = nativeAdData.getCallToAction();
        }

        if(titleView != null){
            if(!TextUtils.isEmpty(title)){
                titleView.setText(title);
            }
            builder.titleId(IdRes.title);
        }
        if(!TextUtils.isEmpty(description) || !TextUtils.isEmpty(title)) {
            String desc;
            // Substyles 3 and 6 show the title and description joined by a separator. Others show
            // the description, or the title when there is no description.
            if (substyle == 3 || substyle == 6){
                desc = title + XorDecoder.decodeXor(new byte[]{}, 40) + description;
            } else {
              desc = TextUtils.isEmpty(description) ? title:description;
            }
            if(descView != null){
                descView.setVisibility(View.VISIBLE);
                descView.setText(desc);
                builder.textId(IdRes.desc);
            }
        }
        if(buttonView != null){
            mClickViewlist.add(buttonView);
            buttonView.setText(body);
            // Registered by the button's actual id, which is either the layout's or the one
            // assigned in the ripple fallback above.
            builder.callToAction(buttonView.getId());
        }

        setViewListener();
        setCloseViewLayout();
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setScreanOrientation(mediaLayout, flp);
        // Substyle 15 fills the height and starts below the status bar. Other substyles are
        // centred, and portrait ads whose position matches one of four values get 10dp side
        // margins; any exception in that lookup leaves the margins at 0.
        if(substyle == 15){
            flp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            flp.topMargin = NotchHelper.getStatusBarHeight(getContext());
        } else {
            flp.gravity = Gravity.CENTER;
            if(screenOrientation == 1){
                try {
                    String position = adParam.getPosition().toLowerCase();
                    if(TextUtils.equals(position, XorDecoder.decodeXor(new byte[]{}, 14))
                            || TextUtils.equals(position, StringDecoder.decode(new byte[]{}, 210))
                            || TextUtils.equals(position, StringDecoder.decode(new byte[]{}, 95))
                            || TextUtils.equals(position, XorDecoder.decodeXor(new byte[]{}, 193))
                    ){
                        flp.rightMargin = flp.leftMargin = ImageCache.dpToPx(getContext(), 10);
                    }
                } catch (Exception e){}
            }
        }
        addView(dialogView, flp);
    }

    /**
     * After the base click handling, substyles 19 to 21 enlarge their small close button to 25dp.
     * Exceptions are ignored.
     */
    @Override
    public void onClick() {
        super.onClick();
        try {
            if(substyle == 19 || substyle == 20 || substyle == 21){
                int wh = ImageCache.dpToPx(getContext(), 25);
                ViewGroup.LayoutParams sqParams = closeView.getLayoutParams();
                sqParams.width = wh;
                sqParams.height = wh;
                closeView.setLayoutParams(sqParams);
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 180), XorDecoder.decodeXor(new byte[]{}, 66));
            }
        } catch (Exception e){
        }
    }
    /**
     * Assumes a non-null bitmap. The main image is centred and fitted inside the media frame.
     * Square images under 150px are drawn at their own pixel size, so 100x100 stays 100x100px
     * instead of being stretched.
     */
    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(IdRes.mainImage);

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        flp.gravity = Gravity.CENTER;
        if(w == h && (w < 150 || h < 150)){
            flp.width = w;
            flp.height = h;
        }
        // Substyles outside 9 to 26 take the frame ratio from the image, so 1200x628 gives 1.91.
        // Substyle 15 gets a padded border and no background layers.
        if(substyle >= 9 && substyle <= 26){
            if(substyle == 15){
                int paddingV = ImageCache.dpToPx(getContext(), 4);
                int paddingH = ImageCache.dpToPx(getContext(), 2);
                imageView.setPadding(paddingH, paddingV, paddingH, paddingV);
                imageView.setBackgroundResource(DrawableIds.imageBorder);
            }
        } else {
            mediaLayout.setRatio((float) (w) / h);
        }
        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 107), StringDecoder.decode(new byte[]{}, 197) + substyle + XorDecoder.decodeXor(new byte[]{}, 66) + mediaLayout.getRatio());
        if(substyle != 15){
            // The RGB_565 mutable copy becomes the stored main image and the background source.
            // The visible ImageView keeps the original bitmap set above.
            bitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
            nativeAdData.setMainImage(bitmap);
            setMediaBG(mediaLayout, bitmap);
        }
        // Added after setMediaBG's layers so it draws above them. The logo is added last, so it
        // sits on top of everything.
        mediaLayout.addView(imageView, flp);

        FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaLayout.addView(logoView, lp1);
        setGGLogo(logoView);
    }

    /**
     * Video or other media view path. The ratio is fixed at 1.6 first, but setMediaBG may still
     * change it to 1.25 in portrait for substyles outside 9 to 26. The background comes from the
     * stored main image, or is fetched by URL when none exists yet.
     */
    @Override
    public void setMediaViewParams(View view) {
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        flp.gravity = Gravity.CENTER;
        mediaLayout.setRatio(1.6f);
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 195), StringDecoder.decode(new byte[]{}, 102) + 1.6f);
        Bitmap mainImg = nativeAdData.getMainImage();
        setMediaBG(mediaLayout, mainImg);
        mediaLayout.addView(view, flp);

        FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaLayout.addView(logoView, lp1);
        setGGLogo(logoView);
        // Substyle 15's margin and weight changes are applied only after the media children are in
        // place.
        if(substyle == 15){
            setDialog15TopLayoutParams(mediaLayout);
        }
    }

    @Override
    public boolean setShowLayoutParams() {
        // The presence of one extra decides whether a second extra is parsed as layoutY. A
        // non-numeric or missing second value throws NumberFormatException out of this method.
        String configAttr = adParam.getExtra(XorDecoder.decodeXor(new byte[]{}, 220));
        if(!TextUtils.isEmpty(configAttr)){
            layoutY = Integer.parseInt(adParam.getExtra(XorDecoder.decodeXor(new byte[]{}, 25)));
        }

        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        flp.gravity = Gravity.CENTER;
        int count = getChildCount();
        // With exactly one child, the dialog view, and a positive layoutY, the dialog is centred
        // horizontally and placed layoutY pixels from the top. This replaces the centring set in
        // createView. The root itself always fills its parent and the method always returns true.
        if(count == 1){
            if(layoutY > 0){
                View v = getChildAt(0);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)v.getLayoutParams();
                lp.gravity = Gravity.CENTER_HORIZONTAL;
                lp.topMargin = layoutY;
            }
        }
        setLayoutParams(flp);
        return true;
    }
}
