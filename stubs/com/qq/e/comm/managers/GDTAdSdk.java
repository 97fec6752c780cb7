// Stand-in for the GDT (Tencent Ads) SDK entry point com.qq.e.comm.managers.GDTAdSdk: logs the app id it was given.
package com.qq.e.comm.managers;

import android.content.Context;
import android.util.Log;

public class GDTAdSdk {
    public static void init(Context context, String id) {
        Log.i("GDTAdSdk", "init appId=" + id);
    }
}
