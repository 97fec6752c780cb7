/*
 * Builds a native ad view from one of two inflated templates, picked by ad subtype, and fills it
 * with the ad's description, call-to-action, title and media. createView must run first: it
 * inflates the layout, looks up the child views, and registers the clickable views and listeners.
 * Next, setImageViewParams or setMediaViewParams fills mediaLayout with background layers, the
 * creative and a logo. addAdView then reveals the close button, after a delay if one is set, and
 * starts a looping pulse animation. closeAd recycles the bitmap held in bgBitmap, which either
 * media path or the background image load may have set, and substyle decides how twoLinesText
 * splits button text.
 */
package ads.nativead.template;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ui.ratio.RatioFrameLayout;

import ad.base.adapter.AdHost;
import ads.nativead.view.NativeAd;
import ads.nativead.view.NativeAdBase;
import ads.nativead.view.ViewBinder;
import app.ads.view.NativeAdView;
import app.image.ImageLoader;
import app.ads.log.LogUtils;
import ads.res.app.ids.DrawableIds;
import ads.res.app.ids.IdRes;
import ads.res.app.ids.LayoutIds;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

/**
 * Relies on inherited state from NativeAdView: adParam, nativeAdData, builder, mClickViewlist and
 * animator are read or assigned here but declared in the superclass.
 */
public class NativeTemplateView extends NativeAdView {

    private static final String TAG = null;

    /**
     * Holds either the RGB_565 copy made in setImageViewParams or the bitmap delivered by the
     * background load; closeAd recycles it and clears the field.
     */
    private Bitmap bgBitmap;
    /**
     * After initViewBySubtype this is always 16 or 17, and twoLinesText splits text only when it
     * is 16.
     */
    private int substyle;
    private int layoutId;
    private LinearLayout logoView;
    private View dialogView;
    private ImageView closeView;
    private TextView titleView;
    private RatioFrameLayout mediaLayout;
    private TextView descView;
    private TextView callActionButton;

    /**
     * Views are not built here; nothing is inflated until createView runs.
     */
    public NativeTemplateView(Context context , NativeAd nativeAdBase) {
        super(context, nativeAdBase);
    }



    @Override
    public String adType() {
        return XorDecoder.decodeXor(new byte[]{}, 42);
    }




