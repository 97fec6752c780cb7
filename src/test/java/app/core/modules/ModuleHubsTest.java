package app.core.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.dordaza.w.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cache.EventAdapter;
import app.cache.PluginManager;

@RunWith(RobolectricTestRunner.class)
public class ModuleHubsTest {

    /** A plug-in as the plug-in XML would name it: it notes the activity events it gets. */
    public static class RecordingPlugin extends EventAdapter {
        static final List<String> calls = new ArrayList<>();

        @Override public void onCreate(Activity activity) { calls.add("onCreate " + activity.getClass().getSimpleName()); }
        @Override public void onResume(Activity activity) { calls.add("onResume " + activity.getClass().getSimpleName()); }
        @Override public void onPause(Activity activity) { }
        @Override public void onDestroy(Activity activity) { }
        @Override public void onActivityResult(Activity activity, int type, int category, Intent data) { }
        @Override public boolean init(Context context) { return true; }
        @Override public void pay(double a, String c, int m, double f, int t) { }
        @Override public void pay(double c, double coin, int q) { }
        @Override public void event(Context context, String name, HashMap<String, String> parameters) { }
        @Override public void event(Context context, String name, String key) { }
        @Override public void event(Context context, String name) { }
    }

    @Test
    public void theLauncherStartReachesTheRegisteredModules() throws Exception {
        // The plug-in XML's tag names are hidden strings, so no asset can name a plug-in: load one by name as the XML would.
        Method loadPlugin = PluginManager.class.getDeclaredMethod("loadPlugin", String.class);
        loadPlugin.setAccessible(true);
        loadPlugin.invoke(PluginManager.getInstance(), RecordingPlugin.class.getName());

        Robolectric.buildActivity(AppActivity.class).setup();

        // com.dorsarex registry -> primary hub -> LifecycleImpl -> AgentManager
        assertTrue(logged("AgentManager", "activityOnCreate " + AppActivity.class.getName()));
        assertTrue(logged("AgentManager", "activityOnResume " + AppActivity.class.getName()));
        // com.quanevik registry -> secondary hub -> SdkCore -> PluginManager -> its plug-ins
        List<String> expected = new ArrayList<>();
        expected.add("onCreate AppActivity");
        expected.add("onResume AppActivity");
        assertEquals(expected, RecordingPlugin.calls);
    }

    private static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }
}
