// Stand-in for the Sigmob ad SDK com.sigmob.windad.Splash.WindSplashAD: a plain splash view with a 5 s count-down and "Skip".
package com.sigmob.windad.Splash;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import standin.StandInViews;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

public class WindSplashAD {
    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;
    private boolean loaded;
    private boolean shown;
    private boolean closed;
    private FrameLayout view;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAd() {
        load(null);
    }

    public void loadAndShow(ViewGroup container) {
        load(container);
    }

    private void load(final ViewGroup showIn) {
        WindAds.sharedAds().getHandler().post(new Runnable() {
            @Override
            public void run() {
                String id = request.getPlacementId();
                WindAdError error = WindAds.sharedAds().refusal(id);
                if (error != null) {
                    listener.onSplashAdLoadFail(error, id);
                    return;
                }
                loaded = true;
                listener.onSplashAdLoadSuccess(id);
                if (showIn != null) {
                    show(showIn);
                }
            }
        });
    }

    public boolean isReady() {
        return loaded && view == null;
    }

    public String getEcpm() {
        return WindAds.sharedAds().priceFor(request.getPlacementId());
    }

    public void show(ViewGroup container) {
        final String id = request.getPlacementId();
        if (!isReady() || container == null) {
            listener.onSplashAdShowError(WindAdError.ERROR_SIGMOB_AD_NOT_READY, id);
            return;
        }
        view = new FrameLayout(container.getContext());
        view.setBackgroundColor(Color.rgb(225, 255, 235));
        TextView label = new TextView(container.getContext());
        label.setText("Sigmob splash " + id);
        label.setTextColor(Color.BLACK);
        label.setGravity(Gravity.CENTER);
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shown && !closed) {
                    listener.onSplashAdClick(id);
                }
            }
        });
        view.addView(label, new FrameLayout.LayoutParams(-1, -1));
        Button skip = new Button(container.getContext());
        skip.setText("Skip");
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shown && !closed) {
                    end();
                    listener.onSplashAdSkip(id);
                }
            }
        });
        view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (shown) {
                    return;
                }
                shown = true;
                listener.onSplashAdShow(id);
                WindAds.sharedAds().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!closed) {
                            end();
                            listener.onSplashAdClose(id);
                        }
                    }
                }, 5000);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
    }

    /** The splash is over: unless the app hides it itself, the SDK takes its view away. */
    private void end() {
        closed = true;
        if (!request.isDisableAutoHideAd()) {
            StandInViews.remove(view);
        }
    }
}
