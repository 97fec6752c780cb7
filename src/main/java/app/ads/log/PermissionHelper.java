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

    public static void requestPermissions(Activity activity, String... permissions) {
        if (permissions != null && permissions.length > 0) {
            try {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
            } catch (Exception unused) {
            }
        }
    }

    public static boolean declaresPermission(Context context, String permission) {
        try {
            String[] requested = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (requested == null) {
                return false;
            }
            int length = requested.length;
            int i = 0;
            while (i < length) {
                if (!requested[i].contains(permission)) {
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

    public static boolean hasPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        return context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isSpecialPermissionDenied(Context context) {
        try {
            PermissionInfo specialPermission = context.getPackageManager().getPermissionInfo(XorDecoder.decodeXor(new byte[]{}, 78), 0);
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(specialPermission.packageName, 0);
            // only a dangerous permission defined by a system app is checked
            if (specialPermission == null || (specialPermission.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) != PermissionInfo.PROTECTION_DANGEROUS || (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                return false;
            }
            if (context.checkSelfPermission(StringDecoder.decode(new byte[]{}, 141)) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isRuntimePermissionSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
