/*
 * Makes a single delayed second attempt to bind an ad view that had no parent when
 * AdViewBindListener first saw it. It reads the binder, request, ad data and metadata back through
 * the listener it was given.
 */
package app.ads.nativead;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.text.codec.XorDecoder;

public class ExposureRetryTask implements Runnable {
    public final AdViewBindListener bindListener;
    public final View view;
    public final List views;

    public ExposureRetryTask(AdViewBindListener bindListener, View view, List list) {
        this.bindListener = bindListener;
        this.view = view;
        this.views = list;
    }

    @Override
    public void run() {
        // The view is attached by now, so bind exactly as the first attempt would have.
        if ((ViewGroup) this.view.getParent() != null) {
            NativeAdBinder.bindAdView(this.bindListener.loadListener.binder,
                    (ViewGroup) this.view, this.views,
                    this.bindListener.adData, this.bindListener.loadListener.adRequest,
                    this.bindListener.nativeAd);
            return;
        }

        // Still not attached: only report the failure
        try {
            // The exception is thrown and caught at once only to print a stack trace; no further
            // retry follows and the ad stays unbound.
            throw new Exception(XorDecoder.decodeXor(new byte[]{}, 84));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
