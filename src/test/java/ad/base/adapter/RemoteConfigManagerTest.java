package ad.base.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.sdk.facade.SdkFacadeTest;

import app.boot.AdSdkManager;

import org.dordaza.w.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The launch splash: the adapter the app's settings name opens its splash with the settings' ids. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest {

    @Test
    public void opensTheSplashOfTheConfiguredAdapterOnly() {
        Robolectric.buildActivity(AppActivity.class).setup();
        if (AdManager2.sharedInstance().findPlugin("test") == null) {
            AdManager2.sharedInstance().loadPlugin(SdkFacadeTest.TestAdapter.class.getName());
        }
        SdkFacadeTest.TestAdapter.calls.clear();
        Application app = AdSdkManager.getManager().getApplication(); // the settings' reader (ConfigProvider) asks it
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        Bundle settings = info.applicationInfo.metaData != null ? info.applicationInfo.metaData : new Bundle();
        info.applicationInfo.metaData = settings;

        settings.putString(RemoteConfigManager.KEY_ADAPTER, "nowhere");
        RemoteConfigManager.sharedInstance().selectAndLoad();
        settings.putString(RemoteConfigManager.KEY_ADAPTER, "test");
        settings.putString(RemoteConfigManager.KEY_APP_ID, "app-1");
        settings.putString(RemoteConfigManager.KEY_PLACEMENT_ID, "splash-1");
        RemoteConfigManager.sharedInstance().selectAndLoad();

        assertEquals(List.of("splash app-1 splash-1"), SdkFacadeTest.TestAdapter.calls);
    }
}
