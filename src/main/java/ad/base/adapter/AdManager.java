package ad.base.adapter;

import android.app.Activity;

import com.enwchc.packhg;

import app.ads.log.LogUtils;
import app.boot.AdSdkManager;
import app.core.singleton.SingletonBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The bridge between the game and the ad requests: starts the SDK, keeps the game's ad slots (PopupView), answers
 * the slots' and routes' questions, and reports the events of each request to its slot.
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

    // Answers of getAdCount below zero.
    public static final int ERROR_NO_ROUTE = -1;
    public static final int ERROR_NOT_STARTED = -2;
    public static final int ERROR_BAD_USER = -3;

    private final List<PopupView> slots = new ArrayList<>();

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

    /** Whether the text names an ad route. */
    public boolean isAdRoute(String url) {
        return packhg.ufKgLQRxWQx(url);
    }

    /** How many loaded requests wait for this route or placement; below zero an error (ERROR_*). */
    public int getAdCount(String url) {
        String key = packhg.ddGCMtcANneRUQBoZ(url);
        if (key.isEmpty()) {
            return ERROR_NO_ROUTE;
        }
        if (!AdSdkManager.getManager().isInitialized()) {
            return ERROR_NOT_STARTED;
        }
        int count = 0;
        for (AdRequest request : AdManager2.sharedInstance().getAds().values()) {
            if (key.equals(request.getKey()) && request.getState() == AdRequest.STATE_LOADED) {
                count++;
            }
        }
        return count;
    }

    /** As getAdCount, for a player known by its ids. */
    public int getAdValue(String url, int authId, int userId) {
        if (authId < 0 || userId < 0) {
            return ERROR_BAD_USER;
        }
        return getAdCount(url);
    }

    /** A request from the game's JSON: the one held under its id, else a new one; null when the JSON has no id. */
    public AdRequest parseAd(String json) {
        AdRequest request = new AdRequest();
        if (!request.parseJson(json)) {
            return null;
        }
        AdRequest held = AdManager2.sharedInstance().getAdById(request.getRequestId());
        return held != null ? held : request;
    }

    public void addSlot(PopupView slot) {
        synchronized (slots) {
            if (!slots.contains(slot)) {
                slots.add(slot);
            }
        }
    }

    /** A shown slot no longer waits for events. */
    public void removeSlot(PopupView slot) {
        synchronized (slots) {
            slots.remove(slot);
        }
    }

    /** A released slot leaves and is told so. */
    public void unregisterSlot(PopupView slot) {
        removeSlot(slot);
        slot.notifyReleased();
    }

    public PopupView findSlot(AdRequest request) {
        if (request == null) {
            return null;
        }
        synchronized (slots) {
            for (PopupView slot : slots) {
                if (slot.getRequest() == request) {
                    return slot;
                }
            }
            for (PopupView slot : slots) {
                if (slot.getRequest() == null && !request.getKey().isEmpty() && request.getKey().equals(slot.getKey())) {
                    return slot;
                }
            }
        }
        return null;
    }

    /** The game is done with a request: its route callback ends and its listener goes. */
    public void notifyRequestDone(AdRequest request) {
        Router.getDefault().finishCallback(request.getKey());
        Router.getDefault().removeListener(request);
    }

    /** Requests whose time has passed without a load fail now. */
    public void checkTimeout() {
        for (AdRequest request : AdManager2.sharedInstance().getAds().values()) {
            if (request.isTimedOut()) {
                request.onTimeout();
            }
        }
    }

    /** Reports an event of a request, with its text, to the slot that shows it. */
    public void postReport(int code, String text, AdRequest request) {
        LogUtils.logDebug(TAG, "report " + code + " " + text);
        PopupView slot = findSlot(request);
        if (slot == null) {
            return;
        }
        switch (code) {
            case EVENT_LOADED:
                slot.onRequestComplete(request);
                break;
            case EVENT_FAILED:
                slot.reportError(new OrderDb(String.valueOf(code), text, request.getAdapterName(), request.getSlotId()));
                break;
            case EVENT_SHOWN:
                slot.notifyShown();
                break;
            case EVENT_SHOW_FAILED:
                slot.reportFailure(new OrderDb(String.valueOf(code), text, request.getAdapterName(), request.getSlotId()));
                break;
            case EVENT_CLOSED:
                slot.close();
                break;
            default:
                break;
        }
    }
}
