/*
 * Keeps bitmaps on disk. saveBitmap writes each one as a PNG into a private app directory and
 * records the url's file path in an LRU map; loadBitmap looks that path up, decodes the file on
 * the TaskExecutor pool and posts the bitmap to mainHandler. The map lives only in memory, so a
 * key is found only if it was saved in this process, and the first save of a process wipes the
 * directory. The class also holds shared static state and dp/px and heap-size helpers.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.LruCache;
import android.view.ViewGroup;

import app.ads.nativead2.NativeAdLoader;
import app.text.codec.XorDecoder;
import app.text.codec.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class ImageCache {

    public static float maxMemoryMb = 0;
    public static int tierSmall=128;
    public static int tierMedium=256;
    public static int tierLarge=512;
    public static int tierXLarge=1024;
    public static int tierXXLarge=2048;
    public static ViewGroup container;
    /**
     * Holds at most 300 entries, since the default size of each entry is one; eviction drops only
     * the path, and the file stays on disk.
     */
    public static LruCache<String, String> memoryCache = new LruCache<>(300);
    /**
     * The no-argument Handler binds to the looper of the thread that initialises this class, so
     * posted callbacks run on that thread; initialising it on a thread without a looper throws.
     */
    public static Handler mainHandler = new Handler();
    public static int fileCounter=0;

    /** The broadcast that closes the ad landing screen. */
    public static final String ACTION_CLOSE = StringDecoder.decode(new byte[]{}, 14);

    public static void sendActionBroadcast(Context context) {
        context.sendBroadcast(new Intent(ACTION_CLOSE));
    }

    /**
     * Measures the maximum heap once, in MiB, and rounds it up to the next tier; for example 192
     * MiB gives 256, and anything over 1024 gives 2048.
     */
    public static int getCacheSizeTier() {
        if (maxMemoryMb == 0) {
            long maxMemory = Runtime.getRuntime().maxMemory();
            maxMemoryMb = (float) (maxMemory * 1.0 / 1048576.0);
            Log.i(StringDecoder.decode(new byte[]{}, 92), StringDecoder.decode(new byte[]{}, 191) + maxMemoryMb);
        }
        if (maxMemoryMb <= tierSmall)
            return tierSmall;
        if (maxMemoryMb <= tierMedium)
            return tierMedium;
        if (maxMemoryMb <= tierLarge)
            return tierLarge;
        if (maxMemoryMb <= tierXLarge)
            return tierXLarge;
        return tierXXLarge;
    }
    public static void saveBitmap(Context context, String url, Bitmap bitmap) {
        // Incremented first, so the first file gets suffix 1 and the clear-out below runs only on
        // that call.
        fileCounter++;
        File file = context.getDir(XorDecoder.decodeXor(new byte[]{}, 28), Context.MODE_PRIVATE);
        if (!file.exists())
            file.mkdirs();
        else {
            if (fileCounter == 1) {
                //每次启动把前次启动的全部删除
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    for (File f : files) {
                        f.delete();
                    }
                }
            }
        }
        try {
            file = new File(file.getAbsolutePath(), StringDecoder.decode(new byte[]{}, 241) + fileCounter);
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
            // The path is recorded only after the write completes; on IOException the map keeps
            // any earlier path for this url. Saving the same url again writes a new file and
            // points the map at it.
            memoryCache.put(url, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public static void loadBitmap(final String key, final BitmapCallback callback) {
        // A key that is not in the map fails at once, on the caller's thread.
        if (memoryCache != null && memoryCache.get(key) != null) {
            TaskExecutor.getInstance().submit(new Runnable() {
                @Override
                public void run() {

                    File file = new File(memoryCache.get(key));

                    if (file.exists()) {
                        try {
                            FileInputStream fis = new FileInputStream(file);
                            final Bitmap bmp = BitmapFactory.decodeStream(fis);
                            fis.close();

                            getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onBitmapLoaded(bmp);
                                }
                            });
                        } catch (FileNotFoundException e) {
                            // Failures are reported on the pool thread, while success is posted to
                            // mainHandler.
                            e.printStackTrace();
                            callback.onFail();
                        } catch (IOException e) {
                            callback.onFail();
                            e.printStackTrace();
                        }
                    } else {
                        callback.onFail();
                    }

                }
            });

        } else {
            callback.onFail();
        }

    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static Handler getHandler() {
        return mainHandler;
    }

    public static HashMap<String, NativeAdLoader.AdActionListener> pendingRequests = new HashMap<>();

    public static ViewGroup getContainer() {
        return container;
    }

    public static void setContainer(ViewGroup container) {
        ImageCache.container = container;
    }

    public static int dpToPx(Context context, float dp) {

        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) ((dp * displayMetrics.density) + 0.5f);

    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * loadBitmap reports through one of these; onBitmapLoaded arrives via mainHandler, while
     * onFail may arrive on the caller's thread or a pool thread.
     */
    public interface BitmapCallback {

        void onFail();


        void onBitmapLoaded(Bitmap bitmap);

    }
}
