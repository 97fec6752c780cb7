/*
 * Shows and updates one system notification per download, keyed by the download's URL.
 * showNotification turns the URL into a notification id and builds either a custom-layout builder
 * or a standard one. It stores the builder, views and id under that URL, then posts the
 * notification. updateProgress, updateTitle, updateLargeIcon and completeDownload look those
 * entries up again, edit the views or the builder and re-post under the same id. The latest
 * builder and views also stay in fields as the fallback for unregistered URLs, and the update
 * methods return early until a builder exists, so showNotification must run first.
 */
package app.notification.progress;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.rbljpa.NotificationReceiver;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import app.logging.ResourceIds;

import java.io.File;
import java.util.HashMap;

public class NotificationHelper {

    /**
     * Shared object created lazily by getInstance.
     */
    public static NotificationHelper instance;
    /**
     * STATE_DEFAULT and STATE_ONE share the value 1, STYLE_CUSTOM and STATE_TWO share 2, and
     * STYLE_NONE and STYLE_LEVEL_THREE share 3, so in showNotification passing STATE_TWO selects
     * the custom layout and STYLE_LEVEL_THREE keeps the current builder.
     */
    public static final int STATE_DEFAULT = 1;
    public static final int STYLE_CUSTOM = 2;
    public static final int STYLE_NONE = 3;
    public static final int STYLE_LEVEL_THREE = 3;
    public static final int STATE_ONE = 1;
    public static final int STYLE_LEVEL_FOUR = 4;
    public static final int STATE_TWO = 2;
    public static final String EMPTY_TEXT = null;
    public NotificationManager notificationManager;
    public Context context;
    /**
     * Icon used by showNotification for the status bar and large icon; setSmallIcon changes it for
     * later notifications only.
     */
    public int smallIcon = ResourceIds.DrawableIds.ic_notification;
    /**
     * Builder from the most recent create call; the update methods use it for URLs missing from
     * builders and return early while it is null.
     */
    public NotificationCompat.Builder builder;
    public Notification notification;
    /**
     * Custom views from the most recent createCustomBuilder, set to null by createDefaultBuilder;
     * a null value means updates go through the builder's text and progress instead.
     */
    public RemoteViews remoteViews;
    /**
     * Maps a URL to its notification id in decimal text, parsed back with Integer.parseInt before
     * each notify or cancel.
     */
    public HashMap<String, String> notificationIds;
    /**
     * Downloaded file per URL, filled by completeDownload and read by getFile.
     */
    public HashMap<String, File> files;
    public HashMap<String, NotificationCompat.Builder> builders;
    public HashMap<String, RemoteViews> views;

    /**
     * Creates the object on the first call and returns it afterwards, so the context of that first
     * call is kept for every later caller.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    public NotificationHelper(Context context) {
        // Looks up a system service by a decoded name and casts it to NotificationManager; every
        // update method returns early if this ends up null.
        this.notificationManager = (android.app.NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 18));
        this.context = context;
        this.notificationIds = new HashMap<>();
        this.files = new HashMap<>();
        this.builders = new HashMap<>();
        this.views = new HashMap<>();

    }

    /**
     * 通知完成
     *
     * @param cachedFile
     * @param url
     */
    public void completeDownload(File cachedFile, String url) {
        // Returns early until showNotification has created a builder.
        if (this.notificationManager == null || this.builder == null) {//没有初始化
            return;
        }
        NotificationCompat.Builder builder = builderFor(url);
        RemoteViews remoteViews = viewsFor(url);
        // Custom layout: hides the bar, shows the text view and sets a decoded title; the bar is
        // still set to 100 of 100 for later display.
        if (null != remoteViews) {
            remoteViews.setViewVisibility(ResourceIds.ViewIds.notification_progress, View.GONE);
            remoteViews.setTextViewText(ResourceIds.ViewIds.notification_title, XorDecoder.decodeXor(new byte[]{}, 2));
            remoteViews.setViewVisibility(ResourceIds.ViewIds.notification_text, View.VISIBLE);
            remoteViews.setProgressBar(ResourceIds.ViewIds.notification_progress, 100, 100, false);
        } else {
            // Standard layout: sets decoded text and fills the built-in progress bar.
            builder.setContentText(StringDecoder.decode(new byte[]{}, 214));
            builder.setProgress(100, 100, false);
        }
        // Starts from a decoded fallback id string, replaced by the URL's registered id when there
        // is one.
        String notificationId = XorDecoder.decodeXor(new byte[]{}, 107);
        if (notificationIds != null && !TextUtils.isEmpty(url) && notificationIds.containsKey(url)) {
            notificationId = notificationIds.get(url);
        }
        if (!TextUtils.isEmpty(notificationId)) {
            this.notificationManager.notify(Integer.parseInt(notificationId), builder.build());
        }
        // Records the file even when no notification was posted, so getFile still finds it.
        files.put(url, cachedFile);
    }

