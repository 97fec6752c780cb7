/*
 * Loads, bids on and shows full-screen CSJ splash ads for an AdRequest. loadSplash builds an
 * AdSlot sized from the screen, may tag it with a prime rit and load sequence, and on render
 * success stores the CSJSplashAd in splashAds by ad id. Non-bidding requests show at once. Bidding
 * requests set a price and wait: winAndShow reports a win and opens the ad, while a lost bid or
 * dropOnTimeOut reports a loss. openSplash inflates a root view, registers it in splashViews and
 * attaches the ad, and dismissSplash later detaches it and releases the request, with the static
 * instance and the fields adShown and currentRequest shared between these steps.
 */
package app.ad.headline;

import android.text.TextUtils;
import android.util.SparseArray;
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
import app.core.util.JsonUtils;
import ad.base.adapter.AdHost;
import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import app.ads.log.DeviceInfo;
import app.ads.log.LogUtils;
import app.ads.log.ScreenUtils;
import app.ads.log.TaskScheduler;

import org.json.JSONException;
import org.json.JSONObject;

public class HeadlineSplashAd extends BaseSplashAd {
    /**
     * Set by openSplash from the inflated root view; attachSplashAd replaces its children with the
     * ad's view, so openSplash must run first.
     */
    public FrameLayout splashContainer;
    /**
     * Counts bidding loads in a row that loadSplash left untagged under the drop strategy; reset
     * to 0 whenever the prime rit and load sequence are applied.
     */
    public int dropIndex = 0;
    /**
     * Taken from the code id of the first request that has drop_flag 1 and kept after that, so
     * every later tagged slot carries that same code id as prime rit.
     */
    public String primeRit = null;
    /**
     * The request whose ad is open; the listener in attachSplashAd reports show, click and skip to
     * it, or falls back to AdRequest.report with placementId when it is null.
     */
    public AdRequest currentRequest = null;
    public RelativeLayout splashRootView = null;
    public boolean splashOpen = false;
    public String placementId = "";
    /**
     * Set when the SDK reports the ad shown. dismissSplash reports a skip only while it is true,
     * and then clears it so that a second dismiss reports no second skip.
     */
    public boolean adShown = false;
    /**
     * While true, the 6000 ms check started in onSplashAdShow leaves the splash alone; only when
     * it is false does that check force a dismiss.
     */
    public boolean skipEnabled = true;
    /**
     * Root views keyed by ad id, filled by openSplash and emptied by dismissSplash.
     */
    public SparseArray<ViewGroup> splashViews = new SparseArray<>();
    /**
     * Rendered ads keyed by ad id, kept from render success until they are opened, lose their bid
     * or time out.
     */
    public SparseArray<CSJSplashAd> splashAds = new SparseArray<>();
    public static HeadlineSplashAd instance = null;

    /**
     * Each construction overwrites the static instance, so getInstance returns the most recently
     * built object.
     */
    public HeadlineSplashAd() {
        instance = this;
    }

