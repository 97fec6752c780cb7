/*
 * Forwards native, embedded and splash ad calls to one NativeAdManager held by a lazily created
 * shared instance. Every forwarding method does nothing when that manager failed to construct.
 * Each one also swallows any Throwable it raises, so callers get null, false or no effect instead
 * of an exception.
 */
package ad.base.adapter;

import ads.nativead.view.NativeAdBase;
import ads.nativead.manager.NativeAdManager;
import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;

/**
 * 原生广告的统一入口。
 */
public class NativeAdProxy {

    public static NativeAdProxy instance;
    public static String proxyName = "NativeDispachProxy";
    public NativeAdManager service = null;

    /**
     * Creates the shared instance on first call; the constructor is public too, so separate
     * instances with their own manager can also exist.
     */
    public static NativeAdProxy getInstance() {
        if (instance == null) {
            instance = new NativeAdProxy();
        }
        return instance;
    }

    /**
     * If NativeAdManager throws an Exception, service stays null and every later call becomes a
     * no-op returning null or false.
     */
    public NativeAdProxy() {

        try {
            service = new NativeAdManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void putNativeData(int cacheKey, Object data) {
        if(service != null) {
            try {
                service.putNativeData(cacheKey, data);
            } catch (Throwable e) {}
        }
    }

    public static class EventType {
        /**
         * Event code sent with every fireEvent call; fireEvent never passes extra data.
         */
        public static final int callbackType = 1;
    }

    public void fireEvent(int adId) {
        if(service != null) {
            try {
                service.eventCallBack(adId, EventType.callbackType, null);
            } catch (Throwable e) {}
        }
    }

    /**
     * Returns whatever the manager yields for the key, but also null when the manager is missing
     * or throws, so null alone does not show which case occurred.
     */
    public Object getNativeData(int cacheKey) {
        if(service != null) {
            try {
                return service.getNativeDataById(cacheKey);
            } catch (Throwable e) {
                return null;
            }
        }
        return null;
    }

    public void removeNativeData(int cacheKey) {
        // Logs before the null check, so the message appears even when no manager exists.
        LogUtils.logDebug(proxyName, StringDecoder.decode(new byte[]{}, 150));
        if(service != null) {
            try {
                service.removeNativeData(cacheKey);
            } catch (Throwable e) {}
        }
    }

    public void closeNativeAdById(int adId) {
        if(service != null) {
            try {
                service.closeNativeAdById(adId);
            } catch (Throwable e) {}
        }
    }

    // 无论分发结果如何都返回 false
    public boolean dispatchNativeAd(AdRequest request, AdHost host) {
        if(service != null) {
            try {
                service.dispatchNativeAd(request, host);
            } catch (Throwable e) {}
        }
        return false;
    }

    /**
     * Passes through the manager's answer; false also covers a missing or failing manager.
     */
    public boolean openEmbeddedAd(NativeAdBase data, AdHost host) {
        if(service != null) {
            try {
                return service.openEmbeddedAd(data, host);
            } catch (Throwable e) {
                return false;
            }
        }
        return false;
    }

    public boolean closeEmbeddedAd(AdRequest request) {
        if(service != null) {
            try {
                return service.closeEmbeddedAd(request);
            } catch (Throwable e) {
                return false;
            }
        }
        return false;
    }

    public void closeNativeAd(String placement)
    {
        if(service != null) {
            try {
                service.closeNativeAD(placement);
            } catch (Throwable e) {}
        }
    }

    public void showSplashAd(NativeAdBase data) {
        if(service != null) {
            try {
                service.showNatSplash(data);
            } catch (Throwable e) {}
        }
    }

}
