/*
 * Builds a full-screen, transparent dialog from a layout that is looked up by name at runtime. The
 * layout holds a content area, a bottom image, positive and negative buttons, a close button, and
 * top and bottom sections. initView runs once from the constructor. It finds these views and swaps
 * the order of the two sections according to a stored style flag. It then sizes the content and
 * image from the screen's orientation and dimensions. Click handlers on the buttons read the
 * listener fields when a click happens, so the setters can be called at any time after
 * construction.
 */
package app.config;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.ads.log.Analytics;
import app.ads.log.LogUtils;
import app.common.ImageCache;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

/**
 * All view references are filled only inside initView's layout branch, so they stay null if that
 * branch is skipped.
 */
public class PromptDialog extends Dialog {

    /**
     * The button click handlers read these fields on each click, so assigning them later still
     * takes effect.
     */
    public View.OnClickListener negativeListener = null;
    public View.OnClickListener positiveListener = null;
    public View.OnClickListener closeListener = null;

    public View negativeButton;
    public View positiveButton;
    public ImageView bottomImage;
    public LinearLayout contentLayout;
    /**
     * Read once at construction. 0 puts the bottom section below the top one, 1 puts the top
     * section below the bottom one, and any other value leaves the inflated layout as it is.
     */
    public int layoutStyle;

    /**
     * Resource ids are kept as fields because the BELOW rules in initView refer to the sibling
     * section by its id.
     */
    public int topLayoutId;
    public int bottomLayoutId;
    public LinearLayout topLayout;
    public LinearLayout bottomLayout;
    public ImageView closeButton;

