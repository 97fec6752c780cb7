package app.ad.headline;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import app.ads.log.ScreenUtils;
import app.sdk.common.util.pool.AdViewPool;

/**
 * The direct CSJ splash shown over the whole activity without a request. While it is up, {@link #splashOpen} is true
 * and the adapter takes the back key, so the player cannot leave the splash with it.
 */
public class AdBackHandler {
    private static AdBackHandler instance;
    public boolean splashOpen = false;
    private FrameLayout layer;

    public static AdBackHandler getInstance() {
        if (instance == null) {
            instance = new AdBackHandler();
        }
        return instance;
    }

    public void openSplash(final String id, String appId, String appKey) {
        Activity activity = AdManager2.sharedInstance().getCurrentActivity();
        if (activity == null || layer != null) {
            return;
        }
        HeadlineSdkManager.getInstance().init(appId);
        splashOpen = true;
        layer = new FrameLayout(activity);
        // Takes the touches, so they do not reach the game beneath.
        layer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        activity.addContentView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int heightPx = ScreenUtils.getScreenHeightPx(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id)
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidthDp(activity), ScreenUtils.pxToDp(activity, heightPx))
                .setImageAcceptedSize(ScreenUtils.getScreenWidthPx(activity), heightPx)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setSupportDeepLink(true).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                AdRequest.logEvent("headline", AdRequest.AdLogTags.loadFailed, id);
                closeSplash();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                onSplashLoadFail(error);
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                if (layer == null) {
                    return;
                }
                layer.addView(ad.getSplashView());
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        AdRequest.logEvent("headline", AdRequest.AdLogTags.adImpression, id);
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        AdRequest.logEvent("headline", AdRequest.AdLogTags.adClicked, id);
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        closeSplash();
                    }
                });
            }
        }, 5000);
    }

    private void closeSplash() {
        AdViewPool.release(layer);
        layer = null;
        splashOpen = false;
    }
}
