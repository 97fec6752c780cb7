package app.ads.nativead;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.newinterstitial.out.MBBidInterstitialVideoHandler;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeSDKFactory;

import java.util.Map;

import app.core.singleton.SingletonBase;

/**
 * Mintegral SDK 入口：初始化 SDK，创建激励视频/竞价插屏句柄。
 */
public class InterstitialFactory extends SingletonBase {
    // consent status values of the SDK
    public static final int CONSENT_ON = 1;
    public static final int CONSENT_OFF = 0;

    public static InterstitialFactory getInstance() {
        return (InterstitialFactory) SingletonBase.getInstance(InterstitialFactory.class);
    }

    public static InterstitialFactory getFactory() {
        return getInstance();
    }

    public static InterstitialFactory instance() {
        return getInstance();
    }

    // 用应用 id / key 初始化 SDK；consent 为用户是否同意个性化广告
    public void init(Application application, String appKey, String appId, boolean consent) {
        MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
        Map<String, String> config = sdk.getMBConfigurationMap(appId, appKey);
        sdk.setConsentStatus(application, consent ? CONSENT_ON : CONSENT_OFF);
        sdk.init(config, application);
    }

    public MBRewardVideoHandler createRewardHandler(Context context, String placementId, String unitId) {
        return new MBRewardVideoHandler(context, placementId, unitId);
    }

    public MBBidRewardVideoHandler createBidRewardHandler(Context context, String placementId, String unitId) {
        return new MBBidRewardVideoHandler(context, placementId, unitId);
    }

    public MBBidInterstitialVideoHandler createBidHandler(Activity activity, String placementId, String unitId) {
        return new MBBidInterstitialVideoHandler(activity, placementId, unitId);
    }
}
