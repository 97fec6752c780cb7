/*
 * A deprecated FrameLayout placeholder whose methods all do nothing: it accepts the click
 * listener, ad, bitmap and request arguments and keeps none of them.
 */
package ads.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdRequest;

@Deprecated
public class NativeAdViewStub extends FrameLayout {
    @Deprecated
    public interface ClickListener {
        void onClick();
    }

    @Deprecated
    public void setClickCloseListener(ClickListener listener) {
    }

    @Deprecated
    public void renderView(NativeAdBase nativeAdObj, Bitmap mainImgBmp) {
    }

    @Deprecated
    public NativeAdViewStub(Context context) {
        // Delegates with a null ad; the two-argument constructor passes only the context to
        // FrameLayout.
        this(context, null);
    }

    public NativeAdViewStub(Context context, NativeAd nativeAd) {
        super(context);
    }

    public void closeAd() {
    }

    public void showAd(AdRequest adRequestParam, AdHost adHostParam) {
    }
}
