package app.boot;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.dordaza.w.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {

    @Test
    public void startsTheSdkAndHandsTheLauncherToTheAdSdkManager() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApp);
        assertTrue(SdkBootstrap.isInitialized());

        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        assertSame(activity, AdSdkManager.getManager().resolveActivity());
        assertSame(RuntimeEnvironment.getApplication(), AdSdkManager.getManager().getApplication());
    }
}
