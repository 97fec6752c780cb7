package app.core.modules;

import android.app.Application;

/** Holds the application for the real-name and play-time parts, and a running total. */
public final class StatsReporter {
    public static final StatsReporter instance = new StatsReporter();

    public Application application;
    public int totalValue;

    public static StatsReporter getInstance() {
        return instance;
    }

    public void attachApplication(Application app) {
        application = app;
    }

    /** Adds to the running total, then runs the callback, if any. */
    public void addTotal(int amount, Runnable done) {
        totalValue += amount;
        if (done != null) {
            done.run();
        }
    }
}
