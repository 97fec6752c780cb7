package app.ads.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ad.base.adapter.AdRequest;

@RunWith(RobolectricTestRunner.class)
public class SplashAdManagerTest {

    @Before
    public void freshManager() {
        SplashAdManager.instance = null;
    }

    @Test
    public void loadsThenShowsInTheHostUntilSkipped() {
        Activity activity = GdtAds.launcher();
        AdRequest request = GdtAds.request(51, "splash-1");

        SplashAdManager.getInstance().loadSplash(request);
        GdtAds.idle();
        assertEquals(AdRequest.STATE_LOADED, request.getState());

        SplashAdManager.getInstance().show(request, GdtAds.host(activity));
        GdtAds.idle();
        assertTrue(SplashAdManager.getInstance().active);
        GdtAds.text(activity, "Splash ad splash-1").performClick();
        assertEquals(AdRequest.STATE_SHOWN, request.getState());
        assertTrue(request.isClicked());

        GdtAds.text(activity, "Skip").performClick();
        assertEquals(AdRequest.STATE_FINISHED, request.getState());
        assertTrue(!SplashAdManager.getInstance().active);
        assertNull(GdtAds.text(activity, "Splash ad"));
    }

    @Test
    public void aBiddingSplashWithoutPriceFails() {
        GdtAds.launcher();
        AdRequest request = GdtAds.request(52, "splash-2", AdRequest.KEY_BIDDING, "1");

        SplashAdManager.getInstance().loadSplash(request);
        GdtAds.idle();

        assertEquals(AdRequest.STATE_FINISHED, request.getState());
    }
}
