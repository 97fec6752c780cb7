// Stand-in for the Mintegral SDK's internal runtime (not public SDK API): SDK state, bid tokens, the current activity and the plain ad views shared by the other stand-in classes.
package com.mbridge.msdk.foundation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class StandInRuntime {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, String> TOKEN_UNITS = new HashMap<>();
    private static final Set<String> REVOKED = new HashSet<>();
    private static Application application;
    private static String appId;
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);
    private static int serial;

    private StandInRuntime() {
    }

    /**
     * SDK init: remembers the app credentials, takes the activity in front and then follows the resumed one (full-screen
     * ads are shown there).
     */
    public static synchronized void start(Application app, String id, String key) {
        if (application != app) {
            topActivity = new WeakReference<>(resumedActivity());
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle state) {
                    topActivity = new WeakReference<>(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    topActivity = new WeakReference<>(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle state) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (topActivity.get() == activity) {
                        topActivity = new WeakReference<>(null);
                    }
                }
            });
        }
        application = app;
        appId = id;
    }

    /** The activity in front, as the SDK finds it at init: the one that the process's ActivityThread holds unpaused. */
    private static Activity resumedActivity() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field activities = threadClass.getDeclaredField("mActivities");
            activities.setAccessible(true);
            for (Object record : ((Map<?, ?>) activities.get(thread)).values()) {
                Field paused = record.getClass().getDeclaredField("paused");
                paused.setAccessible(true);
                if (!paused.getBoolean(record)) {
                    Field activity = record.getClass().getDeclaredField("activity");
                    activity.setAccessible(true);
                    return (Activity) activity.get(record);
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // none to be seen: the next resumed activity is taken
        }
        return null;
    }

    public static synchronized boolean isStarted() {
        return application != null;
    }

    /** Why a request for this unit cannot be served, or null when it can. */
    public static String refusal(String unitId) {
        if (!isStarted()) {
            return "SDK not initialized";
        }
        if (TextUtils.isEmpty(unitId)) {
            return "unit id is empty";
        }
        return null;
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static void postDelayed(Runnable r, long delayMs) {
        MAIN.postDelayed(r, delayMs);
    }

    public static void cancel(Runnable r) {
        MAIN.removeCallbacks(r);
    }

    public static synchronized String newRequestId(String unitId) {
        return unitId + "-" + (++serial);
    }

    /** Bid price in USD for a unit, from the unit id and the ad area asked for (0 = no size). */
    public static String priceFor(String unitId, int width, int height) {
        double price = 0.2 + (Math.abs(unitId.hashCode()) % 180) / 100.0;
        if (width > 0 && height > 0) {
            price = price * Math.max(0.5, Math.min(2.0, (width * (double) height) / (600.0 * 200.0)));
        }
        return String.format(Locale.US, "%.2f", price);
    }

    public static synchronized String issueToken(String unitId, String price) {
        String token = appId + ":" + unitId + ":" + price + ":" + (++serial);
        TOKEN_UNITS.put(token, unitId);
        return token;
    }

    public static synchronized void revokeToken(String token) {
        REVOKED.add(token);
    }

    /** Why a load (plain without a token, or by a bid token) cannot be served on this unit, or null when it can. */
    public static String loadRefusal(String token, String unitId) {
        return token == null ? refusal(unitId) : tokenRefusal(token, unitId);
    }

    /** Why a bid token cannot be loaded on this unit, or null when it can. */
    public static synchronized String tokenRefusal(String token, String unitId) {
        String refusal = refusal(unitId);
        if (refusal != null) {
            return refusal;
        }
        if (token == null || !TOKEN_UNITS.containsKey(token)) {
            return "unknown bid token";
        }
        if (REVOKED.contains(token)) {
            return "bid token was lost";
        }
        if (!unitId.equals(TOKEN_UNITS.get(token))) {
            return "bid token belongs to another unit";
        }
        return null;
    }

    public static Activity currentActivity(Context given) {
        if (given instanceof Activity && !((Activity) given).isFinishing()) {
            return (Activity) given;
        }
        return topActivity.get();
    }

    /** A plain ad view that names the unit it was built for. */
    public static TextView adView(Context context, String kind, String unitId, String requestId) {
        TextView view = new TextView(context);
        view.setText(kind + " ad\nunit " + unitId + "\n" + requestId);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(40, 70, 120));
        view.setClickable(true);
        return view;
    }

    public static TextView button(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.BLACK);
        button.setBackgroundColor(Color.rgb(230, 230, 230));
        button.setPadding(24, 12, 24, 12);
        button.setClickable(true);
        return button;
    }

    /** Covers the activity with the ad and a close button in the top right corner. */
    public static FrameLayout showFullScreen(Activity activity, View ad, View closeButton) {
        FrameLayout layer = new FrameLayout(activity);
        layer.setBackgroundColor(Color.BLACK);
        layer.addView(ad, new FrameLayout.LayoutParams(-1, -1));
        layer.addView(closeButton, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.RIGHT));
        activity.addContentView(layer, new ViewGroup.LayoutParams(-1, -1));
        return layer;
    }
}
