/*
 * Holds one update's settings: title, content, download URL, local file path, checksum, and the
 * numeric mode, minimum version and priority. The map constructor fills the text fields with an
 * empty string when their key is absent, and parses the numbers from string values or string
 * defaults. The forced, cached and timestamp fields change only through their setters;
 * DialogShower sets cached after checking whether a stored file exists.
 */
package app.update.dialog;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.util.HashMap;

public class UpdateInfo {
    public String title;
    public String content;
    public String url;
    public String filePath;
    public String checksum;
    /**
     * DialogShower shows nothing for 0, builds one of its two variants for 1 or 2, and also shows
     * nothing for any other value.
     */
    public int mode;
    public int priority;
    public int minVersion;
    public boolean forced;
    /**
     * Set by DialogShower to true only when a stored, existing file path is found for filePath.
     */
    public boolean cached;
    public long timestamp;

    /**
     * Leaves the strings null, the numbers 0 and the flags false.
     */
    public UpdateInfo() {
    }

    public UpdateInfo(HashMap<String, String> config) {
        String key;
        // A null map skips all assignments, giving the same state as the no-arg constructor.
        if (config != null) {
            key = StringDecoder.decode(new byte[0], 35);
            this.title = getOrDefault(config, key, "");

            key = XorDecoder.decodeXor(new byte[0], 86);
            this.filePath = getOrDefault(config, key, "");

            key = XorDecoder.decodeXor(new byte[0], 215);
            this.content = getOrDefault(config, key, "");

            key = StringDecoder.decode(new byte[0], 217);
            this.url = getOrDefault(config, key, "");

            key = StringDecoder.decode(new byte[0], 54);
            this.checksum = getOrDefault(config, key, "");

            key = StringDecoder.decode(new byte[0], 253);
            String defaultValue = StringDecoder.decode(new byte[0], 119);
            // Integer.parseInt throws NumberFormatException for a null, empty or non-decimal
            // value, so any value given for a numeric key must be a plain integer string.
            this.mode = Integer.parseInt(getOrDefault(config, key, defaultValue));

            key = StringDecoder.decode(new byte[0], 238);
            defaultValue = StringDecoder.decode(new byte[0], 112);
            this.minVersion = Integer.parseInt(getOrDefault(config, key, defaultValue));

            key = XorDecoder.decodeXor(new byte[0], 60);
            defaultValue = StringDecoder.decode(new byte[0], 249);
            this.priority = Integer.parseInt(getOrDefault(config, key, defaultValue));
        }
    }

    /**
     * Uses containsKey rather than a null check, so a key present with a null value returns null,
     * not the default; for example, {key=null} yields null.
     */
    public final String getOrDefault(HashMap<String, String> config, String key, String defaultValue) {
        return config.containsKey(key) ? config.get(key) : defaultValue;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String path) {
        this.filePath = path;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMinVersion() {
        return this.minVersion;
    }

    public void setMinVersion(int minVersion) {
        this.minVersion = minVersion;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getChecksum() {
        return this.checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public boolean isForced() {
        return this.forced;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public boolean isCached() {
        return this.cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
