package app.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * One analytics module of a handler type (AnalyticsManager makes one per registered handler). From start() to stop()
 * it hands the events it is given to its listener, which passes them to the handler of its type; stop() ends it and
 * tells the listener it is complete. It keeps the activity's last pause/resume/stop as its state.
 */
public class StatModule {

    public static final int STATE_NEW = 0;
    public static final int STATE_STARTED = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_RESUMED = 3;
    public static final int STATE_STOPPED = 4;
    public static final int STATE_FINISHED = 5;

    /** The event the module sends on init(). */
    public static final String EVENT_INIT = "init";

    public final int type;
    public int state = STATE_NEW;
    private ModuleListener listener;

    public StatModule(int type) {
        this.type = type;
    }

    public void setListener(ModuleListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (state == STATE_NEW) {
            state = STATE_STARTED;
        }
    }

    public void init() {
        sendEvent(EVENT_INIT, null);
    }

    public void stop() {
        if (state == STATE_FINISHED) {
            return;
        }
        state = STATE_FINISHED;
        if (listener != null) {
            listener.onModuleComplete(type);
        }
    }

    public void sendEvent(String name, Map<String, String> params) {
        if (state == STATE_NEW || state == STATE_FINISHED || listener == null) {
            return;
        }
        listener.onModuleEvent(name, type, params == null ? new HashMap<String, String>() : params);
    }

    public void onEvent(String name, HashMap<String, String> params) {
        sendEvent(name, params);
    }

    public void onPause() {
        setActivityState(STATE_PAUSED);
    }

    public void onResume() {
        setActivityState(STATE_RESUMED);
    }

    public void onStop() {
        setActivityState(STATE_STOPPED);
    }

    private void setActivityState(int activityState) {
        if (state != STATE_NEW && state != STATE_FINISHED) {
            state = activityState;
        }
    }

    public interface ModuleListener {
        void onModuleComplete(int type);

        void onModuleEvent(String name, int type, Map<String, String> params);
    }
}
