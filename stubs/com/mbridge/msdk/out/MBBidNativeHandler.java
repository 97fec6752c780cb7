// Stand-in for the Mintegral SDK bidding native handler com.mbridge.msdk.out.MBBidNativeHandler: loads the campaigns of a bid token and binds clicks/impressions to the views the app gives.
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;

import com.mbridge.msdk.foundation.NativeSession;

import java.util.List;
import java.util.Map;

public class MBBidNativeHandler {
    private final NativeSession session;

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        return NativeSession.properties(placementId, unitId);
    }

    public MBBidNativeHandler(Map<String, Object> properties, Context context) {
        session = new NativeSession(properties);
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        session.setListener(listener);
    }

    public void bidLoad(String bidToken) {
        session.load(bidToken);
    }

    public void registerView(View view, List<View> clickViews, Campaign campaign) {
        session.register(view, clickViews, campaign);
    }
}
