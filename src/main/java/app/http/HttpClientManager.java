package app.http;

import android.text.TextUtils;

import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import okhttp3.Call;
import okhttp3.Callback;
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
    public static HttpClientManager  instance = null;
    public static ReentrantLock      instanceLock = new ReentrantLock();
    public OkHttpClient   client;
    public HttpConfig config;

    public static String getTag () {
        return TAG;
    }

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

    public HttpClientManager() {
        try {
            config = new HttpConfig();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.iIIiIi(config.connectTimeout, TimeUnit.SECONDS);
            builder.iiIiI1II(config.readTimeout, TimeUnit.SECONDS);
            builder.iiIi111(config.writeTimeout, TimeUnit.SECONDS);
            builder.proxy(Proxy.NO_PROXY);
            this.client = builder.build();
        } catch (Exception ex) {

        }
    }

    public void getAsync(String url, Map<String, String> params, final HttpCallbacks.ResponseCallBack callBack, String tag) {
        try {
            Request.Builder builder = new Request.Builder();
            builder.url(buildUrl(url, params));
            builder.tag(tag);
            builder.i1i111();
            Request request = builder.build();
            final HttpResponse httpResponse = new HttpResponse();
            this.client.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.logDebugSimple(getTag(), StringDecoder.decode(new byte[]{}, 47) + e.toString());
                    if (callBack != null) {
                        httpResponse.setDelay(HttpClientManager.errorCode);
                        httpResponse.setMessage(e.getMessage());
                        callBack.onResponse(httpResponse);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogUtils.logDebugSimple(getTag(), XorDecoder.decode(new byte[]{}, 66) + response.toString());
                    if (callBack != null) {
                        httpResponse.setDelay(response.iiIi111());
                        httpResponse.setMessage(response.message());
                        httpResponse.setBody(response.body().I11II11());
                        callBack.onResponse(httpResponse);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void getAsyncString(String url, Map<String, String> params, final HttpCallbacks.ResponseCallBack callBack, String tag) {
        try {
            Request.Builder builder = new Request.Builder();
            builder.url(buildUrl(url, params));
            builder.tag(tag);
            builder.i1i111();
            Request request = builder.build();
            final HttpResponse httpResponse = new HttpResponse();
            this.client.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.logDebugSimple(getTag(), XorDecoder.decode(new byte[]{}, 25) + e.toString());
                    if (callBack != null) {
                        httpResponse.setDelay(HttpClientManager.errorCode);
                        httpResponse.setMessage(e.getMessage());
                        callBack.onResponse(httpResponse);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogUtils.logDebugSimple(getTag(), XorDecoder.decode(new byte[]{}, 21) + response.toString());
                    if (callBack != null) {
                        httpResponse.setDelay(response.iiIi111());
                        httpResponse.setMessage(response.message());
                        httpResponse.setContent(response.body().iii1111I());
                        callBack.onResponse(httpResponse);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public HttpResponse getSync(String url, Map<String, String> params) {
        Request.Builder builder = new Request.Builder();
        builder.url(buildUrl(url, params));
        builder.i1i111();
        Request request = builder.build();
        HttpResponse httpResponse = new HttpResponse();
        try {
            Response response = this.client.newCall(request).execute();
            httpResponse.setDelay(response.iiIi111());
            httpResponse.setMessage(response.message());
            httpResponse.setBody(response.body().I11II11());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return httpResponse;
    }

    public HttpResponse getSyncBody(String url, Map<String, String> params) {
        Request.Builder builder = new Request.Builder();
        builder.url(buildUrl(url, params));
        builder.i1i111();
        Request request = builder.build();
        HttpResponse httpResponse = new HttpResponse();
        try {
            Response response = this.client.newCall(request).execute();
            httpResponse.setDelay(response.iiIi111());
            httpResponse.setMessage(response.message());
            httpResponse.setContent(response.body().iii1111I());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return httpResponse;
    }

    public HttpResponse post(String url, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<String, String>();
        }
        i1Iiiii1.i1I1IiI1.ii1IIiI_2 builder = new i1Iiiii1.i1I1IiI1.ii1IIiI_2();
        for (Map.Entry<String, String> entity : params.entrySet()) {
            String key = entity.getKey();
            String value = entity.getValue();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                builder.iI1iII1i(key, value);
            }
        }
        return postRequest(url, builder.iIIiIi());
    }

    public void postContentAsync(String url, String content, final HttpCallbacks.ResponseCallBack callBack, String tag) {
        RequestBody body = RequestBody.create(MediaType.iIIiIi(XorDecoder.decode(new byte[]{}, 104)), content);
        postRequestAsync(url, body, callBack, tag);
    }

    public void postStringAsync(String url, String content, final HttpCallbacks.ResponseCallBack callBack, String tag) {
        RequestBody body = RequestBody.create(MediaType.iIIiIi(StringDecoder.decode(new byte[]{}, 235)), content);
        postRequestAsync(url, body, callBack, tag);
    }

    public final void postRequestAsync(String sUrl, RequestBody body, final HttpCallbacks.ResponseCallBack callBack, String tag) {
        LogUtils.logDebugSimple(getTag(), StringDecoder.decode(new byte[]{}, 223) + sUrl + XorDecoder.decode(new byte[]{}, 32) + body.toString());
        try {
            Request.Builder builder = new Request.Builder();
            builder.url(sUrl);
            builder.iiIi111(body);
            builder.tag(tag);
            Request request = builder.build();
            final HttpResponse httpResponse = new HttpResponse();
            this.client.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.logDebugSimple(getTag(), StringDecoder.decode(new byte[]{}, 238) + e.toString());
                    if (callBack != null) {
                        httpResponse.setDelay(HttpClientManager.errorCode);
                        httpResponse.setMessage(e.getMessage());
                        callBack.onResponse(httpResponse);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogUtils.logDebugSimple(getTag(), XorDecoder.decode(new byte[]{}, 89) + response.toString());
                    if (callBack != null) {
                        httpResponse.setDelay(response.iiIi111());
                        httpResponse.setMessage(response.message());
                        httpResponse.setContent(response.body().iii1111I());
                        callBack.onResponse(httpResponse);
                    }
                }
            });
        } catch (Exception ex) {

        }
    }

    public HttpResponse postBody(String sUrl, String content) {
        RequestBody body = RequestBody.create(MediaType.iIIiIi(StringDecoder.decode(new byte[]{}, 81)),content);
        return postRequest(sUrl, body);
    }

    public HttpResponse postWithContentType(String sUrl, String content) {
        RequestBody body = RequestBody.create(MediaType.iIIiIi(StringDecoder.decode(new byte[]{}, 17)),content);
        return postRequest(sUrl, body);
    }

    public HttpResponse postBytes(String sUrl, byte[] bytes) {
        RequestBody body = RequestBody.create(MediaType.iIIiIi(XorDecoder.decode(new byte[]{}, 134)), bytes);
        return postRequest(sUrl, body);
    }

    public HttpResponse get(String url) {
        return getSync(url, null);
    }

    public HttpResponse getSimple(String url) {
        return getSyncBody(url, null);
    }

    public final HttpResponse postRequest(String sUrl, RequestBody body) {
        LogUtils.logDebugSimple(TAG, StringDecoder.decode(new byte[]{}, 8) + sUrl + XorDecoder.decode(new byte[]{}, 218) + body.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(sUrl);
        builder.iiIi111(body);
        Request request = builder.build();
        HttpResponse httpResponse = new HttpResponse();
        try {
            Response response = this.client.newCall(request).execute();
            httpResponse.setDelay(response.iiIi111());
            httpResponse.setMessage(response.message());
            httpResponse.setContent(response.body().iii1111I());
        } catch (Exception ex) {
            LogUtils.logDebug(TAG, ex.getMessage());
        }
        return httpResponse;
    }

    public final String buildUrl(String url, Map<String, String> params) {
        if (params == null) {
            return url;
        }
        StringBuilder paramsBuilder = new StringBuilder(url);
        boolean isFirst = true;
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (isFirst && !url.contains(XorDecoder.decode(new byte[]{}, 160))) {
                paramsBuilder.append(StringDecoder.decode(new byte[]{}, 29));
                paramsBuilder.append(param.getKey());
                paramsBuilder.append(StringDecoder.decode(new byte[]{}, 68));
                paramsBuilder.append(param.getValue());
                isFirst = false;
            }
            paramsBuilder.append(XorDecoder.decode(new byte[]{}, 10));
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
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        for (Call call : this.client.dispatcher().i1i111()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
                LogUtils.logDebugSimple(TAG, StringDecoder.decode(new byte[]{}, 9) + tag);
            }
        }
        for (Call call : this.client.dispatcher().i1IiIiI()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
                LogUtils.logDebugSimple(TAG, XorDecoder.decode(new byte[]{}, 133) + tag);
            }
        }
    }
}
