package app.ads.log;

import android.util.Log;
import android.util.Xml;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public final class XmlUtils {

    public static Map<String, String> parseXmlToMap(String str) {
        try {
            Map<String, String> serviceMap = new HashMap<String, String>();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(str));
            int evenType = parser.getEventType();
            while (evenType != XmlPullParser.END_DOCUMENT) {
                String getName = parser.getName();
                if (XmlPullParser.START_TAG == evenType && !StringDecoder.decode(new byte[]{}, 25).equals(getName)) {
                    evenType = parser.next();
                    if (evenType == XmlPullParser.TEXT) {
                        String value = parser.getText();
                        if (value != null) {
                            serviceMap.put(getName, value);
                        }
                    }
                } else {
                    evenType = parser.next();
                }
            }
            return serviceMap;
        } catch (Exception e) {
            String str2 = e.toString();
            Log.e(XorDecoder.decodeXor(new byte[]{}, 229), str2);
        }
        return null;
    }

    public static String buildXml(Map<String, String> params) {
        StringBuilder sbuf = new StringBuilder();
        sbuf.append(XorDecoder.decodeXor(new byte[]{}, 68));
        for (Map.Entry<String, String> set : params.entrySet()) {
            String key = set.getKey();
            String str = set.getValue();
            if (key != null && str != null) {
                sbuf.append(StringDecoder.decode(new byte[]{}, 163) + key + StringDecoder.decode(new byte[]{}, 100));
                sbuf.append(str);
                sbuf.append(XorDecoder.decodeXor(new byte[]{}, 233) + key + XorDecoder.decodeXor(new byte[]{}, 240));
            }
        }
        sbuf.append(XorDecoder.decodeXor(new byte[]{}, 224));
        String xmll = sbuf.toString();
        Log.e(StringDecoder.decode(new byte[]{}, 100), xmll);
        return sbuf.toString();
    }
}
