/*
 * Holds one downloadable item both as typed public fields and as a string-keyed attribute map, and
 * renders that map as JSON. The first constructor fills the fields from its arguments and then
 * writes each one into a fresh map. The second constructor reads every field back out of a
 * supplied map. Both end with buildDisplayName, which composes a name for new items from the kind
 * and MIME type and records it in the map. Setters change only the fields, so the map and the JSON
 * keep their earlier values.
 */
package app.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.sdk.model.constants.ItemKinds;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class DownloadItem {
    public String identifier;

    public int position;
    
    public String title, subtitle;
    public String url, mimeType;
    public int state;
    public int width;
    public String label;
    public int kind;
    public String displayName;

    /**
     * Stored as an int flag rather than a boolean: 1 means enabled and 0 disabled. Both
     * constructors overwrite this default.
     */
    public int enabled = 1;
    
    /**
     * Mirrors the fields under keys produced by the decoders. toString serializes this map, not
     * the fields.
     */
    public Map<String, Object> attributes;
    
    /**
     * buildDisplayName computes a name only when state equals STATE_NEW.
     */
    public static final int STATE_NEW = 0;
    public static final int STATE_READY = 2;
    
    public static final int KIND_DEFAULT = 3;
    public static final int KIND_ALT = 1;
    
    public static final String KEY_ENABLED = null;
    public static final String KEY_KIND = null;
    public static final String KEY_WIDTH = null;
    public static final String KEY_LABEL = null;
    public static final String KEY_MIME_TYPE = null;
    public static final String KEY_EXTRA = null;
    public static final String KEY_DISPLAY_NAME = null;
    public static final String KEY_STATE = null;
    public static final String KEY_TITLE = null;
    public static final String KEY_SUBTITLE = null;
    public static final String KEY_URL = null;
    
    public static final int KIND_NONE = 0;
    
        /**
         * The last flag is inverted: disabled true stores enabled 0, and false stores 1. Numbers
         * go into the map boxed as Integer, so the second constructor can cast them back.
         */
        public DownloadItem(String identifier, int position, String title, String subtitle, String url, String mimeType,
            int state, int width, int kind, String label, boolean disabled) {
        
        this.identifier = identifier;
        this.position = position;
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.mimeType = mimeType;
        this.state = state;
        this.width = width;
        this.kind = kind;
        this.label = label;
        this.enabled = disabled ? 0 : 1;
        
        // Every field value goes in, including nulls, since HashMap accepts null values.
        attributes = new HashMap<String, Object>();
        attributes.put(StringDecoder.decode(new byte[] { }, 239), identifier);
        attributes.put(StringDecoder.decode(new byte[] { }, 127), position);
        attributes.put(XorDecoder.decodeXor(new byte[] { }, 132), title);
        attributes.put(StringDecoder.decode(new byte[] { }, 149), subtitle);
        attributes.put(XorDecoder.decodeXor(new byte[] { }, 95), url);
        attributes.put(XorDecoder.decodeXor(new byte[] { }, 222), mimeType);
        attributes.put(XorDecoder.decodeXor(new byte[] { }, 237), state);
        attributes.put(XorDecoder.decodeXor(new byte[] { }, 15), width);
        attributes.put(XorDecoder.decodeXor(new byte[] { }, 180), kind);
        attributes.put(StringDecoder.decode(new byte[] { }, 191), label);
        attributes.put(XorDecoder.decodeXor(new byte[] { }, 206), enabled);
        
        // This call must come after the map is filled, because buildDisplayName writes into
        // attributes.
        buildDisplayName();
    }
    
    public DownloadItem(Map<String, Object> attributes) {
        this.attributes = new HashMap<String, Object>();
        // The given map itself is kept, not copied. The caller's map therefore receives the
        // display name entry that buildDisplayName adds, and any later changes the caller makes to
        // it show up in toString.
        this.attributes = attributes;
        
        this.identifier = (String)(this.attributes.get(StringDecoder.decode(new byte[] { }, 94)));
        // Each Integer cast is unboxed into an int field. A missing key throws
        // NullPointerException, and a value of another type, such as a Long, throws
        // ClassCastException.
        this.position = (Integer)(this.attributes.get(XorDecoder.decodeXor(new byte[] { }, 22)));
        
        this.title = (String)(this.attributes.get(StringDecoder.decode(new byte[] { }, 192)));
        this.subtitle = (String)(this.attributes.get(XorDecoder.decodeXor(new byte[] { }, 80)));
        this.url = (String)(this.attributes.get(StringDecoder.decode(new byte[] { }, 172)));
        this.mimeType = (String)(this.attributes.get(StringDecoder.decode(new byte[] { }, 192)));
        
        this.state = (Integer)(this.attributes.get(XorDecoder.decodeXor(new byte[] { }, 161)));
        this.width = (Integer)(this.attributes.get(StringDecoder.decode(new byte[] { }, 53)));
        this.kind = (Integer)(this.attributes.get(StringDecoder.decode(new byte[] { }, 208)));
        
        this.label = (String)(this.attributes.get(XorDecoder.decodeXor(new byte[] { }, 107)));
        
        // The same unboxing rule applies to the enabled flag; the field's default of 1 is not used
        // as a fallback here.
        this.enabled = (Integer)(this.attributes.get(XorDecoder.decodeXor(new byte[] { }, 94)));
        buildDisplayName();
    }

    @Override
    public String toString() {
        // Reflects the attribute map at call time, so field changes made through setters after
        // construction don't appear in the output.
        return new JSONObject(attributes).toString();
    }
    
    public boolean isSpecialKind() {
        return kind == ItemKinds.SPECIAL;
    }

    // For new items, picks a base name by kind and wraps it in a prefix and suffix chosen by the MIME type
    public void buildDisplayName() {
                        // Items in any other state keep their current displayName, which is null
                        // right after construction. That value is still written to the map at the
                        // end.
                        if (state == STATE_NEW) {
                                if (kind == ItemKinds.SPECIAL) {
                        displayName = StringDecoder.decode(new byte[] { }, 26);
                    } else {
                        displayName = XorDecoder.decodeXor(new byte[] { }, 184);
                    }
                    
                            // mimeType must be non-null for new items, since equals is called on
                            // it. The tests run top to bottom and the first match wins. A type
                            // that matches none leaves the bare base name. For example, a new
                            // special-kind item whose type matches the first test gets the first
                            // prefix, then the special base name, then the first suffix.
                            if (mimeType.equals(StringDecoder.decode(new byte[] { }, 35))) {
                    displayName = StringDecoder.decode(new byte[] { }, 139) + displayName + StringDecoder.decode(new byte[] { }, 57);
                    } else if (mimeType.equals(StringDecoder.decode(new byte[] { }, 250))) {
                    displayName = XorDecoder.decodeXor(new byte[] { }, 10) + displayName + XorDecoder.decodeXor(new byte[] { }, 149);
                    } else if (mimeType.equals(StringDecoder.decode(new byte[] { }, 177))) {
                    displayName = XorDecoder.decodeXor(new byte[] { }, 81) + displayName + StringDecoder.decode(new byte[] { }, 77);
                    } else if (mimeType.equals(XorDecoder.decodeXor(new byte[] { }, 227))) {
                    displayName = StringDecoder.decode(new byte[] { }, 233) + displayName + XorDecoder.decodeXor(new byte[] { }, 13);
                    } else if (mimeType.equals(XorDecoder.decodeXor(new byte[] { }, 62))) {
                    displayName = StringDecoder.decode(new byte[] { }, 222) + displayName + XorDecoder.decodeXor(new byte[] { }, 192);
                    } else if (mimeType.equals(StringDecoder.decode(new byte[] { }, 133))) {
                    displayName = StringDecoder.decode(new byte[] { }, 66) + displayName + StringDecoder.decode(new byte[] { }, 90);
                    } else if (mimeType.equals(StringDecoder.decode(new byte[] { }, 216))) {
                    displayName = StringDecoder.decode(new byte[] { }, 151) + displayName + XorDecoder.decodeXor(new byte[] { }, 238);
                    } else if (mimeType.equals(XorDecoder.decodeXor(new byte[] { }, 91))) {
                    displayName = StringDecoder.decode(new byte[] { }, 84) + displayName + StringDecoder.decode(new byte[] { }, 204);
                    } else if (mimeType.equals(StringDecoder.decode(new byte[] { }, 10))) {
                    displayName = StringDecoder.decode(new byte[] { }, 71) + displayName + StringDecoder.decode(new byte[] { }, 39);
                    } else if (mimeType.equals(StringDecoder.decode(new byte[] { }, 200))) {
                    displayName = StringDecoder.decode(new byte[] { }, 29) + displayName + StringDecoder.decode(new byte[] { }, 224);
                    } else if (mimeType.equals(StringDecoder.decode(new byte[] { }, 139))) {
                    displayName = XorDecoder.decodeXor(new byte[] { }, 97) + displayName + StringDecoder.decode(new byte[] { }, 34);
                    }
                    }
        
                // Runs for every state, so the map entry is overwritten on each call, even with
                // null.
                attributes.put(StringDecoder.decode(new byte[] { }, 48), displayName);
    }
    
        public int getEnabled() {
        return enabled;
    }
    
        public String getUrl() {
        return url;
    }
    
        public String getTitle() {
        return title;
    }
    
        public int getPosition() {
        return position;
    }

        public String getIdentifier() {
        return identifier;
    }
    
        public int getWidth() {
        return width;
    }
    
        public String getLabel() {
        return label;
    }
    
        public String getSubtitle() {
        return subtitle;
    }
    
        /**
         * Returns whatever buildDisplayName or setDisplayName last stored. For an item not in
         * STATE_NEW this is null unless setDisplayName was called.
         */
        public String getDisplayName() {
        return displayName;
    }
    
        public int getKind() {
        return kind;
    }
    
        public int getState() {
        return state;
    }

        public String getMimeType() {
        return mimeType;
    }
    
        /**
         * Like every setter here, this updates only the field. The attributes map and the toString
         * output keep the old value.
         */
        public void setTitle(String title) {
        this.title = title;
    }
    
        public void setEnabled(int enabled) {
        this.enabled = enabled;
    }
    
        public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
    
        /**
         * Changing state, kind or mimeType does not recompute displayName. Call buildDisplayName
         * afterwards to refresh the name and its map entry.
         */
        public void setState(int state) {
        this.state = state;
    }
    
        public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
    
        public void setPosition(int position) {
        this.position = position;
    }
    
        public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    
        public void setUrl(String url) {
        this.url = url;
    }
    
        public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
    
        public void setWidth(int width) {
        this.width = width;
    }
    
        public void setLabel(String label) {
        this.label = label;
    }
    
        /**
         * The result of isSpecialKind changes at once, since it reads the field. The displayName
         * chosen from the old kind stays until buildDisplayName runs again.
         */
        public void setKind(int kind) {
        this.kind = kind;
    }
}
