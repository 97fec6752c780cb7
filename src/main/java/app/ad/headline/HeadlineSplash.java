/*
 * Shows a full-screen splash ad from the ad SDK over the current activity and reports its
 * lifecycle through events and an optional AdRequest. openSplash must run first: it finds or
 * inflates the root layout, fills the container with a default view, initialises the SDK with the
 * app id and then calls loadSplash. loadSplash requests a screen-sized ad, and on render success
 * the ad view replaces the container's contents while a listener tracks show, click and close.
 * Load failures, render failures and ad close all end in closeSplash, which removes the root view
 * in a posted task, resets the flags and notifies the controller if one is set.
 */
package app.ad.headline;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.c.headline.HeadlineAdapter;
import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import app.ads.log.LogUtils;
import app.ads.log.ScreenUtils;
import app.ads.log.TaskScheduler;
import app.config2.AppConfig;

public class HeadlineSplash {
    /**
     * The constructor overwrites this, so getInstance returns the most recently constructed
     * object.
     */
    public static HeadlineSplash instance = null;
    //设置开屏广告容器
    public FrameLayout splashContainer;

    /**
     * When null, load failures and renders are logged as events here instead, and closeSplash
     * sends no callbacks.
     */
    public AdRequest controller = null;
    /**
     * Set by openSplash and cleared by closeSplash; while it is null a rendered ad is not
     * attached.
     */
    public RelativeLayout rootView = null;
    public String adId = "";
    /**
     * Set only when the SDK reports the ad shown; closeSplash reads it to decide whether to send
     * onAdDismissed.
     */
    public boolean adShown = false;
    public boolean loading;

    public static HeadlineSplash getInstance() {
        if (instance == null) {
            instance = new HeadlineSplash();
        }
        return instance;
    }

    public HeadlineSplash() {
        instance = this;
    }

    public void closeSplash() {
        // Teardown and callbacks run in a task posted through TaskScheduler rather than directly
        // inside the SDK callback that triggered the close.
        TaskScheduler.post(new Runnable() {
            @Override
            public void run() {
                if (rootView != null) {
                    ViewGroup parent = (ViewGroup) rootView.getParent();
                    if (parent != null) {
                        parent.removeView(rootView);
                    }
                    rootView = null;
                }

                loading = false;
                if (controller != null) {
                    // onAdDismissed is sent only if the ad was shown, but onSplashFinished is sent
                    // in every case, so after a load failure the controller sees only
                    // onSplashFinished.
                    if (adShown) {
                        controller.onAdDismissed();
                    }
                    controller.onSplashFinished();
                }
                adShown = false;
            }
        });
    }

