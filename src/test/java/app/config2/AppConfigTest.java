package app.config2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    private static void setMetaData(Bundle metaData) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
    }

    /** Without a setting the orientation the program's activities request is the one the app is in. */
    @Test
    @Config(qualifiers = "land")
    public void orientationFollowsTheSettingElseTheCurrentOne() {
        setMetaData(new Bundle());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, AppConfig.getInstance().getResultCode());
        Bundle metaData = new Bundle();
        metaData.putInt("app.orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setMetaData(metaData);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, AppConfig.detail().getResultCode());
    }

    /** List and switch settings: hosts split at commas (none when unset); the splash ad is on unless switched off. */
    @Test
    public void hostListAndSplashSwitch() {
        setMetaData(new Bundle());
        assertEquals(0, AppConfig.getInstance().getHostList().length);
        assertTrue(AppConfig.getInstance().isShowSplash());
        Bundle metaData = new Bundle();
        metaData.putString("app.hosts", "one.example, two.example");
        metaData.putBoolean("app.show_splash", false);
        setMetaData(metaData);
        assertArrayEquals(new String[]{"one.example", "two.example"}, AppConfig.getInstance().getHostList());
        assertFalse(AppConfig.getInstance().isShowSplash());
    }
}
