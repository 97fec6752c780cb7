// Stand-in for the Mintegral SDK entry com.mbridge.msdk.MBridgeSDK: configuration map, consent and init.
package com.mbridge.msdk;

import android.app.Application;
import android.content.Context;

import com.mbridge.msdk.foundation.StandInRuntime;

import java.util.HashMap;
import java.util.Map;

public class MBridgeSDK {
    private static final String KEY_APP_ID = "appId";
    private static final String KEY_APP_KEY = "appKey";

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_APP_ID, appId);
        map.put(KEY_APP_KEY, appKey);
        return map;
    }

    /** The stand-in collects no personal data: the consent status is taken and not kept. */
    public void setConsentStatus(Context context, int status) {
    }

    public void init(Map<String, String> configuration, Context context) {
        StandInRuntime.start((Application) context.getApplicationContext(), configuration.get(KEY_APP_ID), configuration.get(KEY_APP_KEY));
    }
}
