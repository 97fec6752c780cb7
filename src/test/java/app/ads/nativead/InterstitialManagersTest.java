package app.ads.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ad.base.adapter.AdRequest;

@RunWith(RobolectricTestRunner.class)
public class InterstitialManagersTest {

    @Test
    public void popUpInterstitialIsKeptUntilItsCloseThenReleased() {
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
        assertNotNull(manager.ads.get(41));

        GdtAds.text(activity, "Close").performClick();
        assertEquals(AdRequest.STATE_CLOSED, request.getState());
        assertNull(manager.ads.get(41));
        assertNull(GdtAds.text(activity, "Interstitial ad"));
    }

    @Test
    public void fullScreenVideoIsReadyWhenCachedAndClosesAfterPlaying() {
        Activity activity = GdtAds.launcher();
        InterstitialAdManager manager = new InterstitialAdManager();
        AdRequest request = GdtAds.request(42, "plaque-video-1");

        manager.load(request);
        GdtAds.idle();
        assertEquals(AdRequest.STATE_LOADED, request.getState());

        manager.show(request, GdtAds.host(activity));
        assertEquals(AdRequest.STATE_SHOWN, request.getState());
        assertNotNull(manager.ads.get(42));
        GdtAds.idleFor(5000);
        GdtAds.text(activity, "Close").performClick();
        assertEquals(AdRequest.STATE_CLOSED, request.getState());
        assertNull(manager.ads.get(42));
        assertNull(GdtAds.text(activity, "Video ad"));
    }

    @Test
    public void anInterstitialWithoutPlacementFailsToLoad() {
        GdtAds.launcher();
        AdRequest request = GdtAds.request(43, "");

        new InterstitialAdManager().load(request);
        GdtAds.idle();

        assertEquals(AdRequest.STATE_FINISHED, request.getState());
    }
}
