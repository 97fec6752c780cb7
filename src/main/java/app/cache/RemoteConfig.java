/*
 * Holds settings parsed from a JSON object. parse reads each field through JsonHelper under its
 * own fixed key, with an empty string or 0 as the fallback, and the getters return the stored
 * values. The fields are public, so they can also be changed directly and skip parse. The CODE
 * constants reuse the same numbers across letter groups. For example, CODE_3A and CODE_3B are both
 * 3, so a value alone cannot show which constant produced it.
 */
package app.cache;

import android.text.TextUtils;

import app.core.ads.common.log.JsonHelper;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import org.json.JSONObject;

public class RemoteConfig {

    /**
     * Values repeat across the A, B, C and D groups; compare by number, not by name.
     */
    public final static int CODE_1A = 1;
    public final static int CODE_2A = 2;
    public final static int CODE_3A = 3;
    public final static int CODE_4A = 4;
    public final static int CODE_3B = 3;
    public final static int CODE_4B = 4;
    public final static int CODE_5B = 5;
    public final static int CODE_6B = 6;
    public final static int CODE_5A = 5;
    public final static int CODE_6A = 6;

    public final static int CODE_1B = 1;
    public final static int CODE_1C = 1;
    public final static int CODE_1D = 1;
    public final static int CODE_2B = 2;
    public final static int CODE_2C = 2;
    public final static int CODE_3C = 3;
    public final static int CODE_4C = 4;

    public String channel;
    public int versionCode;

    public int timeout;
    public int retryCount;
    public int batchSize;
    public int payType;

    public int port;
    public int level;
    public int region;

    /**
     * Stored as an int, not a string, unlike appKey and appId.
     */
    public int secret;
    public String appKey;
    public String appId;
    public String url;
    public int flushInterval;

    public String getAppKey() {
        return appKey;
    }

    public String getChannel() {
        return channel;
    }

    public int getVersionCode() {
        return versionCode;
    }

    /**
     * Every field is reassigned on each call, so values from an earlier parse do not carry over to
     * a later one.
     */
    public boolean parse(JSONObject jsonObject) {

        channel = JsonHelper.getString(jsonObject, XorDecoder.decodeXor(new byte[]{}, 18), "");
        versionCode = JsonHelper.getInt(jsonObject, XorDecoder.decodeXor(new byte[]{}, 16), 0);
        secret = JsonHelper.getInt(jsonObject, XorDecoder.decodeXor(new byte[]{}, 50), 0);
        port = JsonHelper.getInt(jsonObject, StringDecoder.decode(new byte[]{}, 69), 0);
        timeout = JsonHelper.getInt(jsonObject, StringDecoder.decode(new byte[]{}, 50), 0);
        flushInterval = JsonHelper.getInt(jsonObject, XorDecoder.decodeXor(new byte[]{}, 202), 0);
        region = JsonHelper.getInt(jsonObject, StringDecoder.decode(new byte[]{}, 84), 0);
        batchSize = JsonHelper.getInt(jsonObject, XorDecoder.decodeXor(new byte[]{}, 140), 0);
        appId = JsonHelper.getString(jsonObject, XorDecoder.decodeXor(new byte[]{}, 172), "");
        payType = JsonHelper.getInt(jsonObject, XorDecoder.decodeXor(new byte[]{}, 17), 0);
        retryCount = JsonHelper.getInt(jsonObject, XorDecoder.decodeXor(new byte[]{}, 133), 0);
        level = JsonHelper.getInt(jsonObject, XorDecoder.decodeXor(new byte[]{}, 232), 0);
        url = JsonHelper.getString(jsonObject, StringDecoder.decode(new byte[]{}, 137), "");
        appKey = JsonHelper.getString(jsonObject, StringDecoder.decode(new byte[]{}, 228), "");
        // Only channel decides the result. For example, a payload with an appKey but an empty
        // channel returns false, yet appKey and all the other fields are already stored.
        return !TextUtils.isEmpty(channel);
    }

    public String getUrl() {
        return url;
    }

    public int getSecret() {
        return secret;
    }

    public String getAppId() {
        return appId;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public int getFlushInterval() {
        return flushInterval;
    }

    public int getPayType() {
        return payType;
    }

    public int getPort() {
        return port;
    }

    public int getRegion() {
        return region;
    }

    public int getLevel() {
        return level;
    }
}
