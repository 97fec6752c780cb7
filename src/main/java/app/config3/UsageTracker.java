/*
 * Collects app usage events and queues them as JSON records for upload. report is the central
 * path: it filters an event through shouldSkipReport, adds common fields and counters, passes the
 * map to EventStore, serializes it and saves it with RecordUploader, flushing once 30 or more
 * records are pending. onPageStart and onPageStop time visits to IBase activities through
 * pageStartTime, where zero means no timing is in progress. init must run first to store the
 * context and start the collaborating singletons in a fixed order.
 */
package app.config3;

import android.app.Activity;
import android.content.Context;

import com.qq.e.base.IBase;

import app.ads.log.LogUtils;
import app.ads.log.PrefsStore;
import app.ads.log.ClockHelper;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import app.upload.records.RecordUploader;
import app.net.http.ConfigStore;
import app.resources6.ProcessInitializer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class UsageTracker {
    /**
     * Created on the first getInstance call and reused for the rest of the process.
     */
    public static UsageTracker instance;

    public Context context;
    public long lastActiveTime = 0L;
    /**
     * Set by onPageStart or updateTimestamps only while it is zero, and cleared back to zero by
     * onPageStop.
     */
    public long pageStartTime = 0L;

    public static UsageTracker getInstance() {
        if (instance == null) {
            instance = new UsageTracker();
        }
        return instance;
    }

    public void recordMap(String eventName, HashMap<String, String> params) {
        ConfigStore.getInstance().reportEvent(eventName, params);
    }

    public void recordEvent(int hostType, String eventName, String eventData) {
        // The map goes through report under one fixed event name, so it passes the same skip
        // checks and gets the same common fields as any other event.
        HashMap<String, Object> eventRecord = EventStore.getInstance().buildEventMap(hostType, eventName, eventData);
        report(StringDecoder.decode(new byte[]{}, 218), eventRecord);
    }

    public void onPageStart(Activity activity) {
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 231), StringDecoder.decode(new byte[]{}, 122) + activity.getLocalClassName());
        // Because of the zero check, a second IBase start before a stop keeps the earlier start
        // time, so the measured span runs from the first start.
        if (activity instanceof IBase && pageStartTime == 0L) {
            pageStartTime = ClockHelper.getInstance().getTime().getTime();
        }
    }

    public void onPageStop(Activity activity) {
        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 3), StringDecoder.decode(new byte[]{}, 188) + activity.getLocalClassName());
        if (activity instanceof IBase) {
            LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 140), XorDecoder.decodeXor(new byte[]{}, 79) + pageStartTime);

            // Reading and clearing pageStartTime happen as one step under the same lock report
            // uses, so a single start is reported at most once.
            synchronized(this) {
                if (pageStartTime > 0L) {
                    // A start of 1000 and a current time of 4500 give a duration of 3500; a zero
                    // or negative result, for example after the clock moves backwards, is dropped.
                    int duration = (int)(ClockHelper.getInstance().getTime().getTime() - pageStartTime);
                    pageStartTime = 0L;
                    if (duration > 0) {
                        EventStore.getInstance().reportEvents(duration);
                    }
                }
            }
            // Runs on every IBase stop, even when no duration was reported.
            RecordUploader.getInstance().flush();
        }
    }

    public void markFirstLaunch() {
        // The current time is written only when the stored value reads as 0, so later launches
        // leave it unchanged.
        if (PrefsStore.getLong(XorDecoder.decodeXor(new byte[]{}, 201), 0L) == 0L) {
            PrefsStore.putLong(StringDecoder.decode(new byte[]{}, 101), ClockHelper.getInstance().getTime().getTime());
        }
    }

    /**
     * Existing entries with the same keys are overwritten; the counters are merged last, so a
     * counter wins over a common field that has the same key.
     */
    public void fillCommonFields(String eventName, Map<String, Object> params) {
        params.put(StringDecoder.decode(new byte[]{}, 148), eventName);
        params.put(StringDecoder.decode(new byte[]{}, 46), ClockHelper.getInstance().getTime().getTime());
        params.put(StringDecoder.decode(new byte[]{}, 37), UUID.randomUUID().toString());
        // Both stored integers default to 1 when nothing has been stored.
        params.put(StringDecoder.decode(new byte[]{}, 199), ConfigStore.getInstance().getStoredInt(StringDecoder.decode(new byte[]{}, 185), 1));
        params.put(StringDecoder.decode(new byte[]{}, 34), ConfigStore.getInstance().getStoredInt(XorDecoder.decodeXor(new byte[]{}, 108), 1));
        params.put(StringDecoder.decode(new byte[]{}, 6), ClockHelper.getInstance().synced ? 1 : 0);
        params.put(StringDecoder.decode(new byte[]{}, 105), ClockHelper.getInstance().elapsedRealtime());

        HashMap<String, Object> extraCounters = ConfigStore.getInstance().counters;
        // A null or empty counter map adds nothing.
        if (extraCounters != null && extraCounters.size() > 0) {
            LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 45), StringDecoder.decode(new byte[]{}, 166) + extraCounters);
            params.putAll(extraCounters);
        }
    }

    public String getDailyStatus() {
        long now = ClockHelper.getInstance().getTime().getTime();
        // 24 × 60 × 60 × 1000 = 86,400,000, which still fits in int arithmetic before widening to
        // long.
        long oneDay = 24 * 60 * 60 * 1000;
        long lastDay = PrefsStore.getLong(XorDecoder.decodeXor(new byte[]{}, 112), 0L);
        // A stored value of 0 makes the gap at least one day at any current time, so the first
        // branch is taken until a value is stored.
        if (now - lastDay >= oneDay) {
            return XorDecoder.decodeXor(new byte[]{}, 71);
        }
        return StringDecoder.decode(new byte[]{}, 237);
    }

    public void saveSessionId(String sessionId) {
        PrefsStore.putString(StringDecoder.decode(new byte[]{}, 36), sessionId);
    }

    /**
     * The context must be set here before other calls that need it; the steps run in a fixed
     * order, and a Throwable from any step is logged and skips all the steps after it.
     */
    public void init(Context context) {
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 126), XorDecoder.decodeXor(new byte[]{}, 53));
        this.context = context;
        try {
            // Resets this stored integer to 0 on every init.
            ConfigStore.getInstance().putStoredInt(XorDecoder.decodeXor(new byte[]{}, 147), 0);

            ConfigLoader.getInstance().requestConfig();
            ClockHelper.getInstance().syncInBackground();
            RecordUploader.getInstance().init(context);

            ConfigStore.getInstance().fetchRemoteConfig();
            ProcessInitializer.getInstance().start();
            EventStore.getInstance().loadState();

            ReportScheduler.getInstance().start();
            ConfigStore.getInstance().loadPendingParams();
            ConfigStore.getInstance().loadCounters();
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 169), XorDecoder.decodeXor(new byte[]{}, 252) + e);
        }
    }

    /**
     * shouldSkipReport runs before null params are replaced, so it can receive null.
     */
    public synchronized void report(String eventName, Map<String, Object> params) {
        try {
            if (shouldSkipReport(eventName, params)) {
                return;
            }
            if (params == null) {
                params = new HashMap<>();
            }
            // Only these two event names get the extra parameters from buildReportParams.
            if (StringDecoder.decode(new byte[]{}, 66).equals(eventName) || XorDecoder.decodeXor(new byte[]{}, 38).equals(eventName)) {
                params.putAll(ConfigStore.getInstance().buildReportParams(eventName, 0));
            }
            fillCommonFields(eventName, params);

            EventStore.getInstance().onEvent(eventName, params);
            String jsonParams = new JSONObject(params).toString();
            RecordUploader.getInstance().saveRecord(eventName, jsonParams);

            // Upload once enough records are pending
            if (RecordUploader.getInstance().getPendingCount() >= 30) {
                // For example, the record that brings the pending count to 30 triggers the upload.
                RecordUploader.getInstance().flush();
            }
        } catch (Throwable e) {
            // Any failure is swallowed, and that event is neither saved nor uploaded.
            e.printStackTrace();
        }
    }

    public void putExtras(Map<String, Object> extraParams) {
        // The map is handed to ConfigStore.setCounters; fillCommonFields reads
        // ConfigStore.counters when it builds each report.
        ConfigStore.getInstance().setCounters(extraParams);
    }

    public void recordStartTime() {
        ConfigStore.getInstance().recordStartTime();
    }

    public void stopReporting() {
        ReportScheduler.getInstance().stop();
    }

    public void addCustomParams(String json) {
        ConfigStore.getInstance().restoreJsonData(json);
    }

    public void updateTimestamps() {
        // lastActiveTime is updated on every call. pageStartTime is set only when unset, and
        // unlike onPageStart this has no IBase check.
        lastActiveTime = ClockHelper.getInstance().getTime().getTime();
        if (pageStartTime == 0L) {
            pageStartTime = ClockHelper.getInstance().getTime().getTime();
        }
    }

    public boolean shouldSkipReport(String eventName, Map<String, Object> params) {
        // The checks run in order and the first match decides; a session count of zero blocks
        // every event.
        if (ConfigStore.getInstance().getSessionCount() == 0) {
            LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 49), XorDecoder.decodeXor(new byte[]{}, 136));
            return true;
        }

        // A missing preference reads as an empty string.
        String excludeList = PrefsStore.getString(XorDecoder.decodeXor(new byte[]{}, 255), "");
        // When the stored value equals this constant, only events that ConfigLoader.isKept accepts
        // get through.
        if (StringDecoder.decode(new byte[]{}, 19).equals(excludeList) && !ConfigLoader.getInstance().isKept(eventName)) {
            LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 10),
                    eventName + XorDecoder.decodeXor(new byte[]{}, 182) + excludeList + XorDecoder.decodeXor(new byte[]{}, 152));
            return true;
        }

        int hostType = ConfigLoader.getInstance().getHostType(eventName);
        // An event with a host type other than -1 is passed to ConfigLoader.recordEvent and counts
        // as handled, so report does not save it itself.
        if (hostType != -1) {
            LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 181), StringDecoder.decode(new byte[]{}, 212) + eventName + StringDecoder.decode(new byte[]{}, 171) + params);
            ConfigLoader.getInstance().recordEvent(hostType, eventName, params);
            return true;
        }

        return false;
    }
}
