/*
 * Handles the confirm button of a dialog. It closes the dialog and reads a value stored under the
 * target URL. Depending on the info's mode, it then either tries to open the target outside the
 * app or passes that value, with the status and progress views, to the promo dialog's
 * bindUpdateState. The DialogShower supplies the activity, info and promo dialog that every step
 * reads.
 */
package app.update.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.device.DeviceInfoUtils;

import app.ads.log.Analytics;
import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class DialogConfirmClickListener implements View.OnClickListener {
    public final DialogShower dialogShower;
    public final Dialog dialog;
    public final TextView statusView;
    public final ProgressBar progressBar;
    /**
     * This is passed unchanged to bindUpdateState, while info.getMode() picks the branch.
     */
    public final int mode;

    public DialogConfirmClickListener(DialogShower dialogShower, Dialog dialog, TextView statusView, ProgressBar progressBar, int mode) {
        this.dialogShower = dialogShower;
        this.dialog = dialog;
        this.statusView = statusView;
        this.progressBar = progressBar;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before any branch, so it closes even when an external app opens
        // and the method returns early.
        dialog.dismiss();
        String prefix = XorDecoder.decodeXor(new byte[]{}, 137);
        // The default is "", so bindUpdateState gets an empty string when nothing is stored for
        // this URL.
        String storedValue = Analytics.getString(prefix, dialogShower.info.getUrl(), "");
        // Type 0 goes straight on; types 1 and 2 first try to open the target and stop if that works
        if (dialogShower.info.getMode() != 0) {
            if (dialogShower.info.getMode() == 1) {
                LogUtils.logDebugAlt(XorDecoder.decodeXor(new byte[]{}, 2), XorDecoder.decodeXor(new byte[]{}, 18));
                DeviceInfoUtils.initialize(dialogShower.activity);
                // Mode 1 opens by this app's own package name, and initialize must run with the
                // activity first.
                boolean opened = DeviceInfoUtils.openUriInAnyApp(dialogShower.activity.getPackageName());
                if (opened) {
                    return;
                }
            } else if (dialogShower.info.getMode() == 2) {
                LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 9), StringDecoder.decode(new byte[]{}, 149));
                boolean opened = DeviceInfoUtils.openUri(dialogShower.info.getUrl());
                if (opened) {
                    return;
                }
            } else {
                // Any mode other than 0, 1 or 2 ends here, so mode 3 only dismisses the dialog.
                return;
            }
        }
        dialogShower.promoDialog.bindUpdateState(dialogShower.activity, storedValue, dialogShower.info, statusView, progressBar, mode);
    }
}
