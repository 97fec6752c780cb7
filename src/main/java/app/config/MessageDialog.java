/*
 * Builds a Dialog that shows a message, an optional progress value and close, positive and
 * negative buttons, and picks one of two inflation paths at construction. If a custom layout is
 * found by resource name, it is inflated and its sections, content box, background strip and close
 * button are placed in code, based on a layout type read from Analytics and on whether the screen
 * is wider than it is tall. Otherwise a fallback layout is inflated into a centred, wrap-content
 * window. Both paths store the views they find in public fields, so the setters behave differently
 * depending on which path ran. Button clicks go through wrappers that read the listener fields at
 * click time.
 */
package app.config;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.ImageCache;
import app.ads.log.Analytics;
import app.ads.log.LogUtils;
import app.res.main.MainDrawableIds;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.text.DecimalFormat;

public class MessageDialog extends Dialog {

    /**
     * These three fields are assigned only by the fallback branch of setupViews. In the
     * custom-layout branch they stay null, which is why setTitle and setProgress check them before
     * use.
     */
    public TextView titleText;
    public TextView percentText;
    public ImageView iconView;
    public ImageView closeButton;
    public View positiveButton;
    public View negativeButton;

    /**
     * These two fields are found only in the custom-layout branch, where they are resized
     * according to screen orientation.
     */
    public LinearLayout contentLayout;
    public ImageView backgroundImage;

    /**
     * Resource ids are kept because the RelativeLayout BELOW rules reference sibling views by id.
     * getIdentifier yields 0 when the name is not found.
     */
    public int bottomLayoutId;
    public LinearLayout bottomLayout;
    public TextView progressText;
    public int topLayoutId;
    public LinearLayout topLayout;
    public TextView messageText;

    /**
     * The click wrappers installed in setupViews read these at click time, so a listener can be
     * replaced after construction. A null listener means the click is ignored.
     */
    public View.OnClickListener positiveListener = null;
    public View.OnClickListener negativeListener = null;
    
    /**
     * Read from Analytics in setupViews. The value 0 puts topLayout under bottomLayout, 1 does the
     * reverse, and any other value keeps the arrangement from the inflated XML.
     */
    public int layoutType;

    /**
     * Visibility follows the listener, so a shown button always has a handler, and null hides it
     * with GONE so it takes no space. negativeButton must already be assigned, which the
     * constructor does through setupViews.
     */
    public void setNegativeListener(View.OnClickListener listener) {
        this.negativeButton.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        this.negativeListener = listener;
    }

    /**
     * The fallback layout starts both buttons hidden, so calling this with a non-null listener is
     * what makes the positive button appear.
     */
    public void setPositiveListener(View.OnClickListener listener) {
        this.positiveButton.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        this.positiveListener = listener;
    }

    /**
     * All view lookup and layout happen here, so the public fields and setters are ready as soon
     * as construction returns. percent is an integer that is divided by 100 before formatting.
     */
    public MessageDialog(final Context context, int percent, String mes) {
        super(context);

        setupViews(context, percent, mes);

    }

