/*
 * Keeps a set of identifiers and a JSON array of keyed records in static fields, so every caller
 * shares one copy, and mirrors each change into PrefsStore. onEvent routes incoming maps either to
 * a direct update or to updateEvents, which sets one of the identifiers or inserts or updates a
 * record by key. loadState restores the fields from PrefsStore; until it runs they hold their
 * empty defaults. reportEvents prunes expired records once, gathers the non-empty values and the
 * pending parameters from ConfigStore into one map, and passes it to UsageTracker.
 */
package app.config3;

import android.os.Build;
import android.text.TextUtils;

import app.ads.log.ClockHelper;
import app.ads.log.LogUtils;
import app.ads.log.PrefsStore;
import app.net.http.ConfigStore;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventStore {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    public static EventStore instance;
    /**
     * Stays null until loadState parses a stored string or updateEvents creates it; each element
     * is a JSONObject matched by a key field.
     */
    public static JSONArray events;
    /**
     * These identifiers default to empty, and reportEvents leaves out any that are still empty.
     */
    public static String userId = "";
    public static String sessionId = "";
    public static String appId = "";
    public static String pushToken = "";
    /**
     * Set by the first removeExpiredEvents call that sees a nonzero clock, so pruning runs at most
     * once while the class is loaded.
     */
    public static boolean pruned = false;

    /**
     * The three checks are independent, so one map can set the app id, an identifier and a record
     * in a single call. Any exception, such as a ClassCastException from a value that is not a
     * String or a JSONException, is caught and printed, and changes made before it stay in place.
     */
    public static void updateEvents(Map<String, Object> params) {
        try {
            if (params.containsKey(XorDecoder.decodeXor(new byte[]{}, 120))) {
                appId = (String) params.get(StringDecoder.decode(new byte[]{}, 195));
                saveString(StringDecoder.decode(new byte[]{}, 43), appId);
            }

            if (params.containsKey(XorDecoder.decodeXor(new byte[]{}, 27))) {
                // The event type chooses which of the three fields receives extra; an unmatched
                // type changes nothing.
                String eventType = (String) params.get(XorDecoder.decodeXor(new byte[]{}, 191));
                String extra = (String) params.get(StringDecoder.decode(new byte[]{}, 52));
                if (TextUtils.equals(XorDecoder.decodeXor(new byte[]{}, 177), eventType)) {
                    // If extra is empty, the field is cleared in memory, but saveString skips the
                    // write, so loadState later brings back the old stored value.
                    userId = extra;
                    saveString(StringDecoder.decode(new byte[]{}, 112), userId);
                } else if (TextUtils.equals(XorDecoder.decodeXor(new byte[]{}, 90), eventType)) {
                    sessionId = extra;
                    saveString(StringDecoder.decode(new byte[]{}, 135), sessionId);
                } else if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 125), eventType)) {
                    pushToken = extra;
                    saveString(XorDecoder.decodeXor(new byte[]{}, 218), pushToken);
                }
            }

            if (params.containsKey(XorDecoder.decodeXor(new byte[]{}, 135))) {
                String key = (String) params.get(XorDecoder.decodeXor(new byte[]{}, 4));
                // The three values default to empty strings, so every record written below always
                // has all four fields.
                String n = "";
                String s = "";
                String x = "";
                if (params.containsKey(XorDecoder.decodeXor(new byte[]{}, 210))) {
                    n = (String) params.get(StringDecoder.decode(new byte[]{}, 167));
                }

                if (params.containsKey(XorDecoder.decodeXor(new byte[]{}, 25))) {
                    s = (String) params.get(StringDecoder.decode(new byte[]{}, 167));
                }

                if (params.containsKey(XorDecoder.decodeXor(new byte[]{}, 70))) {
                    x = (String) params.get(XorDecoder.decodeXor(new byte[]{}, 240));
                }

                // Insert or update by key: a matching record is overwritten in place and the loop
                // stops. With records keyed "a" and "b" and key "b", index 1 is updated and the
                // length stays 2.
                boolean needNew = true;
                if (events != null && events.length() > 0) {
                    for (int i = 0; i < events.length(); ++i) {
                        JSONObject one = (JSONObject) events.get(i);
                        if (one.has(XorDecoder.decodeXor(new byte[]{}, 116))
                                && TextUtils.equals(one.getString(XorDecoder.decodeXor(new byte[]{}, 107)), key)) {
                            one.put(XorDecoder.decodeXor(new byte[]{}, 37), key);
                            one.put(StringDecoder.decode(new byte[]{}, 255), n);
                            one.put(XorDecoder.decodeXor(new byte[]{}, 243), s);
                            one.put(StringDecoder.decode(new byte[]{}, 25), x);
                            needNew = false;
                            break;
                        }
                    }
                } else if (events == null) {
                    // A non-null empty array falls through with needNew still true, so the new
                    // record is appended to that existing array.
                    events = new JSONArray();
                }

                if (needNew) {
                    JSONObject one = new JSONObject();
                    one.put(StringDecoder.decode(new byte[]{}, 23), key);
                    one.put(XorDecoder.decodeXor(new byte[]{}, 213), n);
                    one.put(StringDecoder.decode(new byte[]{}, 34), s);
                    one.put(StringDecoder.decode(new byte[]{}, 152), x);
                    events.put(one);
                }

                // The whole array is serialized and saved after every insert or update, not just
                // the record that changed.
                saveString(XorDecoder.decodeXor(new byte[]{}, 35), events.toString());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Null or empty values are never written, so a value already stored under the key is kept.
     */
    public static void saveString(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            PrefsStore.putString(key, value);
        }

    }

    public static void removeExpiredEvents() {
        // A zero time from ClockHelper skips pruning without setting pruned, so a later call can
        // still try.
        if (ClockHelper.getInstance().getTime().getTime() != 0L) {
            if (!pruned) {
                // The flag is set before the loop, so a failing record does not cause pruning to
                // run again.
                pruned = true;
                if (events != null && events.length() > 0) {
                    for (int i = 0; i < events.length(); ++i) {
                        try {
                            JSONObject one = (JSONObject) events.get(i);
                            if (one.has(XorDecoder.decodeXor(new byte[]{}, 168))) {
                                boolean delete = false;
                                // The expiry string and the formatted current time are each split
                                // into three numeric parts and compared in order. For now 2,5,1
                                // against expiry 2,4,9, the first parts are equal and 5 > 4, so
                                // the record is expired.
                                String[] expires = one.getString(XorDecoder.decodeXor(new byte[]{}, 32)).split(XorDecoder.decodeXor(new byte[]{}, 84));
                                Date now = new Date(ClockHelper.getInstance().getTime().getTime());
                                String[] nows = (new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 249))).format(now).split(StringDecoder.decode(new byte[]{}, 186));
                                if (Integer.parseInt(nows[0]) > Integer.parseInt(expires[0]) ||
                                        Integer.parseInt(nows[0]) == Integer.parseInt(expires[0]) && Integer.parseInt(nows[1]) > Integer.parseInt(expires[1]) ||
                                        Integer.parseInt(nows[0]) == Integer.parseInt(expires[0]) && Integer.parseInt(nows[1]) == Integer.parseInt(expires[1]) && Integer.parseInt(nows[2]) > Integer.parseInt(expires[2])) {

                                    // JSONArray.remove exists only from API level 19, so on older
                                    // devices expired records are kept.
                                    if (Build.VERSION.SDK_INT >= 19) {
                                        delete = true;
                                    }
                                }

                                if (delete) {
                                    events.remove(i);
                                    // Stepping back re-checks index i, which now holds the element
                                    // that moved down after the removal.
                                    --i;
                                }
                            }
                        } catch (Throwable e) {
                            // A record with a bad or short expiry string fails only on its own
                            // entry, and the loop goes on to the next one.
                            e.printStackTrace();
                        }
                    }
                }

            }
        }
    }

    public static EventStore getInstance() {
        if (instance == null) {
            instance = new EventStore();
        }

        return instance;
    }

    /**
     * Every value is put into the map as a string, with the duration turned into text. Events are
     * sent only if some remain after pruning.
     */
    public void reportEvents(int duration) {
        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 218), StringDecoder.decode(new byte[]{}, 145));
        HashMap params = new HashMap();
        params.put(StringDecoder.decode(new byte[]{}, 110), duration + "");
        if (!TextUtils.isEmpty(appId)) {
            params.put(StringDecoder.decode(new byte[]{}, 105), appId);
        }

        if (!TextUtils.isEmpty(userId)) {
            params.put(XorDecoder.decodeXor(new byte[]{}, 136), userId);
        }

        if (!TextUtils.isEmpty(sessionId)) {
            params.put(XorDecoder.decodeXor(new byte[]{}, 11), sessionId);
        }

        if (!TextUtils.isEmpty(pushToken)) {
            params.put(XorDecoder.decodeXor(new byte[]{}, 178), pushToken);
        }

        if (events != null && events.length() > 0) {
            removeExpiredEvents();
            // Checked again because pruning may have removed every record.
            if (events.length() > 0) {
                params.put(StringDecoder.decode(new byte[]{}, 60), events.toString());
            }
        }

        HashMap cached = ConfigStore.getInstance().pendingParams;
        if (cached != null && cached.size() > 0) {
            // putAll runs last, so a pending parameter replaces any value added above under the
            // same key.
            params.putAll(cached);
            LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 86), XorDecoder.decodeXor(new byte[]{}, 192) + cached.size());
        }

        UsageTracker.getInstance().report(XorDecoder.decodeXor(new byte[]{}, 248), params);
    }

    /**
     * A missing preference yields "", so each field falls back to its empty default. A malformed
     * events string is caught and leaves events unchanged.
     */
    public void loadState() {
        appId = PrefsStore.getString(XorDecoder.decodeXor(new byte[]{}, 218), "");
        userId = PrefsStore.getString(StringDecoder.decode(new byte[]{}, 63), "");
        sessionId = PrefsStore.getString(XorDecoder.decodeXor(new byte[]{}, 181), "");
        pushToken = PrefsStore.getString(XorDecoder.decodeXor(new byte[]{}, 53), "");
        String cached = PrefsStore.getString(XorDecoder.decodeXor(new byte[]{}, 170), "");
        if (cached.length() > 0) {
            try {
                events = new JSONArray(cached);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Builds a map under three keys with paramType stored as a boxed Integer, in the shape onEvent
     * and updateEvents read.
     */
    public HashMap<String, Object> buildEventMap(int paramType, String eventType, String extra) {
        HashMap params = new HashMap();
        params.put(XorDecoder.decodeXor(new byte[]{}, 61), paramType);
        params.put(StringDecoder.decode(new byte[]{}, 3), eventType);
        params.put(XorDecoder.decodeXor(new byte[]{}, 194), extra);
        return params;
    }

    public void onEvent(String event, Map<String, Object> params) {
        // The app id branch runs only when the event matches and the map holds the expected key.
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 119), event) &&
                params.containsKey(XorDecoder.decodeXor(new byte[]{}, 0))) {
            appId = (String) params.get(StringDecoder.decode(new byte[]{}, 48));
            saveString(XorDecoder.decodeXor(new byte[]{}, 15), appId);
        }


        // This check is separate from the one above, so a single call can take both paths. The
        // whole map goes to updateEvents, which chooses its own branches.
        if (TextUtils.equals(XorDecoder.decodeXor(new byte[]{}, 51), event) ||
                TextUtils.equals(XorDecoder.decodeXor(new byte[]{}, 216), event)) {
            updateEvents(params);
        }
    }
}
