package org.dordaza.w;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.core.modules.AdSdkHolder;
import app.core.modules.hub.IntentModule;

@RunWith(RobolectricTestRunner.class)
public class AppActivityLifecycleTest {

    /** A module in the hubs that notes the results and new intents it is handed. */
    static class NotingModule implements IntentModule {
        final List<String> events = new ArrayList<>();

        @Override public void onActivityResult(Activity a, int request, int result, Intent data) {
            events.add("result " + request + " " + result);
        }
        @Override public void onNewIntent(Intent intent) {
            events.add("intent " + intent.getAction());
        }
        @Override public void onAttachBaseContext(Application app, Context base) { }
        @Override public void onApplicationCreate(Application app) { }
        @Override public void init(Context context) { }
        @Override public void onStart() { }
        @Override public void onActivityCreated(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }

    @Test
    public void theGameActivityMovesItsLifecycleAndHandsResultsAndIntentsToTheHubs() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());

        NotingModule module = new NotingModule();
        AdSdkHolder.fourthHub = module;
        AdSdkHolder.fifthHub = module;
        activity.startActivityForResult(new Intent("pick"), 7);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        controller.newIntent(new Intent("open"));

        assertEquals(List.of("result 7 -1", "result 7 -1", "intent open"), module.events);
        controller.pause().stop().destroy();
        assertEquals(Lifecycle.State.DESTROYED, activity.getLifecycle().getCurrentState());
    }
}
