// Stand-in for the Sigmob ad SDK com.sigmob.windad.natives.WindNativeUnifiedAd: loads native ad data made from the placement.
package com.sigmob.windad.natives;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.ArrayList;
import java.util.List;

public class WindNativeUnifiedAd {
    public interface WindNativeAdLoadListener {
        void onAdLoad(List<WindNativeAdData> ads, String placementId);

        void onAdError(WindAdError error, String placementId);
    }

    private final WindNativeAdRequest request;
    private WindNativeAdLoadListener listener;

    public WindNativeUnifiedAd(WindNativeAdRequest request) {
        this.request = request;
    }

    public void setNativeAdLoadListener(WindNativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(final int count) {
        WindAds.sharedAds().getHandler().post(new Runnable() {
            @Override
            public void run() {
                String id = request.getPlacementId();
                WindAdError error = WindAds.sharedAds().refusal(id);
                if (error != null) {
                    listener.onAdError(error, id);
                    return;
                }
                List<WindNativeAdData> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(count, 1); i++) {
                    ads.add(new WindNativeAdData(id));
                }
                listener.onAdLoad(ads, id);
            }
        });
    }
}
