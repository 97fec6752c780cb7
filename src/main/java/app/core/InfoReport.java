/*
 * Stats record that adds nothing to the parent's info map; getDefaultText returns an empty string.
 */
package app.core;

import java.util.HashMap;

public class InfoReport extends StatsBase {

    public String getDefaultText() {
        return "";
    }

    @Override
    public void fillInfo(HashMap<String, String> info) {
        super.fillInfo(info);
    }
}
