/*
 * OkHttp interceptor that logs each request's URL and text, then the full response body, through
 * LogUtils under TAG.
 */
package app.http;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.io.IOException;

public class LoggingInterceptor implements Interceptor {

    public static String TAG = "LogInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, 218) + request.url());

        System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        System.currentTimeMillis();
        MediaType mediaType = response.body().contentType();
        // string() consumes the body and loads all of it into memory, so the original body cannot
        // be read again.
        String prettyJson = response.body().string();

        LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, 161));

        LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, 93));

        LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, 199) + request.toString());

        LogUtils.logDebug(TAG, XorDecoder.decodeXor(new byte[]{}, 3) + prettyJson);

        Response.Builder builderProxy = response.newBuilder();

        // A new body built from the same text and media type replaces the consumed one, so later
        // readers still get the content.
        builderProxy.body(ResponseBody.create(mediaType, prettyJson));

        return builderProxy.build();
    }
}
