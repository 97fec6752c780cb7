/*
 * Base for one ad-network adapter: it holds up to six handler objects, which subclasses fill in,
 * and routes each AdRequest to one of them by the request's ad type string. loadAD, openAD,
 * closeAD and clearTimeOutAd each turn that type into a small index through a hash-then-equals
 * switch, then call the matching handler, and report an error through request.onError when the
 * type is not recognised. The init handler and the delayLoadAdTime field together gate loadAD: a
 * load is reposted through TaskScheduler until the init handler is enabled, and an optional delay
 * in seconds is applied first. Lifecycle hooks and accessors default to no-ops or fixed values for
 * subclasses to override.
 */
package ad.base.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import app.base.handler.Action;
import app.base.handler.BaseHandler;
import app.base.handler.BindHandler;
import app.base.handler.LifecycleHandler;
import app.base.handler.PageController;
import app.base.handler.RefreshHandler;
import app.base.handler.SimpleListener;
import ads.nativead.view.NativeAd;
import app.ads.log.LogUtils;
import app.ads.log.TaskScheduler;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public abstract class BaseAdAdapter {
    /**
     * Set by a field initializer, so getLogTag runs while the base constructor is running, before
     * any subclass field is initialized; an override must return a value that does not depend on
     * subclass fields.
     */
    public String TAG = getLogTag();
    /**
     * The handler fields start null and stay null unless a subclass assigns them; every dispatch
     * below checks for null and then silently skips the call. The init handler is also read by
     * loadAD, whose enabled flag decides whether loads must wait.
     */
    public Action baseInitAgent = null;
    public BindHandler baseBannerAgent = null;
    public SimpleListener baseMsgAgent = null;
    public RefreshHandler baseRewardVideoAgent = null;
    public PageController baseSplashAgent = null;
    public LifecycleHandler baseIntersitialAgent = null;

    public String getLogTag() {
        return BaseAdAdapter.class.getSimpleName();
    }

    public void applicationAttachBaseContext(Application application, Context context) {
    }

    public void applicationOnCreate(Application application) {
    }

    public abstract String getName();

    /**
     * Default reports success without doing anything; adapters that need setup override it.
     */
    public boolean init(Activity activity) {
        return true;
    }

    public void openSplash(String appId, String placementId, String partnerId, String admobId) {
        if (baseSplashAgent != null) {
            // The splash handler is given the init handler as its callback before it opens, so it
            // must be assigned first; with no splash handler only a debug line is logged.
            baseSplashAgent.callback = baseInitAgent;
            baseSplashAgent.openSplash(appId, placementId, partnerId, admobId);
        } else {
            LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, 66));
        }
    }

    /**
     * Starts initialisation only when an init handler exists and is not yet enabled, so a repeated
     * call after it becomes enabled does nothing. Both callback methods are empty, so completion
     * is seen only through the enabled flag that loadAD checks.
     */
    public void loadAdSource(AdParams params) {
        if (baseInitAgent != null) {
            if (!baseInitAgent.enabled) {
                baseInitAgent.execute(params, new Action.Callback() {
                    @Override
                    public void onInitSuccess() {
                    }

                    @Override
                    public void onDone() {
                    }

                });
            }

        }
    }

    public abstract void checkAD(AdRequest request);

    public void loadAndShowAD(AdRequest request) {
    }

    public void loadAD(final AdRequest request) {
        LogUtils.logDebugSimple(TAG, StringDecoder.decode(new byte[]{}, 150) + request.getAdType());
        final String sourceType = request.getAdType();
        // The && binds tighter than ||, so loading waits when the init handler exists but is
        // disabled, or when any delay is set, even if initialisation is already done.
        if (baseInitAgent != null && !baseInitAgent.enabled || delayLoadAdTime != 0) {
            LogUtils.logDebugSimple(TAG, request.getSourceName() + StringDecoder.decode(new byte[]{}, 171) + request.getAdType());
            // wait for initialisation, or apply the configured load delay in seconds
            TaskScheduler.postDelayed(baseInitAgent != null && !baseInitAgent.enabled ? new Runnable() {
                @Override
                public void run() {
                    loadAD(request);
                }
            } : new Runnable() {
                @Override
                public void run() {
                    // the delay has passed: load this request without waiting again
                    int delay = delayLoadAdTime;
                    delayLoadAdTime = 0;
                    loadAD(request);
                    delayLoadAdTime = delay;
                }
            }, (baseInitAgent == null || baseInitAgent.enabled ? delayLoadAdTime * 1000 : 2000));
            return;
        }

        // match the ad type by hash first, then confirm it with equals
        int index;
        // A null ad type throws a NullPointerException here. The equals check after each hash
        // guards against another string with the same hash; a mismatch, or a hash with no case,
        // gives index -1.
        switch (sourceType.hashCode()) {
            case -1643404568:
                index = sourceType.equals(XorDecoder.decodeXor(new byte[]{}, 173)) ? 0 : -1;
                break;
            case -1396342996:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 28)) ? 1 : -1;
                break;
            case -985760068:
                index = sourceType.equals(XorDecoder.decodeXor(new byte[]{}, 216)) ? 2 : -1;
                break;
            case -895866265:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 31)) ? 3 : -1;
                break;
            case 108417:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 187)) ? 4 : -1;
                break;
            case 3091780:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 197)) ? 5 : -1;
                break;
            case 3226745:
                index = sourceType.equals(XorDecoder.decodeXor(new byte[]{}, 89)) ? 6 : -1;
                break;
            case 112202875:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 195)) ? 7 : -1;
                break;
            case 115328330:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 229)) ? 8 : -1;
                break;
            case 433879839:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 68)) ? 9 : -1;
                break;
            case 797318756:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 54)) ? 10 : -1;
                break;
            default:
                index = -1;
                break;
        }

        // Indexes 6 and 10 both go to the template loader. An unknown type is reported through
        // onError with an empty first argument, while a known type whose handler is null is
        // dropped with no report.
        switch (index) {
            case 0:
                if (baseMsgAgent != null) {
                    baseMsgAgent.loadNativeAd(request);
                }
                break;
            case 1:
                if (baseBannerAgent != null) {
                    baseBannerAgent.loadBanner(request);
                }
                break;
            case 2:
                if (baseIntersitialAgent != null) {
                    baseIntersitialAgent.loadInterstitial(request);
                }
                break;
            case 3:
                if (baseSplashAgent != null) {
                    baseSplashAgent.loadSplash(request);
                }
                break;
            case 4:
                if (baseMsgAgent != null) {
                    baseMsgAgent.loadFeedAd(request);
                }
                break;
            case 5:
                if (baseMsgAgent != null) {
                    baseMsgAgent.loadIconAd(request);
                }
                break;
            case 6:
            case 10:
                if (baseMsgAgent != null) {
                    baseMsgAgent.loadTemplateAd(request);
                }
                break;
            case 7:
                if (baseRewardVideoAgent != null) {
                    baseRewardVideoAgent.loadRewardVideo(request);
                }
                break;
            case 8:
                if (baseMsgAgent != null) {
                    baseMsgAgent.loadExpressAd(request);
                }
                break;
            case 9:
                if (baseIntersitialAgent != null) {
                    baseIntersitialAgent.loadFullScreen(request);
                }
                break;
            default:
                request.onError("", StringDecoder.decode(new byte[]{}, 157));
                break;
        }
    }

    /**
     * Covers fewer types than loadAD. A type that loadAD accepts but that has no case here falls
     * to the default branch and gets an error.
     */
    public void openAD(AdRequest request, AdHost adHost) {
        LogUtils.logDebugSimple(TAG, XorDecoder.decodeXor(new byte[]{}, 17) + request.getAdType());
        String sourceType = request.getAdType();

        int index;
        switch (sourceType.hashCode()) {
            case -1643404568:
                index = sourceType.equals(XorDecoder.decodeXor(new byte[]{}, 82)) ? 0 : -1;
                break;
            case -1396342996:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 87)) ? 1 : -1;
                break;
            case -985760068:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 210)) ? 2 : -1;
                break;
            case -895866265:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 64)) ? 3 : -1;
                break;
            case 112202875:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 9)) ? 4 : -1;
                break;
            case 433879839:
                index = sourceType.equals(XorDecoder.decodeXor(new byte[]{}, 118)) ? 5 : -1;
                break;
            default:
                index = -1;
                break;
        }

        switch (index) {
            case 0:
                // this type is not opened here
                break;
            case 1:
                if (baseBannerAgent != null) {
                    // Only the banner and splash paths receive the host object; the other show
                    // calls take just the request.
                    baseBannerAgent.showBanner(request, adHost);
                }
                break;
            case 2:
                if (baseIntersitialAgent != null) {
                    baseIntersitialAgent.showInterstitial(request);
                }
                break;
            case 3:
                if (baseSplashAgent != null) {
                    baseSplashAgent.showSplash(request, adHost);
                }
                break;
            case 4:
                if (baseRewardVideoAgent != null) {
                    baseRewardVideoAgent.showRewardVideo(request);
                }
                break;
            case 5:
                if (baseIntersitialAgent != null) {
                    baseIntersitialAgent.showFullScreen(request);
                }
                break;
            default:
                request.onError("", StringDecoder.decode(new byte[]{}, 170));
                break;
        }
    }

    public void onDestroy() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public NativeAd getNativeAd(AdRequest adRequest) {
        return null;
    }

    /**
     * Same lookup as openAD minus the index-0 type, which therefore reaches the error branch here.
     * The splash close call takes no request, so it cannot tell which splash request is meant.
     */
    public void closeAD(AdRequest request) {
        LogUtils.logDebugSimple(TAG, XorDecoder.decodeXor(new byte[]{}, 165) + request.getAdType());
        String sourceType = request.getAdType();

        int index;
        switch (sourceType.hashCode()) {
            case -1396342996:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 225)) ? 0 : -1;
                break;
            case -985760068:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 122)) ? 1 : -1;
                break;
            case -895866265:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 230)) ? 2 : -1;
                break;
            case 112202875:
                index = sourceType.equals(XorDecoder.decodeXor(new byte[]{}, 154)) ? 3 : -1;
                break;
            case 433879839:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 243)) ? 4 : -1;
                break;
            default:
                index = -1;
                break;
        }

        switch (index) {
            case 0:
                if (baseBannerAgent != null) {
                    baseBannerAgent.closeBanner(request);
                }
                break;
            case 1:
                if (baseIntersitialAgent != null) {
                    baseIntersitialAgent.closeInterstitial(request);
                }
                break;
            case 2:
                if (baseSplashAgent != null) {
                    baseSplashAgent.closeSplash();
                }
                break;
            case 3:
                if (baseRewardVideoAgent != null) {
                    baseRewardVideoAgent.closeRewardVideo(request);
                }
                break;
            case 4:
                if (baseIntersitialAgent != null) {
                    baseIntersitialAgent.closeFullScreen(request);
                }
                break;
            default:
                request.onError("", XorDecoder.decodeXor(new byte[]{}, 187));
                break;
        }
    }

    /**
     * The widest lookup in the class, with thirteen hash cases. Each index only selects which
     * handler holds the stored entry, and the removal itself is the same for all of them.
     */
    public void clearTimeOutAd(AdRequest request) {
        LogUtils.logDebugSimple(TAG, StringDecoder.decode(new byte[]{}, 72) + request.getAdType());
        String sourceType = request.getAdType();

        int index;
        switch (sourceType.hashCode()) {
            case -2143881299:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 195)) ? 0 : -1;
                break;
            case -1733298371:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 71)) ? 1 : -1;
                break;
            case -1396342996:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 64)) ? 2 : -1;
                break;
            case -985760068:
                index = sourceType.equals(XorDecoder.decodeXor(new byte[]{}, 204)) ? 3 : -1;
                break;
            case -895866265:
                index = sourceType.equals(XorDecoder.decodeXor(new byte[]{}, 123)) ? 4 : -1;
                break;
            case 108417:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 21)) ? 5 : -1;
                break;
            case 3091780:
                index = sourceType.equals(XorDecoder.decodeXor(new byte[]{}, 192)) ? 6 : -1;
                break;
            case 3226745:
                index = sourceType.equals(XorDecoder.decodeXor(new byte[]{}, 190)) ? 7 : -1;
                break;
            case 112202875:
                index = sourceType.equals(XorDecoder.decodeXor(new byte[]{}, 249)) ? 8 : -1;
                break;
            case 115328330:
                index = sourceType.equals(XorDecoder.decodeXor(new byte[]{}, 5)) ? 9 : -1;
                break;
            case 433879839:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 105)) ? 10 : -1;
                break;
            case 797318756:
                index = sourceType.equals(XorDecoder.decodeXor(new byte[]{}, 92)) ? 11 : -1;
                break;
            case 2027751386:
                index = sourceType.equals(XorDecoder.decodeXor(new byte[]{}, 25)) ? 12 : -1;
                break;
            default:
                index = -1;
                break;
        }

        // All five handler types are assignable to BaseHandler, so one removeValue call serves
        // every type once the handler is chosen. The init handler is never selected here.
        BaseHandler agent;
        switch (index) {
            case 0:
            case 1:
            case 5:
            case 6:
            case 7:
            case 9:
            case 11:
            case 12:
                agent = baseMsgAgent;
                break;
            case 2:
                agent = baseBannerAgent;
                break;
            case 3:
            case 10:
                agent = baseIntersitialAgent;
                break;
            case 4:
                agent = baseSplashAgent;
                break;
            case 8:
                agent = baseRewardVideoAgent;
                break;
            default:
                // An unrecognised type returns right after reporting, so nothing is removed.
                request.onError("", XorDecoder.decodeXor(new byte[]{}, 31));
                return;
        }
        // A recognised type whose handler is null removes nothing and reports nothing.
        if (agent != null) {
            agent.removeValue(request.getAdId());
        }
    }

    /**
     * Default returns false; subclasses override it to change the result.
     */
    public boolean onBackPressed() {
        return false;
    }

    public int getDelayLoadAdTime() {
        return delayLoadAdTime;
    }

    /**
     * The value is in seconds and is multiplied by 1000 only when loadAD posts the delay. Any
     * nonzero value, negative included, makes loadAD defer, and a change also affects delay tasks
     * already posted, because they read the field when they run.
     */
    public void setDelayLoadAdTime(int delayLoadAdTime) {
        this.delayLoadAdTime = delayLoadAdTime;
    }

    /**
     * Starts at 0, meaning loads are not delayed beyond waiting for initialisation.
     */
    private int delayLoadAdTime = 0;
}
