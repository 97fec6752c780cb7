package ad.base.adapter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import ads.nativead.view.NativeAdBase;
import app.ads.log.LogUtils;
import app.core.util.JsonUtils;
import app.text.codec.XorDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * One ad job of the game: built from the game's JSON (its params), with the extras the adapters add while they work.
 * It holds its state and timeout, its load listeners, bid callback and destroy callback, and the events adapters
 * report on it. Each event is written once; the other names callers use call it in one line.
 * Events go to the game's slot through {@link AdManager#postReport}, to the {@link Router} listeners and, for a
 * load, to the load listeners and the load callback.
 */
public class AdRequest {

    public static final String TAG = "AdRequest";

    // States, in the order a request passes them. From STATE_READY on the request has ended and is ready to be released.
    public static final int STATE_NEW = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_SHOWING = 3;
    public static final int STATE_SHOWN = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_READY = 6;
    public static final int STATE_CLOSED = 7;
    public static final int STATE_FINISHED = 8;

    // Banner types that are loaded but not put on screen by the adapter.
    public static final String AD_TYPE_NO_BANNER = "noBanner";
    public static final String AD_TYPE_NO_DISPLAY = "noDisplay";
    public static final String KIND_TARGET = "target";

    // JSON keys of the game's request. The id is read as AdManager2.findAdByParams reads it.
    public static final String KEY_ID = XorDecoder.decodeXor(new byte[]{}, 24);
    public static final String KEY_TYPE = "type";
    public static final String KEY_ADAPTER = "adapter";
    public static final String KEY_PLACEMENT = "placement";
    public static final String KEY_SLOT_ID = "slotId";
    public static final String KEY_SOURCE_ID = "sourceId";
    public static final String KEY_POSITION = "position";
    public static final String KEY_STYLE = "style";
    public static final String KEY_SUB_STYLE = "subStyle";
    public static final String KEY_LAYOUT = "layoutType";
    public static final String KEY_DETAIL = "detail";
    public static final String KEY_TEMPLATE = "template";
    public static final String KEY_VALUE = "value";
    public static final String KEY_BIDDING = "bidding";
    public static final String KEY_BID_FLOOR = "bidFloor";
    public static final String KEY_BID_TOKEN = "bidToken";
    public static final String KEY_NATIVE_BANNER = "nativeBanner";
    public static final String KEY_VIDEO = "video";
    public static final String KEY_AUTO_PLAY = "autoPlay";
    public static final String KEY_LOAD_MODE = "loadMode";
    public static final String KEY_SESSION = "sessionId";
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_VERIFY = "verifyData";
    public static final String KEY_STATUS = "status";

    /** Tags of the log lines written for splashes shown without a request. */
    public enum AdLogTags {
        loadFailed, adShown, adImpression, adClicked, adLoaded, clicked, exposed, imageLoaded, imageTag, noAd,
        SHOW, CLICK, CLOSE, LOAD_SUCCESS, LOAD_FAIL, CLICKED, DISMISSED, ERROR, FAILED, LOADED, SHOWN, WARN,
        SPLASH_CLICK, SPLASH_DISMISS, SPLASH_EXPOSE, SPLASH_FAIL, SPLASH_LOAD, SPLASH_PRESENT,
        TAG_DISMISS, TAG_ERROR, TAG_HIDE
    }

    /** Told when the adapter delivers native data, or when the load fails. */
    public interface LoadListener {
        void onLoaded(NativeAdBase data);

        void onError(String code, String msg);
    }

    /** Outcome of a bid: onSuccess = won (also reached as onWin), onFail = lost. */
    public interface BidCallback {
        default void onSuccess() {
            onWin();
        }

        default void onWin() {
        }

        void onFail();
    }

    /** Told when the request is destroyed, so the adapter can free what it holds for it. */
    public interface AdDestroyCallback {
        void onDestroy();
    }

    private HashMap<String, String> params = new HashMap<>();
    private final HashMap<String, String> extras = new HashMap<>();
    private int id = -1;
    private int state = STATE_NEW;
    private String key = "";
    private String routeName = "";
    private String url = "";
    private int retainCount = 0;
    private int attempts = 0;
    private int price = 0;
    private boolean clicked = false;
    private boolean loadReported = false;
    private boolean shownReported = false;
    private boolean closeReported = false;
    private boolean rewarded = false;
    private NativeAdBase nativeAd;
    private final List<LoadListener> loadListeners = new ArrayList<>();
    private LoadCallback loadCallback;
    private BidCallback bidCallback;
    private AdDestroyCallback destroyCallback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable timeoutTask;
    private long timeoutAt = 0;

