package app.ads.log;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.List;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public final class ProcessNameUtils {
    public static String getActivityThreadProcessName(Context context) {
        Class<?> cls;
        try {
            cls = Class.forName(XorDecoder.decodeXor(new byte[]{}, 247), false, Application.class.getClassLoader());
        } catch (Throwable th) {
            th.printStackTrace();
            return "";
        }
        try {
            Method declaredMethod = cls.getDeclaredMethod(XorDecoder.decodeXor(new byte[]{}, 30));
            declaredMethod.setAccessible(true);
            Object processName = declaredMethod.invoke(null);
            if (processName instanceof String) {
                return (String) processName;
            }
            return "";
        } catch (Throwable th2) {
            th2.printStackTrace();
            return "";
        }
    }

    public static String getProcessName(Context context) {
        String activityThreadProcessName = getActivityThreadProcessName(context);
        if (activityThreadProcessName.isEmpty()) {
            activityThreadProcessName = readCmdlineProcessName();
            if (activityThreadProcessName.isEmpty()) {
                return getCurrentProcessName(context);
            }
        }
        return activityThreadProcessName;
    }

    public static String readCmdlineProcessName() {
        String path = StringDecoder.decode(new byte[]{}, 99);
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(path);
            byte[] buffer = new byte[256];
            int i = 0;
            // read up to the first zero byte
            while (true) {
                int read = fileInputStream.read();
                if (read <= 0 || i >= 256) {
                    break;
                }
                buffer[i] = (byte) read;
                i++;
            }
            if (i > 0) {
                return new String(buffer, 0, i, XorDecoder.decodeXor(new byte[]{}, 169));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            try {
                fileInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static String getCurrentProcessName(Context context) {
        int myPid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(XorDecoder.decodeXor(new byte[]{}, 124));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager == null ? null : activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            if (runningAppProcessInfo.pid == myPid) {
                return runningAppProcessInfo.processName;
            }
        }
        return "";
    }

    public static String getProcessNameByPid(Context context, int pid) {
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 220))).getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            if (runningAppProcessInfo.pid == pid) {
                return runningAppProcessInfo.processName;
            }
        }
        return "";
    }

    public static boolean isMainProcess(Context context) {
        String packageName = context.getPackageName();
        String processName = getProcessName(context);
        return packageName.equals(processName) && processName.length() > 0;
    }
}
