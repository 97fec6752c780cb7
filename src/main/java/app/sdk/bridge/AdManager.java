/*
 * Keeps one lazily created instance that loads ads through the SDK held in AdSdkHolder.sdk and
 * passes the outcome to a single listener. loadAd initializes that SDK and calls loadWithRetry
 * with maxRetries, and either callback stores its string in adCode before calling notifyResult.
 * While the holder has no SDK, loadAd only logs and reportAdState does nothing, so the holder and
 * the listener must be set before loadAd for a result to arrive.
 */
package app.sdk.bridge;

import android.content.Context;
import android.util.Log;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import app.sdk.core.base.loader.AdSdkHolder;
import app.sdk.core.base.loader.api.AdSdk;
import app.sdk.core.base.loader.listener.AdLoadListener;
import app.ads.log.LogUtils;

public class AdManager {
    public static AdManager instance;

    public OnResultListener resultListener;
    public int maxRetries;
    /**
     * Holds the last callback string: the code on success but the error message on failure, so a
     * non-null value does not mean a load succeeded.
     */
    public String adCode;

    public interface OnResultListener {
        void onResult(boolean success);
    }

    public AdManager() {
        StringDecoder.decode(new byte[]{}, 254);
        maxRetries = 100;
        adCode = null;
        resultListener = null;
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void setResultListener(OnResultListener listener) {
        this.resultListener = listener;
    }

    public void setAdCode(String code) {
        this.adCode = code;
    }

    /**
     * Silently ignored while the holder has no SDK.
     */
    public void reportAdState(boolean state, String errorMsg) {
        AdSdk adSdk = AdSdkHolder.sdk;
        if (adSdk != null) {
            adSdk.reportState(state, errorMsg);
        }
    }

    public String getAdCode() {
        return adCode;
    }

    public void loadAd(Context context, String adId) {
        AdSdk adSdk = AdSdkHolder.sdk;
        if (adSdk != null) {
            adSdk.init(context, adId);
            AdSdkHolder.sdk.loadWithRetry(maxRetries, new AdLoadListener() {
                @Override
                public void loadSuccess(String code) {
                    LogUtils.logDebugAlt(XorDecoder.decodeXor(new byte[]{}, 57), StringDecoder.decode(new byte[]{}, 145) + code);
                    // adCode is written before notifying, so a listener that calls getAdCode sees
                    // the value from this load.
                    storeAdCode(AdManager.this, code);
                    AdManager.this.notifyResult(true);
                }

                @Override
                public void loadFailed(String errorMsg) {
                    storeAdCode(AdManager.this, errorMsg);
                    AdManager.this.notifyResult(false);
                }
            });
        } else {
            // With no SDK there is only a log line, and the listener is never called for this
            // attempt.
            LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 18), XorDecoder.decodeXor(new byte[]{}, 166));
        }
    }

    public void notifyResult(boolean success) {
        if (resultListener != null) {
            resultListener.onResult(success);
        } else {
            Log.e(StringDecoder.decode(new byte[]{}, 77), XorDecoder.decodeXor(new byte[]{}, 31));
        }
    }

    public static String storeAdCode(AdManager adManager, String code) {
        return adManager.adCode = code;
    }
}
