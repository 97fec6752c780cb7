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
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = parser.getName();
                if (XmlPullParser.START_TAG == eventType && !StringDecoder.decode(new byte[]{}, 25).equals(tagName)) {
                    eventType = parser.next();
                    if (eventType == XmlPullParser.TEXT) {
                        String value = parser.getText();
                        if (value != null) {
                            serviceMap.put(tagName, value);
                        }
                    }
                } else {
                    eventType = parser.next();
                }
            }
            return serviceMap;
        } catch (Exception e) {
            String message = e.toString();
            Log.e(XorDecoder.decodeXor(new byte[]{}, 229), message);
        }
        return null;
    }

    public static String buildXml(Map<String, String> params) {
        StringBuilder sbuf = new StringBuilder();
        sbuf.append(XorDecoder.decodeXor(new byte[]{}, 68));
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (key != null && value != null) {
                sbuf.append(StringDecoder.decode(new byte[]{}, 163) + key + StringDecoder.decode(new byte[]{}, 100));
                sbuf.append(value);
                sbuf.append(XorDecoder.decodeXor(new byte[]{}, 233) + key + XorDecoder.decodeXor(new byte[]{}, 240));
            }
        }
        sbuf.append(XorDecoder.decodeXor(new byte[]{}, 224));
        String xml = sbuf.toString();
        Log.e(StringDecoder.decode(new byte[]{}, 100), xml);
        return sbuf.toString();
    }
}
