/*
 * Extends the base stats record with an integer count, which fillInfo adds as a string after the
 * parent's entries.
 */
package app.core;

import java.util.HashMap;

import app.text.codec.XorDecoder;

public class CountedStats extends StatsBase {
    public int count = 0;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public void fillInfo(HashMap<String, String> info) {
        super.fillInfo(info);
        String countStr = String.valueOf(count);
        // Written last, so it replaces any parent entry stored under the same key.
        info.put(XorDecoder.decodeXor(new byte[]{}, 234), countStr);
    }
}