    public PromptDialog(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Unlike the other two setters, this one never changes visibility; the close button stays
     * shown either way.
     */
    public void setCloseListener(View.OnClickListener listener) {
        this.closeListener = listener;
    }

    /**
     * A null listener hides the button with GONE, so it takes no layout space. A non-null listener
     * shows it. Both cases need initView to have found positiveButton.
     */
    public void setPositiveListener(View.OnClickListener listener) {
        int visibility = View.VISIBLE;

        if (null == listener) {
            visibility = View.GONE;
        }
        positiveButton.setVisibility(visibility);

        positiveListener = listener;
    }

    /**
     * Same visibility rule as setPositiveListener, applied to the negative button.
     */
    public void setNegativeListener(View.OnClickListener listener) {
        int visibility = View.VISIBLE;

        if (null == listener) {
            visibility = View.GONE;
        }
        negativeButton.setVisibility(visibility);

        negativeListener = listener;
    }

    /**
     * Every view and layout name is resolved with getIdentifier against the app's own package, so
     * the dialog depends on those resources existing at runtime.
     */
    public void initView(Context context) {
        int layoutId = context.getResources().getIdentifier(XorDecoder.decodeXor(new byte[]{}, 10), XorDecoder.decodeXor(new byte[]{}, 234), context.getPackageName());
        // Defaults to 0 when no value is stored, which selects the top-then-bottom section order.
        layoutStyle = Analytics.getInt(XorDecoder.decodeXor(new byte[]{}, 1), StringDecoder.decode(new byte[]{}, 139), 0);
        if (layoutId != -1) {
            RelativeLayout rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(layoutId, null);
            int contentLayoutId = context.getResources().getIdentifier(XorDecoder.decodeXor(new byte[]{}, 154), XorDecoder.decodeXor(new byte[]{}, 76), context.getPackageName());
            int bottomImageId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 72), XorDecoder.decodeXor(new byte[]{}, 152), context.getPackageName());
            contentLayout = rootLayout.findViewById(contentLayoutId);
            bottomImage = rootLayout.findViewById(bottomImageId);
            negativeButton = rootLayout.findViewById(context.getResources().getIdentifier(XorDecoder.decodeXor(new byte[]{}, 14), XorDecoder.decodeXor(new byte[]{}, 215), context.getPackageName()));
            positiveButton = rootLayout.findViewById(context.getResources().getIdentifier(XorDecoder.decodeXor(new byte[]{}, 202), StringDecoder.decode(new byte[]{}, 150), context.getPackageName()));
            closeButton = rootLayout.findViewById(context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 203), XorDecoder.decodeXor(new byte[]{}, 50), context.getPackageName()));
            topLayoutId = getContext().getResources().getIdentifier(XorDecoder.decodeXor(new byte[]{}, 27), XorDecoder.decodeXor(new byte[]{}, 54), getContext().getPackageName());
            bottomLayoutId = getContext().getResources().getIdentifier(XorDecoder.decodeXor(new byte[]{}, 77), StringDecoder.decode(new byte[]{}, 206), getContext().getPackageName());
            topLayout = rootLayout.findViewById(topLayoutId);
            bottomLayout = rootLayout.findViewById(bottomLayoutId);
            RelativeLayout.LayoutParams layoutParams;
            // Only one section gets new params. Its BELOW rule points at the other section's id,
            // with a 20dp gap.
            if (layoutStyle == 0) {
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.BELOW, this.topLayoutId);
                layoutParams.topMargin = ImageCache.dpToPx(context, 20f);
                bottomLayout.setLayoutParams(layoutParams);
            } else if (layoutStyle == 1) {
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.BELOW, this.bottomLayoutId);
                layoutParams.topMargin = ImageCache.dpToPx(context, 20f);
                topLayout.setLayoutParams(layoutParams);
            }
            // The close button always dismisses the dialog after calling any close listener. The
            // fade-in animation starts on the button just before dismissal.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ObjectAnimator.ofFloat(v, View.ALPHA, 0f, 1f).setDuration(300).start();
                    if (null != closeListener) {
                        closeListener.onClick(v);
                    }
                    dismiss();
                }
            });

            // The negative and positive buttons only forward clicks and never dismiss, so a
            // listener must call dismiss itself if that is wanted.
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != negativeListener) {
                        negativeListener.onClick(view);
                    }
                }
            });

            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != positiveListener) {
                        positiveListener.onClick(view);
                    }
                }
            });

            // Reads the current display size in pixels to choose between the landscape and
            // portrait sizing below.
            DisplayMetrics dm = new DisplayMetrics();
            getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;

            // hWidth (60dp) is the bottom image height and the overlap unit. hTarget (340dp) is
            // the preferred content height.
            int hWidth = ImageCache.dpToPx(context, 60f);
            int hTarget = ImageCache.dpToPx(context, 340f);
            LogUtils.logDebugAlt(XorDecoder.decodeXor(new byte[]{}, 105), StringDecoder.decode(new byte[]{}, 49) + hTarget + XorDecoder.decodeXor(new byte[]{}, 202) + screenWidth + StringDecoder.decode(new byte[]{}, 32) + screenHeight);
            RelativeLayout.LayoutParams contentLp;
            // A screen wider than tall counts as landscape. For example, at 1 px per dp with a
            // height of 300, hTarget becomes min(300, 340) = 300. The content area is then 240
            // wide by 230 high, centered, with a -60 bottom margin.
            if (screenWidth > screenHeight) {
                // Landscape: size everything from the screen height, capped at the target height
                hTarget = Math.min(screenHeight, hTarget);
                contentLp = new RelativeLayout.LayoutParams(hTarget - hWidth, hTarget - hWidth - ImageCache.dpToPx(context, 10.0f));
                contentLp.bottomMargin = hWidth * -1;
                contentLp.addRule(RelativeLayout.CENTER_IN_PARENT);
                contentLayout.setLayoutParams(contentLp);
                LogUtils.logDebugAlt(XorDecoder.decodeXor(new byte[]{}, 44), StringDecoder.decode(new byte[]{}, 84) + hTarget);
                LogUtils.logDebugAlt(XorDecoder.decodeXor(new byte[]{}, 250), StringDecoder.decode(new byte[]{}, 250) + hWidth);

                // The bottom image width is the content height minus 70dp on each side. In the
                // example above this is 300 - 140 = 160px, at 60px high, centered above the
                // content.
                int target = hTarget - ImageCache.dpToPx(context, 70f) * 2;
                RelativeLayout.LayoutParams bottomImageParams = new RelativeLayout.LayoutParams(target, hWidth);
                // The negative bottom margin pulls the image 34dp down over the top edge of the
                // content area.
                bottomImageParams.bottomMargin = ImageCache.dpToPx(context, -34f);
                bottomImageParams.topMargin = ImageCache.dpToPx(context, 10f);
                bottomImageParams.addRule(RelativeLayout.ABOVE, contentLayoutId);
                bottomImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                bottomImage.setLayoutParams(bottomImageParams);

                int closeTarget = ImageCache.dpToPx(context, 40f);
                RelativeLayout.LayoutParams closeBtParams = new RelativeLayout.LayoutParams(closeTarget, closeTarget);
                // In landscape the close button sits to the right of the image, 10dp away and 18dp
                // down, at a fixed 40dp square.
                closeBtParams.addRule(RelativeLayout.RIGHT_OF, bottomImageId);
                closeBtParams.leftMargin = ImageCache.dpToPx(context, 10f);
                closeBtParams.topMargin = ImageCache.dpToPx(context, 18f);
                closeButton.setLayoutParams(closeBtParams);

            } else {
                // In portrait the content spans the width minus 30dp on each side, at the fixed
                // 340dp height, centered.
                int target = ImageCache.dpToPx(context, 30f);
                contentLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hTarget);
                contentLp.rightMargin = target;
                contentLp.leftMargin = target;
                contentLp.addRule(RelativeLayout.CENTER_IN_PARENT);
                contentLayout.setLayoutParams(contentLp);
                target = ImageCache.dpToPx(context, 70f);
                // The image spans the width minus 70dp on each side. A -22dp bottom margin
                // overlaps it onto the content's top edge.
                RelativeLayout.LayoutParams bottomImageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hWidth);
                bottomImageParams.rightMargin = target;
                bottomImageParams.leftMargin = target;
                bottomImageParams.bottomMargin = ImageCache.dpToPx(context, -22f);
                bottomImageParams.addRule(RelativeLayout.ABOVE, contentLayoutId);
                bottomImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                bottomImage.setLayoutParams(bottomImageParams);
            }
            // requestWindowFeature must come before setContentView, because the window rejects
            // feature requests once content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(rootLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Window window = getWindow();
            // The window fills the screen with no padding, a transparent background and no
            // dimming, so only the inflated layout is visible over the activity.
            if (null != window) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setDimAmount(0f);
            }
        }
    }
}
