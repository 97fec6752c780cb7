/*
 * Shows splash ads from the Sigmob WindAds SDK through one shared instance, in two flows that
 * share the splashAd, splashView and showing fields. loadAndShowSplash starts the SDK, loads and
 * shows in one step, attaches the view to the "splash" container once loaded, and closes it after
 * six seconds if it is still up. loadSplashAd only loads for an AdRequest and parks the ad in
 * pendingAds under the request id; showPendingAd later takes it out and shows it. Close or skip in
 * either flow ends in finish.
 */
package app.splash;

import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import app.ads.log.LogUtils;
import app.ads.log.TaskScheduler;
import app.sdk.common.util.pool.AdViewPool;

import java.util.HashMap;

import static com.sigmob.ads.SigmobAdapter.TAG;

public class SigmobSplashAgent {

    public static SigmobSplashAgent instance;
    public RelativeLayout splashView;
    /**
     * Set true when either flow puts a view up and cleared only in removeSplashView; it gates both
     * the six-second timeout and the CLOSE log in finish.
     */
    public boolean showing = false;

    /**
     * Overwritten by each load and by showPendingAd, so it holds whichever ad was touched last,
     * not necessarily the one on screen.
     */
    public WindSplashAD splashAd;
    public String adSlotId;
    /**
     * Maps an int request id to an ad that finished loading, and won its bid when bidding, but has
     * not yet been shown.
     */
    public SparseArray<WindSplashAD> pendingAds = new SparseArray<>();


    public SigmobSplashAgent() {

    }

    public static boolean isShowing(SigmobSplashAgent agent) {
        return agent.showing;
    }

    public static RelativeLayout getSplashView(SigmobSplashAgent agent) {
        return agent.splashView;
    }

    public static SparseArray getPendingAds(SigmobSplashAgent agent) {
        return agent.pendingAds;
    }

    public static SigmobSplashAgent getInstance() {
        if (instance == null)
            instance = new SigmobSplashAgent();
        return instance;
    }


    /**
     * With a request, tells it the ad closed and then finished; without one, it only logs CLOSE,
     * and only if a view is still up. The view is released to AdViewPool in both cases.
     */
    public void finish(AdRequest request) {
        if(null !=request){
            request.onAdClose();
            request.onAdFinish();
        }else if (showing){
            AdRequest.logEvent("sigmob", AdRequest.AdLogTags.CLOSE, adSlotId);
        }
        removeSplashView();
    }

    public void removeSplashView() {
        AdViewPool.release(splashView);
        splashView = null;
        showing = false;
    }

    /**
     * A null request is ignored, and an id with no entry leaves the map unchanged.
     */
    public void removePendingAd(AdRequest adRequest) {
        if (adRequest != null) {
            pendingAds.remove(adRequest.getRequestId());
        }
    }

    public void showPendingAd(AdRequest adRequest, final AdHost adHost) {
        // Taking the ad out of the map means each loaded ad can be shown at most once; a request
        // that never became ready, lost its bid or was already shown finds nothing, and the method
        // then returns without any callback.
        splashAd = pendingAds.get(adRequest.getRequestId());
        pendingAds.remove(adRequest.getRequestId());
        Log.i(TAG,"mWindSplashAD.isready ="+(splashAd != null && splashAd.isReady()));
        if (splashAd != null) {

            // Needs a current activity; a fresh layout with no parent is inflated for every show,
            // replacing the splashView reference.
            this.splashView = (RelativeLayout) (AdManager2.sharedInstance().getCurrentActivity()
                    .getLayoutInflater().inflate(SigmobLayouts.splashLayout, null));
            ViewGroup splashContainer = splashView.findViewById(SigmobIds.splashContainer);

            splashAd.show(splashContainer);
            // The host is handed the whole layout, tagged "splash", before onAdShow is reported
            // and showing is set.
            adHost.onAdAction(splashView, "splash");
            adRequest.onAdShow();

            showing = true;
        }
    }

