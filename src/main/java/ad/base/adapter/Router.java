/*
 * Routes ad requests between callers and the ad managers, keeping per-route callbacks and
 * per-request listeners in three shared maps on one singleton. navigateTo and routeWithCodes turn
 * a route string into a name and ask AdManager for a count. A negative count is reported as a
 * failure. Otherwise the Callback is stored under that name and told it is ready. loadRoute binds
 * a Listener to the request id and hands the request to AdManager2. The notify and dispatch
 * methods later look these entries up by request key or id and forward each event.
 */
package ad.base.adapter;

import android.text.TextUtils;

import ads.nativead.view.NativeAdBase;
import app.ads.log.LogUtils;
import app.core.singleton.SingletonBase;
import app.boot.AdSdkManager;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import com.enwchc.packhg;

import java.util.HashMap;

/**
 * 广告路由管理
 */
public class Router extends SingletonBase {

    /** 回调 [ 名称、回调 ] */
    public final HashMap<String, Callback> callbacksByName = new HashMap<>();

    /** 监听 [ 名称、监听 ] */
    public final HashMap<String, Listener> listenersByName = new HashMap<>();

    /** 监听 [ AdRequest Id、监听 ] */
    public final HashMap<Integer, Listener> listenersById = new HashMap<>();

    /**
     * All three maps belong to the instance returned here, so every caller that goes through
     * getDefault reads and writes the same entries.
     */
    public static Router getDefault() {
        return (Router) SingletonBase.getInstance(Router.class);
    }

    /**
     * 判断路由是否有效
     * @param url 广告路由
     */
    public boolean isValidScheme(String url) {
        return AdManager.getInstance().isAdRoute(url);
    }

    /**
     * When AdSdkManager reports it is not initialized, msg is dropped without any error.
     */
    public void logIfInitialized(String msg) {
        AdSdkManager sdkManager = AdSdkManager.getManager();
        if (sdkManager.isInitialized()) {
            packhg.LZiKMUNUAXGVwKOIirkq(msg);
        }
    }

    /**
     * 请求某个广告路由，不设置回调
     *
     * @param url 广告路由id
     */
    public void open(String url) {
        // With a null callback, failures and readiness are only logged and nothing is stored in
        // callbacksByName.
        navigateTo(url, null);
    }

