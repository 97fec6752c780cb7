/*
 * Sends HTTP GET-style requests on a named background executor and returns the whole response body
 * through ResultCallback. A shared instance from getInstance holds a Handler and a log tag, while
 * the static baseUrl is rebuilt on every getInstance call. requestData appends its value to
 * baseUrl, and loadUrl takes a complete address. Both request paths first check connectivity, then
 * open a connection with a 10 s connect and 60 s read timeout. They read the body into memory and
 * post success to the Handler's thread.
 */
package ads.render;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import com.device.DeviceInfoUtils;

import app.common.TaskExecutor2;
import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 *   api接口通过这个类进行请求
 */
public class ApiRequester {

    /**
     * Handler() binds to the Looper of the thread that constructs the instance, so the first
     * getInstance call must happen on a thread that has one; success callbacks run on that thread.
     */
    private Handler mainHandler = new Handler();
    private String logTag = XorDecoder.decodeXor(new byte[]{}, 186) ;

    /**
     * Input to decryptValue in getInstance, whose result becomes baseUrl.
     */
    private static String apiPath = "/apiNative/v3?value=";
    /**
     * Static and empty until getInstance runs, so getBaseUrl and requestData see an empty prefix
     * before then.
     */
    private static String baseUrl = "";

    private static ApiRequester instance;


    //================ inner interface =====================

    public interface ResultCallback {
        /**
         * onSuccess is posted to the instance's Handler, while onFail is invoked directly: on the
         * caller's thread when the network check fails, or on the executor thread after a non-200
         * status or an exception.
         */
        void onSuccess(String result);
        void onFail(String errMsg);
    }

    //================ constructor =====================

    private ApiRequester() {

    }

    //================ singleton =====================

