package app.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import org.dordaza.w.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import ad.base.adapter.BaseAdAdapter;
import ad.base.adapter.RemoteConfigManager;

@RunWith(RobolectricTestRunner.class)
public class AppLaunchManagerTest {

    /** A splash network, registered as the adapter list would register it. */
    public static class SplashNetwork extends BaseAdAdapter {
        static final List<String> opened = new ArrayList<>();

        @Override
        public String getName() {
            return "house";
        }

        @Override
        public void checkAD(AdRequest request) {
        }

        @Override
        public void openSplash(String appId, String placementId, String partnerId, String admobId) {
            opened.add(appId + "/" + placementId);
        }
    }

    /** The launch manager, recording the activity that starts the launch. */
    static class Launches extends AppLaunchManager {
        Activity launched;

        @Override
        public void launch(Activity activity) {
            launched = activity;
            super.launch(activity);
        }
    }

    @Test
    public void theLauncherStartsTheFlowThatOpensTheConfiguredNetworksSplashThenDropsTheOverlay() {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.config.ConfigStore", Context.MODE_PRIVATE).edit()
                .putString("answer", "{\"" + RemoteConfigManager.KEY_ADAPTER + "\":\"house\",\""
                        + RemoteConfigManager.KEY_APP_ID + "\":\"app-1\",\""
                        + RemoteConfigManager.KEY_PLACEMENT_ID + "\":\"splash-1\"}")
                .commit();
        Launches launches = new Launches();
        AppLaunchManager.instance = launches;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertSame(activity, launches.launched);
        AdManager2.sharedInstance().loadPlugin(SplashNetwork.class.getName());
        ViewGroup content = activity.findViewById(android.R.id.content);
        int game = content.getChildCount();

        // launch returns at once (isMainProcess is false: hidden strings); its two steps as it takes them
        SplashManager.getInstance().showOverlay(activity);
        assertEquals(game + 1, content.getChildCount());
        launches.showAdIfReady();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("app-1/splash-1"), SplashNetwork.opened);
        assertEquals(game, content.getChildCount());
    }
}
