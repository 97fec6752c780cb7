/*
 * Loads one native ad and shows it as a centered, non-cancelable popup dialog. loadAd requests a
 * single ad, inflates its layout and fills the views, and reports success only after the main
 * image bitmap arrives. That bitmap is kept in a field because showAd uses its aspect ratio to
 * size the dialog. So showAd must follow a successful load. It then builds the window, wires the
 * close button and registers the view so that show, click and error events reach the caller.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.AppResIds;
import app.common.DimenIds;
import app.common.ImageCache;
import app.common.ContentDecoder;
import app.common.SplashIds;
import ads.render.NativeAd;
import ads.render.NativeAdLoader;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.util.List;

/**
 * Holds the loaded ad and its inflated views between loadAd and showAd, so one instance serves one
 * load followed by one show.
 */
public class NativeAdDialog {
    private Context context;
    private String placementId;
    private NativeAd ad;
    private LinearLayout infoLayout;
    private ImageView imageView, iconView, closeButton , logoView ;
    private TextView titleView, descView;
    private RelativeLayout adView, contentView;
    /**
     * Set only when the main image decodes, and read by showAd for the image's height-to-width
     * ratio.
     */
    private Bitmap imageBitmap;
    private int dialogWidth;
    private Dialog dialog;
    private FrameLayout mediaContainer;
    /**
     * Private, so every instance gets a context and a placement id through the public constructor.
     */
    private NativeAdDialog() {
    }
    public NativeAdDialog(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /**
     * Back presses and outside touches cannot dismiss the dialog, so the close button is its only
     * exit. The window has no background and wraps its content, with immersive sticky flags that
     * hide the navigation bar.
     */
    private void createDialog(Context context) {
        dialog = new Dialog(context , DimenIds.dimenDefault);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
            WindowManager.LayoutParams wlp = window.getAttributes();
            if (wlp != null) {
                wlp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                wlp.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                wlp.gravity = Gravity.CENTER;
                wlp.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            }
            window.setAttributes(wlp);
        }
    }

