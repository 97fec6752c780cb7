package app.ad.headline;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import ad.base.adapter.AdManager2;

/** Starts the CSJ SDK with the network's app id, once per app id. */
public class HeadlineSdkManager {
    private static HeadlineSdkManager instance;
    private String appId;

    public static HeadlineSdkManager getInstance() {
        if (instance == null) {
            instance = new HeadlineSdkManager();
        }
        return instance;
    }

    public void init(String appId) {
        if (TTAdSdk.isInitSuccess() && TextUtils.equals(this.appId, appId)) {
            return;
        }
        this.appId = appId;
        TTAdSdk.init(AdManager2.sharedInstance().getApplication(), new TTAdConfig.Builder().appId(appId).build());
    }
}
