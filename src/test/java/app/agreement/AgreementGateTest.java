package app.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dravonor.AgeRatingAgreementActivity;

import app.boot.AdSdkManager;

import org.dordaza.w.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start gate: the age-rating agreement before the SDK starts (startSdk marks AdSdkManager's interstitial flag). */
@RunWith(RobolectricTestRunner.class)
public class AgreementGateTest {

    @Test
    public void firstStartAsksForTheAgreementAcceptingStartsTheSdkAndTheNextStartSkipsIt() {
        Application app = RuntimeEnvironment.getApplication();

        // first start: the launcher opens the agreement screen and the SDK waits
        Activity launcher = Robolectric.buildActivity(AppActivity.class).setup().get();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AgeRatingAgreementActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AdSdkManager.getManager().isInterstitialShown());

        // accepting (what the screen's accept button does) stores the flag and lets the SDK start
        LoginFlagHelper.getInstance(launcher).setFlag();
        LoginFlagHelper.getInstance(launcher).listener.onGranted();
        assertTrue(AdSdkManager.getManager().isInterstitialShown());

        // next start: the stored flag passes the gate at once, with no agreement screen
        final boolean[] granted = {false};
        LoginFlagHelper.runOrStartActivity(launcher, 0, new PermissionListener() {
            @Override
            public void onGranted() {
                granted[0] = true;
            }

            @Override
            public void onDenied() {
            }
        });
        assertTrue(granted[0]);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
