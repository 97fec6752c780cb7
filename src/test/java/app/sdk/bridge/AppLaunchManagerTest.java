package app.sdk.bridge;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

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

    @Test
    public void theOverlayThenTheConfiguredNetworksSplash() {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.config.ConfigStore", Context.MODE_PRIVATE).edit()
                .putString("answer", "{\"" + RemoteConfigManager.KEY_ADAPTER + "\":\"house\",\""
                        + RemoteConfigManager.KEY_APP_ID + "\":\"app-1\",\""
                        + RemoteConfigManager.KEY_PLACEMENT_ID + "\":\"splash-1\"}")
                .commit();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager2.sharedInstance().loadPlugin(SplashNetwork.class.getName());

        SplashManager.getInstance().showOverlay(activity);
        AppLaunchManager.getInstance().showAdIfReady();
        ShadowLooper.idleMainLooper();

        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        assertEquals(List.of("app-1/splash-1"), SplashNetwork.opened);
    }
}
