/*
 * Shows splash ads in two ways. In the preload way, loadSplash fetches a SplashAD without showing
 * it and caches it in splashAds under the request id. Later, show takes it out of the cache and
 * presentSplash shows it in a freshly inflated layout. In the direct way, init inflates the layout
 * into an app container and fetchAndShowSplash loads and shows an ad in one step. Both ways share
 * the singleton's view fields, currentRequest and the active and presented flags, and both end in
 * close, which releases the request and then runs cleanup.
 */
package app.ads.nativead;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import app.ads.log.LogUtils;
import app.sdk.common.util.pool.AdViewPool;
import app.config2.AppConfig;
import app.res.generated.ResIds;
import app.res.generated.ResLayouts;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

/**
 * Extends BidNotifier, whose sendWinNotifications and sendLossNotifications are given the whole
 * splashAds cache together with the request that won or lost.
 */
public class SplashAdManager extends BidNotifier {
    // 单例管理
    public static SplashAdManager instance;
    // 构造函数，设置实例
    public SplashAdManager() { instance = this; }
    // 获取单例实例
    public static SplashAdManager getInstance() {
        // The constructor stores itself in instance, so the result of new is not kept here. Any
        // later constructor call replaces the object getInstance returns.
        if (instance == null) new SplashAdManager();
        return instance;
    }

    public RelativeLayout splashView;
    public ViewGroup adContainer;
    public TextView skipView;
    /**
     * The request whose ad is on screen. presentSplash sets it, and close and presentSplash
     * release it. It stays null on the init path, so those callbacks fall back to
     * AdRequest.logEvent with adPosition.
     */
    public AdRequest currentRequest = null;
    public String adPosition = "";
    /**
     * True from init or presentSplash until cleanup. dismissTask and the dismiss log in close both
     * check it.
     */
    public boolean active = false;
    /**
     * Set to true only by onADPresent on the direct path. Together with active, it gates the
     * dismiss event in close.
     */
    public boolean presented = false;
    /**
     * Holds preloaded ads keyed by request.getId(). loadSplash adds an entry and show removes it
     * after presenting; clearTimeOut and the bidding callbacks pass the whole map on.
     */
    public final SparseArray<SplashAD> splashAds = new SparseArray<>();
    /**
     * Set when a preloaded ad reports presentation and consumed on dismissal, so notifyPresent
     * reaches currentRequest at most once per present.
     */
    public boolean pendingShow = false;

    // 延迟任务，自动关闭开屏广告
    public final Runnable dismissTask = () -> { if (active) close(); };
    /**
     * A no-argument Handler binds to the Looper of the thread that builds this object, so the
     * singleton must be created on a thread that has one.
     */
    public final Handler handler = new Handler();

