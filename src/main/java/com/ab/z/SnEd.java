/*
 * Routes ad requests from the base adapter to one helper object per ad format, chosen by the
 * request's ad type string. init must run first, because it creates the helpers that every load,
 * open and close path calls. loadAD starts fetching, openAD shows the ad in the supplied host, and
 * closeAD and clearTimeOutAd release it. The Activity lifecycle callbacks pass pause, resume and
 * destroy on to the native and banner helpers. Splash screens and SDK setup are handled through
 * separate entry points.
 */
package com.ab.z;

import android.app.Activity;

import app.ads.nativead.AdSdkInitializer;
import app.ads.nativead.BannerAdManager;
import app.ads.nativead.BiddingSplashManager;
import app.ads.nativead.InterstitialLoader;
import app.ads.nativead.NativeAdLoader;
import app.ads.nativead.NativeAdManager;
import app.ads.nativead.RewardVideoAdManager;
import ad.base.adapter.AdHost;
import ad.base.adapter.AdParams;
import ad.base.adapter.AdRequest;
import ad.base.adapter.BaseAdAdapter;
import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

/**
 * 适配器
 */
public class SnEd extends BaseAdAdapter {
    /**
     * Computed once, when the class is initialised, from a decoder call with a fixed key.
     */
    private static final String adapterName = StringDecoder.decode(new byte[]{}, 165);
    /**
     * Used as the log tag for every debug line this class writes.
     */
    public static String TAG = "ad-mobivista";

    /**
     * All six helpers stay null until init runs, so calling loadAD, openAD, closeAD,
     * clearTimeOutAd, onResume or onPause earlier throws a NullPointerException.
     */
    private RewardVideoAdManager rewardVideoAdManager;
    private InterstitialLoader interstitialLoader;
    private NativeAdManager nativeAdManager;
    private NativeAdLoader nativeAdLoader;
    private BannerAdManager bannerAdManager;
    private BiddingSplashManager biddingSplashManager;

    @Override
    public void checkAD(AdRequest request) {
        // Nothing to check for this network.
    }

    @Override
    public String getName() {
        // Decoded again on each call, not cached in a field.
        return StringDecoder.decode(new byte[]{}, 204);
    }

    @Override
    public boolean init(Activity activity) {
        // The helpers are created before super.init, so they already exist once the base
        // initialisation runs. The method then returns true unconditionally.
        rewardVideoAdManager = new RewardVideoAdManager();
        nativeAdLoader = new NativeAdLoader();
        interstitialLoader = new InterstitialLoader();
        nativeAdManager = new NativeAdManager();
        bannerAdManager = new BannerAdManager();
        biddingSplashManager = new BiddingSplashManager();
        super.init(activity);
        return true;
    }

