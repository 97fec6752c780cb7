package app.cache;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PluginManagerTest {

    /** The main activity's events reach the analytics modules: a resume as a resume, a pause as a pause. */
    @Test
    public void eachActivityEventReachesTheModules() {
        AnalyticsManager analytics = AnalyticsManager.shared();
        analytics.started = false;
        analytics.addHandler(7, new AnalyticsManager.EventHandler() {
            @Override
            public void onEvent(String name, Map<String, String> parameters) {
            }
        });
        analytics.startModules();
        StatModule module = analytics.modules.get(7);
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        PluginManager plugins = PluginManager.getInstance();

        plugins.activityOnCreate(activity);
        assertEquals(StatModule.STATE_PAUSED, module.state);
        plugins.activityOnResume(activity);
        assertEquals(StatModule.STATE_RESUMED, module.state);
        plugins.activityOnPause(activity);
        assertEquals(StatModule.STATE_PAUSED, module.state);
    }
}
