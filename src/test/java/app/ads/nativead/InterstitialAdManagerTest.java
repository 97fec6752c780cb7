package app.ads.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ad.base.adapter.AdRequest;

// One test: the program starts once per JVM, and the interstitial takes the activity in front from it.
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {

    @Test
    public void fullScreenVideoIsReadyWhenCachedAndReleasedWhenShown() {
        Activity activity = GdtAds.launcher();
        InterstitialAdManager manager = new InterstitialAdManager();
        AdRequest noPlacement = GdtAds.request(43, "");
        manager.load(noPlacement);
        GdtAds.idle();
        assertEquals(AdRequest.STATE_FINISHED, noPlacement.getState());

        AdRequest request = GdtAds.request(42, "plaque-video-1");
        manager.load(request);
        GdtAds.idle();
        assertEquals(AdRequest.STATE_LOADED, request.getState());

        manager.show(request, GdtAds.host(activity));
        assertEquals(AdRequest.STATE_SHOWN, request.getState());
        assertNull(manager.ads.get(42));
        GdtAds.idleFor(5000);
        GdtAds.text(activity, "Close").performClick();
        assertEquals(AdRequest.STATE_CLOSED, request.getState());
        assertNull(GdtAds.text(activity, "Video ad"));
    }
}
