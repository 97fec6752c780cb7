// Stand-in for the Umeng common SDK's UMConfigure: remembers the pre-init app key and channel, keeps a per-install id.
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class UMConfigure {
    private static final String PREFS = "umeng_standin";
    private static final String KEY_ZID = "zid";

    public static void preInit(Context context, String appKey, String channel) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("appkey", appKey).putString("channel", channel).apply();
        Log.i("UMConfigure", "preInit " + appKey + " " + channel);
    }

    /** The install's Umeng id: made once, then kept. */
    public static String getUmengZID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String zid = prefs.getString(KEY_ZID, null);
        if (zid == null) {
            zid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ZID, zid).apply();
        }
        return zid;
    }
}
