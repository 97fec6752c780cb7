/*
 * Base stats record holding a status code and a label. dump builds a fresh map and lets fillInfo
 * fill it, and subclasses extend fillInfo by calling super first. It then returns the map's string
 * form.
 */
package app.core;

import java.util.HashMap;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class StatsBase {
    public int status = 0;
    public String label = "";

    public String dump() {
        HashMap<String, String> info = new HashMap<>();
        fillInfo(info);
        return info.toString();
    }

    public void fillInfo(HashMap<String, String> info) {
        // Reads through the getters, so a subclass that overrides getStatus or getLabel changes
        // the dumped values.
        String statusStr = String.valueOf(getStatus());
        info.put(XorDecoder.decodeXor(new byte[]{}, 154), statusStr);
        String label = getLabel();
        info.put(StringDecoder.decode(new byte[]{}, 241), label);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getStatus() {
        return status;
    }
}
