// Stand-in for the platform agent (sign-in) SDK's AgentManager: records its lifecycle calls in the log (tag "AgentManager"); no sign-in, so user info is refused.
package com.zn.ybm;

import android.app.Activity;
import android.util.Log;

import app.core.StatsVisitor;

public class AgentManager {
    private static final String TAG = "AgentManager";
    private static final AgentManager INSTANCE = new AgentManager();

    private boolean initialized;

    public static AgentManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        if (!initialized) {
            initialized = true;
            Log.i(TAG, "init");
        }
    }

    public void activityOnCreate(Activity activity) {
        Log.i(TAG, "activityOnCreate " + activity.getClass().getName());
    }

    public void activityOnResume(Activity activity) {
        Log.i(TAG, "activityOnResume " + activity.getClass().getName());
    }

    public void activityOnPause(Activity activity) {
        Log.i(TAG, "activityOnPause " + activity.getClass().getName());
    }

    public void activityOnDestroy(Activity activity) {
        Log.i(TAG, "activityOnDestroy " + activity.getClass().getName());
    }

    /** No one is signed in here: the visitor gets no user node. */
    public void updateUserInfo(int userId, StatsVisitor visitor) {
        visitor.visit(null);
    }
}