    @Override
    public void loadAD(AdRequest adRequest) {
        String adType = adRequest.getAdType();
        // Logs the ad type and ad unit id before dispatching.
        LogUtils.logDebugSimple(TAG, StringDecoder.decode(new byte[]{}, 8) + adType + XorDecoder.decodeXor(new byte[]{}, 90) + adRequest.getAdUnitId());
        // Ad types are matched by hash first, then by the decoded type name.
        switch (adType.hashCode()) {
            // A matching hash alone is not enough. If equals fails, the case breaks out of the
            // switch and the request ends in failLoad, exactly as the default branch does.
            case -1733298371:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 132))) {
                    // Nothing to load for this type.
                    return;
                }
                break;
            case -1396342996:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 3))) {
                    bannerAdManager.startBannerLoad(adRequest);
                    return;
                }
                break;
            // This bucket and the one for 433879839 both send the request to
            // interstitialLoader.load, so two type names share one loader.
            case -985760068:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 237))) {
                    interstitialLoader.load(adRequest);
                    return;
                }
                break;
            case -895866265:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 210))) {
                    biddingSplashManager.loadSplash(adRequest);
                    return;
                }
                break;
            // This type is fetched through nativeAdLoader here. openAD returns early for the same
            // bucket without showing anything.
            case 108417:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 203))) {
                    nativeAdLoader.loadAd(adRequest);
                    return;
                }
                break;
            case 112202875:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 95))) {
                    rewardVideoAdManager.loadAd(adRequest);
                    return;
                }
                break;
            case 433879839:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 132))) {
                    interstitialLoader.load(adRequest);
                    return;
                }
                break;
            // Any type not handled above reaches the failLoad call after the switch, with an empty
            // first argument.
            default:
                break;
        }
        // Unsupported ad type.
        adRequest.failLoad("", XorDecoder.decodeXor(new byte[]{}, 12));
    }

    @Override
    public void clearTimeOutAd(AdRequest adRequest) {
        // Only four hash buckets are handled here. Any other type falls through without a call and
        // without a failure callback.
        String adType = adRequest.getAdType();
        switch (adType.hashCode()) {
            case -985760068:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 73))) {
                    // The interstitial timeout clears its state through discard, the same call for
                    // both interstitial buckets.
                    interstitialLoader.discard(adRequest);
                }
                break;
            case 108417:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 58))) {
                    nativeAdLoader.releaseAd(adRequest);
                }
                break;
            case 112202875:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 135))) {
                    rewardVideoAdManager.removeHandler(adRequest);
                }
                break;
            case 433879839:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 61))) {
                    interstitialLoader.discard(adRequest);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void closeAD(AdRequest adRequest) {
        String adType = adRequest.getAdType();
        // Logs the ad source id, where loadAD logged the unit id.
        LogUtils.logDebugSimple(TAG, XorDecoder.decodeXor(new byte[]{}, 70) + adType + StringDecoder.decode(new byte[]{}, 184) + adRequest.getAdSourceId());
        switch (adType.hashCode()) {
            case -1396342996:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 154))) {
                    bannerAdManager.releaseBanner(adRequest);
                }
                break;
            case 112202875:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 25))) {
                    rewardVideoAdManager.onAdDismissed(adRequest);
                }
                break;
            // This hash appears only in closeAD, where it is routed to nativeAdManager.hideAd.
            case 115328330:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 197))) {
                    nativeAdManager.hideAd(adRequest);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void openAD(AdRequest adRequest, AdHost adHost) {
        String adType = adRequest.getAdType();
        // Logs the type, source id and unit id before dispatching.
        LogUtils.logDebugSimple(TAG, StringDecoder.decode(new byte[]{}, 247) + adType + XorDecoder.decodeXor(new byte[]{}, 174) + adRequest.getAdSourceId() + StringDecoder.decode(new byte[]{}, 53) + adRequest.getAdUnitId());
        switch (adType.hashCode()) {
            case -1733298371:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 142))) {
                    // Nothing to show for this type.
                    return;
                }
                break;
            case -1396342996:
                // For banners the host is passed to loadBanner here, while loadAD used
                // startBannerLoad without a host.
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 237))) {
                    bannerAdManager.loadBanner(adRequest, adHost);
                    return;
                }
                break;
            case -985760068:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 5))) {
                    interstitialLoader.show(adRequest, adHost);
                    return;
                }
                break;
            case -895866265:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 123))) {
                    // Shows a splash that biddingSplashManager loaded earlier through loadSplash
                    // in loadAD.
                    biddingSplashManager.showCachedSplash(adRequest, adHost);
                    return;
                }
                break;
            case 108417:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 210))) {
                    // Nothing to show for this type.
                    return;
                }
                break;
            case 112202875:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 146))) {
                    rewardVideoAdManager.showAd(adRequest);
                    return;
                }
                break;
            case 433879839:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 171))) {
                    interstitialLoader.show(adRequest, adHost);
                    return;
                }
                break;
            // An unmatched type reaches failOpen after the switch, with an empty first argument.
            default:
                break;
        }
        // Unsupported ad type.
        adRequest.failOpen("", StringDecoder.decode(new byte[]{}, 34));
    }


    @Override
    public void onDestroy() {
        // Uses the shared instance from NativeAdManager.getInstance(), not the nativeAdManager
        // field. The status is reported before the base class is torn down.
        NativeAdManager.getInstance().reportAdStatus();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // The base class resumes first, then the native and banner helpers. onPause keeps the same
        // order.
        super.onResume();
        NativeAdManager.getInstance().resumeAd();
        bannerAdManager.resumeBanners();
    }

    @Override
    public void onPause() {
        super.onPause();
        NativeAdManager.getInstance().pauseAd();
        bannerAdManager.pauseBanners();
    }

    /**
     * Reads a static flag on BiddingSplashManager, so it also reflects a splash shown by an
     * instance created in openSplash. Returning true reports the back press as consumed.
     */
    @Override
    public boolean onBackPressed() {
        // 如果开屏广告正在展示，禁止返回按键
        return BiddingSplashManager.splashShowing;
    }

    @Override
    public void openSplash(String appKey, String appId, String adUnitId, String clientId) {
        // Builds a new BiddingSplashManager on each call instead of using the field, and clientId
        // is not passed on.
        new BiddingSplashManager().showSplash(appKey, appId, adUnitId);
    }

    @Override
    public void loadAdSource(AdParams info) {
        // Initialises the network SDK with the app id and app key taken from the ad source
        // parameters.
        AdSdkInitializer.initSdk(info.getAppId(), info.getAppKey());
    }

}
