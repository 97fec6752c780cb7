// Stand-in for the shared part of the Kuaishou adapter library's agents (ksadapter.ads.kuaishou.agent): loads per request, plain views, reports on the request.
package ksadapter.ads.kuaishou.agent;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdRequest;
import ads.nativead.view.NativeAd;
import standin.StandInViews;

abstract class KsAgent {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    final SparseArray<AdRequest> loaded = new SparseArray<>();

    /** The ad is loaded (the SDK answers on the main looper); a request that cannot be served fails. */
    public void loadAd(final AdRequest request) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!SplashConfig.initialized) {
                    request.onLoadFailed("-1", "sdk not initialized");
                } else if (request.getSlotId().isEmpty()) {
                    request.onLoadFailed("40003", "position id is empty");
                } else {
                    loaded.put(request.getAdId(), request);
                    onLoaded(request);
                }
            }
        });
    }

    void onLoaded(AdRequest request) {
        request.onAdReady();
    }

    /** Native kinds: the ad's material goes to the templates; its media view reports the exposure and clicks. */
    static void deliverNative(final AdRequest request, String kind) {
        NativeAd nativeAd = new NativeAd(SplashConfig.application, request);
        nativeAd.setHeadline("Kuaishou " + kind + " " + request.getSlotId());
        nativeAd.setDescription("Kuaishou " + kind + " ad of position " + request.getSlotId());
        TextView media = new TextView(SplashConfig.application);
        media.setText(nativeAd.getHeadline());
        media.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request.onAdClick();
            }
        });
        media.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                request.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        nativeAd.setMediaView(media);
        request.deliverAd(nativeAd);
    }

    /** Takes the loaded ad of the request for showing; a request without one is told the show failed. */
    boolean take(AdRequest request, AdHost host) {
        if (loaded.get(request.getAdId()) == null || host == null || host.getActivity() == null) {
            request.onShowFail("-1", "ad not loaded");
            return false;
        }
        loaded.remove(request.getAdId());
        return true;
    }

    public void clearTimeOutAd(AdRequest request) {
        loaded.remove(request.getAdId());
    }

    /** The game closes the request: a loaded ad that was not shown is dropped. */
    public void closeAd(AdRequest request) {
        loaded.remove(request.getAdId());
    }

    /** A plain full-screen layer (the Kuaishou colours). */
    static FrameLayout layer(Activity activity, String text, View.OnClickListener onClick, View.OnClickListener onClose) {
        return StandInViews.layer(activity, text, Color.rgb(255, 235, 225), Color.BLACK, onClick, onClose);
    }

    /** A full-screen ad over the host's activity; a video plays 5 s and, when {@code rewarded}, earns the reward. */
    static void showFullScreen(final AdRequest request, Activity activity, String text, final boolean video, final boolean rewarded) {
        final boolean[] complete = {!video};
        final FrameLayout[] holder = new FrameLayout[1];
        holder[0] = layer(activity, text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request.onAdClick();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StandInViews.remove(holder[0]);
                if (rewarded && complete[0]) {
                    request.onReward();
                }
                request.onAdClose();
            }
        });
        activity.addContentView(holder[0], new ViewGroup.LayoutParams(-1, -1));
        request.onAdShow();
        if (video) {
            MAIN.postDelayed(new Runnable() {
                @Override
                public void run() {
                    complete[0] = holder[0].getParent() != null;
                }
            }, 5000);
        }
    }
}
