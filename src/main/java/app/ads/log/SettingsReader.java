package app.ads.log;

import android.content.Context;
import android.text.TextUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class SettingsReader {

    public static String readPrimary(Context context) {
        String value = DeviceUtils.getMetaData(context,
            XorDecoder.decodeXor(new byte[]{}, 80));
        if (TextUtils.isEmpty(value)) {
            value = DeviceUtils.getMetaData(context,
                withPrefix(XorDecoder.decodeXor(new byte[]{}, 110)));
        }
        return value;
    }

    public static String readWithFallback(Context context) {
        String value = DeviceUtils.getMetaData(context,
            XorDecoder.decodeXor(new byte[]{}, 234));
        if (TextUtils.isEmpty(value)) {
            value = DeviceUtils.getMetaData(context,
                withPrefix(StringDecoder.decode(new byte[]{}, 223)));
        }
        if (TextUtils.isEmpty(value)) {
            value = XorDecoder.decodeXor(new byte[]{}, 217);
        }
        return value;
    }

    public static String readAlternate(Context context) {
        String value = DeviceUtils.getMetaData(context,
            XorDecoder.decodeXor(new byte[]{}, 154));
        if (TextUtils.isEmpty(value)) {
            value = DeviceUtils.getMetaData(context,
                withPrefix(StringDecoder.decode(new byte[]{}, 116)));
        }
        if (TextUtils.isEmpty(value)) {
            value = XorDecoder.decodeXor(new byte[]{}, 227);
        }
        return value;
    }

    public static String withPrefix(String name) {
        return StringTable.KEY_PREFIX + name;
    }
}
