/*
 * Holds the timeouts and default headers that HttpClient reads. The timeouts are used when it
 * builds its OkHttp client, and the headers on each request. The timeout setters return this so
 * calls can be chained.
 */
package app.http;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * HTTP配置类
 */
public class HttpConfig {
    // 请求头集合
    public Map<String, String> headers = new LinkedHashMap<>();

    // 超时设置（单位：秒）
    public int connectTimeout = 60;
    public int readTimeout = 60;
    public int writeTimeout = 60;

    // Setters

    /**
     * 设置写入超时时间
     */
    public HttpConfig setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
        return this;
    }

    /**
     * 设置读取超时时间
     */
    public HttpConfig setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    /**
     * 设置连接超时时间
     */
    public HttpConfig setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public void addHeader(String key, String value) {
        // put replaces an earlier value for the same key. The LinkedHashMap keeps first-insertion
        // order, which becomes the header order.
        headers.put(key,value);
    }
    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        // A null map is ignored. Otherwise the given map itself is stored, so later changes to
        // that map show up in requests.
        if (headers != null) {

            this.headers = headers;
        }
    }
    public String getHeader(String name) {
        return headers.get(name);
    }
    @Override
    public String toString() {
        return XorDecoder.decodeXor(new byte[]{}, 79) + connectTimeout +
                StringDecoder.decode(new byte[]{}, 69) + headers +
                StringDecoder.decode(new byte[]{}, 138) + readTimeout +
                StringDecoder.decode(new byte[]{}, 182) + writeTimeout +
                '}';
    }



}