    public AdRequest() {
    }

    public AdRequest(HashMap<String, String> params) {
        applyParams(params);
    }

    // ---------------------------------------------------------------- params and extras

    /** Reads the game's JSON; false when it is not JSON or carries no request id. */
    public boolean parseJson(String json) {
        HashMap<String, String> map = JsonUtils.parseToMap(json);
        if (!map.containsKey(KEY_ID)) {
            return false;
        }
        applyParams(map);
        return id >= 0;
    }

    /** Takes the game's params over the ones held, and the id they carry. */
    public void applyParams(HashMap<String, String> map) {
        if (map == null) {
            return;
        }
        params.putAll(map);
        String idStr = map.get(KEY_ID);
        if (idStr != null) {
            try {
                id = Integer.parseInt(idStr.trim());
            } catch (NumberFormatException e) {
                LogUtils.logDebug(TAG, "bad id " + idStr);
            }
        }
    }

    /** Takes the params and extras of another request for the same job (a newer copy from the game). */
    public void updateFrom(AdRequest other) {
        if (other == null || other == this) {
            return;
        }
        applyParams(other.params);
        extras.putAll(other.extras);
        if (!TextUtils.isEmpty(other.key)) {
            key = other.key;
        }
    }

    /** Gives this request's params and extras to another one. */
    public void bindTo(AdRequest other) {
        if (other != null && other != this) {
            other.updateFrom(this);
        }
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public String getParam(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    public int getIntParam(String name) {
        return toInt(params.get(name), 0);
    }

    public void putParam(String name, String value) {
        params.put(name, value);
    }

    public void setParam(String name, String value) {
        putParam(name, value);
    }

    public String getExtra(String name) {
        return extras.get(name);
    }

    public String getStringExtra(String name) {
        String value = extras.get(name);
        return value == null ? "" : value;
    }

    public int getIntExtra(String name) {
        return toInt(extras.get(name), 0);
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    public void putExtra(String name, String value) {
        extras.put(name, value);
    }

    public void setExtra(String name, String value) {
        putExtra(name, value);
    }

    public void setExtraInfo(String name, String value) {
        putExtra(name, value);
    }

    /** The game's value for this request (its reward amount or level). */
    public int getValue() {
        return getIntParam(KEY_VALUE);
    }

    public String getStatus() {
        return getParam(KEY_STATUS);
    }

    public String getStatusCode() {
        return state + "";
    }

    /** How many holders keep this request (a slot binds it with 1). */
    public int getRetainCount() {
        return retainCount;
    }

    public void setRetainCount(int count) {
        retainCount = count;
    }

    /** A request given this one's params (bindTo) keeps nothing of it to undo. */
    public void removeChild(AdRequest child) {
    }

    public String getVerifyData() {
        return getParam(KEY_VERIFY);
    }

    public String getVerifyExtra() {
        return getParam(KEY_USER_ID);
    }

    public int getAttempt() {
        return attempts;
    }

    public int getAttempts() {
        return getAttempt();
    }

    public int getRetryCount() {
        return getAttempt();
    }

    /** A log line about this request. */
    public String getMessage(String what) {
        return getLogPrefix() + what;
    }

    // ---------------------------------------------------------------- identity

    public int getRequestId() {
        return id;
    }

    public int getAdId() {
        return getRequestId();
    }

    public int getId() {
        return getRequestId();
    }

    public int getAdKey() {
        return getRequestId();
    }

    public int getRequestKey() {
        return getRequestId();
    }

    /** The slot key the request is bound to (see PopupView.bindRequest, Router.findCallback). */
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key == null ? "" : key;
    }

    /** The request as the game sent it, with the extras added since: the text reported for it. */
    public String getTag() {
        HashMap<String, String> all = new HashMap<>(params);
        all.putAll(extras);
        return new JSONObject(all).toString();
    }

    public String getAdName() {
        return getAdapterName() + "/" + getAdType() + "/" + getSlotId();
    }

    public String getSessionId() {
        String session = extras.get(KEY_SESSION);
        return session != null ? session : getParam(KEY_SESSION);
    }

    public String getLogPrefix() {
        return "[" + id + " " + getAdType() + " " + getSlotId() + "] ";
    }

    public String getPrefix() {
        return getLogPrefix();
    }

    public String getLogTag() {
        return getLogPrefix();
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    // ---------------------------------------------------------------- routing

    public String getType() {
        return getParam(KEY_TYPE);
    }

    public String getAdType() {
        return getType();
    }

    public String getKind() {
        return getType();
    }

    public String getAdapterName() {
        return getParam(KEY_ADAPTER);
    }

    public String getSourceName() {
        return getAdapterName();
    }

    public String getPluginName() {
        return getAdapterName();
    }

    /** The container the ad is shown in (AdManager2.getContainer). */
    public String getPlacement() {
        return getParam(KEY_PLACEMENT);
    }

    public void setPlacement(String placement) {
        putParam(KEY_PLACEMENT, placement);
    }

    /** Position on screen, as the game gives it (AdManager2 reads a number: below 100 at the bottom, from 100 on at the top). */
    public String getPosition() {
        return getParam(KEY_POSITION);
    }

    public String getLayoutType() {
        return getParam(KEY_LAYOUT);
    }

    public int getStyle() {
        return getIntParam(KEY_STYLE);
    }

    public int getSubStyle() {
        return getIntParam(KEY_SUB_STYLE);
    }

    public int getSubstyle() {
        return getSubStyle();
    }

    public int getSubtype() {
        return getSubStyle();
    }

    /** The title and description a template shows when the ad brings none. */
    public void setLabels(String title, String description) {
        putExtra("title", title);
        putExtra("description", description);
    }

    public String getDetail() {
        return getParam(KEY_DETAIL);
    }

    public String getTemplateName() {
        return getParam(KEY_TEMPLATE);
    }

    /** How the template loads its media; -1 when it must not load. */
    public int getLoadMode() {
        return toInt(params.get(KEY_LOAD_MODE), 0);
    }

    public String getAutoPlayMode() {
        return getParam(KEY_AUTO_PLAY);
    }

    public boolean isNativeBanner() {
        return toBool(getParam(KEY_NATIVE_BANNER));
    }

    public boolean isVideoAd() {
        return toBool(getParam(KEY_VIDEO));
    }

    // ---------------------------------------------------------------- the network's ids

    /** The network's ad unit (slot, code, position) id. */
    public String getSlotId() {
        return getParam(KEY_SLOT_ID);
    }

    public String getCodeId() {
        return getSlotId();
    }

    public String getCode() {
        return getSlotId();
    }

    public String getAdUnitId() {
        return getSlotId();
    }

    public String getUnitId() {
        return getSlotId();
    }

    public String getPosId() {
        return getSlotId();
    }

    public String getPlacementId() {
        return getSlotId();
    }

    /** The network's second id for the unit, where it has one (its placement id). */
    public String getAdSourceId() {
        return getParam(KEY_SOURCE_ID);
    }

    // ---------------------------------------------------------------- state

    public int getState() {
        return state;
    }

    private void setState(int newState) {
        state = newState;
    }

    /** Before the adapter loads: a new load. */
    public void prepareLoad() {
        attempts++;
        loadReported = false;
        setState(STATE_LOADING);
        Router.getDefault().dispatchStart(this);
    }

    public void onLoadStart() {
        prepareLoad();
    }

    /** The game opens the ad: it is being shown. */
    public void markShowing() {
        setState(STATE_SHOWING);
    }

    /** A new showing: the show, click and close of the last one are no longer counted. */
    public void resetShowing() {
        shownReported = false;
        closeReported = false;
        clicked = false;
    }

    public void resetState() {
        resetShowing();
    }

    /** The ad's data is in; the game is told when the ad is ready (onAdReady): two steps where networks have them. */
    public void markLoaded() {
        if (state < STATE_LOADED) {
            setState(STATE_LOADED);
        }
    }

    public void onAdLoaded() { markLoaded(); }
    public void onLoaded() { markLoaded(); }
    public void onLoadSuccess() { markLoaded(); }
    public void onReceived() { markLoaded(); }
    public void onAdReceived() { markLoaded(); }

    public void markReady() {
        markLoaded();
    }

    public void markRendered() {
        markLoaded();
    }

    public void markClicked() {
        clicked = true;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void markShown() {
        setState(STATE_SHOWN);
    }

    public void markImpression() {
        markShown();
    }

    public void markClosed() {
        setState(STATE_CLOSED);
    }

    /** A banner shown again after a while: its next showing is counted anew. */
    public void scheduleRefresh() {
        resetShowing();
    }

    public void prepareView() {
        setState(STATE_SHOWING);
    }

    public void finish() {
        setState(STATE_FINISHED);
    }

    // Only the GDT interstitials call complete() and display(): both mean "the ad is ready" (load success).
    public void complete() {
        onAdReady();
    }

    // ---------------------------------------------------------------- timeout

    /** The game gives the load this many seconds; when they pass before a load, the load fails. */
    public void setTimeout(int seconds) {
        clearTimeout();
        timeoutAt = System.currentTimeMillis() + Math.max(seconds, 0) * 1000L;
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                timeoutTask = null;
                timeoutAt = 0;
                onTimeout();
            }
        };
        handler.postDelayed(timeoutTask, Math.max(seconds, 0) * 1000L);
    }

    public void clearTimeout() {
        if (timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
            timeoutTask = null;
        }
        timeoutAt = 0;
    }

    public void stopTimeout() {
        clearTimeout();
    }

    /** True when a timeout is set and its time has passed. */
    public boolean isTimedOut() {
        return timeoutAt > 0 && System.currentTimeMillis() >= timeoutAt;
    }

    /** The load did not come in time. */
    public void onTimeout() {
        clearTimeout();
        if (state <= STATE_LOADING) {
            onError("timeout", "no ad within the time set");
        }
    }

    // ---------------------------------------------------------------- load

    public void addLoadListener(LoadListener listener) {
        if (listener != null && !loadListeners.contains(listener)) {
            loadListeners.add(listener);
        }
    }

    public void setLoadCallback(LoadCallback callback) {
        loadCallback = callback;
    }

    /**
     * The ad is ready to be shown (its data is in and, when it bids, its bid won): told once per load, and not after
     * the request has ended (a load that came too late).
     */
    public void onAdReady() {
        if (loadReported || state >= STATE_READY) {
            return;
        }
        loadReported = true;
        clearTimeout();
        markLoaded();
        if (loadCallback != null) {
            loadCallback.onLoaded(this);
        }
        AdManager.getInstance4().postReport(AdManager.EVENT_LOADED, getTag(), this);
    }

    public void onReady() { onAdReady(); }
    public void notifyLoaded() { onAdReady(); }
    public void notifyLoadSuccess() { onAdReady(); }
    public void loadNext() { onAdReady(); }
    public void loadAd() { onAdReady(); }
    public void showAd() { onAdReady(); }

    /** The adapter delivers native data for the templates: held, given to the load listeners, and the load is told. */
    public void deliverAd(NativeAdBase ad) {
        nativeAd = ad;
        for (LoadListener listener : new ArrayList<>(loadListeners)) {
            listener.onLoaded(ad);
        }
        onAdReady();
    }

    public NativeAdBase getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAdBase ad) { deliverAd(ad); }
    public void attachNativeAd(NativeAdBase ad) { deliverAd(ad); }
    public void onBidSuccess(NativeAdBase ad) { deliverAd(ad); }

    /** The load failed: told once per load; the request is finished. */
    public void onError(String code, String msg) {
        LogUtils.logDebug(TAG, getLogPrefix() + "failed " + code + " " + msg);
        clearTimeout();
        if (state >= STATE_READY) {
            return;
        }
        setState(STATE_FINISHED);
        for (LoadListener listener : new ArrayList<>(loadListeners)) {
            listener.onError(code, msg);
        }
        OrderDb error = new OrderDb(code, msg, getAdapterName(), getSlotId());
        if (loadCallback != null) {
            loadCallback.onError(this, error);
        }
        Router.getDefault().notifyError(this, error);
        AdManager.getInstance4().postReport(AdManager.EVENT_FAILED, getTag(), this);
    }

    public void reportError(String code, String msg) { onError(code, msg); }
    public void reportFailure(String code, String msg) { onError(code, msg); }
    public void recordError(String code, String msg) { onError(code, msg); }
    public void fail(String code, String msg) { onError(code, msg); }
    public void failLoad(String code, String msg) { onError(code, msg); }
    public void onLoadFail(String code, String msg) { onError(code, msg); }
    public void onLoadFailed(String code, String msg) { onError(code, msg); }
    public void onAdLoadFail(String code, String msg) { onError(code, msg); }
    public void onAdFailed(String code, String msg) { onError(code, msg); }
    public void onFailed(String code, String msg) { onError(code, msg); }
    public void onLoadError(String code, String msg) { onError(code, msg); }
    public void notifyLoadFailed(String code, String msg) { onError(code, msg); }
    public void notifyLoadFailure(String code, String msg) { onError(code, msg); }
    public void notifyFail(String code, String msg) { onError(code, msg); }
    public void notifyError(String code, String msg) { onError(code, msg); }

    // ---------------------------------------------------------------- show

    /** The ad is on screen: told once per showing. */
    public void onAdShow() {
        if (shownReported) {
            return;
        }
        shownReported = true;
        markShown();
        Router.getDefault().dispatchSuccess(this);
        AdManager.getInstance4().postReport(AdManager.EVENT_SHOWN, getTag(), this);
    }

    public void onShown() { onAdShow(); }
    public void onShow() { onAdShow(); }
    public void onAdShown() { onAdShow(); }
    public void notifyShown() { onAdShow(); }
    public void onExposed() { onAdShow(); }
    public void onAdExposed() { onAdShow(); }
    public void notifyExposed() { onAdShow(); }
    public void notifyPresent() { onAdShow(); }
    public void reportExposure() { onAdShow(); }
    public void trackImpression() { onAdShow(); }
    public void display() { onAdReady(); }

    /** The ad could not be shown: the request is finished. */
    public void onShowFail(String code, String msg) {
        LogUtils.logDebug(TAG, getLogPrefix() + "show failed " + code + " " + msg);
        setState(STATE_FINISHED);
        Router.getDefault().notifyError(this, new OrderDb(code, msg, getAdapterName(), getSlotId()));
        AdManager.getInstance4().postReport(AdManager.EVENT_SHOW_FAILED, getTag(), this);
    }

    public void onShowFailed(String code, String msg) { onShowFail(code, msg); }
    public void showFailed(String code, String msg) { onShowFail(code, msg); }
    public void failOpen(String code, String msg) { onShowFail(code, msg); }
    public void onOpenFail(String code, String msg) { onShowFail(code, msg); }
    public void notifyShowFailed(String code, String msg) { onShowFail(code, msg); }
    public void notifyShowFailure(String code, String msg) { onShowFail(code, msg); }

    // ---------------------------------------------------------------- click

    public void onAdClick() {
        markClicked();
        AdManager.getInstance4().postReport(AdManager.EVENT_CLICKED, getTag(), this);
    }

    public void onAdClicked() { onAdClick(); }
    public void onClick() { onAdClick(); }
    public void onClicked() { onAdClick(); }
    public void notifyClicked() { onAdClick(); }
    public void notifyClick() { onAdClick(); }
    public void reportClick() { onAdClick(); }
    public void recordClick() { onAdClick(); }

    // ---------------------------------------------------------------- close

    /** The ad left the screen: told once per showing; the request is closed. */
    public void onAdClose() {
        if (closeReported) {
            return;
        }
        closeReported = true;
        markClosed();
        Router.getDefault().dispatchFinish(this);
        AdManager.getInstance4().postReport(AdManager.EVENT_CLOSED, getTag(), this);
    }

    public void onAdClosed() { onAdClose(); }
    public void onClosed() { onAdClose(); }
    public void onClosedByUser() { onAdClose(); }
    public void notifyClosed() { onAdClose(); }
    public void onDismiss() { onAdClose(); }
    public void onDismissed() { onAdClose(); }
    public void onAdDismissed() { onAdClose(); }
    public void reportClose() { onAdClose(); }
    public void onSkipped() { onAdClose(); }
    public void onSplashFinished() { onAdClose(); }
    public void onAdFinish() { onAdClose(); }
    public void onFinish() { onAdClose(); }
    public void finishShow() { onAdClose(); }

    // ---------------------------------------------------------------- reward

    /** The player earned the reward: told once. */
    public void onReward() {
        if (rewarded) {
            return;
        }
        rewarded = true;
        AdManager.getInstance4().postReport(AdManager.EVENT_REWARD, getTag(), this);
    }

    public void reward(int amount) { onReward(); }
    public void onRewarded() { onReward(); }
    public void notifyRewarded() { onReward(); }
    public void onRewardComplete() { onReward(); }
    public void onCompleted() { onReward(); }

    public void notifyEndcardShown() {
        LogUtils.logDebug(TAG, getLogPrefix() + "end card");
    }

    // ---------------------------------------------------------------- bidding

    public boolean isBidding() {
        return toBool(getParam(KEY_BIDDING));
    }

    public boolean isBid() { return isBidding(); }
    public boolean isBidRequest() { return isBidding(); }

    /** The price the network bid, in cents. */
    public void setPrice(int price) {
        this.price = price;
        putExtra("price", String.valueOf(price));
    }

    public void setBidPrice(int price) { setPrice(price); }
    public void reportBidPrice(int price) { setPrice(price); }
    public void setEcpm(int price) { setPrice(price); }
    public void reportEcpm(int price) { setPrice(price); }
    public void onBidResult(int price) { setPrice(price); }
    public void requestBid(int price) { setPrice(price); }

    public void reportEcpm(String price) {
        setPrice(toInt(price, 0));
    }

    public int getBidPrice() {
        return price;
    }

    public String getBidToken() {
        return getParam(KEY_BID_TOKEN);
    }

    /**
     * Asks for the bid outcome: the bid wins when the price reaches the game's floor for this request. The answer comes
     * on the main looper, after the caller has set the price.
     */
    public void setBidCallback(BidCallback callback) {
        bidCallback = callback;
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (bidCallback != callback) {
                    return;
                }
                bidCallback = null;
                if (price >= getIntParam(KEY_BID_FLOOR)) {
                    callback.onSuccess();
                } else {
                    callback.onFail();
                }
            }
        });
    }

    public void addBidCallback(BidCallback callback) { setBidCallback(callback); }
    public void bid(BidCallback callback) { setBidCallback(callback); }
    public void requestBid(BidCallback callback) { setBidCallback(callback); }
    public void requestBidding(BidCallback callback) { setBidCallback(callback); }
    public void setBidWinListener(BidCallback callback) { setBidCallback(callback); }

    /** A lost bid: the request is finished. */
    public void notifyBidLoss() {
        setState(STATE_FINISHED);
    }

    /** Only the GDT splash calls it, and its true branch is the bid flow: whether the request bids. */
    public boolean shouldFallback() {
        return isBidding();
    }

    // ---------------------------------------------------------------- end

    public void setDestroyCallback(AdDestroyCallback callback) {
        destroyCallback = callback;
    }

    /** Frees what the request holds: its timeout, callbacks, native data and the requests bound to it. */
    public void destroy() {
        clearTimeout();
        if (state < STATE_READY) {
            setState(STATE_FINISHED);
        }
        bidCallback = null;
        loadListeners.clear();
        loadCallback = null;
        AdDestroyCallback callback = destroyCallback;
        destroyCallback = null;
        if (callback != null) {
            callback.onDestroy();
        }
        nativeAd = null;
    }

    public void release() { destroy(); }
    public void releaseResources() { destroy(); }
    public void cleanup() { destroy(); }

    public void reset() {
        clearTimeout();
        setState(STATE_NEW);
        loadReported = false;
        resetShowing();
    }

    // ---------------------------------------------------------------- tracking and logs

    public void trackEvent(String event, String value) {
        LogUtils.logDebug(TAG, getLogPrefix() + event + " " + value);
    }

    public void stopTracking() {
    }

    public void reportEvent(String event, String code, String msg, String extra) {
        LogUtils.logDebug(TAG, getLogPrefix() + event + " " + code + " " + msg + " " + extra);
    }

    public void reportError(String event, String msg, String code, String extra) { reportEvent(event, msg, code, extra); }
    public void recordError(String event, String msg, String code, String extra) { reportEvent(event, msg, code, extra); }
    public void report(String event, String msg, String code, String extra) { reportEvent(event, msg, code, extra); }

    /** Whether the request carries what a template needs: its id and type. */
    public boolean validate() {
        return id >= 0 && !TextUtils.isEmpty(getType());
    }

    /** The template starts: the start is logged. */
    public void dispatch() {
        trackEvent("dispatch", getLayoutType());
    }


    public static void logEvent(String network, AdLogTags tag, String id) {
        LogUtils.logDebug(network, tag.name() + " " + id);
    }

    public static void report(String network, AdLogTags tag, String id) { logEvent(network, tag, id); }
    public static void reportEvent(String network, AdLogTags tag, String id) { logEvent(network, tag, id); }
    public static void logRequest(String network, AdLogTags tag, String id) { logEvent(network, tag, id); }
    public static void logFailure(String network, AdLogTags tag, String id) { logEvent(network, tag, id); }

    public static void reportFailure(String network, AdLogTags tag, int attempt) {
        logEvent(network, tag, String.valueOf(attempt));
    }

    @Override
    public String toString() {
        return getLogPrefix() + getTag();
    }

    private static int toInt(String value, int fallback) {
        if (TextUtils.isEmpty(value)) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static boolean toBool(String value) {
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }
}