    public static ApiRequester getInstance() {
        // Lazily creates the single instance; later calls reuse it.
        if(instance == null) {
            instance = new ApiRequester();
        }
        //生成请求的基础地址
        baseUrl = DeviceInfoUtils.decryptValue(StringDecoder.decode(new byte[]{}, 12), apiPath);

        // baseUrl has just been recomputed, which happens on every call, not only the first one.
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 167), XorDecoder.decodeXor(new byte[]{}, 231)
                    + baseUrl);

        return instance;
    }

    /**
     * 请求完整的url
     */
    public void loadUrl(final Context context, final String url, final ResultCallback callback){
        //如果网络不可用，则回调fail函数
        if (!isNetworkAvailable(context)) {
            // No request is made when offline; the failure callback runs synchronously on the
            // calling thread before loadUrl returns.
            callback.onFail(XorDecoder.decodeXor(new byte[]{}, 242)) ;
            return;
        }
        Log.e(logTag, XorDecoder.decodeXor(new byte[]{}, 32) + url);
        //请求接口，由于网络请求不能在主线程中执行，故使用线程池调度
        TaskExecutor2.getNamedInstance(XorDecoder.decodeXor(new byte[]{}, 82)).execute(new Runnable() {
            @Override
            public void run() {
                try {

                    // url is used as given; unlike requestData, baseUrl is not prepended.
                    URL apiURL = new URL(url);
                    HttpURLConnection httpConnection = (HttpURLConnection) apiURL.openConnection();
                    httpConnection.setRequestMethod(StringDecoder.decode(new byte[]{}, 164));
                    // Waits at most 10 s to connect and 60 s between reads; a timeout throws and
                    // ends in the catch branch.
                    httpConnection.setConnectTimeout(10 * 1000);
                    httpConnection.setReadTimeout(60 * 1000);
                    httpConnection.setDoInput(true);
                    httpConnection.setUseCaches(false);
                    httpConnection.connect();
                    // Only status 200 counts as success; any other code, including other 2xx
                    // codes, goes to onFail.
                    if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream input = new BufferedInputStream(httpConnection.getInputStream());
                        ByteArrayOutputStream output = new ByteArrayOutputStream();
                        byte[] buff = new byte[1024];
                        int len = 0;
                        // Copies the body in chunks of up to 1024 bytes until read returns -1 at
                        // end of stream, so the whole body is held in memory before it is decoded
                        // to a String.
                        while ((len = input.read(buff)) != -1) {
                            output.write(buff,0,len);
                            output.flush();
                        }
                        output.close();
                        final String data = output.toString(StringDecoder.decode(new byte[]{}, 232));
                        //返回数据
                        getMainHandler(ApiRequester.this).post(new Runnable() {
                            @Override
                            public void run() {
                                // data is final so the posted Runnable can capture it; this runs
                                // on the Handler's thread, not the executor thread.
                                callback.onSuccess(data);
                                Log.w(getLogTag(ApiRequester.this), StringDecoder.decode(new byte[]{}, 121) + data);
                            }
                        });


                    } else {
                        callback.onFail(StringDecoder.decode(new byte[]{}, 224));
                    }
                    // Reached after both the success and the non-200 branches; an exception skips
                    // it and goes straight to the catch.
                    httpConnection.disconnect();
                } catch (Exception e) {
                    // Any exception, such as a malformed url or an I/O failure, is reported with
                    // its message appended.
                    callback.onFail(StringDecoder.decode(new byte[]{}, 159) + e.getMessage());
                }

            }
        });

    }

    /**
     * These static accessors let the anonymous Runnables reach the instance's fields through
     * ApiRequester.this.
     */
    public static Handler getMainHandler(ApiRequester requester) {
        return requester.mainHandler;
    }

    public static String getLogTag(ApiRequester requester) {
        return requester.logTag;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * 请求API接口
     */
    public void requestData(final Context context, final String value, final ResultCallback callback) {
        //如果网络不可用，则回调fail函数
        if (!isNetworkAvailable(context)) {
            callback.onFail(XorDecoder.decodeXor(new byte[]{}, 192)) ;
            return;
        }

        //请求接口，由于网络请求不能在主线程中执行，故使用线程池调度
        TaskExecutor2.getNamedInstance(StringDecoder.decode(new byte[]{}, 63)).execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null value throws here, inside the try, so it surfaces as onFail instead
                    // of escaping the executor task.
                    int length = value.length();
                    Log.i(getLogTag(ApiRequester.this), XorDecoder.decodeXor(new byte[]{}, 140) + value);
                    // The value is logged in two halves split at length / 2; for example, length 7
                    // gives substring(0, 3) and substring(3, 7), and length 0 gives two empty
                    // strings.
                    Log.i(getLogTag(ApiRequester.this), StringDecoder.decode(new byte[]{}, 30) + value.substring(0, length / 2));
                    Log.i(getLogTag(ApiRequester.this), XorDecoder.decodeXor(new byte[]{}, 17) + value.substring(length / 2, length));
                    // value is concatenated unchanged onto baseUrl; no encoding is applied here.
                    final String url = baseUrl + value;
                    Log.i(getLogTag(ApiRequester.this), StringDecoder.decode(new byte[]{}, 128) + url);
                    URL apiURL = new URL(url);
                    HttpURLConnection httpConnection = (HttpURLConnection) apiURL.openConnection();
                    httpConnection.setRequestMethod(StringDecoder.decode(new byte[]{}, 74));
                    httpConnection.setConnectTimeout(10 * 1000);
                    httpConnection.setReadTimeout(60 * 1000);
                    httpConnection.setDoInput(true);
                    httpConnection.setUseCaches(false);
                    httpConnection.connect();
                    if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream input = new BufferedInputStream(httpConnection.getInputStream());
                        ByteArrayOutputStream output = new ByteArrayOutputStream();
                        byte[] buff = new byte[1024];
                        int len = 0;
                        while ((len = input.read(buff)) != -1) {
                            output.write(buff,0,len);
                            output.flush();
                        }
                        output.close();
                        final String data = output.toString(StringDecoder.decode(new byte[]{}, 236));

                        //返回数据
                        getMainHandler(ApiRequester.this).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(data);
                                Log.w(getLogTag(ApiRequester.this), XorDecoder.decodeXor(new byte[]{}, 8) + data);
                            }
                        });


                    } else {
                        callback.onFail(StringDecoder.decode(new byte[]{}, 6));
                    }
                    httpConnection.disconnect();
                } catch (Exception e) {
                    callback.onFail(StringDecoder.decode(new byte[]{}, 75) + e.getMessage());
                }
            }
        });
    }

    /**
     * 判断网络状态
     */
    private boolean isNetworkAvailable(Context context) {
        // Returns false for a null context, for no active network, or for an active network that
        // reports itself unavailable.
        if (context != null) {
            ConnectivityManager connectMgr = (ConnectivityManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, 94));
            NetworkInfo mNetworkInfo = connectMgr.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }


}
