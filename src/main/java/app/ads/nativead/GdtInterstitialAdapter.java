/*
 * Loads and shows unified interstitial ads for ad requests, keeping each loaded ad object in a map
 * keyed by the request's ad id. loadAd builds the ad on the current activity, wires its listener,
 * applies video settings and starts loading. When rendering succeeds, a plain request displays at
 * once, while a bidding request reports its eCPM and displays only after a winning bid. showAd
 * then shows the stored ad on the host's activity and drops it from the map. The close callback
 * reports a bid loss only when the ad's opened flag is true, and clearTimeOut reports losses for a
 * timed-out request.
 */
package app.ads.nativead;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import app.ads.log.LogUtils;
import app.config2.AppConfig;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

/**
 * 广点通插页广告适配器，负责加载和显示插页广告
 */

public class GdtInterstitialAdapter extends BidNotifier {
    /**
     * Loaded ads keyed by request ad id. Entries are added when loadAd starts loading, and removed
     * on show, on a failed show or on a no-ad callback.
     */
    public final SparseArray<UnifiedInterstitialAD> ads = new SparseArray<>();
    /**
     * Per-ad-id flag: set to false after a render success that reaches its end, and to true once
     * the ad opens. A true entry is consumed by onADClosed.
     */
    public final SparseArray<Boolean> openedFlags = new SparseArray<>();

    public void showAd(final AdRequest request, AdHost adHost) {
        UnifiedInterstitialAD interstitialAD = ads.get(request.getAdId());
        // A missing ad (never loaded, failed, or already shown) or a host without an activity
        // fails the show, and any leftover entry for this id is dropped.
        if (interstitialAD == null || adHost == null || adHost.getActivity() == null) {
            request.notifyShowFailure("", StringDecoder.decode(new byte[]{}, 67));
            ads.remove(request.getAdId());
            return;
        }
        // Win notifications get the map while this request's entry is still in it; the entry is
        // removed only after show.
        sendWinNotifications(ads, request);
        interstitialAD.show(adHost.getActivity());
        // Removing after show keeps the same ad object from being shown again for this id.
        ads.remove(request.getAdId());
    }

    public void closeAd(AdRequest request) {
        // Closing only happens when debug is enabled in AppConfig and the ad is still stored;
        // otherwise the call does nothing.
        if (AppConfig.getInstance().isDebugEnabled() && ads.get(request.getAdId()) != null) {
            ads.get(request.getAdId()).close();
        }
    }

