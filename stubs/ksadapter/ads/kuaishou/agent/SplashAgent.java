// Stand-in for the Kuaishou adapter library's splash agent ksadapter.ads.kuaishou.agent.SplashAgent: a plain splash with a 5 s count-down and "Skip".
package ksadapter.ads.kuaishou.agent;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdRequest;
import standin.StandInViews;

public class SplashAgent extends KsAgent {
    private static SplashAgent instance;

    public static SplashAgent getInstance() {
        if (instance == null) {
            instance = new SplashAgent();
        }
        return instance;
    }

    public void showAd(final AdRequest request, AdHost host) {
        if (!take(request, host)) {
            return;
        }
        host.onAdAction(splashView(host.getActivity(), "Kuaishou splash " + request.getSlotId(), request), "splash");
    }

    /** The splash shown without a request: over the top activity, its events only logged. */
    public void showSplash(String positionId, String title, String imageUrl) {
        Activity activity = SplashConfig.topActivity;
        if (!SplashConfig.initialized || activity == null) {
            Log.w("KsAdSDK", "splash " + positionId + " not shown: sdk not initialized or no activity");
            return;
        }
        activity.addContentView(splashView(activity, "Kuaishou splash " + positionId + " " + title, null),
                new ViewGroup.LayoutParams(-1, -1));
    }

    private static View splashView(Activity activity, String text, final AdRequest request) {
        final FrameLayout view = new FrameLayout(activity);
        view.setBackgroundColor(Color.rgb(255, 240, 200));
        final boolean[] over = {false};
        TextView label = new TextView(activity);
        label.setText(text);
        label.setTextColor(Color.BLACK);
        label.setGravity(Gravity.CENTER);
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (request != null && !over[0]) {
                    request.onAdClick();
                }
                Log.i("KsAdSDK", "splash clicked");
            }
        });
        view.addView(label, new FrameLayout.LayoutParams(-1, -1));
        Button skip = new Button(activity);
        skip.setText("Skip");
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                end(view, over, request);
            }
        });
        view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (request != null) {
                    request.onAdShow();
                }
                MAIN.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        end(view, over, request);
                    }
                }, 5000);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    private static void end(View view, boolean[] over, AdRequest request) {
        if (over[0]) {
            return;
        }
        over[0] = true;
        StandInViews.remove(view);
        if (request != null) {
            request.onAdClose();
        }
    }
}
