/*
 * Holder for callback interfaces; BoolCallback reports a single success or failure result.
 */
package app.core.callback;

public final class Callbacks {
    public interface BoolCallback {
        void onResult(boolean success);
    }
}
