package app.base.handler;

import ad.base.adapter.AdParams;

/** A network's SDK start: enabled once the SDK has started. */
public abstract class Action {
    public boolean enabled = false;

    /** Starts the network's SDK with the game's params; tells the callback. */
    public abstract void execute(AdParams params, Callback callback);

    public interface Callback {
        void onInitSuccess();

        void onDone();
    }
}
