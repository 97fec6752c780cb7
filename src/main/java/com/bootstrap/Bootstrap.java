package com.bootstrap;

import android.os.SystemClock;

/** The start of the plug-in system, once, before the init plug-ins load: remembers when it started. */
public final class Bootstrap {
    private static long startedAt;

    private Bootstrap() {
    }

    public static synchronized void start() {
        if (startedAt == 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }
}
