package com.rbljpa;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.ads.log.ApkInstaller;
import app.download.task.DownloadManager;
import app.notification.progress.NotificationHelper;
import app.text.codec.XorDecoder;

import java.io.File;

/**
 * Clicks on the download notification: a finished download is handed to the installer, one still running is
 * cancelled and its notification removed.
 */
public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The URL extra NotificationHelper puts on the click intent
        String url = intent.getStringExtra(XorDecoder.decodeXor(new byte[]{}, 191));
        if (TextUtils.isEmpty(url)) {
            return;
        }
        File file = NotificationHelper.getInstance(context).getFile(url);
        if (file != null && file.exists()) {
            ApkInstaller.installApk(context, file);
        } else {
            DownloadManager.getInstance(context).cancel(url);
            NotificationHelper.getInstance(context).removeNotification(url);
        }
    }
}
