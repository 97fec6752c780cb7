/*
 * Sends analytics events through AnalyticsReporter and fetches remote text over HTTP. applyLevel
 * keeps a rising level in the shared static fields reportLevel and startTime: an accepted level is
 * mapped to an event name, which is posted with the CPU ABI and a rounded elapsed time, and a
 * later step may add a retention event guarded by a stored preference. reportKey, reportKeyValue
 * and postEvent all end in sendEvent, which copies the map, logs and forwards it. fetchConfig runs
 * its request on TaskExecutor and hands the result to a callback.
 */
package app.boot;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.talmetec.report.AnalyticsReporter;

import app.ads.log.LogUtils;
import app.ads.log.PrefsStore;
import app.ads.log.SessionTracker;
import app.http.HttpClient;
import app.http.HttpResponse;
import app.common.TaskExecutor;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

public final class EventReporter {
    /**
     * Stays 0 until the first accepted level, then holds that moment in epoch milliseconds.
     */
    public static long startTime = 0;
    /**
     * Starts at -1, so any level of 0 or more is accepted on the first call.
     */
    public static int reportLevel = -1;

    public static void applyLevel(int level) {
        // Levels only move upward, and a repeated or lower level returns without reporting. A jump
        // from -1 straight to 3 reports only level 3's event, and levels 1 and 2 are never posted
        // afterwards.
        if (level <= reportLevel) {
            return;
        }
        reportLevel = level;

        // Set by the first accepted level even when that level maps to no event, such as 0 or 4,
        // so later durations are measured from it.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }

        String evt;
        switch (reportLevel) {
            case 1:
                evt = XorDecoder.decodeXor(new byte[]{},223);
                break;
            case 2:
                evt = StringDecoder.decode(new byte[]{},61);
                break;
            case 3:
                evt = XorDecoder.decodeXor(new byte[]{},240);
                break;
            default:
                evt = "";
        }

        // Levels outside 1 to 3 leave the name empty, and nothing is posted for them.
        if (evt.length() > 0) {
            ArrayMap<String, String> extra = new ArrayMap<>(1);
            extra.put(XorDecoder.decodeXor(new byte[]{},117), Build.CPU_ABI);
            // Elapsed time since the first level, capped and rounded down to whole steps; -1 if the clock went back
            long nowDuration = System.currentTimeMillis() - startTime;
            long maxDuration = 600000;
            long step = 100;
            // Worked values: 12,345 ms becomes 12,300, 700,000 ms is capped to 600,000, and -5 ms
            // becomes -1.
            long roundedDuration = nowDuration > maxDuration
                    ? maxDuration
                    : (nowDuration < 0 ? -1 : nowDuration / step * step);
            extra.put(StringDecoder.decode(new byte[]{},149), "" + roundedDuration);
            // For one particular event name, an additional event is posted first with the same
            // extra map, and then the event itself is posted.
            if (evt.equals(XorDecoder.decodeXor(new byte[]{},58))) {
                postEvent(XorDecoder.decodeXor(new byte[]{},48), extra);
            }
            postEvent(evt, extra);

            if (TextUtils.equals(evt, StringDecoder.decode(new byte[]{},170))) {
                // Reads a stored int that defaults to 0. While it is 0, a retention event carrying
                // milliseconds since install is posted, and 1 is written under a preference key.
                int isRetention = PrefsStore.getInt(
                        StringDecoder.decode(new byte[]{},168),
                        0
                );
                if (isRetention == 0) {
                    Map<String, String> retentionMap = new HashMap<>();
                    retentionMap.put(
                            XorDecoder.decodeXor(new byte[]{},243),
                            "" + SessionTracker.sharedInstance().millisSinceInstall()
                    );
                    PrefsStore.putInt(XorDecoder.decodeXor(new byte[]{},130), 1);
                    postEvent(XorDecoder.decodeXor(new byte[]{},164), retentionMap);
                }
            }
        }
    }

    public static void reportKey(String key) {
        reportKeyValue(key, key);
    }

    public static void reportKeyValue(String key, String value) {
        ArrayMap<String, String> map = new ArrayMap<>(1);
        map.put(key, value);
        postEvent(key, map);
    }

    public static void sendEvent(String eventName, Map<String, String> data, boolean flag) {
        // Values are copied into an Object-valued map because AnalyticsReporter takes objects. A
        // null data map is sent as an empty attribute map.
        Map<String, Object> attributes = new HashMap<>();
        if (data != null) {
            for (String key : data.keySet()) {
                attributes.put(key, data.get(key));
            }
        }
        String prefix = StringDecoder.decode(new byte[]{},143);
        String debugMessage = prefix + eventName;
        LogUtils.logDebug(StringDecoder.decode(new byte[]{},153), debugMessage);
        AnalyticsReporter.reportEventWithObjects(eventName, attributes);
    }

    public static void postEvent(String eventName, Map<String, String> data) {
        sendEvent(eventName, data, false);
    }

    /**
     * Returns 0 if applyLevel has never accepted a level.
     */
    public static long getStartTime() {
        return startTime;
    }

    public interface EventCallback {
        void onResult(String response);
    }

    /**
     * The callback runs on the TaskExecutor thread, not the caller's, and may be null.
     */
    public static void fetchConfig(String url, final EventCallback callback) {
        String debugPrefix = StringDecoder.decode(new byte[]{},133);
        String debugUrlLog = debugPrefix + url;
        LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{},238), debugUrlLog);

        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The request is a POST with an empty text body.
                HttpResponse resp = new HttpClient().postText(url, "");
                // Only HTTP 200 passes the response content along. Any other code gives the
                // callback an empty string, so callers cannot tell a failure from an empty body.
                if (resp.getCode() == HttpURLConnection.HTTP_OK) {
                    String logPrefix = StringDecoder.decode(new byte[]{},25);
                    String logResp = logPrefix + resp.getContent();
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{},131), logResp);
                    if (callback != null) {
                        callback.onResult(resp.getContent());
                    }
                } else {
                    if (callback != null) {
                        callback.onResult("");
                    }
                    LogUtils.logDebug(
                            StringDecoder.decode(new byte[]{},103),
                            XorDecoder.decodeXor(new byte[]{},134)
                    );
                }
            }
        });
    }
}
