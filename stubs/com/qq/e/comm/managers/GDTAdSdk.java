// Stand-in for the GDT (Tencent Ads) SDK entry point com.qq.e.comm.managers.GDTAdSdk: keeps the app id it was given.
package com.qq.e.comm.managers;

import android.content.Context;
import android.util.Log;

public class GDTAdSdk {
    private static Context appContext;
    private static String appId;

    public static void init(Context context, String id) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        appId = id;
        Log.i("GDTAdSdk", "init appId=" + id);
    }
}