    public void setupViews(final Context context, int percent, String mes){
        String pack = context.getPackageName();
        ViewGroup dlg_root;

        // getIdentifier returns 0 when no resource of that name and type exists in the package, so
        // a positive id selects the custom-layout branch below.
        int customLayoutId = this.getContext().getResources().getIdentifier(XorDecoder.decodeXor(new byte[]{}, 44),
                StringDecoder.decode(new byte[]{}, 31),  getContext().getPackageName());

        // 0 is passed as the last argument of the Analytics read. The value is logged together
        // with percent before any view is built.
        layoutType = Analytics.getInt(XorDecoder.decodeXor(new byte[]{}, 104), XorDecoder.decodeXor(new byte[]{}, 204), 0);
        String log = StringDecoder.decode(new byte[]{}, 83) + layoutType + XorDecoder.decodeXor(new byte[]{}, 229) + percent;
        LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 6), log);
        
        //有此版型資源的話優先使用這個
        if(customLayoutId > 0){

            dlg_root =  (RelativeLayout) LayoutInflater.from(getContext()).inflate(customLayoutId, null);

            int contentId = this.getContext().getResources().getIdentifier(XorDecoder.decodeXor(new byte[]{}, 214),
                    XorDecoder.decodeXor(new byte[]{}, 206),  getContext().getPackageName());
            int backgroundId = this.getContext().getResources().getIdentifier(XorDecoder.decodeXor(new byte[]{}, 12),
                    XorDecoder.decodeXor(new byte[]{}, 43),  getContext().getPackageName());

            // Each lookup returns null if the inflated layout has no view with that id. The text
            // views are null-checked later, but the buttons and layouts are used directly.
            contentLayout = (LinearLayout) dlg_root.findViewById(contentId);
            backgroundImage = (ImageView) dlg_root.findViewById(backgroundId);

            messageText = (TextView) dlg_root.findViewById(this.getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 209),
                    StringDecoder.decode(new byte[]{}, 100),  getContext().getPackageName()));


            progressText = (TextView) dlg_root.findViewById(this.getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 179),
                    XorDecoder.decodeXor(new byte[]{}, 54),  getContext().getPackageName()));

            positiveButton = dlg_root.findViewById(this.getContext().getResources().getIdentifier(XorDecoder.decodeXor(new byte[]{}, 90),
                    XorDecoder.decodeXor(new byte[]{}, 37),  getContext().getPackageName()));
            negativeButton = dlg_root.findViewById(this.getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 24),
                    StringDecoder.decode(new byte[]{}, 69),  getContext().getPackageName()));

            closeButton = (ImageView) dlg_root.findViewById(this.getContext().getResources().getIdentifier(XorDecoder.decodeXor(new byte[]{}, 225),
                    XorDecoder.decodeXor(new byte[]{}, 118),  getContext().getPackageName()));

            bottomLayoutId = this.getContext().getResources().getIdentifier(XorDecoder.decodeXor(new byte[]{}, 127),
                    StringDecoder.decode(new byte[]{}, 130),  getContext().getPackageName());
            topLayoutId = this.getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 3),
                    XorDecoder.decodeXor(new byte[]{}, 143),  getContext().getPackageName());

            bottomLayout = (LinearLayout) dlg_root.findViewById(bottomLayoutId);
            topLayout = (LinearLayout) dlg_root.findViewById(topLayoutId);

            //0：topLayout 排在 bottomLayout 下方   1：bottomLayout 排在 topLayout 下方
            if(layoutType == 0){
                // With layoutType 0, topLayout gets a BELOW rule against bottomLayout and a 10 dp
                // top gap. Setting new LayoutParams replaces any rules the XML gave that view, and
                // the same holds for bottomLayout in case 1.
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.BELOW, bottomLayoutId);
                param.topMargin = ImageCache.dpToPx(context, 10);
                topLayout.setLayoutParams(param);
            }
            else if(layoutType == 1){
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.BELOW, topLayoutId);
                param.topMargin = ImageCache.dpToPx(context, 10);
                bottomLayout.setLayoutParams(param);
            }


            // With percent 75 the formatter receives 0.75 and a decoded suffix is appended. A zero
            // or negative percent leaves the layout's own text in place.
            if (percent > 0) {
                DecimalFormat formatter1 = new DecimalFormat(StringDecoder.decode(new byte[]{}, 27));
                if (progressText != null) {
                    progressText.setText(formatter1.format(percent / 100.0) + XorDecoder.decodeXor(new byte[]{}, 123));
                }
            }

            if (mes.length() > 0) {
                if (messageText != null) {
                    messageText.setText(mes);
                    // Horizontal scrolling, an unlimited marquee repeat (-1) and focus together
                    // let a long single-line message scroll instead of wrapping.
                    messageText.setHorizontallyScrolling(true);
                    messageText.setMarqueeRepeatLimit(-1);
                    messageText.setClickable(true);
                    messageText.setFocusableInTouchMode(true);
                    messageText.requestFocus();
                    // Tapping the message re-requests focus, so the scrolling resumes after
                    // another view has taken focus.
                    messageText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            messageText.setClickable(true);
                            messageText.setFocusableInTouchMode(true);
                            messageText.requestFocus();
                        }
                    });
                }
            }

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessageDialog.this.dismiss();
                }
            });
            // The wrappers delegate to the listener fields instead of binding the caller's
            // listener directly. This lets the setters swap listeners at any time.
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveListener != null) {
                        positiveListener.onClick(v);
                    }
                }
            });

            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (negativeListener != null) {
                        negativeListener.onClick(v);
                    }
                }
            });


            DisplayMetrics dm = new DisplayMetrics();
            // The display's pixel size decides between the landscape and portrait placement below.
            MessageDialog.this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;

            // close_h is the target size of the content box before clamping, and close_w is both
            // the height of the background strip and the amount subtracted from close_h.
            int close_w = ImageCache.dpToPx(getContext(), 60);
            int close_h = ImageCache.dpToPx(getContext(), 350);
            String msg = XorDecoder.decodeXor(new byte[]{}, 142) + close_h + XorDecoder.decodeXor(new byte[]{}, 183) + screenWidth
                    + XorDecoder.decodeXor(new byte[]{}, 88) + screenHeight;
            LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 93), msg);


            // Example: if dpToPx gives 120 for 60 and 700 for 350 on a 1920x1080 screen, no clamp
            // happens, because 700 does not exceed 1080.
            if(screenWidth > screenHeight){//橫向

                if(close_h > screenHeight){
                    close_h = screenHeight;//如果高度比螢幕高，使其與螢幕一樣高
                }


                // Continuing that example, the content box is 580 wide and 700-120-dpToPx(10)
                // tall. It stays centred, and the negative bottom margin of -120 shifts it by the
                // strip height.
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(close_h - close_w, close_h - close_w - ImageCache.dpToPx(getContext(), 10));//扣除"關閉圖示的高"剩下的高度
                param.bottomMargin = close_w * -1;
                param.addRule(RelativeLayout.CENTER_IN_PARENT);
                contentLayout.setLayoutParams(param);

                msg = XorDecoder.decodeXor(new byte[]{}, 35) + (close_h);
                LogUtils.logDebugAlt(XorDecoder.decodeXor(new byte[]{}, 125), msg);
                msg = XorDecoder.decodeXor(new byte[]{}, 55) + close_w;
                LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 119), msg);


                // The strip is close_h minus twice dpToPx(70) wide, for example 700-280 = 420, and
                // close_w tall. It sits above the content box, and its negative bottom margin
                // makes the two overlap.
                RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(close_h - ImageCache.dpToPx(getContext(), 70) * 2, close_w);
                backgroundParams.bottomMargin = ImageCache.dpToPx(getContext(), -34);
                backgroundParams.topMargin = ImageCache.dpToPx(getContext(), 10);
                backgroundParams.addRule(RelativeLayout.ABOVE, contentId);
                backgroundParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                backgroundImage.setLayoutParams(backgroundParams);

                // The close button is a fixed 40 dp square placed to the right of the background
                // strip. This is why backgroundId has to resolve in the custom layout.
                RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(ImageCache.dpToPx(getContext(), 40), ImageCache.dpToPx(getContext(), 40));
                closeParams.addRule(RelativeLayout.RIGHT_OF, backgroundId);
                closeParams.leftMargin = ImageCache.dpToPx(getContext(), 10);
                closeParams.topMargin = ImageCache.dpToPx(getContext(), 18);
                closeButton.setLayoutParams(closeParams);


            }
            else{//直向

                // In portrait, the content box fills the width minus 30 dp margins on each side
                // and is close_h tall with no clamping. The strip spans the width minus 70 dp
                // margins.
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, close_h);
                param.leftMargin = param.rightMargin = ImageCache.dpToPx(getContext(), 30);
                param.addRule(RelativeLayout.CENTER_IN_PARENT);
                contentLayout.setLayoutParams(param);

                RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, close_w);
                backgroundParams.leftMargin = backgroundParams.rightMargin = ImageCache.dpToPx(getContext(), 70);
                backgroundParams.bottomMargin = ImageCache.dpToPx(getContext(), -22);
                backgroundParams.addRule(RelativeLayout.ABOVE, contentId);
                backgroundParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                backgroundImage.setLayoutParams(backgroundParams);

            }

            // Android requires requestWindowFeature to run before setContentView, so this call has
            // to stay ahead of the next line.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(dlg_root, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));


            Window window = getWindow();
            if (window != null) {
                // Clearing the dim flag, zeroing the dim amount, removing decor padding and using
                // a transparent background make the full-screen root look like a floating panel
                // over an undimmed screen.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

                // 將遮罩設定為0，背景不變暗
                window.setDimAmount(0.0f);
            }

        }
        else {

            // The fallback window is centred and sized to wrap its content. Its attributes are set
            // before the content view.
            Window window = getWindow();
            WindowManager.LayoutParams p = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(p);
            dlg_root = (ViewGroup) LayoutInflater.from(context).inflate(context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 215),
                    XorDecoder.decodeXor(new byte[]{}, 97),  context.getPackageName()), null);

            // The title text view comes from a fixed id in MainDrawableIds, and its text is a
            // decoded string, so it does not depend on getIdentifier.
            TextView j_title2 = (TextView) dlg_root.findViewById(MainDrawableIds.dialogTitleText);
            j_title2.setText(StringDecoder.decode(new byte[]{}, 78));
            setContentView(dlg_root);


            int layoutId = context.getResources().getIdentifier(XorDecoder.decodeXor(new byte[]{}, 19),
                    StringDecoder.decode(new byte[]{}, 87),  pack);
            // The window background comes from a drawable resource looked up by name in the app
            // package.
            getWindow().setBackgroundDrawableResource(layoutId);


            if (percent > 0) {
                DecimalFormat formatter1 = new DecimalFormat(XorDecoder.decodeXor(new byte[]{}, 69));
                // Dialog.findViewById searches the content view set above, so every lookup in this
                // branch must come after setContentView.
                TextView percentView = (TextView) findViewById(context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 41),
                        StringDecoder.decode(new byte[]{}, 30),  context.getPackageName()));
                if (percentView != null) {
                    percentView.setText(formatter1.format(percent / 100.0) + StringDecoder.decode(new byte[]{}, 118));
                }
            }

            if (mes.length() > 0) {
                TextView messageText = (TextView) findViewById(context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 226),
                        StringDecoder.decode(new byte[]{}, 170),  context.getPackageName()));
                if (messageText != null) {
                    // This is the same marquee setup as the custom branch but without the
                    // tap-to-refocus listener.
                    messageText.setHorizontallyScrolling(true);
                    messageText.setMarqueeRepeatLimit(-1);
                    messageText.setClickable(true);
                    messageText.setFocusableInTouchMode(true);
                    messageText.requestFocus();
                    messageText.setText(mes);
                }
            }

            // percentText and iconView are kept for setProgress. The percent view used above is
            // looked up separately and not stored.
            percentText = (TextView) findViewById(context.getResources().getIdentifier(XorDecoder.decodeXor(new byte[]{}, 53),
                    XorDecoder.decodeXor(new byte[]{}, 74),  context.getPackageName()));
            iconView = (ImageView) findViewById(context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 230),
                    StringDecoder.decode(new byte[]{}, 170),  context.getPackageName()));

            ImageButton j_ibtn_close = (ImageButton) findViewById(context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 246),
                    StringDecoder.decode(new byte[]{}, 71),  context.getPackageName()));
            if (j_ibtn_close != null) {
                j_ibtn_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageDialog.this.dismiss();
                    }
                });
            }

            positiveButton = findViewById(context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 174),
                    XorDecoder.decodeXor(new byte[]{}, 226),  context.getPackageName()));
            if (positiveButton != null) {
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (positiveListener != null) {
                            positiveListener.onClick(v);
                        }
                    }
                });
            }
            // Both buttons start hidden, and the listener setters are what show them.
            positiveButton.setVisibility(View.GONE);

            negativeButton = findViewById(context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 49),
                    XorDecoder.decodeXor(new byte[]{}, 126),  context.getPackageName()));
            if (negativeButton != null) {
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (negativeListener != null) {
                            negativeListener.onClick(v);
                        }
                    }
                });
            }
            negativeButton.setVisibility(View.GONE);

            titleText = (TextView) findViewById(context.getResources().getIdentifier(XorDecoder.decodeXor(new byte[]{}, 254),
                    XorDecoder.decodeXor(new byte[]{}, 74),  context.getPackageName()));

        }

    }

    /**
     * For a progress of 0.42, (int)(0.42*100) gives 42, which is placed between two decoded
     * strings, and the percent text and icon are then made visible. Zero or negative values, or a
     * dialog built from the custom layout, change nothing.
     */
    public void setProgress(float progress) {
        if (progress > 0 && percentText != null) {

            percentText.setText(XorDecoder.decodeXor(new byte[]{}, 59) + (int) (progress * 100) + StringDecoder.decode(new byte[]{}, 71));
            percentText.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * This replaces the Dialog title handling without calling super. An empty title is ignored,
     * and the text only shows when the fallback layout supplied titleText.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (title.length() > 0) {
            if (titleText != null) {
                titleText.setText(title);
            }
        }
    }

}
