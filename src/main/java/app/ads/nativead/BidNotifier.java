/*
 * Reports the outcome of an ad bid to the GDT SDK object kept in a SparseArray under the request's
 * id. Both public methods look the object up and log its simple and full class names with the
 * request prefix. Only for a bidding request do they pick a branch by comparing the simple class
 * name with decoded strings, cast to that ad type and call its loss or win notification with the
 * ad's own eCPM. The loss path then drops the entry from the array, while the win path leaves it
 * in place.
 */
package app.ads.nativead;

import android.util.SparseArray;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

import ad.base.adapter.AdRequest;
import app.core.util.JsonUtils;
import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

/**
 * Reports bidding results (win or loss) for the loaded GDT ad object stored under a request's id.
 */
public class BidNotifier {
    /**
     * A null request does nothing. Otherwise the entry for request.getId() is removed at the end,
     * even when the request is not bidding or no object was stored; SparseArray.remove on an
     * absent key has no effect.
     */
    public void sendLossNotifications(SparseArray adArray, AdRequest request) {
        if (request != null) {
            Object adObject = adArray.get(request.getId());

            if (adObject != null) {
                // Both log lines run only when an object was found, so a missing ad still reaches
                // the removal below without logging.
                String simpleNameMessage = request.getPrefix() + StringDecoder.decode(new byte[]{}, 155) + adObject.getClass().getSimpleName();
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 11), simpleNameMessage);

                String fullNameMessage = request.getPrefix() + XorDecoder.decodeXor(new byte[]{}, 208) + adObject.getClass().getName();
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 234), fullNameMessage);
            }

            // Non-bidding requests skip notification but still lose their stored ad.
            if (request.isBidding() && adObject != null) {
                String className = adObject.getClass().getSimpleName();
                // Matching uses the exact simple class name, so a subclass of a handled type falls
                // through to the final else branch and is only logged.
                if (className.equals(StringDecoder.decode(new byte[]{}, 6))) {
                    LogUtils.logDebugAlt(XorDecoder.decodeXor(new byte[]{}, 177), StringDecoder.decode(new byte[]{}, 203));
                    SplashAD splashAD = (SplashAD) adObject;
                    // Each type reports its own eCPM, passed through JsonUtils.scaleUp, with the
                    // same constant 1 and a decoded string as the other arguments.
                    splashAD.sendLossNotification(JsonUtils.scaleUp(splashAD.getECPM()), 1, XorDecoder.decodeXor(new byte[]{}, 3));
                } else if (className.equals(StringDecoder.decode(new byte[]{}, 198))) {
                    LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 162), StringDecoder.decode(new byte[]{}, 56));
                    UnifiedInterstitialAD interstitialAD = (UnifiedInterstitialAD) adObject;
                    interstitialAD.sendLossNotification(JsonUtils.scaleUp(interstitialAD.getECPM()), 1, StringDecoder.decode(new byte[]{}, 82));
                } else if (className.equals(XorDecoder.decodeXor(new byte[]{}, 141))) {
                    UnifiedBannerView bannerView = (UnifiedBannerView) adObject;
                    bannerView.sendLossNotification(JsonUtils.scaleUp(bannerView.getECPM()), 1, StringDecoder.decode(new byte[]{}, 171));
                    LogUtils.logDebugAlt(XorDecoder.decodeXor(new byte[]{}, 158), XorDecoder.decodeXor(new byte[]{}, 12));
                } else if (className.equals(XorDecoder.decodeXor(new byte[]{}, 243))) {
                    NativeExpressADView expressADView = (NativeExpressADView) adObject;
                    expressADView.sendLossNotification(JsonUtils.scaleUp(expressADView.getECPM()), 1, XorDecoder.decodeXor(new byte[]{}, 167));
                    LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 96), XorDecoder.decodeXor(new byte[]{}, 166));
                } else if (className.equals(XorDecoder.decodeXor(new byte[]{}, 78))) {
                    LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 249), XorDecoder.decodeXor(new byte[]{}, 180));
                    RewardVideoAD rewardVideoAD = (RewardVideoAD) adObject;
                    rewardVideoAD.sendLossNotification(JsonUtils.scaleUp(rewardVideoAD.getECPM()), 1, XorDecoder.decodeXor(new byte[]{}, 50));
                } else {
                    // Unrecognised types are logged with their simple name and not notified, yet
                    // they are still removed below.
                    LogUtils.logDebugAlt(XorDecoder.decodeXor(new byte[]{}, 64), StringDecoder.decode(new byte[]{}, 213) + adObject.getClass().getSimpleName());
                }
            }
            // The ad has lost the bid, so it is no longer kept.
            adArray.remove(request.getId());
        }
    }

    /**
     * Uses the same lookup and logging as sendLossNotifications, but nothing is removed from
     * adArray, so the ad stays stored after a win.
     */
    public void sendWinNotifications(SparseArray adArray, AdRequest request) {
        if (request != null) {
            Object adObject = adArray.get(request.getId());

            if (adObject != null) {
                String simpleNameMessage = request.getPrefix() + XorDecoder.decodeXor(new byte[]{}, 63) + adObject.getClass().getSimpleName();
                LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 73), simpleNameMessage);

                String fullNameMessage = request.getPrefix() + XorDecoder.decodeXor(new byte[]{}, 194) + adObject.getClass().getName();
                LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 59), fullNameMessage);
            }

            if (request.isBidding() && adObject != null) {
                String className = adObject.getClass().getSimpleName();
                // Holds the three types that share the LiteAbstractAD call at the end; banner and
                // express views notify inside their own branches and return early.
                LiteAbstractAD ad;
                if (className.equals(XorDecoder.decodeXor(new byte[]{}, 35))) {
                    ad = (SplashAD) adObject;
                } else if (className.equals(XorDecoder.decodeXor(new byte[]{}, 128))) {
                    ad = (UnifiedInterstitialAD) adObject;
                } else if (className.equals(XorDecoder.decodeXor(new byte[]{}, 123))) {
                    UnifiedBannerView bannerView = (UnifiedBannerView) adObject;
                    bannerView.sendWinNotification(bannerView.getECPM());
                    return;
                } else if (className.equals(XorDecoder.decodeXor(new byte[]{}, 64))) {
                    NativeExpressADView expressADView = (NativeExpressADView) adObject;
                    expressADView.sendWinNotification(expressADView.getECPM());
                    return;
                } else if (className.equals(StringDecoder.decode(new byte[]{}, 240))) {
                    ad = (RewardVideoAD) adObject;
                } else {
                    // An unrecognised type is logged and the method returns before the shared
                    // call, so the unassigned ad is never used.
                    LogUtils.logDebugAlt(XorDecoder.decodeXor(new byte[]{}, 114), XorDecoder.decodeXor(new byte[]{}, 79) + adObject.getClass().getSimpleName());
                    return;
                }
                // Every branch that does not return assigns ad, so it is always initialised here.
                // The eCPM is sent unchanged, whereas the loss path first passes it through
                // JsonUtils.scaleUp.
                ad.sendWinNotification(ad.getECPM());
            }
        }
    }
}
