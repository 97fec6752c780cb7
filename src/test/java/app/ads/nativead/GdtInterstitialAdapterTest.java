package app.ads.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.base.adapter.AdRequest;
import app.config2.AppConfig;

// The program starts once per JVM, and the interstitial takes the activity in front from it.
@RunWith(RobolectricTestRunner.class)
public class GdtInterstitialAdapterTest {

    @Test
    public void popUpIsReleasedWhenShownAndClosesOnItsButton() {
        Activity activity = GdtAds.launcher();
        GdtInterstitialAdapter manager = new GdtInterstitialAdapter();
        AdRequest request = GdtAds.request(41, "plaque-1");

        manager.loadAd(request);
        GdtAds.idle();
        assertEquals(AdRequest.STATE_LOADED, request.getState());

        manager.showAd(request, GdtAds.host(activity));
        GdtAds.text(activity, "Interstitial ad plaque-1").performClick();
        assertEquals(AdRequest.STATE_SHOWN, request.getState());
        assertTrue(request.isClicked());
        assertNull(manager.ads.get(41));

        GdtAds.text(activity, "Close").performClick();
        assertEquals(AdRequest.STATE_CLOSED, request.getState());
        assertNull(GdtAds.text(activity, "Interstitial ad"));
    }

    // A debug build acts on the game's close: an interstitial no longer held (shown and released, or never loaded) is skipped.
    @Test
    public void debugCloseOfAnInterstitialNoLongerHeldDoesNotCrash() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        info.metaData.putString("app.debug", "true");
        assertTrue(AppConfig.getInstance().isDebugEnabled());

        new GdtInterstitialAdapter().closeAd(GdtAds.request(42, "plaque-2"));
    }
}
