/*
 * A deprecated FrameLayout placeholder. It stores a close listener through setClickCloseListener,
 * while rendering, showing and closing do nothing, and it drops the NativeAd handed to the
 * constructor.
 */
package ads.nativead.view;

import android.content.Context;
import android.widget.FrameLayout;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdRequest;

@Deprecated
public class AdContainerStub extends FrameLayout {
    public interface ClosePopupListener {
        public void onClose();
    }

    private ClosePopupListener closePopupListener;

    @Deprecated
    public void setClickCloseListener(ClosePopupListener listener) {
        closePopupListener = listener;
    }

    @Deprecated
    public void renderView(NativeAd nativeAdObj, boolean firstOption, boolean secondOption) {
    }

    @Deprecated
    public AdContainerStub(Context context) {
        // Delegates with a null ad, which the two-argument constructor ignores anyway.
        this(context, null);
    }

    public AdContainerStub(Context context, NativeAd nativeAd) {
        super(context);
    }

    public void closeAd() {
    }

    public void showAd(AdRequest adRequestParam, AdHost adHostParam) {
    }
}