    // 该下载自己的通知（未登记的下载用最近一个）
    private NotificationCompat.Builder builderFor(String url) {
        // URLs registered by showNotification get their own builder; others share the most recent
        // one.
        return builders.containsKey(url) ? builders.get(url) : this.builder;
    }

    private RemoteViews viewsFor(String url) {
        // Checks builders rather than views because showNotification fills both maps together, and
        // a registered URL may map to null views when it used the standard layout.
        return builders.containsKey(url) ? views.get(url) : this.remoteViews;
    }

    public File getFile(String url) {
        return files.get(url);
    }

    /**
     * 更新进度
     *
     * @param progress
     */
    public void updateProgress(int progress, String url) {
        // Same early return as completeDownload: nothing to update before a builder exists.
        if (this.notificationManager == null || this.builder == null) {//没有初始化
            return;
        }
        NotificationCompat.Builder builder = builderFor(url);
        RemoteViews remoteViews = viewsFor(url);
        if (null != remoteViews) {
            remoteViews.setViewVisibility(ResourceIds.ViewIds.notification_progress, View.VISIBLE);
            remoteViews.setViewVisibility(ResourceIds.ViewIds.notification_text, View.GONE);
            // Progress is read against a maximum of 100, so 45 draws the bar at 45 percent.
            remoteViews.setProgressBar(ResourceIds.ViewIds.notification_progress, 100, progress, false);
        } else {
            // The percentage is prefixed to a decoded suffix; at 100 or more the text is replaced
            // by another decoded string while the bar stays full.
            builder.setContentText(progress + StringDecoder.decode(new byte[]{}, 9));
            builder.setProgress(100, progress, false);
            if (progress >= 100) {
                builder.setContentText(StringDecoder.decode(new byte[]{}, 0));
            }
        }
        // Unregistered URLs give null here and skip the notify, though their fallback builder has
        // already been edited.
        String notificationId = notificationIds.get(url);
        if (!TextUtils.isEmpty(notificationId)) {
            this.notificationManager.notify(Integer.parseInt(notificationId), builder.build());
        }
    }

    // 添加一个通知
    public void showNotification(String title, String text, String url, int downloadAction, int state) {
        // An empty URL would give no usable key or id, so nothing is shown.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // The id comes only from the URL, so showing the same URL again reuses and replaces its
        // notification.
        int notifyId = toNotificationId(url);
        notificationIds.put(url, String.valueOf(notifyId));
        // Values 2 build the custom layout, 3 keeps the current builder, 1 and every other value
        // build the standard layout.
        switch (state) {
            case STYLE_CUSTOM:
                this.builder = createCustomBuilder(context, notifyId, title, text, url, smallIcon, downloadAction);
                break;
            case STATE_DEFAULT:
                this.builder = createDefaultBuilder(context, notifyId, title, text, url, smallIcon, downloadAction);
                break;
            case STYLE_NONE:
                // 沿用当前的 builder
                break;
            default:
                this.builder = createDefaultBuilder(context, notifyId, title, text, url, smallIcon, downloadAction);
                break;
        }
        builders.put(url, this.builder);
        views.put(url, this.remoteViews);
        // Kept so getNotification can return the last posted notification.
        this.notification = this.builder.build();
        // Cancels any notification already under this id before posting the fresh one.
        cancelNotification(notifyId);
        this.notificationManager.notify(notifyId, this.notification);
    }

    /**
     * 将url转成Id
     *
     * @param url
     * @return
     */
    public final int toNotificationId(String url) {
        // Hashes the URL's bytes in the platform default charset; the hash stays below 2^28, so
        // the int is never negative.
        long result = hashBytes(url.getBytes());
        result &= ~(0L);
        return (int) result;
    }

    /**
     * 对url进行hash运算
     *
     * @param data
     * @return
     */
    public long hashBytes(byte[] data) {
        long seed = 0;
        int len = data.length;
        for (int i = 0; i < len; ++i) {
            // Each byte is taken unsigned (0 to 255) and added after a 4-bit shift; for "ab", 0x61
            // becomes 0x610 + 0x62 = 0x672, so the id is 1650.
            seed = (seed << 4) + (Byte.valueOf(data[i]).intValue() & 0xff);
            // Only bits 28 to 32 can be set here, since the seed is under 2^28 before the shift
            // and under 2^33 after adding a byte.
            long high = seed & 0XFFFFFFFFF0000000L;
            if (high != 0) {
                // Folds the high bits down into bits 4 to 8, then clears them with the second XOR,
                // which keeps the seed under 2^28 for the next byte.
                seed ^= (high >> 24);
                seed ^= high;
            }
        }
        return seed;
    }

