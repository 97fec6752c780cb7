/*
 * Loads and shows full-screen interstitial ads through the SDK's UnifiedInterstitialAD, keyed by
 * each request's ad id. load builds the ad against the current activity and attaches listeners
 * that forward SDK events to the AdRequest. It then stores the ad in ads, and show later looks it
 * up, sends win notifications, shows it and drops the entry. openedFlags is shared by the ready,
 * opened and closed callbacks, so a dismissal is reported only for an ad that actually opened. In
 * bidding mode, readiness reports the eCPM and registers a callback: a win completes the request
 * and a failure sends loss notifications, as clearTimeOut also does.
 */
package app.ads.nativead;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.ADRewardListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class InterstitialAdManager extends BidNotifier {

    /**
     * Ads by request ad id. Entries are added near the end of load and removed by show (shown or
     * not) and by onNoAD. The map is passed whole to the win and loss notification methods.
     */
    public final SparseArray<UnifiedInterstitialAD> ads = new SparseArray<>();
    /**
     * Per ad id, whether the SDK reported the ad as opened. It is set false when the ad becomes
     * ready, true in onADOpened, and deleted on close. A missing key reads as false, so close
     * without open reports no dismissal.
     */
    public final SparseBooleanArray openedFlags = new SparseBooleanArray();


    /**
     * Showing needs a stored ad and a host with an activity; otherwise the request gets an error
     * callback. The entry is removed in both branches, so a second show for the same id always
     * takes the error branch.
     */
    public void show(final AdRequest request, AdHost host) {
        LogUtils.logDebugSimple(app.text.codec.StringDecoder.decode(new byte[]{}, 189), app.text.codec.StringDecoder.decode(new byte[]{}, 152));
        UnifiedInterstitialAD ad = ads.get(request.getAdId());
        if (ad != null && host != null && host.getActivity() != null) {
            // 进行竞价通知
            sendWinNotifications(ads, request);
            // Win notifications go out before the ad is displayed.
            ad.showFullScreenAD(host.getActivity());
        } else {
            request.onError(XorDecoder.decodeXor(new byte[]{}, 9), StringDecoder.decode(new byte[]{}, 116));
        }
        ads.remove(request.getAdId());
    }

    public void close(AdRequest request) {

    }

    /**
     * Creates and starts loading one ad for the request's position id, using whatever activity
     * AdManager2 reports as current.
     */
    public void load(final AdRequest request) {
        LogUtils.logDebug(app.text.codec.StringDecoder.decode(new byte[]{}, 43), app.text.codec.StringDecoder.decode(new byte[]{}, 35) + request.getPosId() + (AdManager2.sharedInstance().getCurrentActivity() == null));
        Activity activity = AdManager2.sharedInstance().getCurrentActivity();
        // Without a usable activity the method returns quietly: no ad is stored and no callback
        // reaches the request.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Activity.isDestroyed exists only from API 17, so the version check guards the call on
        // older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }

        // 初始化广告
        UnifiedInterstitialAD ad = new UnifiedInterstitialAD(activity, request.getPosId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // Receipt is reported first, then any non-empty extra-info value is copied onto
                // the request.
                request.onReceived();
                UnifiedInterstitialAD ad = ads.get(request.getAdId());
                if (ad != null && ad.getExtraInfo() != null && !TextUtils.isEmpty((String) ad.getExtraInfo().get(XorDecoder.decodeXor(new byte[]{}, 201)))) {
                    request.setExtra(XorDecoder.decodeXor(new byte[]{}, 123), (String) ad.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 25)));
                }
                // Ads of pattern type other than 2 are ready on receipt. Type 2 reaches onAdReady
                // only through onVideoCached.
                if (ad != null && ad.getAdPatternType() != 2) {
                    onAdReady();
                }
            }

            @Override
            public void onVideoCached() {
                onAdReady();
            }

            // A plain helper called from onADReceive and onVideoCached, not an SDK override. It
            // resets the opened flag. Without bidding it completes the request at once. With
            // bidding, a missing ad fails the request; otherwise the eCPM is read and a bid
            // callback is registered before the price is reported.
            public void onAdReady() {
                openedFlags.put(request.getAdId(), false);
                UnifiedInterstitialAD ad = ads.get(request.getAdId());
                if (request.isBidding()) {
                    if (ad == null) {
                        request.fail("", XorDecoder.decodeXor(new byte[]{}, 45));
                    } else {
                        int ecpm = ad.getECPM();
                        request.addBidCallback(new AdRequest.BidCallback() {
                            @Override
                            public void onWin() {
                                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 225), XorDecoder.decodeXor(new byte[]{}, 119));
                                // Only a won bid completes a bidding request.
                                request.complete();
                            }

                            @Override
                            public void onFail() {
                                LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 10), StringDecoder.decode(new byte[]{}, 177));
                                // A lost bid sends loss notifications for this request through the
                                // shared map.
                                sendLossNotifications(ads, request);
                            }
                        });
                        // -1 is treated as no price: for example, an eCPM of 150 is reported,
                        // while -1 fails the request instead.
                        if (ecpm != -1) {
                            request.reportEcpm(ecpm);
                        } else {
                            request.fail("", app.text.codec.StringDecoder.decode(new byte[]{}, 174));
                        }
                    }
                } else {
                    request.complete();
                }
            }

            @Override
            public void onADExposure() {
                LogUtils.logDebug(app.text.codec.StringDecoder.decode(new byte[]{}, 55), StringDecoder.decode(new byte[]{}, 104) + request.getAdId());
                request.onExposed();
            }

            @Override
            public void onNoAD(AdError error) {
                LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 214), XorDecoder.decodeXor(new byte[]{}, 39) + error.getErrorCode() + XorDecoder.decodeXor(new byte[]{}, 210) + error.getErrorMsg());
                // The numeric SDK error code is passed as a string. Removing the entry makes a
                // later show for this id report an error.
                request.fail(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                ads.remove(request.getAdId());
            }

            @Override
            public void onADClicked() {
                LogUtils.logDebug(app.text.codec.StringDecoder.decode(new byte[]{}, 168), StringDecoder.decode(new byte[]{}, 13) + request.getAdId());
                request.onClicked();
            }

            @Override
            public void onADClosed() {
                LogUtils.logDebug(app.text.codec.XorDecoder.decodeXor(new byte[]{}, 46), app.text.codec.XorDecoder.decodeXor(new byte[]{}, 210));
                // Dismissal is reported only if onADOpened set the flag. The flag is then deleted
                // whether or not it was set.
                if (openedFlags.get(request.getAdId())) {
                    request.onDismissed();
                }
                openedFlags.delete(request.getAdId());
                request.release();
                UnifiedInterstitialAD ad = ads.get(request.getAdId());
                // The ad is closed and destroyed only if it is still in the map.
                if (ad != null) {
                    LogUtils.logDebug(app.text.codec.XorDecoder.decodeXor(new byte[]{}, 53), XorDecoder.decodeXor(new byte[]{}, 159));
                    ad.close();
                    ad.destroy();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpened() {
                LogUtils.logDebug(app.text.codec.XorDecoder.decodeXor(new byte[]{}, 211), app.text.codec.XorDecoder.decodeXor(new byte[]{}, 62) + request.getAdId());
                // Marks this ad as opened, so that onADClosed will report a dismissal.
                openedFlags.put(request.getAdId(), true);
            }

            @Override
            public void onRenderSuccess() {
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 6), app.text.codec.XorDecoder.decodeXor(new byte[]{}, 19) + request.getAdId());
            }

            @Override
            public void onRenderFail() {
                LogUtils.logDebug(app.text.codec.StringDecoder.decode(new byte[]{}, 51), XorDecoder.decodeXor(new byte[]{}, 50) + request.getAdId());
            }
        });
        // Video options are applied before loadFullScreenAD starts the load.
        configureVideo(ad);
        ad.loadFullScreenAD();
        // The media listener only logs playback events and forwards nothing to the request.
        ad.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {
                LogUtils.logDebugSimple(app.text.codec.XorDecoder.decodeXor(new byte[]{}, 155), app.text.codec.XorDecoder.decodeXor(new byte[]{}, 222));
            }

            @Override
            public void onVideoLoading() {
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 142), app.text.codec.StringDecoder.decode(new byte[]{}, 209));
            }

            @Override
            public void onVideoReady(long duration) {
                LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 22), XorDecoder.decodeXor(new byte[]{}, 221) + duration);
            }

            @Override
            public void onVideoStart() {
                LogUtils.logDebugSimple(app.text.codec.XorDecoder.decodeXor(new byte[]{}, 131), app.text.codec.XorDecoder.decodeXor(new byte[]{}, 42));
            }

            @Override
            public void onVideoPause() {
                LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 169), XorDecoder.decodeXor(new byte[]{}, 33));
            }

            @Override
            public void onVideoComplete() {
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 235), StringDecoder.decode(new byte[]{}, 224));
            }

            @Override
            public void onVideoError(AdError adError) {
                LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 155), StringDecoder.decode(new byte[]{}, 164) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, 235) + adError.getErrorMsg());
            }

            @Override
            public void onVideoPageOpen() {
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 152), StringDecoder.decode(new byte[]{}, 75));
            }

            @Override
            public void onVideoPageClose() {
                LogUtils.logDebugSimple(app.text.codec.XorDecoder.decodeXor(new byte[]{}, 166), app.text.codec.XorDecoder.decodeXor(new byte[]{}, 64));
            }
        });
        // The ad is stored by ad id so that show and the listener callbacks can find it.
        ads.put(request.getAdId(), ad);
        ad.setRewardListener(new ADRewardListener() {
            @Override
            public void onReward(Map<String, Object> info) {
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 71), XorDecoder.decodeXor(new byte[]{}, 121) + info.get(app.text.codec.XorDecoder.decodeXor(new byte[]{}, 194)));
                // Each SDK reward event grants the request an amount of 1. The info map is only
                // read for the log line.
                request.reward(1);
            }
        });
    }

    /**
     * Configures muted autoplay under every policy, with no detail page and with a cover image and
     * a progress bar. It also bounds video duration between 5 and 60 as passed to the SDK.
     */
    public final void configureVideo(UnifiedInterstitialAD ad) {
        VideoOption.Builder builder = new VideoOption.Builder();
        ad.setVideoOption(builder.setAutoPlayMuted(true)
                .setEnableDetailPage(false)
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
                .setNeedCoverImage(true)
                .setNeedProgressBar(true)
                .build());
        ad.setMinVideoDuration(5);
        ad.setMaxVideoDuration(60);
    }

    /**
     * On timeout this request's loss notifications are sent. The stored ad stays in the map.
     */
    public void clearTimeOut(final AdRequest request) {
        sendLossNotifications(ads, request);
    }
}