    /**
     * Runs on TaskScheduler. It detaches and forgets the root view registered for the request's ad
     * id, clears splashOpen, reports onSkipped only if the ad had been shown, and then releases
     * the request.
     */
    public void dismissSplash(final AdRequest request) {
        TaskScheduler.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup rootView = HeadlineSplashAd.this.splashViews.get(request.getAdId());
                LogUtils.logDebugSimple(HeadlineAdapter.TAG, "HeadlineSplash mRootView为空" + (rootView == null));
                if (rootView != null) {
                    ViewGroup adViewGroup = (ViewGroup) rootView.getParent();
                    if (adViewGroup != null) {
                        adViewGroup.removeView(rootView);
                    }
                    HeadlineSplashAd.this.splashViews.remove(request.getAdId());
                }
                HeadlineSplashAd.this.splashOpen = false;
                if (request != null) {
                    if (HeadlineSplashAd.this.adShown) {
                        request.onSkipped();
                    }
                    request.release();
                }
                HeadlineSplashAd.this.adShown = false;
            }
        });
    }

    @Override
    public void initSdk() {
        DeviceInfo.init(AdManager2.sharedInstance().getApplication());
    }

    @Override
    public void closeSplash(AdRequest request) {
        // Goes through the shared instance, which need not be this object, since the root views
        // are registered in the instance that opened them.
        getInstance().dismissSplash(request);
        request.release();
    }

    @Override
    public void loadSplash(final AdRequest request) {
        initSdk();
        int orientation = AdManager2.sharedInstance().getApplication().getResources().getConfiguration().orientation;
        float expectExpressWidth = ScreenUtils.getScreenWidthDp(AdManager2.sharedInstance().getApplication());
        int expectImgWidth = ScreenUtils.getScreenWidthPx(AdManager2.sharedInstance().getApplication());
        int expectImgHeight = ScreenUtils.getScreenHeightPx(AdManager2.sharedInstance().getApplication());
        // Each accepted size is the screen size plus 300: dp for the express view and px for the
        // image. A 360 by 780 dp screen of 1080 by 2340 px gives 660 by 1080 dp and 1380 by 2640
        // px.
        float expectExpressHeight = ScreenUtils.pxToDp(AdManager2.sharedInstance().getApplication(), expectImgHeight) + 300.0f;
        float expectExpressWidth2 = expectExpressWidth + 300.0f;
        int expectImgWidth2 = expectImgWidth + 300;
        int expectImgHeight2 = (int) (expectImgHeight + 300.0f);
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder().setCodeId(request.getCodeId()).setExpressViewAcceptedSize(expectExpressWidth2, expectExpressHeight).setImageAcceptedSize(expectImgWidth2, expectImgHeight2).setAdLoadType(TTAdLoadType.PRELOAD).setSupportDeepLink(true);
        String strategy_extra = request.getExtra("strategy_extra");
        // drop_flag is required, and a missing key throws into the outer handler, which skips the
        // strategy but still loads. drop_count is optional and stays 0 when absent.
        if (!TextUtils.isEmpty(strategy_extra)) {
            try {
                JSONObject strategyObj = new JSONObject(strategy_extra);
                int drop_flag = strategyObj.getInt("drop_flag");
                int drop_count = 0;
                try {
                    drop_count = strategyObj.getInt("drop_count");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (drop_flag == 1) {
                    if (this.primeRit == null) {
                        this.primeRit = request.getCodeId();
                    }
                    // With drop_count 3, a bidding request is left untagged on the first two loads
                    // (dropIndex goes to 1, then 2) and is tagged on the third because 2 + 1 >= 3.
                    // Non-bidding requests, and any request with drop_count 0, are tagged every
                    // time.
                    if (drop_count == 0 || !request.isBidding() || this.dropIndex + 1 >= drop_count) {
                        if (request.isBidding()) {
                            LogUtils.logDebugSimple(HeadlineAdapter.TAG, request.getLogTag() + "-bid---------------" + drop_count);
                        }
                        adSlotBuilder.setPrimeRit(this.primeRit);
                        // sessionId must be a decimal integer string, because Integer.valueOf
                        // throws NumberFormatException otherwise and the JSONException handlers
                        // here do not catch it.
                        adSlotBuilder.setAdloadSeq(Integer.valueOf(request.getExtra("sessionId")));
                        LogUtils.logDebugSimple(HeadlineAdapter.TAG, "rit = " + this.primeRit + "---sessionId = " + request.getExtra("sessionId"));
                        this.dropIndex = 0;
                    } else {
                        this.dropIndex++;
                    }
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        AdSlot adSlot = adSlotBuilder.build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(AdManager2.sharedInstance().getApplication());
        // The final argument, 5000, is the timeout handed to the SDK for this load.
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError adError) {
                LogUtils.logDebugSimple(HeadlineAdapter.TAG, "HeadlineSplash      errorCode" + adError.getCode() + ",errorMessage=" + adError.getMsg());
                request.fail(String.valueOf(adError.getCode()), adError.getMsg());
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError adError) {
                // Every render failure is reported as a time out with an empty code, and the SDK's
                // error is dropped.
                request.fail("", "time out");
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                LogUtils.logDebug(HeadlineAdapter.TAG, "HeadlineSplash      开屏广告请求成功");
                if (splashAd == null) {
                    LogUtils.logDebugSimple(HeadlineAdapter.TAG, "HeadlineSplash      ttSplashAd is null");
                    request.fail("ttSplashAd is null", "ttSplashAd is null");
                    return;
                }
                // Stored by ad id before any bid result so that winAndShow, dropOnTimeOut and
                // the bid loss callback can find it later.
                HeadlineSplashAd.this.splashAds.put(request.getAdId(), splashAd);
                // The SDK's request_id is copied into the request extras only when it is present
                // and not empty.
                if (splashAd != null && splashAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) splashAd.getMediaExtraInfo().get("request_id"))) {
                    request.putExtra("request_id", (String) splashAd.getMediaExtraInfo().get("request_id"));
                }
                // The request is marked loaded before the split between showing at once and
                // waiting for the bid.
                request.markLoaded();
                if (!request.isBidding()) {
                    request.showAd();
                    return;
                }
                if (splashAd == null) {
                    request.fail("", "ttSplashAd==null");
                } else {
                    // On a win the ad is shown. On a loss, a still-stored ad gets loss with its
                    // price passed through JsonUtils.scaleUp and reason "102", and its entry is
                    // then dropped so that no later path reports again.
                    request.setBidCallback(new AdRequest.BidCallback() {
                        @Override
                        public void onSuccess() {
                            request.showAd();
                        }

                        @Override
                        public void onFail() {
                            if (HeadlineSplashAd.this.splashAds.get(request.getAdId()) != null) {
                                Integer price = (Integer) HeadlineSplashAd.this.splashAds.get(request.getAdId()).getMediaExtraInfo().get("price");
                                Double scaleUp = price != null ? (double) JsonUtils.scaleUp(price) : null;
                                HeadlineSplashAd.this.splashAds.get(request.getAdId()).loss(scaleUp, "102", null);
                            }
                            HeadlineSplashAd.this.splashAds.remove(request.getAdId());
                        }
                    });
                    // The price is set only when the SDK's extra info has one; otherwise this ad
                    // sets no price on the request.
                    if (splashAd.getMediaExtraInfo().get("price") != null) {
                        request.setPrice((Integer) splashAd.getMediaExtraInfo().get("price"));
                    }
                }
            }
        }, 5000);
    }

    /**
     * Needs splashRootView and splashContainer from openSplash. It swaps the container's content
     * for the ad's view and installs a listener that forwards close, show and click to
     * currentRequest.
     */
    public final void attachSplashAd(CSJSplashAd ad) {
        if (ad == null || this.splashRootView == null) {
            LogUtils.logDebugSimple(HeadlineAdapter.TAG, "HeadlineSplash addSplashAD:" + (ad == null) + (this.splashRootView == null));
            return;
        }
        View splashView = ad.getSplashView();
        this.splashContainer.removeAllViews();
        this.splashContainer.addView(splashView);
        ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdClose(CSJSplashAd splashAd, int closeType) {
                LogUtils.logDebugSimple(HeadlineAdapter.TAG, "HeadlineSplash onAdSkip");
                // Closing reports the skip here and then dismisses, which clears currentRequest's
                // root view and releases it.
                if (HeadlineSplashAd.this.currentRequest != null) {
                    HeadlineSplashAd.this.currentRequest.onSkipped();
                    HeadlineSplashAd.this.dismissSplash(HeadlineSplashAd.this.currentRequest);
                }
            }

            @Override
            public void onSplashAdShow(CSJSplashAd splashAd) {
                LogUtils.logDebugSimple(HeadlineAdapter.TAG, "HeadlineSplash onAdShow");
                HeadlineSplashAd.this.adShown = true;
                if (HeadlineSplashAd.this.currentRequest != null) {
                    HeadlineSplashAd.this.currentRequest.onShown();
                    // After 6000 ms, a splash that is still marked shown while skipEnabled is
                    // false is dismissed by force.
                    TaskScheduler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (HeadlineSplashAd.this.adShown && !HeadlineSplashAd.this.skipEnabled) {
                                LogUtils.logDebugSimple(HeadlineAdapter.TAG, "HeadlineSplash 闪屏未正常关闭");
                                HeadlineSplashAd.this.dismissSplash(HeadlineSplashAd.this.currentRequest);
                            }
                        }
                    }, 6000L);
                } else {
                    AdRequest.report("headline", AdRequest.AdLogTags.SHOW, HeadlineSplashAd.this.placementId);
                }
            }

            @Override
            public void onSplashAdClick(CSJSplashAd splashAd) {
                LogUtils.logDebugSimple(HeadlineAdapter.TAG, "HeadlineSplash onAdClicked");
                if (HeadlineSplashAd.this.currentRequest != null) {
                    HeadlineSplashAd.this.currentRequest.onClicked();
                } else {
                    AdRequest.report("headline", AdRequest.AdLogTags.CLICK, HeadlineSplashAd.this.placementId);
                }
            }
        });
    }

    /**
     * Tears down any earlier root view and releases the earlier request before currentRequest is
     * overwritten below; in the other order the earlier request would never be released.
     */
    public void openSplash(AdHost adHost, CSJSplashAd ad, AdRequest request) {
        if (this.splashRootView != null) {
            ViewGroup adViewGroup = (ViewGroup) this.splashRootView.getParent();
            if (adViewGroup != null) {
                adViewGroup.removeView(this.splashRootView);
            }
            this.splashRootView = null;
            if (this.currentRequest != null) {
                this.currentRequest.release();
            }
        }
        this.splashOpen = true;
        LogUtils.logDebugSimple(HeadlineAdapter.TAG, "HeadlineSplash openSplash - ad&param");
        this.currentRequest = request;
        // Reset so that dismissSplash reports a skip only once this ad has really been shown.
        this.adShown = false;
        this.splashRootView = (RelativeLayout) View.inflate(AdManager2.sharedInstance().getApplication(), OrderDb.splashLayout, null);
        // The fresh root view goes to the host, tagged "splash", before the container is looked up
        // and the ad attached.
        adHost.onAdAction(this.splashRootView, "splash");
        this.splashContainer = (FrameLayout) this.splashRootView.findViewById(PayBase.splashContainer);
        this.splashRootView.setVisibility(View.VISIBLE);
        this.splashContainer.setVisibility(View.VISIBLE);
        // Registered by ad id so that dismissSplash can later detach and forget this root view.
        this.splashViews.put(request.getAdId(), this.splashRootView);
        attachSplashAd(ad);
    }

    /**
     * Creates an instance only when none exists; the constructor itself stores it in instance.
     */
    public static HeadlineSplashAd getInstance() {
        if (instance == null) {
            instance = new HeadlineSplashAd();
        }
        return instance;
    }

    /**
     * Needs a host with an activity, and calls showFailed otherwise. For bidding, the win price is
     * passed through JsonUtils.scaleDown. If no ad is stored for the ad id, it returns without
     * opening anything and without calling showFailed.
     */
    public void winAndShow(AdRequest request, AdHost adHost) {
        if (adHost != null && adHost.getActivity() != null) {
            CSJSplashAd ttSplashAd = this.splashAds.get(request.getAdId());
            if (request.isBidding() && ttSplashAd != null) {
                Integer price = (Integer) ttSplashAd.getMediaExtraInfo().get("price");
                ttSplashAd.win(price != null ? (double) JsonUtils.scaleDown(price) : null);
            }
            if (ttSplashAd != null) {
                getInstance().openSplash(adHost, ttSplashAd, request);
                // Dropped once opened, so a later dropOnTimeOut or lost bid will not report a
                // loss for it.
                this.splashAds.remove(request.getAdId());
            }
            return;
        }
        LogUtils.logDebugSimple(HeadlineAdapter.TAG, "HeadlineSplash   Splash open failed,adContainer is null");
        request.showFailed("", "adContainer is null");
    }

    @Override
    public void dropOnTimeOut(AdRequest request) {
        if (request.isBidding() && this.splashAds.get(request.getAdId()) != null) {
            Integer price = (Integer) this.splashAds.get(request.getAdId()).getMediaExtraInfo().get("price");
            this.splashAds.get(request.getAdId()).loss(price != null ? (double) JsonUtils.scaleUp(price) : null, "102", null);
        }
        this.splashAds.remove(request.getAdId());
    }
}