    public void loadAd(final AdRequest request) {
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 62)
                , StringDecoder.decode(new byte[]{}, 64) + request.getPosId() + (AdManager2.sharedInstance().getCurrentActivity() == null));
        Activity activity = AdManager2.sharedInstance().getCurrentActivity();
        // With no live activity, nothing is loaded and the request receives no callback at all.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Activity.isDestroyed exists only from API 17, hence the version check before calling it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }
        // Every listener callback below reaches its state through request.getAdId(), so all of
        // them share the map entries of this one request.
        UnifiedInterstitialAD interstitialAD = new UnifiedInterstitialAD(activity, request.getPosId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                String msg = StringDecoder.decode(new byte[]{}, 249) + request.getAdId();
                LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 134), msg);
                request.onAdReceived();
            }


            @Override
            public void onVideoCached() {
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 33), XorDecoder.decodeXor(new byte[]{}, 160));
            }

            @Override
            public void onNoAD(AdError adError) {
                // The failed ad is dropped first, then the numeric error code is passed on as a
                // string with the SDK's message.
                ads.remove(request.getAdId());
                String msg = XorDecoder.decodeXor(new byte[]{}, 189) + adError.getErrorCode() +
                        XorDecoder.decodeXor(new byte[]{}, 108) + adError.getErrorMsg();
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 139), msg);
                request.notifyLoadFailure(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                String msg = XorDecoder.decodeXor(new byte[]{}, 1)
                        + request.getAdId();
                LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 14), msg);
                // Marks the ad as opened, which later lets onADClosed report a bid loss.
                openedFlags.put(request.getAdId(), true);
            }

            @Override
            public void onADExposure() {
                String msg = XorDecoder.decodeXor(new byte[]{}, 89) + request.getAdId();
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 221), msg);
                request.onAdExposed();
            }

            @Override
            public void onADClicked() {
                String msg = StringDecoder.decode(new byte[]{}, 118) + request.getAdId();
                LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 45), msg);
                request.onAdClicked();
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 20), StringDecoder.decode(new byte[]{}, 140));
                // Only an explicit true triggers the loss; a null or false flag skips it. The flag
                // is removed so that a repeated close does not report twice.
                if (openedFlags.get(request.getAdId()) != null && openedFlags.get(request.getAdId())) {
                    openedFlags.remove(request.getAdId());
                    request.notifyBidLoss();
                }
                request.onAdClosed();
                // A shown ad was already removed by showAd, so this close and destroy run only for
                // an entry still in the map.
                UnifiedInterstitialAD gdtIntestitialAd = ads.get(request.getAdId());
                if (gdtIntestitialAd != null) {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 52), StringDecoder.decode(new byte[]{}, 43));
                    gdtIntestitialAd.close();
                    gdtIntestitialAd.destroy();
                }
            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onRenderSuccess() {
                UnifiedInterstitialAD gdtIntestitialAd = ads.get(request.getAdId());
                // Copies one string from the ad's extra info into the request, and only when that
                // value is non-empty.
                if (gdtIntestitialAd != null && gdtIntestitialAd.getExtraInfo() != null &&
                        !TextUtils.isEmpty((String) gdtIntestitialAd.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 121)))) {
                    request.putExtra(StringDecoder.decode(new byte[]{}, 46), (String) gdtIntestitialAd.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 191)));
                }
                if (request.isBidding()) {
                    // A bidding request needs the ad object to read its price, so a missing entry
                    // ends the load as a failure.
                    if (gdtIntestitialAd == null) {
                        request.notifyLoadFailure("", StringDecoder.decode(new byte[]{}, 108));
                        return;
                    }

                    int ecPM = gdtIntestitialAd.getECPM();
                    // The bid callback is registered before the eCPM check below, so it is set up
                    // even when the load is then reported failed.
                    request.bid(new AdRequest.BidCallback() {
                        @Override
                        public void onSuccess() {
                            LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 254), StringDecoder.decode(new byte[]{}, 100));
                            // Display happens only after the bid is won.
                            request.display();
                        }

                        @Override
                        public void onFail() {
                            LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 157), StringDecoder.decode(new byte[]{}, 173));
                            // A lost bid sends loss notifications using the shared map.
                            sendLossNotifications(ads, request);
                        }
                    });

                    // An eCPM of -1 means the ad has no price: the load fails, setEcpm is skipped
                    // and no opened flag is set.
                    if (ecPM == -1) {
                        String msg = XorDecoder.decodeXor(new byte[]{}, 7);
                        request.notifyLoadFailure("", msg);
                        return;
                    }
                    request.setEcpm(ecPM);
                } else {
                    // Non-bidding requests display as soon as rendering succeeds.
                    request.display();
                }
                // Reached only when no early return happened above, so only rendered ads get a
                // false flag.
                openedFlags.put(request.getAdId(), false);
            }


        });
        // Video settings are applied before loadAD so they are in place when loading starts.
        configureVideo(interstitialAD);
        interstitialAD.loadAD();
        // Keyed by request ad id; a later request with the same id overwrites this entry.
        ads.put(request.getAdId(), interstitialAD);
    }

    /**
     * Applies default video options, caps video length at 10 seconds and attaches a media listener
     * whose callbacks only write debug logs.
     */
    public final void configureVideo(UnifiedInterstitialAD interstitialAD) {
        // configure video
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 232),
                XorDecoder.decodeXor(new byte[]{}, 251));
        VideoOption option = new VideoOption.Builder().build();
        interstitialAD.setVideoOption(option);
        // 限制视频时长为10秒
        interstitialAD.setMaxVideoDuration(10);
        interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {

            @Override
            public void onVideoInit() {
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 175),
                        StringDecoder.decode(new byte[]{}, 112));
            }

            @Override
            public void onVideoLoading() {
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 148),
                        StringDecoder.decode(new byte[]{}, 118));
            }

            @Override
            public void onVideoReady(long l) {
                // The video-ready callback's long argument is appended to the logged message.
                String msg = StringDecoder.decode(new byte[]{}, 182) + l;
                LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 13), msg);
            }

            @Override
            public void onVideoStart() {
                LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 213), StringDecoder.decode(new byte[]{}, 95));
            }

            @Override
            public void onVideoPause() {
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 161),
                        XorDecoder.decodeXor(new byte[]{}, 211));
            }

            @Override
            public void onVideoComplete() {
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 76),
                        XorDecoder.decodeXor(new byte[]{}, 60));
            }

            @Override
            public void onVideoError(AdError error) {
                // Error code and message are joined into one log line; the request is not notified
                // of video errors.
                String errorMsg = XorDecoder.decodeXor(new byte[]{}, 72) + error.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, 179) + error.getErrorMsg();
                LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 82), errorMsg);
            }

            @Override
            public void onVideoPageOpen() {
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 101),
                        StringDecoder.decode(new byte[]{}, 213));
            }

            @Override
            public void onVideoPageClose() {
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 166),
                        XorDecoder.decodeXor(new byte[]{}, 78));
            }
        });

    }

    /**
     * On timeout, losses are reported through the shared map; the stored ad is neither removed nor
     * destroyed here.
     */
    public void clearTimeOut(AdRequest request) {
        sendLossNotifications(ads, request);
    }
}
