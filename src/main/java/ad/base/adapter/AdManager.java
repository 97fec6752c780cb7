package ad.base.adapter;

import android.app.Activity;

import app.ads.log.LogUtils;
import app.boot.AdSdkManager;
import app.core.singleton.SingletonBase;

/**
 * The bridge between the game and the ad requests: starts the SDK, finds the activity in front, and reports the
 * events of each request.
 */
public final class AdManager extends SingletonBase {

    public static final String TAG = "AdManager";

    // Event codes reported for a request (and posted by the engine through SdkFacade.handleJsonResponse).
    public static final int EVENT_LOADED = 1;
    public static final int EVENT_FAILED = 2;
    public static final int EVENT_SHOWN = 3;
    public static final int EVENT_SHOW_FAILED = 4;
    public static final int EVENT_CLICKED = 5;
    public static final int EVENT_CLOSED = 6;
    public static final int EVENT_REWARD = 7;

    public static AdManager getInstance() {
        return (AdManager) SingletonBase.getInstance(AdManager.class);
    }

    public static AdManager getInstance4() {
        return getInstance();
    }

    /** Starts the SDK side: from now on it is ready. */
    public void init() {
        AdSdkManager.getManager().init();
    }

    /** The activity in front, else the last one the app had. */
    public Activity findCurrentActivity() {
        Activity activity = AdSdkManager.getManager().resolveActivity();
        return activity != null ? activity : AdSdkManager.getManager().getLastActivity();
    }

    /** Reports an event of a request, with its text. */
    public void postReport(int code, String text, AdRequest request) {
        LogUtils.logDebug(TAG, "report " + code + " " + text);
    }
}
