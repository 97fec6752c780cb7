/*
 * Forwards a rendered native ad's show, click and error events to the ad request held by its
 * binder's load callback; errors are only logged.
 */
package app.ads.nativead;

import android.util.Log;

import ads.render.NativeAdLoader.AdActionListener;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class NativeAdClickListener implements AdActionListener {

    public final NativeAdViewBinder binder;


    public NativeAdClickListener(NativeAdViewBinder viewBinder) {
        binder = viewBinder;
    }

    @Override
    public void onShow() {
        Log.i(StringDecoder.decode(new byte[]{}, 179), XorDecoder.decodeXor(new byte[]{}, 15));
        binder.loadCallback.adRequest.onAdShown();
    }

    @Override
    public void onClick() {
        Log.i(XorDecoder.decodeXor(new byte[]{}, 228), StringDecoder.decode(new byte[]{}, 64));
        binder.loadCallback.adRequest.recordClick();
        // A click also opens the ad manager's like dialog, but only when the request's position
        // equals a fixed decoded value and the ad's type is 1.
        if (binder.loadCallback.adRequest.getPosition().equals(XorDecoder.decodeXor(new byte[]{}, 28)) &&
                binder.nativeAd.getType() == 1) {
            binder.loadCallback.adManager.showLikeDialog(binder.nativeAd, binder.loadCallback.adStage);
        }
    }

    @Override
    public void onError() {
        Log.i(StringDecoder.decode(new byte[]{}, 177), StringDecoder.decode(new byte[]{}, 31));
    }

}
