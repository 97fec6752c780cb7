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
    public final TextView titleView;
    public final TextView statusView;
    public final ProgressBar progressBar;
    public final int mode;

    public ProgressClickListener(DialogShower dialogShower, TextView titleView, TextView statusView, ProgressBar progressBar, int mode) {
        this.dialogShower = dialogShower;
        this.titleView = titleView;
        this.statusView = statusView;
        this.progressBar = progressBar;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        String str = StringDecoder.decode(new byte[]{}, 45);
        String storedValue = Analytics.getString(str, dialogShower.info.getUrl(), "");
        // Type 0 goes straight on; types 1 and 2 first try to open the target and stop if that works
        if (dialogShower.info.getMode() != 0) {
            if (dialogShower.info.getMode() == 1) {
                LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 138), StringDecoder.decode(new byte[]{}, 30));
                String packageName = dialogShower.activity.getPackageName();
                DeviceInfoUtils.initialize(dialogShower.activity);
                boolean flag = DeviceInfoUtils.openUriInAnyApp(packageName);
                if (flag) {
                    return;
                }
            } else if (dialogShower.info.getMode() == 2) {
                LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 251), StringDecoder.decode(new byte[]{}, 4));
                boolean flag = DeviceInfoUtils.openUri(dialogShower.info.getUrl());
                if (flag) {
                    return;
                }
            } else {
                return;
            }
        }
        dialogShower.promoDialog.bindDownloadState(dialogShower.activity, storedValue, dialogShower.info, titleView, statusView, progressBar, mode);
    }
}
