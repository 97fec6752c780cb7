package com.talmetec.report;

import static org.junit.Assert.assertTrue;

import com.evtelin.events.EventTracker;
import com.talmetec.UmengAnalytics;
import com.talmetec.UmengEventAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;

import android.content.Context;

import app.boot.EventReporter;
import app.cache.PluginManager;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsReporterTest {

    @Test
    public void aReportedEventReachesEveryRegisteredAdapter() throws Exception {
        // The adapters' XML tag names are hidden strings, so no asset can name them: load them by name as the XML would.
        Method loadAdapter = EventTracker.class.getDeclaredMethod("loadAdapter", String.class, Context.class);
        loadAdapter.setAccessible(true);
        loadAdapter.invoke(EventTracker.getInstance(), UmengAnalytics.class.getName(), null);
        // Robolectric's process is not taken for the main one (the process-name look-ups use hidden strings), so the
        // plug-in manager's main-process-only attach is made here.
        PluginManager.getInstance().applicationAttachBaseContext(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication());
        Method loadPlugin = PluginManager.class.getDeclaredMethod("loadPlugin", String.class);
        loadPlugin.setAccessible(true);
        loadPlugin.invoke(PluginManager.getInstance(), UmengEventAdapter.class.getName());

        EventReporter.reportKeyValue("level_up", "3");

        // UmengAnalytics (EventTracker's adapter) passes the attributes as they are ...
        assertTrue(logged("onEventObject level_up {level_up=3}"));
        // ... and UmengEventAdapter (PluginManager's plug-in, reached through EventTracker) sends the marked value as a number
        assertTrue(loggedStartingWith("onEventObject level_up {", "level_up=3"));
    }

    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    private static boolean loggedStartingWith(String prefix, String part) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            if (item.msg.startsWith(prefix) && item.msg.contains(part)) {
                count++;
            }
        }
        return count >= 2;
    }
}