    /**
     * 更新 下载进度的 标题
     *
     * @param title
     */
    public void updateTitle(String title, String url) {
        // Returns early until a builder exists.
        if (this.notificationManager == null || this.builder == null) {//没有初始化
            return;
        }
        NotificationCompat.Builder builder = builderFor(url);
        RemoteViews remoteViews = viewsFor(url);
        if (null != remoteViews) {
            // Custom layout: the title lives in the views, so setting it on the builder would not
            // show.
            remoteViews.setTextViewText(ResourceIds.ViewIds.notification_title, title);
            //设置加载名称
        } else {
            builder.setContentTitle(title);
        }
        String notificationId = notificationIds.get(url);
        if (!TextUtils.isEmpty(notificationId)) {
            this.notificationManager.notify(Integer.parseInt(notificationId), builder.build());
        }
    }

    /**
     * 创建自定义的通知
     *
     * @param context
     * @param notifycationId
     * @param title
     * @param text
     * @return
     */
    public final NotificationCompat.Builder createCustomBuilder(Context context, int notifycationId, String title, String text, String url, int iicon, int iDownloadAction) {
        // Inflates the download layout from this app's package and keeps it in the field so
        // showNotification can store it under the URL.
        this.remoteViews = new RemoteViews(context.getPackageName(), ResourceIds.LayoutIds.notification_download);
        //设置加载图片
        this.remoteViews.setImageViewResource(ResourceIds.ViewIds.notification_icon, iicon);

        //设置显示标题
        this.remoteViews.setTextViewText(ResourceIds.ViewIds.notification_title, title);
        //设置显示内容
        this.remoteViews.setTextViewText(ResourceIds.ViewIds.notification_text, text);

        // Clicks broadcast to NotificationReceiver with the download action, the notification id
        // and the URL as extras.
        Intent clickIntent = new Intent(context, NotificationReceiver.class);
        clickIntent.setAction(XorDecoder.decodeXor(new byte[]{}, 180));
        clickIntent.putExtra(XorDecoder.decodeXor(new byte[]{}, 230), iDownloadAction);
        clickIntent.putExtra(StringDecoder.decode(new byte[]{}, 230), notifycationId);
        clickIntent.putExtra(XorDecoder.decodeXor(new byte[]{}, 32), url);
        // Using the notification id as request code gives each download its own PendingIntent;
        // FLAG_UPDATE_CURRENT overwrites the extras when the same id is shown again.
        PendingIntent clickPendingIntent = PendingIntent.getBroadcast(context, notifycationId, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // From Android O on, a notification needs a channel, so one is created per notification
        // id, named after the title, at minimum importance with sound and vibration off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = String.valueOf(notifycationId);
            android.app.NotificationChannel notificationChannel = new android.app.NotificationChannel(CHANNEL_ID, title, android.app.NotificationManager.IMPORTANCE_MIN);
            notificationChannel.setDescription(text);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationChannel.setVibrationPattern(null);
            this.notificationManager.createNotificationChannel(notificationChannel);
            this.builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setContentTitle(title) //标题
                    .setContentText(text) //文字位置
                    .setSmallIcon(iicon) //状态栏图标
                    .setWhen(System.currentTimeMillis())
                    .setChannelId(String.valueOf(notifycationId))
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iicon))
                    .setContentIntent(clickPendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setCustomContentView(this.remoteViews)
                    .setContent(this.remoteViews)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setOngoing(true)
                    .setAutoCancel(true);
            //点击取消
        } else {
            // Older versions ignore the channel id, so only the builder is configured.
            this.builder = new NotificationCompat.Builder(context, String.valueOf(notifycationId))
                    .setContentTitle(title) //标题
                    .setContentText(text) //文字位置
                    .setSmallIcon(iicon) //状态栏图标
                    .setWhen(System.currentTimeMillis())
                    .setChannelId(String.valueOf(notifycationId))
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iicon))
                    .setContentIntent(clickPendingIntent) //点击 intent
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setCustomContentView(this.remoteViews)
                    .setContent(this.remoteViews)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setOngoing(true) //设为true，notification将无法滑动删除
                    .setAutoCancel(true); //点击面板就会自动被删除
        }

        // Returns the field just assigned in either branch.
        return builder;
    }

    // 取消通知
    public void cancelNotification(int notifycationId) {
        if (null != this.notificationManager) {
            // Removes the posted notification from the status bar by id.
            this.notificationManager.cancel(notifycationId);
            notificationIds.remove(String.valueOf(notifycationId));
        }
    }

    /**
     * 获取默认通知栏
     *
     * @param context        上下文
     * @param notifycationId 唯一标识
     * @param title          标题
     * @param text           提示内容
     * @param iicon          图标信息
     * @return
     */
    public final NotificationCompat.Builder createDefaultBuilder(Context context, int notifycationId, String title, String text, String url, int iicon, int iDownloadAction) {
        // the default style has no custom views: progress goes to the builder, not to an earlier custom notification's views
        this.remoteViews = null;

        // Same receiver and extras as the custom builder; only the action and extra names are
        // decoded differently.
        Intent clickIntent = new Intent(context, NotificationReceiver.class);
        clickIntent.setAction(StringDecoder.decode(new byte[]{}, 145));
        clickIntent.putExtra(XorDecoder.decodeXor(new byte[]{}, 243), iDownloadAction);
        clickIntent.putExtra(XorDecoder.decodeXor(new byte[]{}, 33), notifycationId);
        clickIntent.putExtra(XorDecoder.decodeXor(new byte[]{}, 191), url);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notifycationId, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Same per-id silent channel as in createCustomBuilder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String CHANNEL_ID = String.valueOf(notifycationId);
            android.app.NotificationChannel notificationChannel = new android.app.NotificationChannel(CHANNEL_ID, title, android.app.NotificationManager.IMPORTANCE_MIN);
            notificationChannel.setDescription(text);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationChannel.setVibrationPattern(null);
            this.notificationManager.createNotificationChannel(notificationChannel);
            // setOnlyAlertOnce keeps repeated progress re-posts from alerting each time.
            this.builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setContentTitle(title) //标题
                    .setContentText(text) //文字位置
                    .setSmallIcon(iicon) //状态栏图标
                    .setWhen(System.currentTimeMillis())
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iicon))
                    .setContentIntent(pendingIntent) //点击 intent
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setOngoing(true) //设为true，notification将无法滑动删除
                    .setOnlyAlertOnce(true)
                    .setAutoCancel(true); //点击面板就会自动被删除
            //点击取消
        } else {
            this.builder = new NotificationCompat.Builder(context, String.valueOf(notifycationId))
                    .setContentTitle(title) //标题
                    .setContentText(text) //文字位置
                    .setSmallIcon(iicon) //状态栏图标
                    .setWhen(System.currentTimeMillis())
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iicon))
                    .setContentIntent(pendingIntent) //点击 intent
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setOngoing(true) //设为true，notification将无法滑动删除
                    .setOnlyAlertOnce(true)
                    .setAutoCancel(true); //点击面板就会自动被删除

        }

        // Returns the builder that showNotification stores under the URL.
        return this.builder;
    }

    /**
     * 设置通知栏图标
     *
     * @param icon
     */
    public void setSmallIcon(int icon) {
        this.smallIcon = icon;
    }

    /**
     * reset icon
     *
     * @param scaledBitmap
     * @param url
     */
    public void updateLargeIcon(Bitmap scaledBitmap, String url) {
        // Returns early until a builder exists; the large icon is set on the builder even when
        // custom views are in use.
        if (this.notificationManager == null || this.builder == null) {//没有初始化
            return;
        }
        NotificationCompat.Builder builder = builderFor(url);
        builder.setLargeIcon(scaledBitmap);
        String notificationId = notificationIds.get(url);
        if (!TextUtils.isEmpty(notificationId)) {
            this.notificationManager.notify(Integer.parseInt(notificationId), builder.build());
        }
    }

    public void removeNotification(String url) {
        // Without a manager nothing was ever posted, so there is nothing to cancel.
        if (this.notificationManager == null) {//没有初始化
            return;
        }
        String notificationId = notificationIds.get(url);
        if (!TextUtils.isEmpty(notificationId)) {
            // Cancels by the URL's stored id and then drops the id, so later updates for this URL
            // skip notify.
            this.notificationManager.cancel(Integer.parseInt(notificationId));
            notificationIds.remove(url);
        }
        // The file is forgotten whether or not a notification was registered.
        files.remove(url);
    }


    /**
     * Last notification built by showNotification, or null before the first call.
     */
    public Notification getNotification() {
        return this.notification;
    }
}
