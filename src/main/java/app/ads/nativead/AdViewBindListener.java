/*
 * Runs when the host hands over the views of an ad being shown. For a bidding request it first
 * sends the win notice with the ad's own eCPM. It then binds the main view through NativeAdBinder.
 * Binding needs the main view to have a parent, so a detached view is passed to ExposureRetryTask
 * instead.
 */
package app.ads.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.List;

import ads.nativead.view.NativeAd;
import ads.nativead.view.NativeAdBase;
import ads.nativead.view.ViewBinder;
import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class AdViewBindListener implements NativeAdBase.ViewBinderListener {
    public final NativeAdLoadListener loadListener;
    public final NativeUnifiedADData adData;
    public final NativeAd nativeAd;

    public AdViewBindListener(NativeAdLoadListener loadListener, NativeUnifiedADData ad, NativeAd adMetadata) {
        this.loadListener = loadListener;
        this.adData = ad;
        this.nativeAd = adMetadata;
    }

    @Override
    public void onBind(ViewBinder viewBinder, List<View> impressionViews, FrameLayout.LayoutParams adContainerParams) {
        View containerView = viewBinder.getMainView();
        LogUtils.logDebugSimple(((XorDecoder) null).decodeXor(new byte[]{}, 164), StringDecoder.decode(new byte[]{}, 95));
        // Only bidding requests report a win, and the price sent is the raw eCPM, unlike the
        // scaled value sent on a loss.
        if (loadListener.adRequest.isBidding()) {
            adData.sendWinNotification(adData.getECPM());
        }

        // Not attached yet: retry once after a short delay
        if ((ViewGroup) containerView.getParent() == null) {
            // The delayed task binds if the view has a parent after 200 ms and does not schedule
            // itself again.
            containerView.postDelayed(new ExposureRetryTask(this, containerView, impressionViews), 200);
        } else {
            // The main view is cast to ViewGroup, so it must be one; its children get moved into a
            // new SDK ad container.
            NativeAdBinder.bindAdView(loadListener.binder, (ViewGroup) containerView, impressionViews, adData, loadListener.adRequest, nativeAd);
        }
    }
}
