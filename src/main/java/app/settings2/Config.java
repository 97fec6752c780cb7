/*
 * Holds process-wide static state: the map passed to init, a summary string built from it, and an
 * enabled flag that init leaves alone. init stores the map and builds info from decoded strings,
 * six values read through DeviceInfoUtils.getMapValueOrEmpty, and the current time formatted with
 * a decoded pattern. getConfigValue reads one more entry from the stored map, and returns null
 * until init has stored one.
 */
package app.settings2;

import com.device.DeviceInfoUtils;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.util.HashMap;

public class Config {

    /**
     * Starts false, and changes only through setEnabled and disable.
     */
    public static boolean enabled;
    public static String info;
    public static HashMap params;

    // Builds a summary line from several map entries followed by the formatted current time.
    public static void init(HashMap map) {
        // The map is kept so getConfigValue can read another entry from it after init returns.
        params = map;
        info = StringDecoder.decode(new byte[]{}, 17)
                + DeviceInfoUtils.getMapValueOrEmpty(map, StringDecoder.decode(new byte[]{}, 75))
                + XorDecoder.decodeXor(new byte[]{}, 77)
                + DeviceInfoUtils.getMapValueOrEmpty(map, StringDecoder.decode(new byte[]{}, 42))
                + XorDecoder.decodeXor(new byte[]{}, 111)
                + DeviceInfoUtils.getMapValueOrEmpty(map, XorDecoder.decodeXor(new byte[]{}, 133))
                + XorDecoder.decodeXor(new byte[]{}, 187)
                + DeviceInfoUtils.getMapValueOrEmpty(map, XorDecoder.decodeXor(new byte[]{}, 159))
                + StringDecoder.decode(new byte[]{}, 60)
                + DeviceInfoUtils.getMapValueOrEmpty(map, StringDecoder.decode(new byte[]{}, 183))
                + XorDecoder.decodeXor(new byte[]{}, 45)
                + DeviceInfoUtils.getMapValueOrEmpty(map, StringDecoder.decode(new byte[]{}, 73))
                + StringDecoder.decode(new byte[]{}, 243)
                + DeviceInfoUtils.formatTime(System.currentTimeMillis(), StringDecoder.decode(new byte[]{}, 212));
    }

    public static String getConfigValue() {
        HashMap hashMap = params;
        // Covers calls made before init, while params still holds its default null.
        if (hashMap == null) {
            return null;
        }
        return DeviceInfoUtils.getMapValueOrEmpty(hashMap, XorDecoder.decodeXor(new byte[]{}, 232));
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void disable() {
        enabled = false;
    }

    public static String getInfo() {
        return info;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
