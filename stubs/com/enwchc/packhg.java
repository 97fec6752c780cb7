// Stand-in for the protected native bridge com.enwchc.packhg (route names, slot keys and the slot request JSON).
package com.enwchc;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class packhg {
    private static final String TAG = "packhg";

    /** Packs a slot's placement, size, position and slot number into the JSON of a request. */
    public static String vnYTsE(String placement, int width, int height, int x, int y, int slot) {
        JSONObject json = new JSONObject();
        try {
            json.put("placement", placement == null ? "" : placement);
            json.put("width", width);
            json.put("height", height);
            json.put("x", x);
            json.put("y", y);
            json.put("slot", slot);
        } catch (JSONException e) {
            Log.w(TAG, e);
        }
        return json.toString();
    }

    /** The route name of an ad route: its host and path ("name" of "scheme://name"), or the text itself. */
    public static String YoJJYkXeZV(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null) {
            return url.trim();
        }
        String host = uri.getHost() == null ? "" : uri.getHost();
        String path = uri.getPath() == null ? "" : uri.getPath();
        return host + path;
    }

    /** The slot key of a placement or route: its route name in lower case. */
    public static String ddGCMtcANneRUQBoZ(String value) {
        return YoJJYkXeZV(value).toLowerCase();
    }

    public static void LZiKMUNUAXGVwKOIirkq(String msg) {
        Log.d(TAG, msg);
    }

    /** Whether the text names a route. */
    public static boolean ufKgLQRxWQx(String url) {
        return !TextUtils.isEmpty(YoJJYkXeZV(url));
    }
}
