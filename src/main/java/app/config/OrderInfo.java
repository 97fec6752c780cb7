/*
 * Holds a set of int, float and String settings plus a map of extra headers, and converts them to
 * and from a flat String-to-String map. The map constructor sends each known key to its setter,
 * parsing numbers where needed, and files every other entry into headers. toMap writes the fixed
 * fields back out and then lays the headers over them. Width, retryCount, gap, timeout, token,
 * title and host are also read or written under a second name further down. The fields are public,
 * so direct writes skip the null-to-empty handling that some setters apply.
 */
package app.config;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import com.lbu.f.AdAdapter;

import java.util.HashMap;
import java.util.Map;

public class OrderInfo {

    public int level = 1;
    public int width = 0;
    public int height = -1;
    public int lineLimit = -1;
    public int gap = 0;
    public String url = "";
    public String token = "";
    /**
     * The initializer sets status without going through setStatus, so message stays "" until
     * setStatus or setMessage changes it.
     */
    public int status = -4;
    public String referer = "";
    public String message = "";
    public String host = "";
    public int retryCount = 0;
    public float timeout = 0F;
    public float scale = 1F;
    public String body = "";
    public String title = "";
    /**
     * Filled by the constructor with keys it does not recognize, and by putHeader; toMap copies
     * these entries over the fixed keys.
     */
    public HashMap<String, String> headers = new HashMap<String, String>();


    public OrderInfo() {
    }


