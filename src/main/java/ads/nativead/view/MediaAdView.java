/*
 * A deprecated FrameLayout for media ads whose constructors all funnel into one that passes the
 * display mode on to FrameLayout. The render, show, close and layout methods are empty, so only
 * the close listener is stored.
 */
package ads.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdRequest;

import java.util.List;

@Deprecated
public class MediaAdView extends FrameLayout {
    private MediaCloseListener closeListener;
    /**
     * Display mode values 0 and 1; the constructors that take no mode pass 0, the same value as
     * NATIVE_MAG_ALL_TYPE.
     */
    public static int NATIVE_MAG_ALL_TYPE = 0;
    public static int NATIVE_MAG_ALL_NO_TYPE = 1;
    private FrameLayout mediaViewContainer;

    public MediaAdView(Context context) {
        this(context, 0, null);
    }

    public MediaAdView(Context context, NativeAd nativeAdObj) {
        this(context, 0, nativeAdObj);
    }

    public MediaAdView(Context context, int adDisplayMode) {
        this(context, null, adDisplayMode, null);
    }

    public MediaAdView(Context context, int adDisplayMode, NativeAd nativeAdObj) {
        this(context, null, adDisplayMode, nativeAdObj);
    }

    /**
     * Every other constructor ends here, and the NativeAd argument is ignored. For example,
     * MediaAdView(ctx, ad) arrives with null attributes and mode 0, and that 0 becomes
     * FrameLayout's third argument, its default style attribute.
     */
    public MediaAdView(Context context, AttributeSet attributeSet, int adDisplayMode, NativeAd nativeAdObj) {
        super(context, attributeSet, adDisplayMode);
    }

    public ViewGroup getMediaViewContainer() {
        return mediaViewContainer;
    }

    private void setLayout(AdRequest adRequestObj) {

    }

    public interface MediaCloseListener {
        void onClose();
    }

    @Deprecated
    public void setClickCloseListener(MediaCloseListener listener) {
        closeListener = listener;
    }

    public void renderView(NativeAdBase nativeAdObj, AdRequest adRequestObj) {
    }

    @Deprecated
    public void renderView(NativeAdBase nativeAdObj, AdRequest adRequestObj, List<Bitmap> bitmapList) {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    public void showAd(AdRequest adRequestParam, AdHost adHostParam) {
    }

    public void closeAd() {
    }
}
