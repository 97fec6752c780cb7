/*
 * Singleton that saves and loads text, a name and a count through PrefsStore under fixed keys.
 * Setters build the stored value with "" + value, so nulls and ints become their string form.
 */
package app.idcard;

import android.content.Context;

import app.ads.log.PrefsStore;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class PrefsManager {

    public static PrefsManager instance;

    /**
     * The context is not used. The instance is created lazily without synchronization.
     */
    public static PrefsManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsManager();
        }
        return instance;
    }

    public void setSavedText(String value) {
        // "" + value stores a null argument as the text "null", not as an empty value.
        PrefsStore.putString(
                XorDecoder.decodeXor(new byte[]{}, 142),
                "" + value);
    }

    public String getSavedText() {
        // Passes "" as the default, returned when nothing is stored under the key.
        return PrefsStore.getString(
                XorDecoder.decodeXor(new byte[]{}, 121),
                "");
    }

    public void setSavedName(String name) {
        PrefsStore.putString(
                XorDecoder.decodeXor(new byte[]{}, 111),
                "" + name);
    }

    public String getSavedName() {
        return PrefsStore.getString(
                XorDecoder.decodeXor(new byte[]{}, 223),
                "");
    }

    public void setSavedCount(int value) {
        // The int is stored as its decimal string; no getter for it exists in this class.
        PrefsStore.putString(
                StringDecoder.decode(new byte[]{}, 82),
                "" + value);
    }

}
