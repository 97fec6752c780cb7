/*
 * Handles a choice button. It reports an analytics event keyed by whether the update is forced,
 * with the listener's mode as the value. It then cancels any running download for the URL and
 * dismisses the dialog while the app keeps running.
 */
package app.update.dialog;

import android.app.Dialog;
import android.view.View;

import com.talmetec.report.AnalyticsReporter;

import app.download.task.DownloadManager;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.util.HashMap;
import java.util.Map;

public class SubmitChoiceClickListener implements View.OnClickListener {
    public final DialogShower dialogShower;
    public final int mode;
    public final Dialog dialog;

    public SubmitChoiceClickListener(DialogShower dialogShower, int mode, Dialog dialog) {
        this.dialogShower = dialogShower;
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Map<String, Object> map;
        String event;
        // This uses the same forced or optional split as the exit button, but with its own event
        // names and keys.
        if (dialogShower.info.isForced()) {
            map = new HashMap<>();
            map.put(StringDecoder.decode(new byte[]{}, 166), this.mode);
            event = StringDecoder.decode(new byte[]{}, 62);
        } else {
            map = new HashMap<>();
            map.put(XorDecoder.decodeXor(new byte[]{}, 12), this.mode);
            event = StringDecoder.decode(new byte[]{}, 104);
        }
        AnalyticsReporter.reportEventWithObjects(event, map);
        DownloadManager downloader = dialogShower.promoDialog.downloader;
        // The downloader is null when no download exists, so cancel is skipped.
        if (downloader != null) {
            downloader.cancel(dialogShower.info.getUrl());
        }
        // Only the dialog closes here, and unlike the exit listener, neither the activity nor the
        // process is ended.
        dialog.dismiss();
    }
}