    public OrderInfo(HashMap<String, String> params) {
        for (Map.Entry<String, String> param : params.entrySet()) {
            String key = param.getKey();
            String value = param.getValue();
            // Entries with a null key or a null value are skipped silently rather than stored as
            // headers.
            if (null == key || null == value) {
                continue;
            }
            // The else-if chain means an entry sets at most one field, and the first matching
            // branch wins; each comparison calls a decoder again for every entry.
            if (key.equals(StringDecoder.decode(new byte[]{}, 222))) {
                this.setTitle(value);
            } else if (key.equals(XorDecoder.decodeXor(new byte[]{}, 220))) {
                this.setReferer(value);
            } else if (key.equals(XorDecoder.decodeXor(new byte[]{}, 178))) {
                this.setMessage(value);
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 191))) {
                // parseInt throws NumberFormatException for text such as "abc", and the exception
                // leaves the constructor. HashMap iteration order is not defined, so when both a
                // status key and a message key are present, the surviving message depends on
                // order: setStatus(-1) applied after setMessage replaces the message.
                this.setStatus(Integer.parseInt(value));
            } else if (key.equals(XorDecoder.decodeXor(new byte[]{}, 79))) {
                this.setUrl(value);
            } else if (key.equals(XorDecoder.decodeXor(new byte[]{}, 249))) {
                this.setToken(value);
            } else if (key.equals(XorDecoder.decodeXor(new byte[]{}, 110))) {
                this.setWidth(Integer.parseInt(value));
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 243))) {
                this.setRetryCount(Integer.parseInt(value));
            } else if (key.equals(XorDecoder.decodeXor(new byte[]{}, 30))) {
                // parseFloat accepts forms such as "1.5", "2e3" or "NaN"; anything else throws
                // just as parseInt does.
                this.setTimeout(Float.parseFloat(value));
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 162))) {
                this.setBody(value);
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 52))) {
                this.setLineLimit(Integer.parseInt(value));
            } else if (key.equals(XorDecoder.decodeXor(new byte[]{}, 185))) {
                this.setScale(Float.parseFloat(value));
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 180))) {
                this.setHost(value);
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 47))) {
                this.setGap(Integer.parseInt(value));
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 103))) {
                this.setLevel(Integer.parseInt(value));
            } else if (key.equals(XorDecoder.decodeXor(new byte[]{}, 50))) {
                this.setHeight(Integer.parseInt(value));
            } else {
                // 未识别的参数存入headers
                this.putHeader(key, value);
            }
        }
    }


    /**
     * 转换为HashMap
     */
    public static HashMap<String, String> toMap(final OrderInfo info) {
        // Double-brace initialization creates an anonymous HashMap subclass; because toMap is
        // static, it captures only info.
        HashMap<String, String> configInfo = new HashMap<String, String>() {{
            put(StringDecoder.decode(new byte[]{}, 137), String.valueOf(info.getLevel()));
            put(StringDecoder.decode(new byte[]{}, 101), String.valueOf(info.getWidth()));
            put(XorDecoder.decodeXor(new byte[]{}, 50), String.valueOf(info.getHeight()));
            put(XorDecoder.decodeXor(new byte[]{}, 165), String.valueOf(info.getLineLimit()));
            put(XorDecoder.decodeXor(new byte[]{}, 251), String.valueOf(info.getGap()));
            // String.valueOf turns a null url into the text "null", while token, referer, host,
            // body and title are put as they are, so a null field becomes a null map value.
            put(StringDecoder.decode(new byte[]{}, 75), String.valueOf(info.getUrl()));
            put(XorDecoder.decodeXor(new byte[]{}, 244), info.getToken());
            put(StringDecoder.decode(new byte[]{}, 153), String.valueOf(info.getStatus()));
            put(StringDecoder.decode(new byte[]{}, 105), info.getReferer());
            put(StringDecoder.decode(new byte[]{}, 64), String.valueOf(info.getMessage()));
            put(StringDecoder.decode(new byte[]{}, 164), info.getHost());
            put(XorDecoder.decodeXor(new byte[]{}, 7), String.valueOf(info.getRetryCount()));
            put(XorDecoder.decodeXor(new byte[]{}, 124), String.valueOf(info.getTimeout()));
            put(StringDecoder.decode(new byte[]{}, 154), String.valueOf(info.getScale()));
            put(XorDecoder.decodeXor(new byte[]{}, 192), info.getBody());
            put(XorDecoder.decodeXor(new byte[]{}, 219), info.getTitle());
        }};

        // 加载注入的header参数
        for (Map.Entry<String, String> param : info.getHeaders().entrySet()) {
            String key = param.getKey();
            String value = param.getValue();
            if (null == key || key.equals("") || null == value) {
                continue;
            }
            configInfo.put(key, value);
        }
        return configInfo;
    }


    public void setLineLimit(int lineLimit) {
        this.lineLimit = lineLimit;
    }


    public void setMessage(String message) {
        // Null becomes "", so getMessage never returns null through this path. A direct write to
        // the public field can still store null.
        this.message = (null == message) ? "" : message;
    }


    /**
     * 设置状态码, 状态码为-1, -2, -3时同时设置message
     */
    public void setStatus(int status) {
        this.status = status;
        // Only -1, -2 and -3 overwrite message. Any other code, such as 0, keeps whatever message
        // was already there, even one set for an earlier status.
        switch (status) {
            case -1:
                this.message = XorDecoder.decodeXor(new byte[]{}, 232);
                break;
            case -2:
                this.message = XorDecoder.decodeXor(new byte[]{}, 117);
                break;
            case -3:
                this.message = StringDecoder.decode(new byte[]{}, 127);
                break;
            default:
        }
    }


    public String getReferer() {
        return referer;
    }


    public int getHeight() {
        return height;
    }


    /**
     * Title, token, url and body setters store null as given, unlike the message, host and referer
     * setters.
     */
    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Returns the live map, not a copy, so a caller's changes appear in later toMap output.
     */
    public HashMap<String, String> getHeaders() {
        return headers;
    }


    public String getUrl() {
        return url;
    }


    public String getMessage() {
        return message;
    }


    public void setWidth(int width) {
        this.width = width;
    }


    public String getToken() {
        return token;
    }


    public int getWidth() {
        return width;
    }


    public void setToken(String token) {
        this.token = token;
    }


    public void setGap(int gap) {
        this.gap = gap;
    }


    public void setUrl(String url) {
        this.url = url;
    }


    public int getStatus() {
        return status;
    }


    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }


    public void putHeader(String key, String value) {
        this.headers.put(key, value);
    }


    public float getScale() {
        return scale;
    }


    public int getRetryCount() {
        return retryCount;
    }


    public void setLevel(int level) {
        this.level = level;
    }


    public void setScale(float scale) {
        this.scale = scale;
    }


    public void setTimeout(float timeout) {
        this.timeout = timeout;
    }


    public void setBody(String body) {
        this.body = body;
    }


    public String getTitle() {
        return title;
    }


    /**
     * Only width and height change. For example, ad type 3 and platform id 7 give getWidth() 3 and
     * getHeight() 7, and getPayMode() then also returns 3.
     */
    public void copyFrom(AdAdapter adAdapter) {
        this.width = adAdapter.getAdType();
        this.height = adAdapter.getPlatformId();
    }


    public String getHost() {
        return host;
    }


    public int getLevel() {
        return level;
    }


    public void setHost(String host) {
        this.host = (null == host) ? "" : host;
    }


    public int getGap() {
        return gap;
    }


    public void setReferer(String referer) {
        this.referer = (null == referer) ? "" : referer;
    }


    public float getTimeout() {
        return timeout;
    }


    public int getLineLimit() {
        return lineLimit;
    }


    public String getBody() {
        return body;
    }


    public void setHeight(int height) {
        this.height = height;
    }


    /** The result code: {@link #getStatus()}. */
    public int getCode() {
        return status;
    }


    /** Sets the result code: {@link #setStatus(int)}. */
    public void setResultCode(int code) {
        // Goes through setStatus, so codes -1 to -3 also replace message.
        setStatus(code);
    }


    /** The pay option's id (its plug-in's ad type): {@link #width}, as {@link #copyFrom(AdAdapter)} sets it. */
    public void setOptionId(int optionId) {
        setWidth(optionId);
    }


    /** The pay option's type (its plug-in's platform id): {@link #height}, as {@link #copyFrom(AdAdapter)} sets it. */
    public void setOptionType(int optionType) {
        setHeight(optionType);
    }


    /** The pay type the order goes to: the option id. */
    public int getPayMode() {
        return width;
    }


    /** The amount in cents. */
    public int getAmount() {
        // Reads retryCount, so it follows setRetryCount and the constructor branch that parses
        // into that field.
        return retryCount;
    }


    /** The price shown on the pay dialog, in cents. */
    public int getStyle() {
        // Reads gap, which setGap and the constructor's gap branch fill; it starts at 0.
        return gap;
    }


    /** The discount share shown on the pay dialog (0 = none). */
    public float getProgress() {
        // Reads the float timeout field, which starts at 0F and is set by setTimeout or the
        // constructor's parseFloat branch.
        return timeout;
    }


    public String getOrderId() {
        // Can return null if setToken(null) was called, because that setter keeps null.
        return token;
    }


    public String getProductName() {
        // Same field as getTitle; it can also be null after setTitle(null).
        return title;
    }


    public String getCurrency() {
        // Reads host, which setHost never leaves null, though a direct field write can.
        return host;
    }
}
