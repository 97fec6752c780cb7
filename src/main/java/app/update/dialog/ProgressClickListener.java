/*
 * Handles a click on the progress area. It reads a value stored under the target URL. For mode 1
 * or 2 it first tries to open the target outside the app. Otherwise, or when opening fails, it
 * passes the value with the action, title and progress views to the promo dialog's
 * bindDownloadState. Unlike the confirm listener, it dismisses no dialog.
 */
package app.update.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.device.DeviceInfoUtils;

import app.ads.log.Analytics;
import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;

public class ProgressClickListener implements View.OnClickListener {
    public final DialogShower dialogShower;
    public final TextView actionView;
    public final TextView titleView;
    public final ProgressBar progressBar;
    public final int mode;

    public ProgressClickListener(DialogShower dialogShower, TextView actionView, TextView titleView, ProgressBar progressBar, int mode) {
        this.dialogShower = dialogShower;
        this.actionView = actionView;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        String prefix = StringDecoder.decode(new byte[]{}, 45);
        // The default is "", so bindDownloadState gets an empty string when nothing is stored for
        // this URL.
        String storedValue = Analytics.getString(prefix, dialogShower.info.getUrl(), "");
        // Type 0 goes straight on; types 1 and 2 first try to open the target and stop if that works
        if (dialogShower.info.getMode() != 0) {
            if (dialogShower.info.getMode() == 1) {
                LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 138), StringDecoder.decode(new byte[]{}, 30));
                // Mode 1 opens by this app's own package name, while mode 2 opens the info's URL.
                String packageName = dialogShower.activity.getPackageName();
                DeviceInfoUtils.initialize(dialogShower.activity);
                boolean opened = DeviceInfoUtils.openUriInAnyApp(packageName);
                if (opened) {
                    return;
                }
            } else if (dialogShower.info.getMode() == 2) {
                LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 251), StringDecoder.decode(new byte[]{}, 4));
                boolean opened = DeviceInfoUtils.openUri(dialogShower.info.getUrl());
                if (opened) {
                    return;
                }
            } else {
                // Modes other than 0, 1 and 2 return without binding, so the click does nothing.
                return;
            }
        }
        // This is reached for mode 0, or for mode 1 or 2 when opening returned false. The
        // listener's own mode is passed on, not info's mode.
        dialogShower.promoDialog.bindDownloadState(dialogShower.activity, storedValue, dialogShower.info, actionView, titleView, progressBar, mode);
    }
}
