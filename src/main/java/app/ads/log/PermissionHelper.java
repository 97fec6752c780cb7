package app.ads.log;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class PermissionHelper {
    public static final int REQUEST_CODE = 1;

    public static void requestPermissions(Activity activity, String... strArr) {
        if (strArr != null && strArr.length > 0) {
            try {
                ActivityCompat.requestPermissions(activity, strArr, 1);
            } catch (Exception unused) {
            }
        }
    }

    public static boolean declaresPermission(Context context, String str) {
        try {
            String[] strArr = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (strArr == null) {
                return false;
            }
            int length = strArr.length;
            int i = 0;
            while (i < length) {
                if (!strArr[i].contains(str)) {
                    i++;
                } else {
                    return true;
                }
            }
            return false;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    public static boolean hasPermission(Context context, String str) {
        if (Build.VERSION.SDK_INT >= 23) {
            return ContextCompat.checkSelfPermission(context, str) == 0;
        }
        return context.getPackageManager().checkPermission(str, context.getPackageName()) == 0;
    }

    public static boolean isSpecialPermissionDenied(Context context) {
        try {
            PermissionInfo specialPermission = context.getPackageManager().getPermissionInfo(XorDecoder.decodeXor(new byte[]{}, 78), 0);
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(specialPermission.packageName, 0);
            // only a dangerous permission defined by a system app is checked
            if (specialPermission == null || (specialPermission.protectionLevel & 15) != 1 || (applicationInfo.flags & 1) == 0) {
                return false;
            }
            if (context.checkSelfPermission(StringDecoder.decode(new byte[]{}, 141)) != 0) {
                return true;
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }

    public static boolean hasPermissions(Context context, String... strArr) {
        for (String str : strArr) {
            if (!hasPermission(context, str)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isRuntimePermissionSupported() {
        return Build.VERSION.SDK_INT >= 23;
    }
}
