/*
 * Links a render-side native ad to the view ad's render step, keeping the load callback so click
 * handling can reach the request, manager and stage.
 */
package app.ads.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.nativead.view.NativeAdBase.ViewGroupListener;
import ads.render.NativeAd;

import java.util.List;

public class NativeAdViewBinder implements ViewGroupListener {

    public final NativeAdLoadCallback loadCallback;
    public final NativeAd nativeAd;


    public NativeAdViewBinder(NativeAdLoadCallback callback, NativeAd ad) {
        loadCallback = callback;
        nativeAd = ad;
    }

    @Override
    public void onRender(ViewGroup view, List<View> list, final FrameLayout.LayoutParams params) {

        // The layout params and view list are ignored; only the container view is registered.
        nativeAd.registerView(view, new NativeAdClickListener(this));
    }


}
