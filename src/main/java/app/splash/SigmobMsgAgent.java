package app.splash;

import android.view.View;
import android.widget.FrameLayout;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.NativeADEventListener;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;

import java.util.HashMap;
import java.util.List;

import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import ads.nativead.view.NativeAd;
import ads.nativead.view.NativeAdBase;
import ads.nativead.view.ViewBinder;

/**
 * The Sigmob message (native) ad: its material is handed to the templates as native data; the views a template binds
 * report the exposure and the clicks on the request.
 */
public class SigmobMsgAgent {

    public void load(final AdRequest request) {
        WindNativeUnifiedAd nativeUnifiedAd = new WindNativeUnifiedAd(new WindNativeAdRequest(request.getSlotId(), "", new HashMap<String, Object>()));
        nativeUnifiedAd.setNativeAdLoadListener(new WindNativeUnifiedAd.WindNativeAdLoadListener() {
            @Override
            public void onAdLoad(List<WindNativeAdData> list, String placementId) {
                if (list == null || list.isEmpty()) {
                    request.onAdLoadFail("", "no ad");
                    return;
                }
                final WindNativeAdData data = list.get(0);
                NativeAd nativeAd = new NativeAd(AdManager2.sharedInstance().getApplication(), request);
                nativeAd.setHeadline(data.getTitle());
                nativeAd.setDescription(data.getDesc());
                nativeAd.setViewBinderListener(new NativeAdBase.ViewBinderListener() {
                    @Override
                    public void onBind(ViewBinder binder, List<View> views, FrameLayout.LayoutParams params) {
                        data.bindViewForInteraction(binder.getMainView(), views, new NativeADEventListener() {
                            @Override
                            public void onAdExposed() {
                                request.onAdShow();
                            }

                            @Override
                            public void onAdClicked() {
                                request.onAdClick();
                            }
                        });
                    }
                });
                request.deliverAd(nativeAd);
            }

            @Override
            public void onAdError(WindAdError error, String placementId) {
                request.onAdLoadFail(String.valueOf(error.getErrorCode()), error.getMessage());
            }
        });
        nativeUnifiedAd.loadAd(1);
    }
}
