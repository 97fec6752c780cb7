/*
 * Wraps one shared OkHttpClient for GET and POST calls that copy the status code, message and body
 * into an HttpResponse. Callers get the object from getInstance, whose constructor sets the client
 * timeouts from HttpConfig. Synchronous methods block the calling thread and return the filled
 * HttpResponse. Asynchronous methods enqueue the call, tag the request, and deliver the result
 * through HttpClient.ResponseCallback on OkHttp's callback thread. cancel uses that tag to stop
 * matching queued or running calls. GET URLs get their query string from buildUrl, and form posts
 * are built in post.
 */
package app.http;

import android.text.TextUtils;

import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class HttpClientManager {

    public static String TAG = "HttpClientManager";

    /**
     * 缺省的未请求下来的错误码，如果错误码不准确，请用某个特定的值
     */
    public static int errorCode = -1;
    /**
     * Starts null and is set once, by the first getInstance call that finds it null.
     */
    public static HttpClientManager  instance = null;
    /**
     * Serialises the first creation in getInstance, so that two threads racing past the outer null
     * check still build only one manager.
     */
    public static ReentrantLock      instanceLock = new ReentrantLock();
    /**
     * Stays null if the constructor threw while building it, and every request method then fails
     * inside its own try block.
     */
    public OkHttpClient   client;
    public HttpConfig config;

    public static String getTag () {
        return TAG;
    }

    /**
     * After the instance exists, calls return it without taking the lock. The inner null check
     * stops a second thread that was waiting on the lock from replacing the instance the first
     * thread just built.
     */
    public static HttpClientManager getInstance() {
        if (instance == null) {
            instanceLock.lock();
            if (instance == null) {
                instance = new HttpClientManager();
            }
            instanceLock.unlock();
        }
        return instance;
    }

    /**
     * Timeouts are read from HttpConfig as seconds. Proxy.NO_PROXY makes the client connect
     * directly and ignore any system proxy. Any exception here is swallowed, which leaves client
     * null.
     */
    public HttpClientManager() {
        try {
            config = new HttpConfig();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(config.connectTimeout, TimeUnit.SECONDS);
            builder.readTimeout(config.readTimeout, TimeUnit.SECONDS);
            builder.writeTimeout(config.writeTimeout, TimeUnit.SECONDS);
            builder.proxy(Proxy.NO_PROXY);
            this.client = builder.build();
        } catch (Exception ex) {

        }
    }

    /**
     * Sends a GET whose URL comes from buildUrl and delivers the raw body bytes. The tag lets
     * cancel find this call later. A build error is only printed, and the callback is then never
     * called.
     */
    public void getAsync(String url, Map<String, String> params, final HttpClient.ResponseCallback callBack, String tag) {
        try {
            Request.Builder builder = new Request.Builder();
            builder.url(buildUrl(url, params));
            builder.tag(tag);
            builder.get();
            Request request = builder.build();
            final HttpResponse httpResponse = new HttpResponse();
            // One HttpResponse is shared by both branches, and exactly one of them fills it for
            // each call.
            this.client.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.logDebugSimple(getTag(), StringDecoder.decode(new byte[]{}, 47) + e.toString());
                    if (callBack != null) {
                        httpResponse.setCode(HttpClientManager.errorCode);
                        httpResponse.setMessage(e.getMessage());
                        callBack.onResponse(httpResponse);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogUtils.logDebugSimple(getTag(), XorDecoder.decodeXor(new byte[]{}, 66) + response.toString());
                    if (callBack != null) {
                        httpResponse.setCode(response.code());
                        httpResponse.setMessage(response.message());
                        httpResponse.setBody(response.body().bytes());
                        callBack.onResponse(httpResponse);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same flow as getAsync, except that the body is decoded to a String with setContent instead
     * of being kept as bytes.
     */
    public void getAsyncString(String url, Map<String, String> params, final HttpClient.ResponseCallback callBack, String tag) {
        try {
            Request.Builder builder = new Request.Builder();
            builder.url(buildUrl(url, params));
            builder.tag(tag);
            builder.get();
            Request request = builder.build();
            final HttpResponse httpResponse = new HttpResponse();
            this.client.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.logDebugSimple(getTag(), XorDecoder.decodeXor(new byte[]{}, 25) + e.toString());
                    if (callBack != null) {
                        httpResponse.setCode(HttpClientManager.errorCode);
                        httpResponse.setMessage(e.getMessage());
                        callBack.onResponse(httpResponse);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogUtils.logDebugSimple(getTag(), XorDecoder.decodeXor(new byte[]{}, 21) + response.toString());
                    if (callBack != null) {
                        httpResponse.setCode(response.code());
                        httpResponse.setMessage(response.message());
                        httpResponse.setContent(response.body().string());
                        callBack.onResponse(httpResponse);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Blocks until the reply arrives. On any exception, the stack trace is printed and the
     * HttpResponse comes back with whatever fields were set before the failure, not with
     * errorCode.
     */
    public HttpResponse getSync(String url, Map<String, String> params) {
        Request.Builder builder = new Request.Builder();
        builder.url(buildUrl(url, params));
        builder.get();
        Request request = builder.build();
        HttpResponse httpResponse = new HttpResponse();
        try {
            Response response = this.client.newCall(request).execute();
            httpResponse.setCode(response.code());
            httpResponse.setMessage(response.message());
            httpResponse.setBody(response.body().bytes());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return httpResponse;
    }

    /**
     * Blocking GET, like getSync, that stores the body as a String.
     */
    public HttpResponse getSyncBody(String url, Map<String, String> params) {
        Request.Builder builder = new Request.Builder();
        builder.url(buildUrl(url, params));
        builder.get();
        Request request = builder.build();
        HttpResponse httpResponse = new HttpResponse();
        try {
            Response response = this.client.newCall(request).execute();
            httpResponse.setCode(response.code());
            httpResponse.setMessage(response.message());
            httpResponse.setContent(response.body().string());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return httpResponse;
    }

    /**
     * Builds a form body. An entry whose key or value is null or empty is dropped. For example,
     * {a:"1", b:""} sends only a=1, and null params send an empty form.
     */
    public HttpResponse post(String url, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<String, String>();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entity : params.entrySet()) {
            String key = entity.getKey();
            String value = entity.getValue();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                builder.add(key, value);
            }
        }
        return postRequest(url, builder.build());
    }

    /**
     * Posts the text with the media type this method decodes, which differs from the one
     * postStringAsync uses. Both hand off to postRequestAsync.
     */
    public void postContentAsync(String url, String content, final HttpClient.ResponseCallback callBack, String tag) {
        RequestBody body = RequestBody.create(MediaType.parse(XorDecoder.decodeXor(new byte[]{}, 104)), content);
        postRequestAsync(url, body, callBack, tag);
    }

    public void postStringAsync(String url, String content, final HttpClient.ResponseCallback callBack, String tag) {
        RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 235)), content);
        postRequestAsync(url, body, callBack, tag);
    }

    /**
     * The body is logged before the try block, so a null body throws to the caller rather than
     * being swallowed. Later build errors are swallowed silently, and the callback then never
     * runs. The reply body is delivered as a String.
     */
    public final void postRequestAsync(String sUrl, RequestBody body, final HttpClient.ResponseCallback callBack, String tag) {
        LogUtils.logDebugSimple(getTag(), StringDecoder.decode(new byte[]{}, 223) + sUrl + XorDecoder.decodeXor(new byte[]{}, 32) + body.toString());
        try {
            Request.Builder builder = new Request.Builder();
            builder.url(sUrl);
            builder.post(body);
            builder.tag(tag);
            Request request = builder.build();
            final HttpResponse httpResponse = new HttpResponse();
            this.client.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.logDebugSimple(getTag(), StringDecoder.decode(new byte[]{}, 238) + e.toString());
                    if (callBack != null) {
                        httpResponse.setCode(HttpClientManager.errorCode);
                        httpResponse.setMessage(e.getMessage());
                        callBack.onResponse(httpResponse);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogUtils.logDebugSimple(getTag(), XorDecoder.decodeXor(new byte[]{}, 89) + response.toString());
                    if (callBack != null) {
                        httpResponse.setCode(response.code());
                        httpResponse.setMessage(response.message());
                        httpResponse.setContent(response.body().string());
                        callBack.onResponse(httpResponse);
                    }
                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * These blocking wrappers differ only in the media type parsed for the body, and in postBytes,
     * in sending raw bytes. All of them return what postRequest returns.
     */
    public HttpResponse postBody(String sUrl, String content) {
        RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 81)),content);
        return postRequest(sUrl, body);
    }

    public HttpResponse postWithContentType(String sUrl, String content) {
        RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 17)),content);
        return postRequest(sUrl, body);
    }

    public HttpResponse postBytes(String sUrl, byte[] bytes) {
        RequestBody body = RequestBody.create(MediaType.parse(XorDecoder.decodeXor(new byte[]{}, 134)), bytes);
        return postRequest(sUrl, body);
    }

    /**
     * With null params, buildUrl returns url unchanged, so the request goes to exactly the given
     * URL.
     */
    public HttpResponse get(String url) {
        return getSync(url, null);
    }

    public HttpResponse getSimple(String url) {
        return getSyncBody(url, null);
    }

    /**
     * Blocking POST without a tag, so cancel can never match it. On an exception, only the message
     * is logged, and the partly filled HttpResponse is returned.
     */
    public final HttpResponse postRequest(String sUrl, RequestBody body) {
        LogUtils.logDebugSimple(TAG, StringDecoder.decode(new byte[]{}, 8) + sUrl + XorDecoder.decodeXor(new byte[]{}, 218) + body.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(sUrl);
        builder.post(body);
        Request request = builder.build();
        HttpResponse httpResponse = new HttpResponse();
        try {
            Response response = this.client.newCall(request).execute();
            httpResponse.setCode(response.code());
            httpResponse.setMessage(response.message());
            httpResponse.setContent(response.body().string());
        } catch (Exception ex) {
            LogUtils.logDebug(TAG, ex.getMessage());
        }
        return httpResponse;
    }

    /**
     * Appends the params in the map's iteration order, without URL encoding. The first entry gets
     * a different leading separator only when url lacks the marker string; otherwise every entry
     * uses the second separator. For example, with {k1:v1, k2:v2} and no marker, the result is
     * url+S1+k1+S2+v1+S3+k2+S4+v2. A null value is appended as the text "null". A null or empty
     * map returns url unchanged.
     */
    public final String buildUrl(String url, Map<String, String> params) {
        if (params == null) {
            return url;
        }
        StringBuilder paramsBuilder = new StringBuilder(url);
        boolean isFirst = true;
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (isFirst && !url.contains(XorDecoder.decodeXor(new byte[]{}, 160))) {
                paramsBuilder.append(StringDecoder.decode(new byte[]{}, 29));
                paramsBuilder.append(param.getKey());
                paramsBuilder.append(StringDecoder.decode(new byte[]{}, 68));
                paramsBuilder.append(param.getValue());
                isFirst = false;
                continue;
            }
            paramsBuilder.append(XorDecoder.decodeXor(new byte[]{}, 10));
            paramsBuilder.append(param.getKey());
            paramsBuilder.append(StringDecoder.decode(new byte[]{}, 203));
            paramsBuilder.append(param.getValue());
        }
        return paramsBuilder.toString();
    }

    /**
     * Cancels the dispatcher's calls whose request tag equals the given tag.
     */
    public void cancel(String tag) {
        // Null or empty tags return early, so untagged sync requests are never matched.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // Queued calls are checked first, then running ones. Cancelling an enqueued call reports
        // it to that call's onFailure, and the callback then receives errorCode.
        for (Call call : this.client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
                LogUtils.logDebugSimple(TAG, StringDecoder.decode(new byte[]{}, 9) + tag);
            }
        }
        for (Call call : this.client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
                LogUtils.logDebugSimple(TAG, XorDecoder.decodeXor(new byte[]{}, 133) + tag);
            }
        }
    }
}
