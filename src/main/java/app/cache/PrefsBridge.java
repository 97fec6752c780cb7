/*
 * Passes shown-key lists, listeners and event results to the FrequencyCapper singleton. Reads
 * PrefsStore values, adding a fixed key prefix to each name.
 */
package app.cache;

import app.ads.log.PrefsStore;
import app.text.codec.XorDecoder;

import java.util.ArrayList;
import java.util.HashMap;

public class PrefsBridge {

    public static PrefsBridge instance;
    /**
     * Creates the instance lazily on first call, with no synchronisation.
     */
    public static PrefsBridge getInstance() {
        if (instance == null){
            instance = new PrefsBridge();
        }
        return instance;
    }

    public void reportList(ArrayList<String> list){
        FrequencyCapper.getInstance().setShownKeys(list);
    }

    public void addListener(EventListener listener){
        FrequencyCapper.getInstance().setListener(listener);
    }

    public void reportEvent(String key, HashMap<String , String> hash){
        FrequencyCapper.getInstance().handleResult(key,hash);
    }

    public long getLongPref(String name){
       // Returns -1 when nothing is stored under the prefixed key.
       return PrefsStore.getLong(XorDecoder.decodeXor(new byte[]{}, 192) + name, -1L);
    }

    public int getIntPref(String name){
        // Uses a different prefix from getIntPrefValue, so the same name reads two separate stored
        // values; missing values read as 0.
        return PrefsStore.getInt(XorDecoder.decodeXor(new byte[]{}, 207) + name, 0);
    }

    public void notifyEvent(String key, HashMap<String , String> hash){
        FrequencyCapper.getInstance().markShown(key,hash);
    }

    public boolean getBoolPref(String name){
        // Missing values read as false.
        return PrefsStore.getBoolean(XorDecoder.decodeXor(new byte[]{}, 134) + name, false);
    }


    public int getIntPrefValue(String name){
        return PrefsStore.getInt(XorDecoder.decodeXor(new byte[]{}, 82) + name, 0);
    }

    public interface EventListener{
        void onEvent(String key, HashMap<String , String> hash);
    }

}
