package app.config3;

import android.text.TextUtils;

import app.ads.log.PrefsStore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The event table of the usage pipeline: which events it keeps when only listed ones are reported, and which events
 * go to another host as a host record (by host type). The table is the stored JSON
 * {"hosts": {event: hostType}, "keep": [event, ...]}.
 */
public class ConfigLoader {
    public static final String KEY_TABLE = "usage_event_table";

    public static ConfigLoader instance;

    public final Set<String> kept = new HashSet<>();
    public final Map<String, Integer> hostTypes = new HashMap<>();

    public static synchronized ConfigLoader getInstance() {
        if (instance == null) {
            instance = new ConfigLoader();
        }
        return instance;
    }

    /** Reads the stored event table. */
    public synchronized void requestConfig() {
        kept.clear();
        hostTypes.clear();
        String table = PrefsStore.getString(KEY_TABLE, "");
        if (TextUtils.isEmpty(table)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(table);
            JSONObject hosts = json.optJSONObject("hosts");
            if (hosts != null) {
                Iterator<String> keys = hosts.keys();
                while (keys.hasNext()) {
                    String event = keys.next();
                    hostTypes.put(event, hosts.optInt(event, -1));
                }
            }
            JSONArray keep = json.optJSONArray("keep");
            if (keep != null) {
                for (int i = 0; i < keep.length(); i++) {
                    kept.add(keep.optString(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** True when the event is one of the listed events that are kept. */
    public synchronized boolean isKept(String eventName) {
        return kept.contains(eventName);
    }

    /** The host type the event goes to, -1 when the pipeline handles it itself. */
    public synchronized int getHostType(String eventName) {
        Integer type = hostTypes.get(eventName);
        return type == null ? -1 : type;
    }

    /** Reports the event as a host record of the given type. */
    public void recordEvent(int hostType, String eventName, Map<String, Object> params) {
        String extra = params == null ? "" : new JSONObject(params).toString();
        UsageTracker.getInstance().recordEvent(hostType, eventName, extra);
    }
}
