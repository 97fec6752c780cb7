// Stand-in for the Sigmob ad SDK com.sigmob.windad.natives.WindNativeAdData: the material of a native ad (title, text) and its view binding.
package com.sigmob.windad.natives;

import android.view.View;

import com.sigmob.windad.WindAds;

import java.util.List;

public class WindNativeAdData {
    private final String placementId;
    private boolean exposed;

    WindNativeAdData(String placementId) {
        this.placementId = placementId;
    }

    public String getTitle() {
        return "Sigmob native " + placementId;
    }

    public String getDesc() {
        return "Sigmob native ad of placement " + placementId;
    }

    /** The view showing the ad reports its exposure once on screen; clicks on the clickable views are ad clicks. */
    public void bindViewForInteraction(final View view, List<View> clickViews, final NativeADEventListener listener) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }
        };
        for (View clickView : clickViews) {
            clickView.setOnClickListener(click);
        }
        Runnable expose = new Runnable() {
            @Override
            public void run() {
                if (!exposed && view.isAttachedToWindow()) {
                    exposed = true;
                    listener.onAdExposed();
                }
            }
        };
        if (view.isAttachedToWindow()) {
            WindAds.sharedAds().getHandler().post(expose);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                WindAds.sharedAds().getHandler().post(expose);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