    // 预加载开屏广告并缓存
    public void loadSplash(final AdRequest request) {
        // Uses the application context and only fetches here (fetchAdOnly). Showing waits for show
        // and presentSplash, which need an Activity.
        SplashAD ad = new SplashAD(AdManager2.sharedInstance().getApplication(), request.getPosId(), new SplashADListener() {
            @Override
            public void onADDismissed() {
                LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 67),
                        XorDecoder.decodeXor(new byte[]{}, 137));
                // The presence notice is deferred until dismissal and goes to currentRequest,
                // which presentSplash set, not to the captured request.
                if (pendingShow) {
                    currentRequest.notifyPresent();
                    pendingShow = false;
                }
                SplashAdManager.getInstance().close();
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 8),
                        StringDecoder.decode(new byte[]{}, 60)
                                + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, 224) + adError.getErrorMsg());
                // These four error codes close the splash and report notifyFail. Any other code
                // reports notifyError and leaves the splash open.
                switch (adError.getErrorCode()) {
                    case 5012:
                    case 4004:
                    case 4005:
                    case 4015:
                        SplashAdManager.getInstance().close();
                        request.notifyFail(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                        break;
                    default:
                        request.notifyError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }
            }

            @Override
            public void onADPresent() {
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 162),
                        XorDecoder.decodeXor(new byte[]{}, 198));
                pendingShow = true;
            }

            @Override
            public void onADClicked() {
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 112),
                        StringDecoder.decode(new byte[]{}, 11));
                request.reportClick();
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 136),
                        StringDecoder.decode(new byte[]{}, 243)
                                + millisUntilFinished + XorDecoder.decodeXor(new byte[]{}, 6));
            }

            @Override
            public void onADExposure() {
                LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 48),
                        StringDecoder.decode(new byte[]{}, 88));
                request.reportExposure();
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 66),
                        StringDecoder.decode(new byte[]{}, 197) + expireTimestamp);
                // The lookup finds the ad only if splashAds.put has already run, so adDetail can
                // be null when the callback arrives early.
                SplashAD adDetail = splashAds.get(request.getId());
                if (adDetail != null && adDetail.getExtraInfo() != null) {
                    // If one extra-info entry is non-empty, another entry is copied into the
                    // request's extras under its own key.
                    String channels = (String) adDetail.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 146));
                    if(!TextUtils.isEmpty(channels)) {
                        request.putExtra(StringDecoder.decode(new byte[]{}, 175),
                                (String) adDetail.getExtraInfo().get(XorDecoder.decodeXor(new byte[]{}, 210)));
                    }
                }
                request.notifyLoaded();
                // Under fallback the ad enters bidding. Success reports notifyLoadSuccess, and
                // failure sends loss notices for the cached ads. Without fallback, success is
                // reported at once.
                if (request.shouldFallback()) {
                    if (adDetail == null) {
                        request.notifyError("", StringDecoder.decode(new byte[]{}, 157));
                    } else {
                        // The bid callback is registered before the eCPM is reported below, so an
                        // answer triggered by reportEcpm already has a listener.
                        request.requestBidding(new AdRequest.BidCallback() {
                            @Override
                            public void onSuccess() {
                                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 162), XorDecoder.decodeXor(new byte[]{}, 44));
                                request.notifyLoadSuccess();
                            }

                            @Override
                            public void onFail() {
                                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 65), XorDecoder.decodeXor(new byte[]{}, 205));
                                sendLossNotifications(splashAds, request);
                            }
                        });

                        // An eCPM of -1 is treated as no price and turned into an error instead of
                        // a bid; any other value is reported.
                        if (adDetail.getECPM() != -1) {
                            request.reportEcpm(adDetail.getECPM());
                        } else {
                            request.notifyError("", StringDecoder.decode(new byte[]{}, 132));
                        }
                    }
                } else {
                    request.notifyLoadSuccess();
                }
            }
        });
        ad.fetchAdOnly();
        // Cached only after fetchAdOnly is called, keyed by the same id that show and onADLoaded
        // look up.
        splashAds.put(request.getId(), ad);
    }

    // 展示缓存开屏广告
    public void show(final AdRequest request, final AdHost host) {
        // Without a host Activity the request fails at once and the cached ad, if any, stays in
        // splashAds.
        Activity activity = host == null ? null : host.getActivity();
        if (activity == null) {
            LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 28), XorDecoder.decodeXor(new byte[]{}, 251));
            request.notifyFail("", StringDecoder.decode(new byte[]{}, 79));
        } else {
            SplashAD ad = splashAds.get(request.getId());
            if (ad != null) {
                presentSplash(host, ad, request);
                // Win notices are sent while this ad is still in splashAds, and only then is the
                // entry removed.
                sendWinNotifications(splashAds, request);
                splashAds.remove(request.getId());
            } else {
                request.notifyFail("", StringDecoder.decode(new byte[]{}, 152));
            }
        }
    }

    // 发送竞价失败通知
    public void clearTimeOut(final AdRequest request) {
        // Sends loss notices for the cached ads but removes none of them from splashAds.
        sendLossNotifications(splashAds, request);
    }

    // 初始化开屏广告
    @SuppressLint("AllowAllHostnameVerifier")
    public void init(String posId, String appId, String displayOrientation) {
        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 155),
                XorDecoder.decodeXor(new byte[]{}, 179));
        // The SDK is initialised before the ids are checked, and active is set before the check as
        // well.
        GdtSdkInitializer.init(appId);
        active = true;
        boolean shouldCancel = false;
        // An empty or null appId or posId fails and releases any currentRequest, then closes
        // without inflating a layout.
        if (appId == null || appId.length() == 0) shouldCancel = true;
        if (posId == null || posId.length() == 0) shouldCancel = true;
        if (shouldCancel) {
            if (currentRequest != null) {
                currentRequest.notifyFail("", XorDecoder.decodeXor(new byte[]{}, 55));
                currentRequest.release();
            }
            close();
            return;
        }
        this.adPosition = posId;
        // Inflates from the manager's current activity and adds the layout full-screen to the
        // container that AdManager2 returns for a fixed key.
        splashView = (RelativeLayout) AdManager2.sharedInstance().getCurrentActivity().getLayoutInflater().inflate(ResLayouts.splash, null);
        AdManager2.sharedInstance().getContainer(XorDecoder.decodeXor(new byte[]{}, 28)).addView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adContainer = (ViewGroup) splashView.findViewById(ResIds.adContainer);
        // An optional placeholder fills adContainer until the ad loads; when buildViewDefault
        // returns null, none is added.
        View loadingView = AppConfig.getInstance().buildViewDefault(AdManager2.sharedInstance().getCurrentActivity(), false);
        if (loadingView != null) {
            adContainer.addView(loadingView);
        }

        skipView = splashView.findViewById(ResIds.skipView);
        // Kept invisible, although onADTick still updates its text.
        skipView.setVisibility(View.INVISIBLE);
        fetchAndShowSplash(AdManager2.sharedInstance().getCurrentActivity(), adContainer, posId);
    }

    // 关闭开屏广告
    public void close() {
        // Releases the request but does not clear the field. Callers such as onNoAD can still
        // reach it after close.
        if (currentRequest != null) {
            currentRequest.release();
        }
        if (presented && active) {
            AdRequest.logEvent(StringDecoder.decode(new byte[]{}, 93), AdRequest.AdLogTags.SPLASH_DISMISS, adPosition);
        }
        cleanup();
    }

    // 加载并展示开屏广告
    public final void fetchAndShowSplash(final Activity activity, final ViewGroup adsContainer, String posId) {
        // The ad is loaded and shown in one call, straight into adsContainer, with callbacks
        // routed to currentRequest or to logEvent.
        new SplashAD(activity, posId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 138), XorDecoder.decodeXor(new byte[]{}, 81));
                close();
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 168), StringDecoder.decode(new byte[]{}, 109) + adError.getErrorCode() + XorDecoder.decodeXor(new byte[]{}, 250) + adError.getErrorMsg());
                // Closes before reporting, so the splash is torn down even when the error report
                // goes to a request that close has just released.
                close();
                if (currentRequest != null) {
                    currentRequest.notifyError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                } else {
                    AdRequest.logEvent(XorDecoder.decodeXor(new byte[]{}, 130), AdRequest.AdLogTags.SPLASH_FAIL, adPosition);
                }
            }

            @Override
            public void onADPresent() {
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 243), XorDecoder.decodeXor(new byte[]{}, 223));
                if (currentRequest != null) {
                    currentRequest.notifyPresent();
                } else {
                    AdRequest.logEvent(StringDecoder.decode(new byte[]{}, 181), AdRequest.AdLogTags.SPLASH_PRESENT, adPosition);
                }
                presented = true;
            }

            @Override
            public void onADClicked() {
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 128), StringDecoder.decode(new byte[]{}, 25));
                if (currentRequest != null) {
                    currentRequest.reportClick();
                } else {
                    AdRequest.logEvent(StringDecoder.decode(new byte[]{}, 83), AdRequest.AdLogTags.SPLASH_CLICK, adPosition);
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 253), StringDecoder.decode(new byte[]{}, 104) + millisUntilFinished + XorDecoder.decodeXor(new byte[]{}, 234));
                // Seconds are rounded from milliseconds. For example, 1600 ms shows 2, while 400
                // ms gives 0 and a remainder of 400, so if the formatted text contains a 0 the
                // check below closes the splash early.
                skipView.setText(String.format(XorDecoder.decodeXor(new byte[]{}, 68), Math.round(millisUntilFinished / 1000f)));
                if (skipView.getText().toString().contains(String.valueOf(0)) && (millisUntilFinished % 1000 < 500)) {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 234), StringDecoder.decode(new byte[]{}, 1));
                    close();
                }
            }

            @Override
            public void onADExposure() {
                LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 15), XorDecoder.decodeXor(new byte[]{}, 246));
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 12), StringDecoder.decode(new byte[]{}, 134) + expireTimestamp);
                if (currentRequest != null) {
                    currentRequest.notifyLoaded();
                } else {
                    // With no request, one load callback records both the load and the expose
                    // events.
                    AdRequest.logEvent(StringDecoder.decode(new byte[]{}, 4), AdRequest.AdLogTags.SPLASH_LOAD, adPosition);
                    AdRequest.logEvent(StringDecoder.decode(new byte[]{}, 226), AdRequest.AdLogTags.SPLASH_EXPOSE, adPosition);
                }
            }
        }, 0).fetchAndShowIn(adsContainer);
    }


    // 释放广告资源
    public void cleanup() {
        // Recycles the layout, cancels a pending dismissTask and clears active. It does not
        // release currentRequest; close and cancel do that.
        AdViewPool.recycle(splashView);
        splashView = null;
        handler.removeCallbacks(dismissTask);
        active = false;
    }

    // 取消广告
    public void cancel(AdRequest request) {
        // Releases the given request, then cleans up through getInstance, which acts on the
        // singleton rather than necessarily on this object.
        request.release();
        getInstance().cleanup();
    }

    // 展示开屏广告
    public void presentSplash(AdHost host, SplashAD ad, AdRequest request) {
        // Detaches any previous layout and releases the previous request before taking the new
        // one. The old request is released only when a layout still exists.
        active = true;
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 105), StringDecoder.decode(new byte[]{}, 121));
        if (splashView != null) {
            ViewGroup parent = (ViewGroup) splashView.getParent();
            if (parent != null) parent.removeView(splashView);
            if (currentRequest != null) currentRequest.release();
        }
        currentRequest = request;
        splashView = (RelativeLayout) host.getActivity().getLayoutInflater().inflate(ResLayouts.splash, null);
        // The host receives the inflated layout and decides where it is attached.
        host.onAdAction(splashView, XorDecoder.decodeXor(new byte[]{}, 219));
        adContainer = splashView.findViewById(ResIds.adContainer);
        skipView = splashView.findViewById(ResIds.skipView);
        skipView.setVisibility(View.INVISIBLE);
        adContainer.setVisibility(View.VISIBLE);
        // Showing waits for the first layout pass so adContainer has a measured size, which is
        // logged, before showAd runs.
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 18), StringDecoder.decode(new byte[]{}, 205) + adContainer.getHeight());
                ad.showAd(adContainer);
                handler.postDelayed(dismissTask, 6000);
                // Global layout fires on every pass, so without removal showAd and the dismiss
                // timer would run again on each relayout.
                adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
}
