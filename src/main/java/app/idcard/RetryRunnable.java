/*
 * Reopens the retry dialog through the shared NoticeManager with a fixed 120-second lock, reusing
 * the listener's context and work name.
 */
package app.idcard;

import app.text.codec.XorDecoder;
import app.ui.exit.DurationFormatter;

public class RetryRunnable implements Runnable {
    public final RetryClickListener listener;

    public RetryRunnable(RetryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.outer.showRetryDialog(listener.context, XorDecoder.decodeXor(new byte[]{}, 209) + DurationFormatter.formatDuration(120) + XorDecoder.decodeXor(new byte[]{}, 190), listener.uniqueName, 120);
    }
}
