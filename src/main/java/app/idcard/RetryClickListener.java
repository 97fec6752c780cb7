/*
 * Handles a tap on the retry dialog title: it closes the notice and verification dialogs, then
 * asks RetryRunnable to reopen the retry dialog one second later with the same work name.
 */
package app.idcard;

import android.content.Context;
import android.view.View;

import app.ads.log.LogUtils;
import app.ads.log.TaskScheduler;
import app.text.codec.XorDecoder;

public class RetryClickListener implements View.OnClickListener {
    public final NoticeManager outer;
    public final Context context;
    public final String uniqueName;

    public RetryClickListener(NoticeManager outer, Context context, String uniqueName) {
        this.outer = outer;
        this.context = context;
        this.uniqueName = uniqueName;
    }

    @Override
    public void onClick(View v) {
        LogUtils.logDebugAlt(XorDecoder.decodeXor(new byte[]{}, 240), XorDecoder.decodeXor(new byte[]{}, 151));
        if (outer.retryDialog != null) {
            outer.retryDialog.dismiss();
        }
        if (outer.loginDialog != null) {
            outer.loginDialog.cancel();
        }
        // The one-second delay comes between closing the dialogs and showing the new retry dialog.
        TaskScheduler.postDelayed(new RetryRunnable(this), 1000L);
    }
}