    public void loadAndShowSplash(final String slotId, String appId, String key) {
        WindAds.sharedAds().startWithOptions(AdManager2.sharedInstance().getApplication(),
                new WindAdOptions(appId, key));

        HashMap<String, Object> options = new HashMap<>();
        String mSplashPlacementId = slotId;//开屏广告
        boolean disableAutoHideAd = true;
        WindSplashAdRequest request = new WindSplashAdRequest(mSplashPlacementId, "", options);
        request.setDisableAutoHideAd(disableAutoHideAd);
        request.setFetchDelay(5);


        LogUtils.logDebugSimple(TAG, "SDKManager.getInstance().getCurrentActivity() = " + (AdManager2.sharedInstance().getCurrentActivity() == null));
        splashAd = new WindSplashAD(request, new WindSplashADListener() {
            @Override
            public void onSplashAdLoadSuccess(String placementId) {
                LogUtils.logDebugSimple(TAG, "cool " +
                        "SigmobSplashAgent onSplashAdSuccessLoad");
                //开屏广告加载回调
                AdRequest.logEvent("sigmob", AdRequest.AdLogTags.LOAD_SUCCESS, slotId);
                // An empty click listener makes the view consume taps, so they do not fall through
                // to views beneath it.
                getSplashView(SigmobSplashAgent.this).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // The view has no parent because it was inflated with a null root, so it can be
                // added here at full size.
                AdManager2.sharedInstance().getContainer("splash").addView(getSplashView(SigmobSplashAgent.this), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // closes the splash if it is still showing after 6 seconds
                TaskScheduler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delay counts from load success, not from the start of the call; if
                        // close or skip already ran finish, showing is false and nothing happens.
                        if (isShowing(SigmobSplashAgent.this)) {
                            Log.i(TAG, "");
                            finish(null);
                        }
                    }
                }, 6000L);
            }


            @Override
            public void onSplashAdLoadFail(WindAdError error, String placementId) {
                //开屏广告加载失败
                LogUtils.logDebugSimple(TAG, "cool " +
                        "SigmobSplashAgent onSplashAdFailToLoad" + error.getMessage() + "" + placementId);
                AdRequest.logEvent("sigmob", AdRequest.AdLogTags.LOAD_FAIL, slotId);
            }

            @Override
            public void onSplashAdShow(String placementId) {
                //开屏广告展示成功
            }

            @Override
            public void onSplashAdShowError(WindAdError error, String placementId) {
                //开屏广告展示失败
            }

            @Override
            public void onSplashAdClick(String placementId) {
                //开屏广告点击
                LogUtils.logDebugSimple(TAG, "cool " +
                        "SigmobSplashAgent onSplashAdClicked");
                AdRequest.logEvent("sigmob", AdRequest.AdLogTags.CLICK, slotId);
            }

            @Override
            public void onSplashAdClose(String placementId) {
                //开屏广告关闭
                LogUtils.logDebugSimple(TAG, "cool " +
                        "SigmobSplashAgent onSplashClosed");
                // Close and skip both pass null, so no AdRequest is notified and finish logs CLOSE
                // instead.
                finish(null);
            }

            @Override
            public void onSplashAdSkip(String placementId) {
                //开屏广告跳过
                LogUtils.logDebugSimple(TAG, "cool " +
                        "SigmobSplashAgent onSplashClosed");
                finish(null);
            }

        });


        // Inflated before the load starts so the SDK has a target; showing is set right away,
        // before any load result arrives.
        splashView = (RelativeLayout) (AdManager2.sharedInstance().getCurrentActivity()
                .getLayoutInflater().inflate(SigmobLayouts.splashLayout, null));

        splashAd.loadAndShow(splashView);

        showing = true;
    }

    public void loadSplashAd(final AdRequest adRequest) {

        HashMap<String, Object> options = new HashMap<>();
        // Uses the same request settings as loadAndShowSplash, but the slot id comes from the
        // AdRequest and the SDK is not started here.
        String mSplashPlacementId = adRequest.getSlotId();//开屏广告
        boolean disableAutoHideAd = true;
        WindSplashAdRequest request = new WindSplashAdRequest(mSplashPlacementId, "", options);
        request.setDisableAutoHideAd(disableAutoHideAd);
        request.setFetchDelay(5);


        LogUtils.logDebugSimple(TAG, "SDKManager.getInstance().getCurrentActivity()" + AdManager2.sharedInstance().getCurrentActivity());
        // this load's own ad: a later load or show replaces splashAd before this callback runs
        final WindSplashAD[] loadedAd = new WindSplashAD[1];
        splashAd = loadedAd[0] = new WindSplashAD(request, new WindSplashADListener() {
            @Override
            public void onSplashAdLoadSuccess(String placementId) {
                LogUtils.logDebugSimple(TAG, "SigmobSplashAgent onSplashAdSuccessLoad");
                // 开屏广告加载回调
                adRequest.onAdLoaded();
                if (adRequest.isBidding()) {
                    // The callback is set before reportEcpm, so it is already in place when the
                    // price is reported; on bid failure the ad is never parked, and showPendingAd
                    // later finds nothing for this request.
                    adRequest.setBidCallback(new AdRequest.BidCallback() {
                        @Override
                        public void onSuccess() {
                            getPendingAds(SigmobSplashAgent.this).put(adRequest.getRequestId(), loadedAd[0]);
                            adRequest.onAdReady();
                        }

                        @Override
                        public void onFail() {
                        }
                    });

                    adRequest.reportEcpm(loadedAd[0].getEcpm());
                } else {
                    // The ad is parked before onAdReady, so a caller that reacts to onAdReady by
                    // calling showPendingAd finds it.
                    getPendingAds(SigmobSplashAgent.this).put(adRequest.getRequestId(), loadedAd[0]);
                    adRequest.onAdReady();
                }
            }


            @Override
            public void onSplashAdLoadFail(WindAdError error, String placementId) {
                // 开屏广告加载失败
                LogUtils.logDebugSimple(TAG, "SigmobSplashAgent onSplashAdFailToLoad" + error.getMessage() + "" + placementId);

                adRequest.onAdLoadFail(String.valueOf(error.getErrorCode()), error.getMessage());
            }

            @Override
            public void onSplashAdShow(String placementId) {
                // 开屏广告展示成功
            }

            @Override
            public void onSplashAdShowError(WindAdError error, String placementId) {
                // 开屏广告展示失败
            }

            @Override
            public void onSplashAdClick(String placementId) {
                // 开屏广告点击
                LogUtils.logDebugSimple(TAG, "SigmobSplashAgent onSplashAdClicked");
                adRequest.onAdClick();
            }

            @Override
            public void onSplashAdClose(String placementId) {
                // 开屏广告关闭
                LogUtils.logDebugSimple(TAG, "SigmobSplashAgent onSplashClosed");
                // In this flow, close and skip notify the request through finish and do not log
                // CLOSE.
                finish(adRequest);
            }

            @Override
            public void onSplashAdSkip(String placementId) {
                // 开屏广告跳过
                LogUtils.logDebugSimple(TAG, "SigmobSplashAgent onSplashClosed");
                finish(adRequest);
            }

        });

        // Only loads; nothing is shown until showPendingAd is called for this request.
        splashAd.loadAd();
    }
}
