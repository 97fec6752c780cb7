// Stand-in for the Umeng analytics SDK's MobclickAgent: records each call in the log (tag "MobclickAgent"), no network.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    private static void record(String call) {
        Log.i(TAG, call);
    }

    public static void onResume(Context context) {
        record("onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        record("onPause " + context.getClass().getName());
    }

    public static void onKillProcess(Context context) {
        record("onKillProcess " + context.getClass().getName());
    }

    public static void onPageStart(String page) {
        record("onPageStart " + page);
    }

    public static void onPageEnd(String page) {
        record("onPageEnd " + page);
    }

    public static void setFirstLaunchEvent(Context context, List<String> events) {
        record("setFirstLaunchEvent " + events);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
        record("onEventObject " + eventId + " " + attributes);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> attributes, int value) {
        record("onEventValue " + eventId + " " + attributes + " " + value);
    }

    public static void onProfileSignIn(String uid) {
        record("onProfileSignIn " + uid);
    }

    public static void onProfileSignIn(String provider, String uid) {
        record("onProfileSignIn " + provider + " " + uid);
    }

    public static void onProfileSignOff() {
        record("onProfileSignOff");
    }
}
