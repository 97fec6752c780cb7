// Stand-in for the Mintegral SDK's internal native-ad loader (not public SDK API), shared by the MBNativeHandler and MBBidNativeHandler stand-ins.
package com.mbridge.msdk.foundation;

import android.view.View;

import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.NativeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeSession {
    public static final String KEY_PLACEMENT_ID = "placement_id";
    public static final String KEY_UNIT_ID = "unit_id";
    public static final String KEY_AD_NUM = "ad_num";
    /** Template reported with a loaded list: one big image per campaign. */
    private static final int TEMPLATE_BIG_IMAGE = 2;

    private final String unitId;
    private final int adNum;
    private NativeListener.NativeAdListener listener;
    private String requestId = "";

    public NativeSession(Map<String, Object> properties) {
        Object unit = properties.get(KEY_UNIT_ID);
        Object num = properties.get(KEY_AD_NUM);
        unitId = unit == null ? "" : String.valueOf(unit);
        adNum = num instanceof Integer && (Integer) num > 0 ? (Integer) num : 1;
    }

    public static Map<String, Object> properties(String placementId, String unitId) {
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_PLACEMENT_ID, placementId);
        map.put(KEY_UNIT_ID, unitId);
        map.put(KEY_AD_NUM, 1);
        return map;
    }

    public void setListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    public String getRequestId() {
        return requestId;
    }

    public void load(final String token) {
        StandInRuntime.post(new Runnable() {
            @Override
            public void run() {
                String refusal = StandInRuntime.loadRefusal(token, unitId);
                if (listener == null) {
                    return;
                }
                if (refusal != null) {
                    listener.onAdLoadError(refusal);
                    return;
                }
                requestId = StandInRuntime.newRequestId(unitId);
                List<Campaign> campaigns = new ArrayList<>();
                for (int i = 0; i < adNum; i++) {
                    campaigns.add(new Campaign(unitId, requestId + "/" + i));
                }
                listener.onAdLoaded(campaigns, TEMPLATE_BIG_IMAGE);
            }
        });
    }

    /** Clicks on the given views (or on the ad view itself) are the ad's clicks; the first time it is on screen is its impression. */
    public void register(final View view, List<View> clickViews, final Campaign campaign) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick(campaign);
                }
            }
        };
        if (clickViews == null || clickViews.isEmpty()) {
            view.setOnClickListener(click);
        } else {
            for (View v : clickViews) {
                v.setOnClickListener(click);
            }
        }
        final boolean[] logged = {false};
        final Runnable impression = new Runnable() {
            @Override
            public void run() {
                if (!logged[0] && listener != null) {
                    logged[0] = true;
                    listener.onLoggingImpression(campaign.getType());
                }
            }
        };
        if (view.isAttachedToWindow()) {
            impression.run();
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    impression.run();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }
}
