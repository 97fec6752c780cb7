/*
 * Handles the exit button. It sends an analytics event whose name and key depend on whether the
 * info is forced, with the listener's mode as the value. It then cancels any download for the URL
 * and terminates the app.
 */
package app.update.dialog;

import android.view.View;

import com.talmetec.report.AnalyticsReporter;

import app.download.task.DownloadManager;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.util.HashMap;
import java.util.Map;

public class ExitClickListener implements View.OnClickListener {
    public final DialogShower dialogShower;
    public final int mode;

    public ExitClickListener(DialogShower dialogShower, int mode) {
        this.dialogShower = dialogShower;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Reports the event, cancels the download and ends the process
        Map<String, Object> map;
        String event;
        // Forced and optional updates report under different event names and map keys, but both
        // carry the same mode value.
        if (dialogShower.info.isForced()) {
            map = new HashMap<>();
            map.put(StringDecoder.decode(new byte[]{}, 102), this.mode);
            event = XorDecoder.decodeXor(new byte[]{}, 146);
        } else {
            map = new HashMap<>();
            map.put(XorDecoder.decodeXor(new byte[]{}, 177), this.mode);
            event = StringDecoder.decode(new byte[]{}, 9);
        }
        AnalyticsReporter.reportEventWithObjects(event, map);
        DownloadManager downloader = dialogShower.promoDialog.downloader;
        // The downloader is null when no download was started, so cancel is skipped.
        if (downloader != null) {
            downloader.cancel(dialogShower.info.getUrl());
        }
        // finish runs before System.exit(0), so the activity closes before the process ends with
        // exit code 0.
        dialogShower.activity.finish();
        System.exit(0);
    }
}
