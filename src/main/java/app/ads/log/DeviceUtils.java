package app.ads.log;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.Xml;

import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public final class DeviceUtils {

    public static int getResourceId(Context context, String name, String defType) {
        if (context != null) {
            android.content.pm.PackageManager localPackageManager = context.getPackageManager();
            try {
                android.content.res.Resources localResources = localPackageManager.getResourcesForApplication(context.getPackageName());
                int resId = localResources.getIdentifier(name, defType, context.getPackageName());
                return resId;
            } catch (android.content.pm.PackageManager.NameNotFoundException localNameNotFoundException) {
                localNameNotFoundException.printStackTrace();
            }
        }
        return 0;
    }

    public static String getNetworkType(Context context) {
        if (context != null) {
            android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 133));
            android.net.NetworkInfo active = connectivity.getActiveNetworkInfo();
            if (active != null && active.isConnectedOrConnecting()) {
                if (active.getTypeName().toLowerCase().equals(StringDecoder.decode(new byte[]{}, 175))) {
                    return StringDecoder.decode(new byte[]{}, 234);
                }
                String defaultType = XorDecoder.decodeXor(new byte[]{}, 130);
                int subType = active.getSubtype();
                switch (subType) {
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        return StringDecoder.decode(new byte[]{}, 16);
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        return StringDecoder.decode(new byte[]{}, 237);
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        return StringDecoder.decode(new byte[]{}, 227);
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        return StringDecoder.decode(new byte[]{}, 135);
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        return XorDecoder.decodeXor(new byte[]{}, 221);
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        return XorDecoder.decodeXor(new byte[]{}, 205);
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        return StringDecoder.decode(new byte[]{}, 155);
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        return StringDecoder.decode(new byte[]{}, 153);
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return XorDecoder.decodeXor(new byte[]{}, 92);
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        return XorDecoder.decodeXor(new byte[]{}, 159);
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return XorDecoder.decodeXor(new byte[]{}, 209);
                }
                return defaultType;
            }
        }
        return "";
    }

    public static void hideSystemUi(Activity paramActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Immersive sticky fullscreen with hidden navigation bar.
            int v = 5894;
            paramActivity.getWindow().getDecorView().setSystemUiVisibility(v);
        }
    }

    public static boolean isLargeScreen(Context paramContext) {
        int screenLayout = paramContext.getResources().getConfiguration().screenLayout;
        int size = screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static double divideDecimal(double dividend, double divisor, int scale) {
        return new BigDecimal(Double.toString(dividend)).divide(new BigDecimal(Double.toString(divisor)), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static int getStatusBarHeight(Context context) {
        if (context != null) {
            int id = getResourceId(context, XorDecoder.decodeXor(new byte[]{}, 253), StringDecoder.decode(new byte[]{}, 26));
            return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        }
        return 0;
    }

    public static List<PackageInfo> getInstalledPackages(Context context) {
        try {
            List<PackageInfo> infoList = context.getPackageManager().getInstalledPackages(0);
            return infoList;
        } catch (Exception e) {
        }
        return null;
    }

    public static String substringBeforeSuffix(String str) {
        int i = str.indexOf(XorDecoder.decodeXor(new byte[]{}, 95));
        return str.substring(0, i);
    }

    public static Map<Object, Object> parseXmlToObjectMap(String str) {
        try {
            Map<Object, Object> serviceMap = new HashMap();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(str));
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = parser.getName();
                if (XmlPullParser.START_TAG == eventType && !XorDecoder.decodeXor(new byte[]{}, 60).equals(tagName)) {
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
            Log.e(XorDecoder.decodeXor(new byte[]{}, 178), e.toString());
        }
        return null;
    }

    public static String getMetaData(Context context, String key) {
        String resultData = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            if (bundle.get(key) != null) {
                resultData = resultData + bundle.get(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultData;
    }

    public static String buildQueryString(Map<String, String> params) {
        StringBuilder sbuf = new StringBuilder();
        sbuf.append(StringDecoder.decode(new byte[]{}, 226));
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (key != null && value != null) {
                sbuf.append(XorDecoder.decodeXor(new byte[]{}, 133) + key);
                sbuf.append(StringDecoder.decode(new byte[]{}, 38) + value);
                sbuf.append(XorDecoder.decodeXor(new byte[]{}, 126) + key);
                sbuf.append(StringDecoder.decode(new byte[]{}, 64));
            }
        }
        sbuf.append(StringDecoder.decode(new byte[]{}, 243));
        return sbuf.toString();
    }
}
