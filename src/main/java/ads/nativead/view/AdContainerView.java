/*
 * A deprecated FrameLayout that keeps a close listener and a ViewBinder field; only setRootViewBg
 * has an effect, while rendering and closing are empty.
 */
package ads.nativead.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

@Deprecated
public class AdContainerView extends FrameLayout {
    private View rootView;
    private CloseListener closeListener;
    private ViewBinder viewBinder;

    public ViewBinder getViewBinder() {
        return viewBinder;
    }

    public interface CloseListener {
        void onClose();
    }

    public AdContainerView(Context context) {
        // Passes null attributes, as when the view is built in code rather than inflated from XML.
        super(context, null);
        // The root view is this container, so setRootViewBg paints the whole FrameLayout.
        rootView = this;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void renderView(NativeAd nativeAd, int mediaHeight, int mediaWidth) {
    }

    public void setRootViewBg(int color) {
        rootView.setBackgroundColor(color);
    }

    public void closeAd() {
    }

    @Deprecated
    public void setClickCloseListener(CloseListener listener) {
        closeListener = listener;
    }
}
