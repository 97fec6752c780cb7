package app.resources6;

import app.net.http.ConfigStore;

/** Marks the start of this process for the usage pipeline: the session start time, once per process. */
public class ProcessInitializer {
    public static ProcessInitializer instance;

    public boolean started;

    public static synchronized ProcessInitializer getInstance() {
        if (instance == null) {
            instance = new ProcessInitializer();
        }
        return instance;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        ConfigStore.getInstance().recordStartTime();
    }
}
