/*
 * Loads images by URL key and hands decoded bitmaps to LoadCallback instances, keeping downloaded
 * or recompressed bytes in a private app directory. memoryCache maps each key to the absolute path
 * of its file, so a hit sends loadBitmap to loadFromDisk and a DiskLoadTask that decodes the file
 * on TaskExecutor, while a miss downloads the key with OkHttp. During a download, pendingCallbacks
 * gathers every callback asking for the same key so one request serves them all. The response is
 * bounds-decoded and sampled, then either written raw by writeDiskCache or decoded smaller and
 * recompressed by compressAndSave; notifySuccess or notifyError then posts delivery to the main
 * handler and clears the key's pending entry.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Call;

import app.common.DigestUtil;
import app.ads.log.LogUtils;
import app.ads.log.TaskScheduler;
import app.core.singleton.SingletonBase;
import app.task.Task;
import app.common.TaskExecutor;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ImageLoader extends SingletonBase {

    /**
     * One OkHttp client is reused for every download started by loadBitmap.
     */
    public OkHttpClient client;
    /**
     * Maps a key to the absolute path of its cached file, not to a bitmap; LruCache's default
     * sizing counts entries, so up to 500 paths are kept. An entry is added only by writeDiskCache
     * after a completed write, and prepareDir treats an empty map as the sign that files on disk
     * are leftovers.
     */
    public LruCache<String, String> memoryCache;
    /**
     * A key present here means a download for it is in flight, and its set holds every callback
     * waiting on it. The notify methods deliver only while the key is present and remove it
     * afterwards.
     */
    public ConcurrentHashMap<String, Set<LoadCallback>> pendingCallbacks;

    @Deprecated
    public ImageLoader() {
        client = new OkHttpClient();
        memoryCache = new LruCache<String, String>(500);
        pendingCallbacks = new ConcurrentHashMap<>();
        // 未被使用的缓存实例
        new LruCache<>(500);
    }

    /**
     * Returns the shared instance that SingletonBase.getInstance keeps for this class, cast back
     * to ImageLoader.
     */
    public static ImageLoader defaultInstance() {
        return (ImageLoader) getInstance(ImageLoader.class);
    }

    /**
     * load passes a size of 2, and loadWithSize forwards straight to loadBitmap.
     */
    public void load(Context context, String key, LoadCallback callback) {
        loadWithSize(context, key, 2, callback);
    }

    public void loadWithSize(Context context, String key, int size, LoadCallback callback) {
        loadBitmap(context, key, callback);
    }


    /**
     * Most calls arrive on the main thread through TaskScheduler's main handler; loadFromDisk's
     * missing-path error is the one case invoked on the caller's thread.
     */
    public interface LoadCallback {
        void onSuccess(String key, Bitmap bitmap);

        void onError(String key, String error);
    }

    public void loadBitmap(Context context, final String key, final LoadCallback callback) {
        // A hit only means a path was recorded; DiskLoadTask still checks that the file exists
        // before decoding.
        if (isMemoryCached(key)) {
            // 内存缓存直接读本地
            LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 49), StringDecoder.decode(new byte[]{}, 235) + key);
            loadFromDisk(key, callback);

        } else {
            // 本地缓存也没有

            if (pendingCallbacks.containsKey(key)) {
                //如果发现正在下载中
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 153), StringDecoder.decode(new byte[]{}, 215) + key);
                // Adding to the stored set lets the notify methods, which walk that same set,
                // reach this callback too. Returning here keeps a second request from starting for
                // the key.
                Set<LoadCallback> set = pendingCallbacks.get(key);
                if (set == null) {
                    set = new HashSet<>();
                }
                set.add(callback);
                return;
            }

            Request request;
            try {
                // 没缓存需要下载
                Set<LoadCallback> set = new HashSet<>();
                set.add(callback);
                // The key is registered before the request is built, so if builder.url throws on
                // an invalid URL, this callback still hears of it: the outer catch calls
                // notifyError, which only delivers to keys present here.
                pendingCallbacks.put(key, set);
                Request.Builder builder = new Request.Builder();
                builder.get();
                builder.url(key);
                request = builder.build();
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 33), XorDecoder.decodeXor(new byte[]{}, 231) + key);

                // enqueue runs the methods below on OkHttp's worker thread, so all decoding and
                // disk writes happen off the main thread and only delivery is posted back.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure reports the same error to every callback waiting on
                        // the key.
                        notifyError(key, XorDecoder.decodeXor(new byte[]{}, 186) + e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            InputStream inputStream;
                            byte[] dataByte;
                            Bitmap bitmap;

                            // The whole body is read into memory once; each decode pass below
                            // wraps the same array in a new stream.
                            dataByte = response.body().bytes();

                            // 先只解码图片尺寸，再计算采样大小
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            inputStream = new ByteArrayInputStream(dataByte);
                            // With inJustDecodeBounds set, decodeStream returns null and only
                            // fills outWidth and outHeight, which the sample size calculation
                            // reads.
                            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                            inputStream.close();
                            // With no minimum side and a 262,144-pixel cap, the result is
                            // ceil(sqrt(w*h/262144)) rounded up to a power of two. A 2000x1500
                            // image gives sqrt(11.44) = 3.38, so 4, and decodes at 500x375; images
                            // up to 512x512 get 1.
                            int sampleSize = calculatePowerOfTwoSampleSize(options, -1, 1024 * 256);
                            options.inSampleSize = sampleSize;
                            LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 228), XorDecoder.decodeXor(new byte[]{}, 20) + formatBytes(dataByte.length));
                            int ratio;
                            if (sampleSize > 1) {
                                // Dividing the byte count by the square of the sample size
                                // estimates the size after sampling. For example, 600,000 bytes at
                                // sample 4 gives 37,500, then 37,500 / 81,920 - 1 = -1 in integer
                                // division.
                                ratio = dataByte.length / (sampleSize * sampleSize);
                                // 按采样后的大小，每 80kb 计一份
                                ratio = ratio / (1024 * 80) - 1;

                            } else {
                                // 每 80kb 计一份
                                ratio = dataByte.length / (1024 * 80) - 1;

                            }

                            if (ratio > 1) {
                                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 82), StringDecoder.decode(new byte[]{}, 5) + options.inSampleSize);
                            }
                            options.inJustDecodeBounds = false;
                            // With sample size 1, ratio is negative exactly when the body is under
                            // 81,920 bytes, so only small images that need no downscaling keep
                            // their original bytes. A 200,000-byte image gives 2 - 1 = 1 and goes
                            // to the else branch.
                            if (sampleSize < 2 && ratio < 0) { // 无需采样且小于 80kb(1024*80)
                                // 写缓存
                                LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 173), XorDecoder.decodeXor(new byte[]{}, 108));
                                writeDiskCache(context, key, dataByte);
                                // writeDiskCache puts the path only after a successful write, so
                                // this reads the file just written; the decode from it is only
                                // checked for null and logged.
                                String bitmapPath = memoryCache.get(key);
                                bitmap = BitmapFactory.decodeFile(bitmapPath);
                                if (bitmap == null) {
                                    LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 251), StringDecoder.decode(new byte[]{}, 43));
                                }
                                // The bitmap delivered is decoded again from the downloaded bytes
                                // with fresh default options, so delivery does not depend on the
                                // disk copy.
                                inputStream = new ByteArrayInputStream(dataByte);
                                options = new BitmapFactory.Options();
                                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                                inputStream.close();
                                if (bitmap != null) {
                                    notifySuccess(key, bitmap);
                                    return;
                                }
                            } else {
                                // 把bitmap压缩后存本地
                                inputStream = new ByteArrayInputStream(dataByte);
                                // options still carries the sample size set above, with
                                // bounds-only mode turned off, so this decode is downscaled, for
                                // example to a quarter of each side at sample 4.
                                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                                inputStream.close();
                                if (bitmap != null) {
                                    LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 23));
                                    // Quality 90 is what starts compressAndSave's JPEG loop. That
                                    // method writes the recompressed bytes and records their path,
                                    // while the bitmap delivered below is this sampled decode
                                    // rather than the method's return value.
                                    compressAndSave(context, 90, key, bitmap);
                                    if (bitmap != null) {
                                        notifySuccess(key, bitmap);
                                        return;
                                    }
                                }
                            }


                            // Reached when a decode returns null, such as for bytes that are not a
                            // supported image.
                            notifyError(key, XorDecoder.decodeXor(new byte[]{}, 251));

                        } catch (Throwable throwable) {
                            // Any throwable in the response path, including a missing body or an
                            // OutOfMemoryError while decoding, ends as an error for all waiting
                            // callbacks.
                            throwable.printStackTrace();
                            notifyError(key, XorDecoder.decodeXor(new byte[]{}, 5) + throwable.getMessage());
                        }
                    }
                });
            } catch (Throwable throwable) {
                // Covers failures before the call is queued, such as an unparsable URL in
                // builder.url.
                notifyError(key, XorDecoder.decodeXor(new byte[]{}, 200) + throwable.getMessage());
            }

        }
    }


    /**
     * 将结果写入本地磁盘
     */
    public final void writeDiskCache(Context context, String key, byte[] dataByte) {
        // 获取本地的缓存目录
        File dir = context.getDir(StringDecoder.decode(new byte[]{}, 85), Context.MODE_PRIVATE);
        // 确保目录可用
        prepareDir(dir);
        try {
            // The file name comes from DigestUtil.digestHex(key), so the same key always maps to
            // the same file and a new download overwrites it. prepareDir above may first clear the
            // directory while no path has been recorded.
            String absoluteFileName = DigestUtil.digestHex(key);
            File file = new File(dir.getAbsolutePath(), absoluteFileName);
            LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 54), StringDecoder.decode(new byte[]{}, 78) + file.getAbsolutePath());
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(dataByte);
            LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 80), StringDecoder.decode(new byte[]{}, 184) + formatBytes(file.length()));
            fos.flush();
            fos.close();
            // Registering the path only after close means a failed write, caught below, leaves the
            // key uncached, so the next load downloads again.
            memoryCache.put(key, file.getAbsolutePath());
        } catch (IOException e) {
            LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 27), StringDecoder.decode(new byte[]{}, 167) + e.getMessage());
        }

    }

    public final void notifyError(final String key, final String message) {
        // Nothing is delivered for a key with no pending entry, for example one already notified.
        if (pendingCallbacks.containsKey(key)) {

            // The set is looked up when the runnable runs on the main thread, not now, so
            // callbacks that join between the post and the run are notified too.
            TaskScheduler.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    // 唤醒所有的聚合回调
                    Set<LoadCallback> set = pendingCallbacks.get(key);
                    if (set != null && set.size() > 0) {
                        for (LoadCallback callback : set) {
                            callback.onError(key, message);
                        }
                        // 清理回调
                        set.clear();
                    }
                    // Removing the key after clearing lets the next loadBitmap for it start fresh:
                    // a disk hit if a path was recorded, otherwise a new download.
                    removePending(key);
                }
            });


        }
    }

    public final void notifySuccess(final String key, final Bitmap bitmap) {
        // Delivery runs on the main thread as in notifyError, and the set is likewise read at run
        // time.
        if (pendingCallbacks.containsKey(key)) {

            TaskScheduler.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    // 唤醒所有的聚合回调
                    Set<LoadCallback> set = pendingCallbacks.get(key);
                    if (set != null && set.size() > 0) {
                        for (LoadCallback callback : set) {
                            try {
                                // Each callback gets its own mutable RGB_565 copy, so one callback
                                // recycling or drawing on its bitmap cannot affect another.
                                // RGB_565 has no alpha channel and takes 2 bytes per pixel, for
                                // example 375,000 bytes for 500x375. A failed copy becomes an
                                // error for that callback alone.
                                Bitmap copyBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
                                if (copyBitmap != null) {
                                    callback.onSuccess(key, copyBitmap);
                                } else {
                                    callback.onError(key, XorDecoder.decodeXor(new byte[]{}, 35));
                                }
                            } catch (Exception e) {
                                callback.onError(key, XorDecoder.decodeXor(new byte[]{}, 205));
                            }
                        }
                        // 清理回调
                        set.clear();
                        // The source is recycled once all copies exist, since no callback holds
                        // it.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }
                    removePending(key);
                }
            });
        }
    }

    /**
     * Ends the in-flight state for the key; both notify runnables call it after their callbacks
     * have run.
     */
    public final void removePending(String key) {
        pendingCallbacks.remove(key);
    }

    /**
     * 计算采样大小
     *
     * @param options    BitmapFactory.Options
     * @param minSideLen 允许的最短边
     * @param maxNumOfPixels 最大分辨率
     * @return 不大于 8 时为 2 的次幂，否则为 8 的倍数
     */

    public static int calculatePowerOfTwoSampleSize(BitmapFactory.Options options, int minSideLen, int maxNumOfPixels) {
        // Values up to 8 round up by doubling, so 3 gives 4 and 5 gives 8. A result of 0 or less
        // leaves 1, because the loop never runs.
        int result = 1;
        int sampleSize = calculateSampleSize(options, minSideLen, maxNumOfPixels);
        if (sampleSize <= 8) {
            while (result < sampleSize) {
                result <<= 1;
            }
        } else {
            // Above 8 the value rounds up to a multiple of 8: 11 gives (11 + 7) / 8 * 8 = 16.
            result = (sampleSize + 7) / 8 * 8;
        }
        return result;
    }

    /**
     * 计算采样大小
     *
     * @param options        BitmapFactory.Options
     * @param minSideLen     允许的最短边
     * @param maxNumOfPixels 最大分辨率
     * @return 采样大小
     */
    public static int calculateSampleSize(BitmapFactory.Options options, int minSideLen, int maxNumOfPixels) {
        // A value of -1 means the limit is not given. With only the pixel cap given, the method
        // returns initialSize. With only the side given, it returns max(1, the smaller floored
        // side ratio). With both given, it returns the larger of the two sizes; for example, a
        // 1000x700 image with minSideLen 300 gives min(3, 2) = 2.
        int initialSize;
        int beforeW = options.outWidth;
        int beforeH = options.outHeight;
        double w = beforeW;
        double h = beforeH;
        if (maxNumOfPixels == -1) {
            initialSize = 1;
        } else {
            // 根据分辨率确定 采样大小
            initialSize = (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        }
        int roundedSize;
        if (minSideLen == -1) {
            // 128 is only a placeholder: when no side is given, every later branch returns
            // initialSize or 1, never this value.
            roundedSize = 128;
        } else {
            // 根据宽高的最小值比例 确定采样大小
            int wratio = (int) Math.floor(w / minSideLen);
            int hratio = (int) Math.floor(h / minSideLen);
            roundedSize = Math.min(wratio, hratio);
        }
        if (roundedSize < initialSize) {
            return initialSize;
        }
        // 如果 分辨率 与 最小边长 都没指定 就不需要采样了 (原样输出)
        if (maxNumOfPixels == -1 && minSideLen == -1) {
            return 1;
        }
        // 没指定 最小边长
        else if (minSideLen == -1) {
            // 选取采样大小
            return initialSize;
        } else {
            return roundedSize;
        }
    }

    /**
     * Delegates to formatSize.
     */
    public static String formatBytes(long bytes) {
        return formatSize(bytes);
    }

    public static String formatSize(long bytes) {
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, 70));

        String string = XorDecoder.decodeXor(new byte[]{}, 151);
        // Zero returns the decoded default string without any formatting.
        if (bytes == 0) {
            return string;
        }

        // Each branch divides by its unit so the formatted number stays below 1024; for example,
        // 1,536 bytes becomes 1.5 before the kilobyte-range suffix is added. 1024*1024*1024 is
        // 1,073,741,824, which still fits in an int, and negative inputs fall into this first
        // branch.
        if (bytes < 1024) {
            string = df.format((double) bytes) + XorDecoder.decodeXor(new byte[]{}, 212);
        } else if (bytes < 1024 * 1024) {
            string = df.format((double) bytes / 1024) + XorDecoder.decodeXor(new byte[]{}, 136);
        } else if (bytes < 1024 * 1024 * 1024) {
            string = df.format((double) bytes / (1024 * 1024)) + StringDecoder.decode(new byte[]{}, 108);
        } else {
            string = df.format((double) bytes / (1024 * 1024 * 1024)) + StringDecoder.decode(new byte[]{}, 92);
        }
        return string;
    }

    /**
     * Runs on TaskExecutor's thread to decode the file whose path memoryCache holds for the key.
     * The result goes to a single callback through the main handler: BitmapDeliveryRunnable on
     * success, postError on failure. Unlike the download path, the bitmap is not copied and
     * pendingCallbacks is not used.
     */
    public static class DiskLoadTask extends Task {
        public final ImageLoader imageLoader;
        public final String key;
        public final LoadCallback callback;

        public DiskLoadTask(ImageLoader imageLoader, String key, LoadCallback callback) {
            this.imageLoader = imageLoader;
            this.key = key;
            this.callback = callback;
        }

        @Override
        public void doWork() {
            // 读磁盘缓存
            File file = new File(imageLoader.memoryCache.get(key));
            // A recorded path whose file is gone gives an error instead of a decode attempt.
            if (file.exists()) {
                try {
                    LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 42), StringDecoder.decode(new byte[]{}, 16) + imageLoader.memoryCache.get(key));
                    Bitmap bitmap = BitmapFactory.decodeFile(imageLoader.memoryCache.get(key));
                    LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 145), StringDecoder.decode(new byte[]{}, 211) + bitmap.getByteCount() + StringDecoder.decode(new byte[]{}, 91) + formatBytes(bitmap.getByteCount()));
                    if (bitmap != null) {
                        TaskScheduler.getMainHandler().post(new BitmapDeliveryRunnable(DiskLoadTask.this, bitmap));
                    }
                } catch (Throwable throwable) {
                    // Throwables from decoding, including OutOfMemoryError, become an error posted
                    // to the main thread.
                    postError(XorDecoder.decodeXor(new byte[]{}, 124));
                    throwable.printStackTrace();
                }
            } else {
                postError(XorDecoder.decodeXor(new byte[]{}, 36));

            }
        }

        /** Hands the error to the callback on the main thread, as a loaded bitmap is handed. */
        private void postError(final String error) {
            TaskScheduler.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(key, error);
                }
            });
        }
    }


    /**
     * 按内存中记录的路径读磁盘缓存
     *
     * @param key      名称
     * @param callback 回调
     */
    public final void loadFromDisk(String key, LoadCallback callback) {
        // 内存缓存可读
        if (memoryCache != null && memoryCache.get(key) != null) {
            // The file is decoded on TaskExecutor so the caller's thread is not blocked by disk
            // reads.
            TaskExecutor.getInstance().submit(new DiskLoadTask(this, key, callback));
        } else {
            // This error is invoked directly on the caller's thread rather than posted to the main
            // handler.
            callback.onError(key, StringDecoder.decode(new byte[]{}, 183));
        }
    }

    /**
     * 确保目录一切正常
     *
     * @param dir 缓存目录
     */
    public final void prepareDir(File dir) {
        if (!dir.exists()) {
            // 把其整个路径都创建了
            // mkdir 只创建一级目录(若中间目录不存在,则不会创建)
            dir.mkdirs();
        } else {
            // 内存缓存为空时清空目录下的旧文件
            if (memoryCache.size() == 0) {
                // In this class, entries are only added and LRU eviction keeps the newest, so size
                // 0 means this instance has not yet recorded a path. Files present then have no
                // key pointing at them and are deleted. listFiles gives null for a non-directory
                // or on an I/O error, hence the check.
                File[] files = dir.listFiles();
                if (files != null && files.length > 0) {
                    for (File file : files) {
                        file.delete();
                    }
                }
            }
        }
    }


    /**
     * Posted by DiskLoadTask so the callback runs on the main thread with the decoded bitmap
     * itself, not a copy.
     */
    public static class BitmapDeliveryRunnable implements Runnable {
        public final DiskLoadTask mDiskLoadTask;
        public final Bitmap bitmap;

        public BitmapDeliveryRunnable(DiskLoadTask mDiskLoadTask, Bitmap bitmap) {
            this.mDiskLoadTask = mDiskLoadTask;
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            try {
                // Catching here keeps an exception thrown by callback code from propagating out of
                // the main handler's message.
                mDiskLoadTask.callback.onSuccess(mDiskLoadTask.key, bitmap);
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }


    public final boolean isMemoryCached(String key) {
        // True means a file path is recorded, not that the bitmap is in memory or that the file
        // still exists. LruCache.get also marks the entry as most recently used.
        return memoryCache.get(key) != null;
    }


    /**
     * 压缩图片并写入磁盘缓存
     *
     * @param key 缓存的键，写磁盘时以其散列值为文件名
     * @return 原图，PNG 超过 80kb 时为重新采样后的图
     */
    public final Bitmap compressAndSave(Context context, int quality, String key, Bitmap bitmap) {
        // result starts as the input and is replaced only on the PNG resampling path.
        Bitmap result = bitmap;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            if (!bitmap.hasAlpha()) {
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 143), XorDecoder.decodeXor(new byte[]{}, 242));
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                // quality 为 90 时先压缩一次，之后压缩后大于 80kb 就降低质量继续压缩
                while ((baos.toByteArray().length > 80 * 1024 && quality > 5) || quality == 90) {
                    baos.reset(); // 重置清理掉 baos
                    bitmap.compress(format, quality, baos); // 参数quality：0-100（100是不压缩），压缩后的数据存放到 baos 中
                    quality -= 5; // quality减少5
                }
            } else {
                LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 226), XorDecoder.decodeXor(new byte[]{}, 183));
                // Bitmaps with alpha go to PNG, which is lossless and ignores the quality value,
                // so the only way to shrink it is to resample.
                Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                bitmap.compress(format, quality, baos); // 质量压缩方法, 参数quality：0-100（100是不压缩），压缩后的数据存放到 baos 中
                if (baos.toByteArray().length > 80 * 1024) {
                    LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 69), XorDecoder.decodeXor(new byte[]{}, 93) + formatBytes(baos.toByteArray().length));

                    BitmapFactory.Options op = new BitmapFactory.Options();
                    op.inJustDecodeBounds = true;
                    Bitmap bm = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, op); // /解码文件
                    // The 65,536-pixel cap shrinks, for example, a 1024x768 image:
                    // sqrt(786432/65536) = 3.46, ceiling 4, decoded at 256x192.
                    op.inSampleSize = calculatePowerOfTwoSampleSize(op, -1, 64 * 1024);
                    op.inJustDecodeBounds = false;
                    op.inPreferredConfig = Bitmap.Config.RGB_565;
                    //重新读入图片，注意这次图片是RGB565格式了
                    bm = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, op);
                    // Decoding to RGB_565 drops the alpha channel, though the bytes are still
                    // written as PNG below. This smaller bitmap is what the caller gets back.
                    result = bm;
                    baos.reset(); // 重置清理掉 baos
                    bm.compress(format, quality, baos);
                }
            }


            // Whichever branch ran, the last compressed output left in the buffer is what
            // writeDiskCache stores and registers for the key.
            writeDiskCache(context, key, baos.toByteArray());
            baos.close();
            return result;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }


}
