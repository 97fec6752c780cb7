/*
 * Adapter that maps analytics calls onto the UsageTracker singleton; calls with no counterpart
 * there have empty bodies. All three event overloads end in the map overload, which widens the
 * values to Object and hands them through trackEvents to UsageTracker.report. Level calls become
 * recordEvent with a status code: 0 for start, 1 for finish and -1 for fail.
 */
package com.telvirix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.sdk.analytics.AnalyticsAdapter;
import app.config3.UsageTracker;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public class AnalyticsBridge extends AnalyticsAdapter {
    @Override
    public void bonus(double coin, int source) {

    }

    @Override
    public void bonus(String item, int number, double price, int source) {

    }

    @Override
    public void buy(String item, int count, double amount) {

    }

    @Override
    public void event(Context context, String event) {
        // An empty value makes the next overload add no entry, so the event is reported with an
        // empty map.
        event(context, event, "");
    }

    @Override
    public void event(Context context, String event, String value) {
        HashMap<String, String> objects = new HashMap<>();
        // The value is stored under the event name as its key, e.g. event "open" with value "x"
        // gives {open=x}.
        if(!TextUtils.isEmpty(value)) objects.put(event, value);
        event(context, event, objects);
    }

    /**
     * 多维度
     */
    @Override
    public void event(Context context, String event, HashMap<String, String> extras) {
        // Copies into an Object-valued map to match the parameter type of report.
        HashMap<String, Object> eventValues = new HashMap<String, Object>();
        eventValues.putAll(extras);
        trackEvents(event, eventValues);
    }

    @Override
    public void eventValue(Context context, String event, HashMap<String, String> extras, int count) {

    }

    /**
     * 关卡
     */
    @Override
    public void failLevel(String levelName, String extra) {
        // -1 marks failure; finishLevel passes 1 and startLevel passes 0, with the same argument
        // order.
        UsageTracker.getInstance().recordEvent(-1, levelName, extra);
    }

    @Override
    public void finishLevel(String levelName, String extra) {
        UsageTracker.getInstance().recordEvent(1, levelName, extra);
    }

    /**
     * Records the start time and always reports success.
     */
    @Override
    public boolean init(Context context) {
        UsageTracker.getInstance().recordStartTime();
        return true;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onCreate(Activity activity) {
        UsageTracker.getInstance().updateTimestamps();
    }

    @Override
    public void onDestroy(Activity activity) {
        UsageTracker.getInstance().stopReporting();
    }

    /**
     * Pause is reported as the page stopping and resume as the page starting, both keyed by the
     * activity.
     */
    @Override
    public void onPause(Activity activity) {
        UsageTracker.getInstance().onPageStop(activity);
    }

    @Override
    public void onResume(Activity activity) {
        UsageTracker.getInstance().onPageStart(activity);
    }
    /**
     * UsageTracker is initialised with the Application while its base context is being attached,
     * ahead of applicationOnCreate.
     */
    @Override
    public void applicationAttachBaseContext(Application application) {
        UsageTracker.getInstance().init(application);
    }

    @Override
    public void applicationOnCreate(Application application) {
        UsageTracker.getInstance().markFirstLaunch();
    }

    @Override
    public void pay(double cash, double coin, int source) {

    }

    @Override
    public void pay(double cash, String item, int number, double price, int source) {

    }

    @Override
    public void profileSignIn(String provider, String uid) {

    }

    @Override
    public void profileSignIn(String uid) {

    }

    @Override
    public void profileSignOff() {

    }
    @Override
    public void setAccountId(String accountId) {
        // The account id is stored through UsageTracker's session-id setter.
        UsageTracker.getInstance().saveSessionId(accountId);
    }

    @Override
    public void setDebugMode(boolean debugMode) {

    }

    @Override
    public void setPlayerLevel(int level) {

    }

    /**
     * 关卡
     */
    @Override
    public void startLevel(String levelName) {
        UsageTracker.getInstance().recordEvent(0, levelName, "");
    }

    @Override
    public void use(String item, int count, double amount) {

    }

    /**
     * 透传公参
     */
    @Override
    public void trackCommonParameter(Map<String, Object> parameter) {
        UsageTracker.getInstance().putExtras(parameter);
    }

    /**
     * 接入方自定义参数
     */
    @Override
    public void trackCustomParameter(String json) {
        UsageTracker.getInstance().addCustomParams(json);
    }

    @Override
    public void setOpenGLContext(GL10 gl) {

    }

    /**
     * Static so that code without an adapter instance can report an event map directly.
     */
    public static void trackEvents(String event, Map<String, Object> eventValues) {
        UsageTracker.getInstance().report(event, eventValues);
    }
}
