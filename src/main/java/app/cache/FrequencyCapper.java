/*
 * Keeps per-key counts of impressions and clicks in persistent preferences, and marks registered
 * keys as shown with a timestamp. A single shared instance holds two pieces of state, each set
 * through a setter that ignores empty input: the list of registered keys and one event listener.
 * The entry point handleResult acts only on one fixed key. For that key it counts an impression,
 * then a filtered click, then notifies the listener if the key is registered.
 */
package app.cache;

import android.text.TextUtils;

import app.ads.log.LogUtils;
import app.ads.log.PrefsStore;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 展示结果的频次统计
 */

public class FrequencyCapper {
    public static FrequencyCapper instance;
    public static final String TAG = null;
    public ArrayList<String> shownKeys;
    public PrefsBridge.EventListener listener;

    /**
     * Creates the shared instance on the first call, and returns that same object on every later
     * call.
     */
    public static FrequencyCapper getInstance() {
        if (instance == null) {
            instance = new FrequencyCapper();
        }
        return instance;
    }

    /**
     * A null argument is ignored, so this setter cannot clear a listener that is already set.
     */
    public void setListener(PrefsBridge.EventListener listener) {
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 174), XorDecoder.decodeXor(new byte[]{}, 206) + listener);
        if (listener != null) {
            this.listener = listener;
        }
    }

    /**
     * Null or empty lists are ignored, and the previous list stays in place; the list is kept by
     * reference.
     */
    public void setShownKeys(ArrayList<String> keys) {
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 13), StringDecoder.decode(new byte[]{}, 128) + keys);
        if (keys != null && keys.size() > 0) {
            this.shownKeys = keys;
        }
    }

    public final void recordClick(HashMap<String, String> result) {
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 144), XorDecoder.decodeXor(new byte[]{}, 40) + result);
        String countKey = StringDecoder.decode(new byte[]{}, 242);
        String targetKey = result.get(countKey);
        String clickType = result.get(XorDecoder.decodeXor(new byte[]{}, 224));
        // An empty click type, or one that equals the fixed decoded value, stops the method before
        // any count is written.
        if (TextUtils.isEmpty(clickType) || XorDecoder.decodeXor(new byte[]{}, 66).equals(clickType)) {
            return;
        }
        // The read defaults to 0, so the first click stores 1, and a stored 4 becomes 5. A missing
        // target key joins the prefix as "null".
        int count = PrefsStore.getInt(StringDecoder.decode(new byte[]{}, 239) + targetKey, 0) + 1;
        PrefsStore.putInt(XorDecoder.decodeXor(new byte[]{}, 194) + targetKey, count);
    }

    public final void recordImpression(HashMap<String, String> result) {
        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 142), StringDecoder.decode(new byte[]{}, 156) + result);
        String targetKey = result.get(StringDecoder.decode(new byte[]{}, 134));
        // Impressions are counted on every call, with no type filter as in recordClick.
        int count = PrefsStore.getInt(XorDecoder.decodeXor(new byte[]{}, 40) + targetKey, 0) + 1;
        PrefsStore.putInt(XorDecoder.decodeXor(new byte[]{}, 65) + targetKey, count);
    }


    /**
     * 对已登记的 key 记录已展示标记与展示时间，并通知监听器
     */
    public void markShown(String targetKey, HashMap<String, String> result) {
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 194), StringDecoder.decode(new byte[]{}, 71) + targetKey);
        if (TextUtils.isEmpty(targetKey)) {
            return;
        }

        // Only keys registered through setShownKeys are marked; while no list is set, every key is
        // rejected.
        if (this.shownKeys == null || !this.shownKeys.contains(targetKey)) {
            LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 176), StringDecoder.decode(new byte[]{}, 220));
            return;
        }

        long nowTime = System.currentTimeMillis();
        // The flag and the time are written before the listener runs, so the listener sees both
        // new values.
        PrefsStore.putBoolean(StringDecoder.decode(new byte[]{}, 24) + targetKey, true);
        PrefsStore.putLong(StringDecoder.decode(new byte[]{}, 119) + targetKey, nowTime);
        if (this.listener != null) {
            this.listener.onEvent(targetKey, result);
        }
    }

    public void handleResult(String key, HashMap<String, String> result) {
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 124), StringDecoder.decode(new byte[]{}, 247) + key + StringDecoder.decode(new byte[]{}, 149) + result);
        if (StringDecoder.decode(new byte[]{}, 148).equals(key)) {
            if (result != null) {
                // The impression is counted before the click filter, so a result that recordClick
                // rejects still adds an impression.
                recordImpression(result);
                recordClick(result);
                // Unlike markShown, this path notifies the listener without writing the shown flag
                // or the time.
                if (this.shownKeys != null && this.shownKeys.contains(key) && this.listener != null) {
                    this.listener.onEvent(key, result);
                }
            }
        }
    }
}