    /**
     * Callbacks can arrive in any order. A failed icon load only hides the icon, while the main
     * image decides between onAdLoaded and onAdLoadFail.
     */
    public void loadAd(final NativeAdLoadListener listener) {
        new NativeAdLoader(context, placementId).loadAd(1, new NativeAdLoader.NativeListLoadCallback() {
            @Override
            public void loadSuccess(List<NativeAd> ads) {
                if (ads != null && ads.size() > 0 && ads.get(0) != null) {
                    ad = ads.get(0);
                    // An ad whose render type does not match the expected value fails before any
                    // view is inflated.
                    if (!ad.getRenderType().equals(XorDecoder.decodeXor(new byte[]{}, 227))) {
                        listener.onAdLoadFail(XorDecoder.decodeXor(new byte[]{}, 2));
                        return;
                    }
                    // It is inflated with no parent, so its size comes from the layout params
                    // passed to setContentView in showAd.
                    adView = (RelativeLayout) LayoutInflater.from(context).inflate(SplashIds.splashTitle, null);
                    contentView = adView.findViewById(AppResIds.textBody);
                    infoLayout = adView.findViewById(AppResIds.imageBanner);
                    iconView = adView.findViewById(AppResIds.layoutContent);
                    titleView = adView.findViewById(AppResIds.viewContainer);
                    descView = adView.findViewById(AppResIds.viewDivider);
                    mediaContainer = adView.findViewById(AppResIds.iconSkip);
                    imageView = adView.findViewById(AppResIds.imageBackground);
                    logoView = adView.findViewById(AppResIds.layoutDialog);
                    closeButton = adView.findViewById(AppResIds.layoutRoot);
                    //设置icon
                    if (ad.getIconUrl() != null) {
                        new ContentDecoder(context).load(ad.getIconUrl(), new ContentDecoder.LoadCallback() {
                            @Override
                            public void onLoaded(Bitmap bitmap) {
                                if (bitmap != null) {
                                    iconView.setImageBitmap(bitmap);
                                }
                            }

                            @Override
                            public void onFail() {
                                iconView.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        iconView.setVisibility(View.GONE);
                    }
                    //设置主图
                    if (ad.getImgList() != null && ad.getImgList().size() > 0 && ad.getImgList().get(0) != null) {
                        new ContentDecoder(context).load(ad.getImgList().get(0), new ContentDecoder.LoadCallback() {
                            @Override
                            public void onLoaded(Bitmap bitmap) {
                                if (bitmap != null) {
                                    imageView.setImageBitmap(bitmap);
                                    // Kept for showAd; onAdLoaded fires only once this field is
                                    // set.
                                    imageBitmap = bitmap;
                                    listener.onAdLoaded();
                                } else {
                                    listener.onAdLoadFail(XorDecoder.decodeXor(new byte[]{}, 79));
                                }
                            }

                            @Override
                            public void onFail() {
                                listener.onAdLoadFail(XorDecoder.decodeXor(new byte[]{}, 200));
                            }
                        });
                    } else {
                        listener.onAdLoadFail(StringDecoder.decode(new byte[]{}, 209));
                    }
                    //设置文本
                    if (!TextUtils.isEmpty(ad.getTittle())) {
                        titleView.setText(ad.getTittle());
                    } else {
                        titleView.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(ad.getDesc())) {
                        descView.setText(ad.getDesc());
                    } else {
                        descView.setVisibility(View.GONE);
                    }
                    //设置logo
                    logoView.setImageBitmap(ad.getLogo());
                    //获取媒体view
                    if (ad.getMediaView() != null) {
                        mediaContainer.addView(ad.getMediaView());
                    }
                } else {
                    listener.onAdLoadFail(XorDecoder.decodeXor(new byte[]{}, 212));
                }
            }

            @Override
            public void loadFailed(String msg) {
                listener.onAdLoadFail(msg);
            }
        });
    }

    /**
     * Calling this before onAdLoaded leaves imageBitmap null.
     */
    public void showAd(Activity activity, final NativeAdShowListener listener){
        // 初始化Dialog弹窗
        WindowManager wm = activity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        final Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        dialogWidth = dm.widthPixels;
        int height = dm.heightPixels;
        // Using the shorter screen side keeps the dialog the same width in portrait and landscape.
        if (dialogWidth > height) {
            dialogWidth = height;
        }
        // The image area is 90% of that width, scaled by the bitmap's aspect ratio, plus 54dp. For
        // example, on a 1080×2340 screen with a 1200×628 image, 1080*9/10 gives 972, and
        // 972*628/1200 gives 508 by integer division. The dialog is therefore 972 pixels wide and
        // 508 pixels plus 54dp high.
        int dialogHeight =  ImageCache.dpToPx(context, 54.0f) + dialogWidth * 9 / 10 * imageBitmap.getHeight() / imageBitmap.getWidth() ;
        // 设置Dialog展示的尺寸
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dialogWidth * 9 / 10 , dialogHeight);
        // The Activity, not the stored context, backs the dialog, since a dialog window needs an
        // activity to attach to.
        createDialog(activity);
        dialog.getWindow().setContentView(adView, layoutParams);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog first, then tells the caller it closed.
                dialog.cancel();
                listener.onAdClose();
            }
        });
        // The ad SDK reports impression, click and error events, which are forwarded unchanged to
        // the show listener.
        ad.registerView(adView, new NativeAdLoader.AdActionListener() {
            @Override
            public void onShow() {
                listener.onAdShow();
            }

            @Override
            public void onClick() {
                listener.onAdClicked();
            }

            @Override
            public void onError() {
                listener.onAdError();
            }
        });
        dialog.show();
    }

    /**
     * onAdLoaded means showAd can now be called. onAdLoadFail carries either the loader's message
     * or a decoded reason.
     */
    public interface NativeAdLoadListener {
        void onAdLoaded();

        void onAdLoadFail(String msg);
    }

    public interface NativeAdShowListener {

        void onAdShow();

        void onAdClicked();

        void onAdClose();

        void onAdError();
    }
}
