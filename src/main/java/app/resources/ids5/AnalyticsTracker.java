package app.resources.ids5;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

/** Starts Umeng for the Umeng plug-ins and builds the attribute maps their events carry. */
public final class AnalyticsTracker {
    private static final HashMap<String, Object> commonParams = new HashMap<>();

    private AnalyticsTracker() {
    }

    /** Starts Umeng: from now on every event carries the install's Umeng id. */
    public static void init(Context context) {
        commonParams.put("umid", UMConfigure.getUmengZID(context.getApplicationContext()));
    }

    /** A new attribute map holding the given attributes (none for null). */
    public static HashMap<String, Object> buildBaseParams(Map<String, ?> params) {
        HashMap<String, Object> result = new HashMap<>();
        if (params != null) {
            result.putAll(params);
        }
        return result;
    }

    /** A new attribute map holding the given attributes and the ones every event carries. */
    public static HashMap<String, Object> addCommonParams(Map<String, ?> params) {
        HashMap<String, Object> result = buildBaseParams(params);
        result.putAll(commonParams);
        return result;
    }
}
