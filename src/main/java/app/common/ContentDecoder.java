/*
 * Loads a bitmap for a URL, first asking ImageCache and, on a miss, submitting this same object to
 * TaskExecutor so that run() downloads and decodes the image on a worker thread. Results reach the
 * LoadCallback only through notifyLoaded and notifyFailed, which post to ImageCache's main
 * handler. load() stores the url and callback in fields that run() and the posted runnables read
 * later, so calling load again before a request finishes replaces both for the pending work.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.text.codec.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 内容解码器
 * 作用：
 * 1. 优先从缓存加载图片
 * 2. 缓存未命中时，从网络下载图片
 * 3. 通过主线程回调返回结果
 */
public class ContentDecoder implements Runnable {

    /**
     * Set by load() and read by run() when opening the connection; it is null until load() is
     * called.
     */
    public String url;                      // 图片 URL
    public Context context;                 // 上下文，用于缓存存储
    /**
     * Read when a posted runnable runs, so the callback that receives a result is whichever one is
     * stored at delivery time.
     */
    public LoadCallback callback;            // 回调接口

    /**
     * 构造函数
     * @param context 上下文，用于缓存操作
     */
    public ContentDecoder(Context context) {
        this.context = context;
    }

    /**
     * 将输入流中的数据读取到字节数组
     * @param inputStream 输入流
     * @return 字节数组
     */
    public static byte[] readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        // Copies in 1024-byte chunks until read returns -1; a 2500-byte stream takes reads of
        // 1024, 1024 and 452 bytes.
        byte[] buff = new byte[1024];
        int len;
        while ((len = inputStream.read(buff)) != -1) {
            bout.write(buff, 0, len);
        }
        bout.close();
        // The caller's stream is closed here, so callers must not reuse it afterwards.
        inputStream.close();
        return bout.toByteArray();
    }

    /**
     * 加载图片
     * @param url 图片地址
     * @param callback 回调接口
     */
    public void load(String url, LoadCallback callback) {
        this.url = url;
        this.callback = callback;

        // 先尝试从缓存加载，缓存未命中则提交线程池进行网络加载
        ImageCache.loadBitmap(url, new ImageCache.BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                // A cache hit still goes through notifyLoaded, so the callback runs via the main
                // handler in both the cache and network paths.
                notifyLoaded(bitmap); // 缓存命中直接回调
            }

            @Override
            public void onFail() {
                // The network task reads the url field set at the top of load().
                TaskExecutor.getInstance().submit(ContentDecoder.this); // 提交网络加载任务
            }
        });
    }

    /**
     * 在主线程回调加载成功结果
     * @param bitmap 加载的图片
     */
    public final void notifyLoaded(final Bitmap bitmap) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                try {
                    if (callback != null) {
                        callback.onLoaded(bitmap);
                    }
                } catch (Exception e) {
                    // 回调异常时通知失败
                    if (callback != null) {
                        // If onLoaded throws, the same callback then gets onFail, so one load can
                        // reach both methods.
                        callback.onFail();
                    }
                }
            }
        });
    }

    /**
     * 在主线程回调加载失败结果
     */
    public final void notifyFailed() {
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFail();
                }
            }
        });
    }

    /**
     * 将任务派发到主线程执行
     * @param r 执行任务
     */
    public final void postToMain(Runnable r) {
        ImageCache.getMainHandler().post(r);
    }

    @Override
    public void run() {
        InputStream is = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(StringDecoder.decode(new byte[]{}, 196));
            // Read timeout of 5000 ms; the connect timeout keeps its default.
            conn.setReadTimeout(5 * 1000);

            // Any status other than 200, including other 2xx or redirect codes, is reported as a
            // failure.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 2 halves each dimension, so a 1000x800 image decodes as
                // 500x400, about a quarter of the pixels.
                options.inSampleSize = 2; // 采样率，压缩图片
                if (ImageCache.getCacheSizeTier() == ImageCache.tierSmall) {
                    // RGB_565 uses 2 bytes per pixel instead of 4, so that 500x400 bitmap takes
                    // 400,000 bytes rather than 800,000.
                    options.inPreferredConfig = Bitmap.Config.RGB_565; // 降低颜色深度
                }

                byte[] imgBytes = readStream(is); // 读取网络输入流
                // decodeByteArray returns null when the bytes are not a decodable image, which
                // leads to notifyFailed below.
                Bitmap bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length, options);

                if (bitmap != null) {
                    // Saved before notifying, so a later load of the same url can be served by
                    // ImageCache.
                    ImageCache.saveBitmap(context, url, bitmap); // 保存到缓存
                    notifyLoaded(bitmap); // 回调主线程
                } else {
                    notifyFailed();
                }
            } else {
                notifyFailed();
            }
        } catch (IOException e) {
            notifyFailed();
            e.printStackTrace();
        } catch (Exception ex) {
            // Catches non-I/O errors as well, for example a ClassCastException when the URL's
            // connection is not an HttpURLConnection.
            notifyFailed();
            ex.printStackTrace();
        } finally {
            // Runs on every path, success or failure, after the result has been posted.
            TaskExecutor.getInstance().cancel(this); // 从线程池中移除
            // is stays null when the status was not 200 or getInputStream threw; on success
            // readStream has already closed it once.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 加载回调接口
     */
    public interface LoadCallback {
        /**
         * 加载成功回调
         * @param bitmap 图片
         */
        void onLoaded(Bitmap bitmap);

        /**
         * 加载失败回调
         */
        void onFail();
    }

}