    /**
     * 根据广告子类型加载对应的xml布局
     */
    private void initViewBySubtype() {
        substyle = adParam.getSubtype();
        // Subtypes 16 and 17 map to templates A and B; any other value, say 3, is forced to 16
        // with its labels reset and uses template A, so later code only ever sees 16 or 17.
        switch (substyle){
            case 16:
                layoutId = LayoutIds.templateA;
                break;
            case 17:
                layoutId = LayoutIds.templateB;
                break;
            default:
                substyle = 16;
                adParam.setLabels(StringDecoder.decode(new byte[]{}, 180), StringDecoder.decode(new byte[]{}, 226));
                layoutId = LayoutIds.templateA;
                break;

        }
        // The inflated template fills the width, wraps its height and is centred vertically in
        // this frame.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // Inflating with a null parent and then adding with explicit params means these params,
        // not the XML root's, decide the template's size.
        addView(LayoutInflater.from(getContext()).inflate(layoutId, null), params);
        setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 73)));
    }


    @Override
    public void createView() {
        // Must come first, because every findViewById below searches the template inflated here.
        initViewBySubtype();
        dialogView = findViewById(IdRes.dialogViewId);
        // The binder records ids inside dialogView; the logo id it is given belongs to the
        // LinearLayout built in code below.
        builder = new ViewBinder.Builder(dialogView)
                .setCallToActionId(IdRes.callActionId)
                .setMediaViewId(IdRes.mediaViewId)
                .setLogoId(IdRes.logoId)
                .setTitleId(IdRes.titleId)
                .setDescId(IdRes.descId);
        closeView = findViewById(IdRes.closeViewId);
        // The logo container is created in code rather than found in the layout, and only joins
        // the hierarchy when a media method adds it to mediaLayout.
        logoView = new LinearLayout(getContext());
        titleView = findViewById(IdRes.titleId);
        mediaLayout = findViewById(IdRes.mediaViewId);
        descView = findViewById(IdRes.descId);
        callActionButton = findViewById(IdRes.callActionId);
        logoView.setOrientation(LinearLayout.HORIZONTAL);
        logoView.setId(IdRes.logoId);
        // The dialog, media area and button are always clickable, and the title is added only when
        // the template has one.
        mClickViewlist.add(dialogView);
        mClickViewlist.add(mediaLayout);
        mClickViewlist.add(callActionButton);

        // 广告描述
        String text = TextUtils.isEmpty(nativeAdData.getDescription()) ? "" : nativeAdData.getDescription();
        // An empty or null description hides the view with INVISIBLE, so it still keeps its space
        // in the layout.
        if (!TextUtils.isEmpty(text)) {
            descView.setText(text);
        } else {
            descView.setVisibility(INVISIBLE);
        }

        // 按钮文本
        String actionText = nativeAdData.getCallToAction();
        // Both the ad's own text and the fallback text pass through twoLinesText, so
        // four-character labels are split the same way.
        if (!TextUtils.isEmpty(actionText)) {
            actionText = twoLinesText(actionText);
        } else {
            actionText = twoLinesText(StringDecoder.decode(new byte[]{}, 160));
        }
        callActionButton.setText(actionText);

        // 广告标题
        if (titleView != null) {
            // Unlike the other views, titleView is null-checked, so a template without the title
            // id skips this block entirely.
            String title = TextUtils.isEmpty(nativeAdData.getTitle()) ? XorDecoder.decodeXor(new byte[]{}, 159) : nativeAdData.getTitle();
            titleView.setText(title);
            mClickViewlist.add(titleView);
        }
        // The close view starts invisible here and becomes visible in addAdView.
        setViewListener(callActionButton);
        closeView.setVisibility(INVISIBLE);
    }

    /**
     * 设置广告监听事件
     */
    private void setViewListener(TextView button) {
        // Consumes taps on the root view, so taps outside the registered click views do nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截背景点击，不做处理
            }
        });
        // Each callback changes the button only when the ad has a non-empty call-to-action:
        // onError restores the ad's own text, while onAdLoaded and onAdImpression set fixed texts.
        nativeAdData.setAdListener(new NativeAdBase.AdListener() {
            @Override
            public void onError(int code, String message) {
                if (!TextUtils.isEmpty(nativeAdData.getCallToAction()) && button != null) {
                    button.setText(twoLinesText(nativeAdData.getCallToAction()));
                }
            }

            @Override
            public void onAdClicked(int viewCode) {

            }

            @Override
            public void onAdLoaded() {
                if (!TextUtils.isEmpty(nativeAdData.getCallToAction()) && button != null) {
                    button.setText(twoLinesText(StringDecoder.decode(new byte[]{}, 5)));
                }
            }

            @Override
            public void onAdImpression() {
                if (!TextUtils.isEmpty(nativeAdData.getCallToAction()) && button != null) {
                    button.setText(twoLinesText(XorDecoder.decodeXor(new byte[]{}, 209)));
                }
            }
        });

        // 从OnGlobalLayoutListener获取dialogView大小，并修改广告控件大小适配dialogView
        dialogView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Cast to this frame's LayoutParams; the same params object is then given to
                // innerView.
                LayoutParams params = (LayoutParams) dialogView.getLayoutParams();
                int dialogWith = dialogView.getWidth();
                int dialogHeight = dialogView.getHeight();
                View innerView = dialogView.findViewById(IdRes.innerViewId);
                int innerViewWidth = innerView.getWidth();
                int innerViewHeight = innerView.getHeight();
                // While the inner view is narrower or shorter than the dialog, it is resized to
                // the dialog's size; for example, dialog 900x600 and inner 900x400 sets the inner
                // view to 900x600, and the next layout pass finds them equal and removes the
                // listener.
                if (innerViewWidth < dialogWith || innerViewHeight < dialogHeight) {
                    params.width = dialogWith;
                    params.height = dialogHeight;
                    innerView.setLayoutParams(params);
                } else {
                    dialogView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // Closing goes through the overridden closeAd, so bgBitmap is recycled as well.
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
    }

    /**
     * substyle 为16时，在四个字符的文本中间插入分隔串
     */
    private String twoLinesText(String text) {
        // For substyle 16, "ABCD" becomes "AB" plus the separator plus "CD"; texts of other
        // lengths, empty text, or substyle 17 come back unchanged.
        if (!TextUtils.isEmpty(text) && text.length() == 4 && substyle == 16) {
            String firstHalf = text.substring(0, 2);
            String secondHalf = text.substring(2);
            text = firstHalf + XorDecoder.decodeXor(new byte[]{}, 173) + secondHalf;
        }
        return text;
    }

    @Override
    public boolean setShowLayoutParams() {
        // Unlike the template's initial params, these make this view fill its parent in both
        // directions.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);
        return true;
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(IdRes.mediaImageId);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        // A mutable RGB_565 copy backs the background and is what closeAd later recycles, while
        // the original bitmap stays on the foreground ImageView.
        bgBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        // Add order sets drawing order in the frame: background and placeholder first, then the
        // creative, then the logo on top.
        setMediaBG(mediaLayout, bgBitmap);
        mediaLayout.addView(imageView, params);
        // 右下角添加logo
        LayoutParams iconLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconLp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // A view can have only one parent, so calling both media methods, or either one twice,
        // makes this addView throw.
        mediaLayout.addView(logoView, iconLp);
        setGGLogo(logoView);
    }

    @Override
    public void setMediaViewParams(final View mediaView) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        // The media view path fixes the frame's width-to-height ratio at 1.6.
        mediaLayout.setRatio(1.6f);
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 106), XorDecoder.decodeXor(new byte[]{}, 20) + 1.6f);
        // When the ad has no main image, setMediaBG falls back to loading the image URL.
        setMediaBG(mediaLayout, nativeAdData.getMainImage());
        // A ConstraintLayout is added without explicit params, so it keeps any params it already
        // has or gets the frame's defaults.
        if (mediaView instanceof ConstraintLayout) {
            mediaLayout.addView(mediaView);
        } else {
            mediaLayout.addView(mediaView, params);
        }
        // 右下角添加logo
        LayoutParams iconLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconLp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaLayout.addView(logoView, iconLp);
        setGGLogo(logoView);
    }


    @Override
    public void addAdView(AdHost adHost, String placement) {
        // The superclass add runs first; the close button then appears after getXDelay
        // milliseconds, or at once when that is zero or negative.
        super.addAdView(adHost, placement);
        int time = getXDelay(adParam);
        if (time > 0) {
            // The Handler binds to the calling thread's Looper, so this method must run on a
            // Looper thread such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeView.setVisibility(VISIBLE);
                }
            }, time);
        } else {
            closeView.setVisibility(VISIBLE);
        }
        // 循环脉动动画
        View pulseView = dialogView.findViewById(IdRes.pulseViewId);
        AnimatorSet animatorSet = new AnimatorSet();
        // Two properties of the pulse view each go 1.0 to 0.8 and back to 1.0, repeating forever;
        // the set's 1000 ms duration applies to each child, so one pulse lasts one second.
        ObjectAnimator firstPulse = ObjectAnimator.ofFloat(pulseView, StringDecoder.decode(new byte[]{}, 179), 1.0f, 0.8f, 1.0f);
        ObjectAnimator secondPulse = ObjectAnimator.ofFloat(pulseView, StringDecoder.decode(new byte[]{}, 105), 1.0f, 0.8f, 1.0f);
        firstPulse.setRepeatCount(ObjectAnimator.INFINITE);
        secondPulse.setRepeatCount(ObjectAnimator.INFINITE);
        animatorSet.setDuration(1000);
        animatorSet.play(firstPulse).with(secondPulse);
        // Stored in the inherited animator field so it stays reachable after this method returns.
        animator = animatorSet;
        animator.start();
    }

    @Override
    public void closeAd() {
        // The superclass close runs first; the recycled check avoids recycling twice, and clearing
        // the field stops later reuse of a dead bitmap.
        super.closeAd();
        if (bgBitmap != null && !bgBitmap.isRecycled()) {
            bgBitmap.recycle();
            bgBitmap = null;
        }
    }

    /**
     * 给RatioFrameLayout设置背景图，先添加背景图，再在其上叠加一层图片
     */
    private void setMediaBG(final RatioFrameLayout mediaLayout, Bitmap b) {
        // With a bitmap, both layers are added right away; the bitmap passed in is not stored in
        // bgBitmap here.
        if (b != null) {
            ImageView bgImageView = createBGImageView(getContext(), b);
            LayoutParams bgParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            mediaLayout.addView(bgImageView, bgParams);
            ImageView blackImageView = new ImageView(getContext());
            blackImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            blackImageView.setImageResource(DrawableIds.placeholder);
            LayoutParams blackParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            mediaLayout.addView(blackImageView, blackParams);
        } else {
            // Without a bitmap, the ad's image URL is used; an empty URL leaves only a background
            // colour.
            final String bgUrl = getImageUrl();
            if (!TextUtils.isEmpty(bgUrl)) {
                // The background view starts empty and receives its bitmap later, in the load
                // callback.
                final ImageView bgImageView = createBGImageView(getContext(), null);
                LayoutParams bgParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                mediaLayout.addView(bgImageView, bgParams);
                ImageView blackImageView = new ImageView(getContext());
                blackImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                blackImageView.setImageResource(DrawableIds.placeholder);
                LayoutParams blackParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                mediaLayout.addView(blackImageView, blackParams);
                loadImage(bgUrl, new ImageLoader.LoadCallback() {
                    @Override
                    public void onSuccess(String url, Bitmap icon) {
                        // If adParam has been cleared by the time the load finishes, the callback
                        // only logs and leaves the views untouched.
                        if (adParam == null) {
                            LogUtils.logDebugAlt(XorDecoder.decodeXor(new byte[]{}, 109), StringDecoder.decode(new byte[]{}, 97));
                            return;
                        }
                        // A successful load with a null bitmap falls back to a background colour,
                        // just as onError does.
                        if (icon == null) {
                            LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 231), XorDecoder.decodeXor(new byte[]{}, 154));
                            mediaLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 7)));
                            return;
                        }
                        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 61), XorDecoder.decodeXor(new byte[]{}, 57));
                        // The loaded bitmap is kept in bgBitmap so closeAd recycles it.
                        bgBitmap = icon;
                        bgImageView.setImageBitmap(icon);
                    }

                    @Override
                    public void onError(String url, String message) {
                        if (adParam == null) {
                            LogUtils.logDebugAlt(XorDecoder.decodeXor(new byte[]{}, 245), StringDecoder.decode(new byte[]{}, 59));
                            return;
                        }
                        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 203), StringDecoder.decode(new byte[]{}, 51) + message);
                        mediaLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 32)));
                    }
                });
            } else {
                mediaLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 224)));
            }
        }
        // Logged on every path, including before an asynchronous load has finished.
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 175), StringDecoder.decode(new byte[]{}, 170));
    }

}