    /**
     * 请求某个广告路由，结果通过回调通知
     *
     * @param url 广告路由id
     * @param callback 加载回调
     */
    public void navigateTo(String url, Callback callback) {
        // The name from packhg.YoJJYkXeZV is both the validity test and the key the callback is
        // stored under, so later lookups by AdRequest.getKey only hit when the key equals this
        // derived name.
        String name = packhg.YoJJYkXeZV(url);
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 165), StringDecoder.decode(new byte[]{}, 213) + name);

        if (TextUtils.isEmpty(name)) {
            // An empty name fails at once: onFailure then onDone, with nothing stored; a null
            // callback makes this a silent return.
            if (callback != null) {
                callback.onFailure(new OrderDb(StringDecoder.decode(new byte[]{}, 75), XorDecoder.decodeXor(new byte[]{}, 35), "", ""));
                callback.onDone();
            }
            return;
        }

        // 负数表示失败
        int count = AdManager.getInstance().getAdCount(url);
        LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 230), StringDecoder.decode(new byte[]{}, 234) + count);
        if (count < 0) {
            OrderDb error;
            if (count == AdManager.ERROR_NO_ROUTE) {
                error = new OrderDb(StringDecoder.decode(new byte[]{}, 48), XorDecoder.decodeXor(new byte[]{}, 132), "", "");
            } else if (count == AdManager.ERROR_NOT_STARTED) {
                error = new OrderDb(XorDecoder.decodeXor(new byte[]{}, 45), XorDecoder.decodeXor(new byte[]{}, 88), "", "");
            } else if (count == AdManager.ERROR_BAD_USER) {
                error = new OrderDb(StringDecoder.decode(new byte[]{}, 41), XorDecoder.decodeXor(new byte[]{}, 55), "", "");
            } else if (count == -4) {
                error = new OrderDb(StringDecoder.decode(new byte[]{}, 131), XorDecoder.decodeXor(new byte[]{}, 95), "", "");
            } else if (count == -5) {
                error = new OrderDb(XorDecoder.decodeXor(new byte[]{},
                        207), XorDecoder.decodeXor(new byte[]{}, 202), "", "");
            } else {
                // Any negative code not matched above keeps its number as text, for example -7
                // becomes an OrderDb whose first field is "-7".
                error = new OrderDb("" + count, "", "", "");
            }

            LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 191), XorDecoder.decodeXor(new byte[]{}, 242) + error.describe());
            // On failure onDone follows onFailure right away, whereas on success onDone comes only
            // later through finishCallback.
            if (callback != null) {
                callback.onFailure(error);
                callback.onDone();
            }
        } else {
            if (callback != null) {
                // A second call with the same name replaces the earlier callback, which then gets
                // no further events.
                callbacksByName.put(name, callback);

                // 通知回调准备就绪
                callback.onReady();
            }
        }
    }

    /** 根据名称查看回调 */
    public final Callback findCallback(AdRequest ad) {
        // A null request or empty key yields null, so the notify methods that use this do nothing.
        if (ad != null && !TextUtils.isEmpty(ad.getKey())) {
            return callbacksByName.get(ad.getKey());
        }
        return null;
    }

    /** 根据 Id 或名称查看监听 */
    public final Listener findListener(AdRequest ad) {
        if (ad != null) {
            // An id binding wins over a name binding; the key is tried only when the id is absent.
            // A request with id 5 and key "x" bound in both maps gets the id listener. An id bound
            // to null returns null without trying the name map.
            if (listenersById.size() > 0 && listenersById.containsKey(ad.getId())) {
                return listenersById.get(ad.getId());
            } else if (listenersByName.size() > 0 && !TextUtils.isEmpty(ad.getKey())) {
                return listenersByName.get(ad.getKey());
            }
        }
        return null;
    }

    /** 按 Id 移除监听 */
    public final void removeListener(AdRequest ad) {
        // Only the id map is touched, so name-bound listeners stay in place across requests.
        if (ad != null && listenersById.size() > 0) {
            listenersById.remove(Integer.valueOf(ad.getId()));
        }
    }

    /**
     * 按 Id 绑定监听
     * @param target
     * @param listener
     */
    public void bindListener(AdRequest target, Listener listener) {
        if (target != null) {
            // A null target is ignored; a null listener is stored as is and then hides any
            // name-bound listener for that id.
            listenersById.put(target.getId(), listener);
        }
    }

    /**
     * 按路由加载广告，监听按 Id 绑定
     *
     * @param url 广告路由id
     * @param ad 广告请求
     * @param loadCallback 加载回调
     * @param listener 监听
     */
    public void loadRoute(String url, AdRequest ad, LoadCallback loadCallback, Listener listener) {
        String name = packhg.YoJJYkXeZV(url);
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 187), StringDecoder.decode(new byte[]{}, 54) + name);
        LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 89), StringDecoder.decode(new byte[]{},
                219) + listener);
        OrderDb error;
        // The listener is bound by id before loading, so dispatch calls arriving during the load
        // can already find it.
        if (!TextUtils.isEmpty(name)) {
            if (ad != null) {
                if (listener != null) {
                    listenersById.put(ad.getId(), listener);
                }
                // routeName is the part of name before the separator; if the separator is missing,
                // indexOf gives -1 and substring throws StringIndexOutOfBoundsException.
                String routeName = name.substring(0,
                        name.indexOf(XorDecoder.decodeXor(new byte[]{}, 150)));
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 167), StringDecoder.decode(new byte[]{}, 68) + routeName);
                ad.setRouteName(routeName);
                ad.putExtra(StringDecoder.decode(new byte[]{}, 28), routeName);
                ad.setUrl(url);
                // Load results come through loadCallback and the dispatch methods, not through
                // this method's return.
                AdManager2.sharedInstance().loadAd(ad, loadCallback);
                return;
            }
            // With a valid name but no request, only the listener hears about it; loadCallback is
            // never called on these failure paths.
            if (listener == null) {
                return;
            }
            error = new OrderDb(XorDecoder.decodeXor(new byte[]{}, 228), XorDecoder.decodeXor(new byte[]{}, 91), "", "");
        } else {
            if (listener == null) {
                return;
            }
            error = new OrderDb(StringDecoder.decode(new byte[]{}, 248), StringDecoder.decode(new byte[]{}, 204), "", "");
        }
        listener.onFailure(error);
    }

    /** 通过回调通知出错 */
    public void notifyErrorFor(AdRequest dat, OrderDb error) {
        // A missing callback means the error is dropped without notice.
        Callback callback = findCallback(dat);
        if (callback != null) {
            callback.onError(dat, error);
        }
    }

    /** 通过回调通知取消 */
    public void notifyCancelFor(AdRequest dat) {
        Callback callback = findCallback(dat);
        if (callback != null) {
            callback.onCancel(dat);
        }
    }

    /** 通过监听通知开始 */
    public void dispatchStart(AdRequest dat) {
        Listener listener = findListener(dat);
        // The log line runs even when no listener is found, which helps tell a missing binding
        // from a missing event.
        LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 205), StringDecoder.decode(new byte[]{}, 220));

        if (listener != null) {
            LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 81), XorDecoder.decodeXor(new byte[]{}, 90));
            listener.onStart(dat);
        }
    }

    /** 通过监听通知出错 */
    public void notifyError(AdRequest dat, OrderDb error) {
        Listener listener = findListener(dat);
        if (listener != null) {
            listener.onError(dat, error);
        }
    }

    /** 通过监听通知展示，随后移除按 Id 绑定的监听 */
    public void dispatchSuccess(AdRequest dat) {
        // The logged size is that of the name map, not the id map.
        LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 250), XorDecoder.decodeXor(new byte[]{}, 66) + listenersByName.size());
        Listener listener = findListener(dat);

        if (listener != null) {
            LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 37), XorDecoder.decodeXor(new byte[]{}, 246));
            listener.onShow(dat);

            // 结束则移除监听器
            removeListener(dat);
        }
    }

    /** 按名称通知回调结束 */
    public void finishCallback(String name) {
        // The name is used as given, not passed through YoJJYkXeZV, so callers must pass the
        // derived name; the callback stays in the map and can be finished again.
        Callback callback = callbacksByName.get(name);
        if (callback != null) {
            callback.onDone();
        }
    }

    /** 通过监听通知完成 */
    public void dispatchFinish(AdRequest dat) {
        // Called after dispatchSuccess, this reaches only a name-bound listener, because the id
        // binding is gone by then.
        Listener listener = findListener(dat);
        if (listener != null) {
            listener.onFinish(dat);
        }
    }

    /** 通过监听通知取消 */
    public void dispatchCancel(AdRequest dat) {
        Listener listener = findListener(dat);
        if (listener != null) {
            listener.onCancel(dat);
        }
    }

    public NativeAdBase createNativeAd(String placement) {
        return AdManager2.sharedInstance().createAd(placement);
    }

    /** 解析广告数据 */
    public AdRequest parseAd(String json) {
        return AdManager.getInstance().parseAd(json);
    }

    /** 查看广告信息 */
    public NativeAdBase resolveNativeAd(AdRequest dat) {
        return AdManager2.sharedInstance().resolvePluginAd(dat);
    }

    public void closeAd(AdRequest dat) {
        // A null request is ignored instead of being passed to AdManager2.
        if (dat != null) {
            AdManager2.sharedInstance().closeAdRequest(dat);
        }
    }

    public String toSlotKey(String url) {
        return packhg.ddGCMtcANneRUQBoZ(url);
    }

    public void putCallback(String key, Callback callback) {
        // The key is derived the same way as in navigateTo, so an entry put here can be replaced
        // there and the reverse; an empty derived name is silently ignored.
        String name = packhg.YoJJYkXeZV(key);
        if (!TextUtils.isEmpty(name)) {
            callbacksByName.put(name, callback);
        }
    }

    public void putListener(String key, Listener listener) {
        // These name-bound listeners are only the fallback in findListener, used when no id
        // binding exists.
        String name = packhg.YoJJYkXeZV(key);
        if (!TextUtils.isEmpty(name)) {
            listenersByName.put(name, listener);
        }
    }

    /**
     * 请求某个广告路由，结果通过回调通知
     *
     * @param url 广告路由id
     * @param callback 加载回调
     */
    public void routeWithCodes(String url, Callback callback, int authId, int userId) {
        // Follows the same steps as navigateTo, but the count comes from getAdValue with authId
        // and userId, and each error code has its own error texts.
        String name = packhg.YoJJYkXeZV(url);
        LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 160), XorDecoder.decodeXor(new byte[]{}, 60) + name);

        if (TextUtils.isEmpty(name)) {
            if (callback != null) {
                callback.onFailure(new OrderDb(StringDecoder.decode(new byte[]{}, 246), StringDecoder.decode(new byte[]{}, 81), "", ""));
                callback.onDone();
            }
            return;
        }

        // 负数表示失败
        int count = AdManager.getInstance().getAdValue(url, authId, userId);
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 250), XorDecoder.decodeXor(new byte[]{}, 113) + count);
        if (count < 0) {
            OrderDb error;
            if (count == AdManager.ERROR_NO_ROUTE) {
                error = new OrderDb(StringDecoder.decode(new byte[]{}, 112), StringDecoder.decode(new byte[]{}, 247), "", "");
            } else if (count == AdManager.ERROR_NOT_STARTED) {
                error = new OrderDb(StringDecoder.decode(new byte[]{}, 6), StringDecoder.decode(new byte[]{}, 45), "", "");
            } else if (count == AdManager.ERROR_BAD_USER) {
                error = new OrderDb(StringDecoder.decode(new byte[]{}, 33), StringDecoder.decode(new byte[]{}, 35), "", "");
            } else if (count == -4) {
                error = new OrderDb(StringDecoder.decode(new byte[]{}, 121), StringDecoder.decode(new byte[]{}, 134), "", "");
            } else if (count == -5) {
                error = new OrderDb(XorDecoder.decodeXor(new byte[]{}, 125), StringDecoder.decode(new byte[]{}, 156), "", "");
            } else {
                error = new OrderDb("" + count, "", "", "");
            }

            LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 129), XorDecoder.decodeXor(new byte[]{}, 125) + error.describe());
            if (callback != null) {
                callback.onFailure(error);
                callback.onDone();
            }
        } else {
            if (callback != null) {
                callbacksByName.put(name, callback);

                // 通知回调准备就绪
                callback.onReady();
            }
        }
    }

    /** 仅在 SDK 就绪时检查 */
    public boolean checkUrl(String url) {
        // Returns false before SDK initialization whatever the url, so a false result does not by
        // itself mean the url is rejected.
        AdSdkManager sdkManager = AdSdkManager.getManager();
        if (sdkManager.isInitialized()) {
            return packhg.ufKgLQRxWQx(url);
        }
        return false;
    }

    /** 广告监听 */
    public interface Listener {

        /**
         * onStart, onShow, onError, onFinish and onCancel come from the dispatch and notify
         * methods, while onFailure is called only by loadRoute.
         */
        void onStart(AdRequest ad);

        void onShow(AdRequest ad);

        void onError(AdRequest ad, OrderDb error);

        void onFinish(AdRequest ad);

        void onFailure(OrderDb error);

        void onCancel(AdRequest ad);
    }

    /** 广告回调 */
    public interface Callback {

        /**
         * onReady and onFailure come from navigateTo or routeWithCodes, onDone also from
         * finishCallback, and onError and onCancel from notifyErrorFor and notifyCancelFor.
         */
        void onReady();

        void onError(AdRequest ad, OrderDb error);

        void onDone();

        void onFailure(OrderDb error);

        void onCancel(AdRequest ad);
    }
}