    public final void loadSplash(String id, Activity activity) {
        // Screen size comes from the application context. Express size is in dp and image size is
        // in px, and each adds 100 to the height: a 1080x2340 px screen asks for 1080x2440 images.
        float widthDp = ScreenUtils.getScreenWidthDp(AdManager2.sharedInstance().getApplication());
        int widthPx = ScreenUtils.getScreenWidth(AdManager2.sharedInstance().getApplication());
        int heightPx = ScreenUtils.getScreenHeight(AdManager2.sharedInstance().getApplication());
        float heightDp = ScreenUtils.px2dp(AdManager2.sharedInstance().getApplication(), heightPx);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id)
                .setExpressViewAcceptedSize(widthDp, heightDp + 100)
                .setImageAcceptedSize(widthPx, heightPx + 100)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setSupportDeepLink(true).build();
        LogUtils.logDebugSimple(HeadlineAdapter.TAG, "HeadlineSplash 开始请求开屏广告");
        // The loader is built from the activity passed in, not from the application.
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
                LogUtils.logDebugSimple(HeadlineAdapter.TAG, "HeadlineCoolSplash onSplashLoadSuccess");
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                LogUtils.logDebugSimple(HeadlineAdapter.TAG, "HeadlineCoolSplash 开屏广告请求失败" + csjAdError.getCode() + "-csjAdError.getMsg():" + csjAdError.getMsg());
                // Without a controller the failure is logged here; either way closeSplash tears
                // the layout down.
                if (controller == null) {
                    AdRequest.logEvent("headline", AdRequest.AdLogTags.loadFailed, adId);
                }
                closeSplash();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError adError) {
                LogUtils.logDebugSimple(HeadlineAdapter.TAG, "HeadlineSplash message=" + adError.getMsg() + ",code=" + adError.getCode());
                if (controller == null) {
                    AdRequest.logEvent("headline", AdRequest.AdLogTags.loadFailed, adId);
                }
                closeSplash();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                LogUtils.logDebugSimple(HeadlineAdapter.TAG, "HeadlineSplash 开屏广告请求成功" + csjSplashAd.getInteractionType());
                // This event is logged before the null checks below, so it is recorded even when
                // the ad is then discarded.
                if (controller == null) {
                    AdRequest.logEvent("headline", AdRequest.AdLogTags.adShown, adId);
                }

                // If rootView is null, for example after closeSplash has run, the ad is neither
                // attached nor given a listener, and closeSplash is not called.
                if (csjSplashAd == null || rootView == null) {
                    LogUtils.logDebugSimple(HeadlineAdapter.TAG, "HeadlineSplash addSplashAD:" + (csjSplashAd == null) + (rootView == null));
                    return;
                }
                //获取SplashView
                View view = csjSplashAd.getSplashView();
                //把SplashView 添加到ViewGroup中
                splashContainer.removeAllViews();
                // removeAllViews first drops the default view that openSplash added, so the ad
                // fills the container alone.
                splashContainer.addView(view);

                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        LogUtils.logDebugSimple(HeadlineAdapter.TAG, "HeadlineSplash onAdShow");
                        // Recording the impression makes a later close report onAdDismissed to the
                        // controller.
                        adShown = true;
                        AdRequest.logEvent("headline", AdRequest.AdLogTags.adImpression, adId);
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        LogUtils.logDebugSimple(HeadlineAdapter.TAG, "HeadlineSplash onAdTimeOver");
                        // Every close type takes the same teardown path.
                        closeSplash();
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        LogUtils.logDebugSimple(HeadlineAdapter.TAG, "HeadlineSplash onAdClicked");
                        AdRequest.logEvent("headline", AdRequest.AdLogTags.adClicked, adId);
                    }
                });
            }
        }, 5000);
    }

    public void openSplash(String id, String appid, String appKey) {

        LogUtils.logDebugSimple(HeadlineAdapter.TAG, "HeadlineSplash openSplash - id = " + id + " appId = " + appid + "  appKey = " + appKey);

        // State is reset per request: adId tags every logged event, and adShown must start false
        // so that an early failure reports no dismissal.
        adId = id;
        adShown = false;

        // A root already in the current activity is reused; otherwise one is inflated from
        // OrderDb.splashLayout and added full-size to the container named splash.
        rootView = (RelativeLayout) AdManager2.sharedInstance().getCurrentActivity().findViewById(PayBase.splashRoot);
        if (rootView == null) {

            rootView = (RelativeLayout) View.inflate(AdManager2.sharedInstance().getCurrentActivity(), OrderDb.splashLayout, null);
            AdManager2.sharedInstance().getContainer("splash").addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        splashContainer = (FrameLayout) rootView.findViewById(PayBase.splashContainer);

        // The default view may be null; when present, it occupies the container until a rendered
        // ad replaces it.
        View noAdView = AppConfig.getInstance().buildViewDefault(AdManager2.sharedInstance().getCurrentActivity(), false);
        if (noAdView != null) {
            splashContainer.addView(noAdView);
        }

        splashContainer.setVisibility(View.VISIBLE);
        //捕获  onTouch事件，保证不触发前一页面的onClick事件
        splashContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        rootView.setVisibility(View.VISIBLE);
        // The SDK is initialised with appid before the load; appKey is only logged.
        HeadlineSdkManager.getInstance().init(appid);
        LogUtils.logDebugSimple(HeadlineAdapter.TAG, "HeadlineSplash HeadLineSplashActivity00000000000");
        loadSplash(id, AdManager2.sharedInstance().getCurrentActivity());
    }
}
