/*
 * Static helpers for package and APK handling: finding a previously downloaded APK for a package
 * name, checking that an archive parses, checking install status, reading the package name from an
 * APK file, and launching an installed app. Each method works independently through the given
 * Context, its PackageManager or its storage directories, and keeps no state between calls.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import app.ads.log.LogUtils;
import app.ads.log.ScreenUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 包相关操作辅助类（仅通用功能）
 */
public class PackageHelper {

    /**
     * 检查是否存在已下载的 APK 文件
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 存在返回 File 对象，否则返回 null
     */
    public static File findDownloadedApk(Context context, String packageName) {
        File dirFile;
        if (context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) != null) {
            dirFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), XorDecoder.decodeXor(new byte[]{}, 61));
        } else {
            // Fallback directory under the system download cache, used when the storage check
            // above fails.
            dirFile = new File(Environment.getDownloadCacheDirectory().getAbsolutePath(), StringDecoder.decode(new byte[]{}, 245));
        }
        String name = ScreenUtils.toFileName(packageName);
        // The expected file name is the package name converted by ScreenUtils.toFileName, trimmed,
        // plus a decoded suffix.
        File file = new File(dirFile.getPath(), name.trim() + StringDecoder.decode(new byte[]{}, 70));
        boolean ret = file.exists();
        if (ret) {
            // Files shorter than 10 bytes count as absent, so an empty or truncated download
            // returns null.
            if (file.length() < 10) {
                ret = false;
            }
        }
        if (ret) return file;
        return null;
    }

    /**
     * 判断 APK 文件是否损坏
     *
     * @param context          上下文
     * @param apkPath          APK 文件路径
     * @return true 表示未损坏，false 表示损坏
     */
    public static boolean isArchiveValid(Context context, String apkPath) {
        boolean isPass = false;
        try {
            // getPackageArchiveInfo returns null for a file it cannot parse as a package; an
            // exception is also treated as invalid.
            PackageInfo pi = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
            isPass = pi != null;
        } catch (Exception e) {
            isPass = false;
        }
        return isPass;
    }

    /**
     * 判断包是否已安装
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 已安装返回 true，否则返回 false
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // An empty or null name returns false before any PackageManager query.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        // The full installed list is fetched with flags 0 and scanned for an exact name match.
        List<PackageInfo> appInfos = pm.getInstalledPackages(0);
        List<String> installedNames = new ArrayList<>();
        if (appInfos != null) {
            for (int i = 0; i < appInfos.size(); i++) {
                String installedName = appInfos.get(i).packageName;
                installedNames.add(installedName);
            }
        }
        return installedNames.contains(packageName);
    }

    /**
     * 获取 APK 文件中的包名
     *
     * @param context 上下文
     * @param file    APK 文件
     * @return 包名字符串，失败返回空字符串
     */
    public static String getPackageNameFromApk(Context context, File file) {
        String packageName = "";
        PackageManager pm = context.getPackageManager();
        // A null result, meaning the file could not be parsed, leaves the empty-string default as
        // the return value.
        PackageInfo info = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            appInfo.sourceDir = file.getAbsolutePath();
            appInfo.publicSourceDir = file.getAbsolutePath();
            packageName = appInfo.packageName;
        }
        return packageName;
    }

    /**
     * 启动指定包名的应用
     *
     * @param context     上下文
     * @param packageName 包名
     */
    public static void launchApp(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        // Does nothing for an empty name or for this app's own package.
        if (TextUtils.isEmpty(packageName) || packageName.equals(context.getPackageName())) {
            return;
        }
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // NEW_TASK is required when starting an activity from a non-Activity context; setFlags
            // replaces any flags already on the launch intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // No launch intent means the package is missing or has no launchable activity; the
            // case is only logged.
            LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 111), StringDecoder.decode(new byte[]{}, 61));
        }
    }
}
