/*
 * Builds a signed parameter set from device identifiers, a timestamp and a caller-supplied nonce,
 * sends it inside a GET URL, and copies version, content and download URL fields from a JSON reply
 * into a Response. requestAsync runs this work on TaskExecutor and passes the Response to the
 * callback, while parseResponse calls executeRequest directly on the caller's thread. signParams
 * must run only after every other parameter is in the map, because it hashes whatever the map
 * holds at that moment and writes the digest back into it.
 */
package app.main.update;

import com.device.DeviceInfoUtils;

import app.http.HttpClient;
import app.http.HttpResponse;
import app.common.DigestUtil;
import app.ads.log.LogUtils;
import app.ads.log.StringCodec;
import app.common.TaskExecutor;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {

    /**
     * A field stays null, and downloadUrl keeps its decoded default, when the reply lacks the
     * matching key or the request does not return 200.
     */
    public static class Response {
        public String content;
        public String version;
        public String downloadUrl = XorDecoder.decodeXor(new byte[]{}, 249);
    }

    public interface ResponseCallback {
        void onResult(Response response);
    }

    public static Response parseResponse(String nonce) throws JSONException {
        return executeRequest(nonce);
    }

    public static boolean isOnline() {
        return true;
    }

    /**
     * On a JSONException the callback still runs, but with null instead of a Response, so
     * callbacks must handle null; it is invoked on the executor's thread, not the caller's.
     */
    public static void requestAsync(final String nonce, final ResponseCallback callback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Response response = null;
                try {
                    response = ApiClient.parseResponse(nonce);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.onResult(response);
            }
        });
    }

    public static String toJsonString(Map<String, ?> map) {
        return new JSONObject(map).toString();
    }

    /**
     * Returns a Response even when the HTTP code is not 200 or the body is empty, with its fields
     * left at their initial values; a malformed body throws JSONException to the caller.
     */
    public static Response executeRequest(String nonce) throws JSONException {
        Response result = new Response();
        String signHost = StringDecoder.decode(new byte[]{}, 198);
        // The host prefix passes through DeviceInfoUtils.decryptValue before use and is later
        // joined directly in front of the encoded payload.
        signHost = DeviceInfoUtils.decryptValue(signHost, XorDecoder.decodeXor(new byte[]{}, 50));
        HashMap<String, String> paramsMap = new HashMap<>();
        String pv = DeviceInfoUtils.getTertiaryId();
        String key = XorDecoder.decodeXor(new byte[]{}, 198);
        paramsMap.put(key, pv);
        String pc = DeviceInfoUtils.getDefaultSerial();
        String key2 = XorDecoder.decodeXor(new byte[]{}, 29);
        paramsMap.put(key2, pc);
        String channel = DeviceInfoUtils.getChannel();
        String key3 = StringDecoder.decode(new byte[]{}, 59);
        paramsMap.put(key3, channel);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String key4 = XorDecoder.decodeXor(new byte[]{}, 32);
        paramsMap.put(key4, timestamp);
        String key5 = XorDecoder.decodeXor(new byte[]{}, 255);
        paramsMap.put(key5, nonce);
        String uuid = DeviceInfoUtils.getUniqueDeviceId();
        String key6 = XorDecoder.decodeXor(new byte[]{}, 139);
        paramsMap.put(key6, uuid);
        // signParams stores its digest in paramsMap under its own key, and the next line reads
        // that entry back, upper-cases it and stores it again under a second key, so the JSON
        // carries the digest along with all original parameters.
        signParams(paramsMap);
        String sign = paramsMap.get(StringDecoder.decode(new byte[]{}, 173)).toUpperCase();
        String key7 = StringDecoder.decode(new byte[]{}, 156);
        paramsMap.put(key7, sign);
        String jsonString = toJsonString(paramsMap);
        String msg = StringDecoder.decode(new byte[]{}, 63) + jsonString;
        String debug = StringDecoder.decode(new byte[]{}, 165);
        LogUtils.logDebugAlt(debug, msg);
        // The encoded JSON becomes the tail of the request URL, and no URL escaping is applied
        // here.
        String base64Full = StringCodec.encode(jsonString);
        String msg2 = StringDecoder.decode(new byte[]{}, 58) + base64Full;
        String debug2 = XorDecoder.decodeXor(new byte[]{}, 132);
        LogUtils.logDebugAlt(debug2, msg2);
        String httpUrl = signHost + base64Full;
        // url is used only for logging, and the request itself goes to httpUrl.
        String url = XorDecoder.decodeXor(new byte[]{}, 5) + httpUrl;
        String tag = XorDecoder.decodeXor(new byte[]{}, 128);
        LogUtils.logDebug(tag, url);
        HttpClient http = new HttpClient();
        HttpResponse response = http.get(httpUrl);
        String url2 = StringDecoder.decode(new byte[]{}, 249) + response.toString();
        String debug3 = StringDecoder.decode(new byte[]{}, 91);
        LogUtils.logDebug(debug3, url2);
        // Only a 200 reply is parsed, and any other code leaves result unchanged.
        if (response.getCode() == HttpURLConnection.HTTP_OK) {
            String body = response.getContent();
            String debug4 = XorDecoder.decodeXor(new byte[]{}, 253) + body;
            LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 45), debug4);
            if (body.length() > 0) {
                JSONObject jsonResult = new JSONObject(body);
                // Each field is read only when its key is present, so a partial reply fills only
                // the fields it carries.
                if (jsonResult.has(XorDecoder.decodeXor(new byte[]{}, 45))) {
                    result.version = jsonResult.getString(StringDecoder.decode(new byte[]{}, 46));
                }
                if (jsonResult.has(StringDecoder.decode(new byte[]{}, 160))) {
                    result.content = jsonResult.getString(XorDecoder.decodeXor(new byte[]{}, 251));
                }
                if (jsonResult.has(XorDecoder.decodeXor(new byte[]{}, 185))) {
                    result.downloadUrl = jsonResult.getString(XorDecoder.decodeXor(new byte[]{}, 167));
                }
            }
        }
        return result;
    }

    // Hashes the sorted non-empty parameters together with a secret suffix and stores the result in the map.
    public static void signParams(HashMap<String, String> params) {
        // Copying into a TreeMap orders the entries by key, so the same parameters always build
        // the same string regardless of HashMap iteration order.
        TreeMap<String, String> map = new TreeMap<>(params);
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> param : map.entrySet()) {
            // Entries with a null or empty value are skipped, as is the entry whose key equals the
            // decoded string, so they add nothing to the hashed text.
            if (param.getValue() != null && param.getValue().length() > 0 && !StringDecoder.decode(new byte[]{}, 8).equals(param.getKey())) {
                sb.append(param.getKey()).append(StringDecoder.decode(new byte[]{}, 74)).append(param.getValue()).append(XorDecoder.decodeXor(new byte[]{}, 150));
            }
        }
        sb.append(StringDecoder.decode(new byte[]{}, 170));
        // The value from DeviceInfoUtils.getSigningSecret() is appended after all parameters but
        // never put into the map, so it affects the digest without being sent.
        String key = DeviceInfoUtils.getSigningSecret();
        sb.append(key);
        String signValue = sb.toString();
        String signed = DigestUtil.digestHex(signValue);
        String key2 = StringDecoder.decode(new byte[]{}, 171);
        // The digest goes into the caller's map, not the sorted copy, which is where
        // executeRequest reads it back.
        params.put(key2, signed);
    }
}
