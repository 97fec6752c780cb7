/*
 * Wraps an OkHttp client for GET and POST calls that report their outcome in an HttpResponse and
 * catch errors during the call instead of throwing them. Every request goes through executeGet or
 * executeRequest. Each one builds headers from the shared HttpConfig via buildHeaders, runs the
 * call synchronously and copies the status code, message and body text into a new HttpResponse.
 * The POST helpers differ only in how they build the RequestBody. Each Async variant runs its
 * synchronous twin on the TaskExecutor and passes the result to the callback on the main thread.
 */
package app.http;

import android.text.TextUtils;
import android.util.Log;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.ads.log.ThreadUtils;
import app.common.TaskExecutor;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class HttpClient {
    /**
     * Callers can reach this through getConfig. Timeout changes take effect only after initClient
     * rebuilds the client. Header changes apply on the next request, because buildHeaders reads
     * them every time.
     */
    public HttpConfig config;
    public OkHttpClient client;

    // 响应回调接口
    public interface ResponseCallback {
        void onResponse(HttpResponse response);
    }

    // 无参构造函数
    public HttpClient() {
        this.config = new HttpConfig();
        initClient();
    }

    // 带配置的构造函数
    public HttpClient(HttpConfig config) {
        // A null config makes initClient throw here, since it reads the timeouts directly.
        this.config = config;
        initClient();
    }

    // 添加参数到URL的公共方法
    public static String appendParams(String url, Map<String, String> params) {
        // A null map returns the URL unchanged, and so does an empty map, because the loop never
        // runs. Keys and values are appended as given, with no encoding.
        if (params == null) return url;

        StringBuilder urlBuilder = new StringBuilder(url);
        boolean firstParam = true;

        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Only the first entry checks whether the URL already contains the decoded separator.
            // If it does not, the separator is appended once and firstParam becomes false, so
            // later entries take the else branch. If it does, firstParam stays true and every
            // entry takes the joiner branch. Example: two entries on a URL without the separator
            // give url, separator, k1, marker, v1, joiner, k2, marker, v2.
            if (firstParam) {
                String separator = StringDecoder.decode(new byte[]{}, 4);
                if (!url.contains(separator)) {
                    urlBuilder.append(separator)
                            .append(entry.getKey()).append(XorDecoder.decodeXor(new byte[]{}, 21))
                            .append(entry.getValue());
                    firstParam = false;
                } else {
                    urlBuilder.append(XorDecoder.decodeXor(new byte[]{}, 0))
                            .append(entry.getKey()).append(StringDecoder.decode(new byte[]{}, 61))
                            .append(entry.getValue());
                }
            } else {
                urlBuilder.append(XorDecoder.decodeXor(new byte[]{}, 0))
                        .append(entry.getKey()).append(StringDecoder.decode(new byte[]{}, 61))
                        .append(entry.getValue());
            }
        }
        return urlBuilder.toString();
    }


    public void getAsync(final String url, final ResponseCallback callback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Failures inside the call are caught by executeGet. The callback then receives a
                // response that still holds its default values, not an exception.
                final HttpResponse response = get(url);
                // The result is delivered on the main thread. A null callback means the response
                // is dropped.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResponse(response);
                        }
                    }
                });
            }
        });
    }


    // 同步GET请求
    public HttpResponse get(String url) {
        return executeGet(url, null);
    }


    // 异步带参数GET请求
    public void getWithParamsAsync(final String url, final Map<String, String> params, final ResponseCallback callback) {
        final String finalUrl = appendParams(url, params);
        getAsync(finalUrl, callback);
    }

    // 执行GET请求（核心方法）
    public HttpResponse executeGet(String url, Map<String, String> params) {
        final Request.Builder builder = new Request.Builder();
        // appendParams runs here as well, so get passes null params and the URL is used as is. An
        // invalid URL makes builder.url throw outside the try block, so the error reaches the
        // caller.
        builder.url(appendParams(url, params));
        builder.headers(buildHeaders())
                .get();
        final Request request = builder.build();
        final HttpResponse response = new HttpResponse();
        // If reading the body fails after the status arrives, code and message are already set but
        // content stays empty. A failure before that leaves the defaults from HttpResponse in
        // place.
        try {
            Response syncResponse = client.newCall(request).execute();
            response.setCode(syncResponse.code());
            response.setMessage(syncResponse.message());
            response.setContent(syncResponse.body().string());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    // 发送带请求体的请求
    public final HttpResponse executeRequest(String url, RequestBody body) {
        // The URL and body are logged before sending. body.toString() is called outside the try
        // block, so a null body throws to the caller.
        Log.i(StringDecoder.decode(new byte[]{}, 7), XorDecoder.decodeXor(new byte[]{}, 205) + url + StringDecoder.decode(new byte[]{}, 22) + body.toString());

        Request request = new Request.Builder()
                .url(url)
                .headers(buildHeaders())
                .post(body)
                .build();

        HttpResponse response = new HttpResponse();
        try {
            Response syncResponse = client.newCall(request).execute();
            response.setCode(syncResponse.code());
            response.setMessage(syncResponse.message());
            response.setContent(syncResponse.body().string());
        } catch (Exception ignored) { }
        return response;
    }

    // 同步Raw请求
    public HttpResponse postRaw(String url, String rawData) {
        // getBytes uses the platform default charset. A null rawData throws before any request is
        // made.
        RequestBody body = RequestBody.create(
                MediaType.parse(StringDecoder.decode(new byte[]{}, 31)),
                rawData.getBytes()
        );
        return executeRequest(url, body);
    }


    public void postTextAsync(final String url, final String text, final ResponseCallback callback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final HttpResponse response = postText(url, text);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResponse(response);
                        }
                    }
                });
            }
        });
    }

    public HttpResponse postText(String url, String text) {
        // This follows the same path as postRaw and postJson, with a different decoded media type
        // passed to MediaType.parse.
        RequestBody body = RequestBody.create(
                MediaType.parse(XorDecoder.decodeXor(new byte[]{}, 225)),text
        );
        return executeRequest(url, body);
    }

    public void postMapAsync(final String url, final Map<String, String> params, final ResponseCallback callback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final HttpResponse response = postMap(url, params);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResponse(response);
                        }
                    }
                });
            }
        });
    }

    public HttpResponse postMap(String url, Map<String, String> params) {
        // The map is turned into a JSON object string and sent through postJson, so that method's
        // media type and logging apply.
        JSONObject jsonObject = new JSONObject(params);
        return postJson(url, jsonObject.toString());
    }

    public void postJsonAsync(final String url, final String json, final ResponseCallback callback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final HttpResponse response = postJson(url, json);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResponse(response);
                        }
                    }
                });
            }
        });
    }

    public HttpResponse postJson(String url, String json) {
        RequestBody body = RequestBody.create(
                MediaType.parse(StringDecoder.decode(new byte[]{}, 162)), json
        );
        return executeRequest(url, body);
    }

    public void postFormAsync(final String url, final Map<String, String> params, final ResponseCallback callback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final HttpResponse response = postForm(url, params);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResponse(response);
                        }
                    }
                });
            }
        });
    }

    public HttpResponse postForm(String url, Map<String, String> params) {
        // A null map sends an empty form instead of failing.
        if (params == null) {
            params = new HashMap<String, String>();
        }
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // 跳过空键或空值
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                // TextUtils.isEmpty treats null as empty, so null keys or values are dropped as
                // well.
                formBodyBuilder.add(key, value);
            }
        }
        return executeRequest(url, formBodyBuilder.build());
    }

    // 配置管理方法
    public HttpConfig getConfig() {
        return config;
    }

    // 初始化OkHttp客户端
    public final void initClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The timeouts are read once here, in seconds. Later HttpConfig changes need another call
        // to initClient.
        builder.connectTimeout(config.connectTimeout, TimeUnit.SECONDS);
        builder.readTimeout(config.readTimeout, TimeUnit.SECONDS);
        builder.writeTimeout(config.writeTimeout, TimeUnit.SECONDS);
        // NO_PROXY makes the client connect directly and ignore any system proxy setting.
        builder.proxy(Proxy.NO_PROXY);
        client = builder.build();
    }

    // 构建请求头
    public Headers buildHeaders() {
        Headers.Builder builder = new Headers.Builder();
        // Configured headers are copied on every request, in the map's iteration order.
        for (String key : config.getHeaders().keySet()) {
            builder.add(key, config.getHeaders().get(key));
        }

        // One fixed header is added after the configured ones. Headers.Builder.add appends rather
        // than replaces, so a configured header with the same name is sent alongside it.
        builder.add(XorDecoder.decodeXor(new byte[]{}, 112), XorDecoder.decodeXor(new byte[]{}, 81));
        return builder.build();
    }
}
