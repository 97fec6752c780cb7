/*
 * A popup native-ad view that builds its dialog content in createView, fills the media area
 * through setImageViewParams or setMediaViewParams, and then sizes and places itself in
 * setShowLayoutParams. createView picks one of two layouts by ad type: a bare white frame holding
 * only a RatioFrameLayout, or an inflated popup layout with an ad container, media area and two
 * close buttons. setShowLayoutParams uses the fields that createView set, so it must run after it.
 * It reads numeric size and margin parameters from adParam, clamps them to the screen, writes them
 * back into adParam, and returns false when the popup cannot be shown.
 */
package ads.nativead.template;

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
import android.widget.RelativeLayout;

import com.ui.ratio.RatioFrameLayout;

import app.res.ids.values.DrawableIds;
import app.res.ids.values.IdRes;
import app.res.ids.values.LayoutIds;
import ad.base.adapter.AdHost;
import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import ads.nativead.view.NativeAd;
import ads.nativead.view.ViewBinder;
import app.ads.view.NativeAdView;
import app.core.util.ConfigUtils;
import app.config2.AppConfig;
import app.common.ImageCache;
import app.ads.log.DeviceInfo;
import app.ads.log.IntPair;
import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class PopupAdView extends NativeAdView {
    private String msgType;
    private ImageView closeView1;
    private ImageView closeView2;
    private RelativeLayout adLayout;
    private ViewGroup dialogView;
    private RatioFrameLayout mediaLayout;
    private AdHost adContainer;

    public PopupAdView(Context context, NativeAd nativeAd) {
        super(context, nativeAd);
    }

    /**
     * Log tag for the debug output in setShowLayoutParams.
     */
    private String TAG = StringDecoder.decode(new byte[]{}, 117);

    /**
     * 设置监听器
     */
    private void setViewListener() {
        // Close buttons exist only in the inflated layout, so in the plain-frame branch both stay
        // null and get no listener.
        if (closeView1 != null) {
            closeView1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeAd();
                }
            });
        }
        if (closeView2 != null) {
            closeView2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeAd();
                }
            });
        }
        // An empty click listener still makes this view clickable, so taps on the area around the
        // dialog are consumed here instead of reaching views underneath.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public void createView() {
        // Reads the ad type before any views exist; adParam must already be set when createView is
        // called.
        msgType = adParam.getAdType();
        FrameLayout.LayoutParams params;
        if (TextUtils.equals(msgType, StringDecoder.decode(new byte[]{}, 186))) {
            dialogView = new FrameLayout(getContext());
            dialogView.setBackgroundColor(Color.WHITE);

            mediaLayout = new RatioFrameLayout(getContext());
            dialogView.addView(mediaLayout);
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            // The layout is inflated with no parent, so its root layout params are set by the
            // addView call at the end of this method.
            dialogView = (ViewGroup) LayoutInflater.from(getContext()).inflate(LayoutIds.popupLayout, null);
            adLayout = dialogView.findViewById(IdRes.adLayoutId);
            mediaLayout = dialogView.findViewById(IdRes.mediaLayoutId);
            closeView1 = dialogView.findViewById(IdRes.closeButton1Id);
            closeView2 = dialogView.findViewById(IdRes.closeButton2Id);
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        builder = new ViewBinder.Builder(dialogView).setMediaView(IdRes.mediaLayoutId);
        // Runs after the close buttons are looked up, because it only attaches listeners to
        // buttons that were found.
        setViewListener();
        // adLayout is assigned only in the inflated branch.
        mClickViewlist.add(adLayout);
        mClickViewlist.add(mediaLayout);
        params.gravity = Gravity.CENTER;
        addView(dialogView, params);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // FIT_CENTER scales the bitmap to fit inside the view's bounds, keeping its aspect ratio
        // and centering it.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);

        // Full width with wrap-content height lets the image span the media area horizontally.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        mediaLayout.addView(imageView, params);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        mediaLayout.addView(mediaView, params);
        ConfigUtils.waitForWidth(mediaView);
    }

    @Override
    public String adType() {
        return adParam.getAdType();
    }

    @Override
    public boolean setShowLayoutParams() {
        // Only the first screen dimension is compared with widths below, and only the second with
        // tops and heights.
        IntPair screenSize = DeviceInfo.getScreenSize(AdManager2.sharedInstance().getApplication());
        // These parses run outside the try block, so a missing or non-numeric value throws
        // NumberFormatException to the caller instead of being reported through adParam.
        int width = Integer.parseInt(adParam.getParam(StringDecoder.decode(new byte[]{}, 77)));
        int height = Integer.parseInt(adParam.getParam(StringDecoder.decode(new byte[]{}, 63)));
        int marginLeft = Integer.parseInt(adParam.getParam(XorDecoder.decodeXor(new byte[]{}, 37)));
        int marginTop = Integer.parseInt(adParam.getParam(XorDecoder.decodeXor(new byte[]{}, 245)));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LogUtils.logDebugSimple(TAG, StringDecoder.decode(new byte[]{}, 180) + adParam.getAdId());
        try {
            // The style is lower-cased so the comparisons below ignore case; an absent style
            // becomes an empty string, which matches none of them.
            String style = !TextUtils.isEmpty(adParam.getParam(AdRequest.KEY_STYLE)) ? adParam.getParam(AdRequest.KEY_STYLE).toLowerCase() : "";
            if (msgType.equals(StringDecoder.decode(new byte[]{}, 37))) {
                int padding = ImageCache.dpToPx(getContext(), 10);
                // In this branch the popup fills the parent's height and gets a solid backdrop
                // colour.
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 67)));
                if (TextUtils.equals(style, StringDecoder.decode(new byte[]{}, 217)))
                {
                    ViewGroup.LayoutParams lp = adLayout.getLayoutParams();
                    // Makes the ad container a square whose side is the first screen dimension.
                    lp.width = lp.height = screenSize.getFirst();
                    adLayout.setLayoutParams(lp);
                }
                if (TextUtils.equals(style, StringDecoder.decode(new byte[]{}, 155))
                        || TextUtils.equals(style, StringDecoder.decode(new byte[]{}, 126))
                        || TextUtils.equals(style, XorDecoder.decodeXor(new byte[]{}, 232))) {
                    adLayout.setPadding(padding, padding, padding, padding);
                    adLayout.setBackgroundResource(DrawableIds.roundedBackground);
                    // When the configured orientation is 0, only the second close button is shown;
                    // otherwise the close container and the first close button are shown.
                    if(AppConfig.getInstance().getOrientation() == 0) {
                        closeView2.setVisibility(VISIBLE);
                    } else {
                        dialogView.findViewById(IdRes.closeContainerId).setVisibility(VISIBLE);
                        closeView1.setVisibility(VISIBLE);
                    }
                }
            } else if (msgType.equals(XorDecoder.decodeXor(new byte[]{}, 63))) {
                // Replaces the earlier params so this type is centered at full width and
                // wrap-content height.
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
            } else {
                // Only msgType is overwritten here; adType() still returns adParam's type.
                msgType = StringDecoder.decode(new byte[]{}, 179);
                // Clamps a popup that runs past the bottom edge. With a screen of 1080 by 1920,
                // marginTop 1500, height 600 and width 800, the height becomes 420 and marginLeft
                // becomes (1080 - 800) / 2 = 140. If the ad already fits, the margins are kept as
                // given.
                if (marginTop + height > screenSize.getSecond() && marginTop <= screenSize.getSecond()) {
                    height = screenSize.getSecond() - marginTop;
                    marginLeft = (screenSize.getFirst() - width) / 2;
                } else if (marginTop > screenSize.getSecond()) {
                   // A top margin beyond the screen height cannot be clamped, so the error is
                   // reported and the popup is not shown.
                   adParam.reportError(XorDecoder.decodeXor(new byte[]{}, 66), StringDecoder.decode(new byte[]{}, 184), "", "");
                   return false;
                }
                params.width = width;
                params.height = height;
                params.topMargin = marginTop;
                params.leftMargin = marginLeft;
                if (TextUtils.equals(style, XorDecoder.decodeXor(new byte[]{}, 229)))
                {
                    // 外层视图高度取宽度的 0.9 倍
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)dialogView.getLayoutParams();
                    // The cast holds because createView added dialogView with
                    // FrameLayout.LayoutParams. A width of 800 gives a height of 720, which also
                    // replaces the clamped height in params, while the height written back to
                    // adParam below stays the clamped value.
                    lp.height = (int)(width * 0.9);
                    params.height = lp.height;
                    dialogView.setLayoutParams(lp);
                }
                // Writes the final width, height and margins back into adParam, so they reflect
                // any clamping.
                adParam.putParam(StringDecoder.decode(new byte[]{}, 207), width+"");
                adParam.putParam(StringDecoder.decode(new byte[]{}, 221), height+"");
                adParam.putParam(StringDecoder.decode(new byte[]{}, 196), marginLeft+"");
                adParam.putParam(StringDecoder.decode(new byte[]{}, 183), marginTop+"");
                if (TextUtils.equals(style, StringDecoder.decode(new byte[]{}, 33))
                        || TextUtils.equals(style, XorDecoder.decodeXor(new byte[]{}, 64))) {
                    int padding1 = ImageCache.dpToPx(getContext(), 5);
                    adLayout.setPadding(padding1, padding1, padding1, padding1);
                    adLayout.setBackgroundResource(DrawableIds.roundedBackground);
                    closeView2.setVisibility(VISIBLE);
                }
                // The media area is stretched to the ad's full width.
                ViewGroup.LayoutParams lp = mediaLayout.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mediaLayout.setLayoutParams(lp);
            }
            // The computed params apply to this view itself, not to dialogView.
            this.setLayoutParams(params);
            return true;
        } catch (Exception e) {
            // Any runtime exception from the layout steps, for example a null view looked up by
            // id, is reported and logged with the ad id, and the method then returns false.
            adParam.reportError(StringDecoder.decode(new byte[]{}, 99), StringDecoder.decode(new byte[]{}, 191), "", "");
            LogUtils.logDebugAltThrowable(TAG, StringDecoder.decode(new byte[]{}, 182) + adParam.getAdId() + XorDecoder.decodeXor(new byte[]{}, 71), e);
        }
        return false;
    }
}
