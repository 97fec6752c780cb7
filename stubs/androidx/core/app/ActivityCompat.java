// Stand-in for androidx.core.app.ActivityCompat (androidx.core:core, an AAR): the permission request the code calls.
package androidx.core.app;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Arrays;

public class ActivityCompat {

    /** API 23+: the system's request; below it every permission is granted at install, so the result is reported at once. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(permissions, requestCode);
            return;
        }
        int[] results = new int[permissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(requestCode, permissions, results);
    }
}
