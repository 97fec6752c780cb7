package app.ads.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ad.base.adapter.AdRequest;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoManagerTest {

    @Test
    public void loadsShowsRewardsAndCloses() {
        Activity activity = GdtAds.launcher();
        RewardVideoManager manager = new RewardVideoManager();
        AdRequest request = GdtAds.request(21, "reward-1");

        manager.queueRequest(request);
        GdtAds.idle();
        assertEquals(AdRequest.STATE_LOADED, request.getState());

        manager.showAd(request, GdtAds.host(activity));
        GdtAds.text(activity, "Reward video ad reward-1").performClick();
        assertEquals(AdRequest.STATE_SHOWN, request.getState());
        assertTrue(request.isClicked());

        GdtAds.idleFor(5000);
        assertTrue(manager.rewarded);
        GdtAds.text(activity, "Close").performClick();
        assertEquals(AdRequest.STATE_CLOSED, request.getState());
        assertNull(GdtAds.text(activity, "Reward video ad"));
    }

    @Test
    public void aSecondRequestForALoadedPlacementWaitsUntilTheFirstCloses() {
        Activity activity = GdtAds.launcher();
        RewardVideoManager manager = new RewardVideoManager();
        AdRequest first = GdtAds.request(22, "reward-2");
        AdRequest second = GdtAds.request(23, "reward-2");
        manager.queueRequest(first);
        GdtAds.idle();

        manager.queueRequest(second);
        GdtAds.idle();
        assertEquals(AdRequest.STATE_NEW, second.getState());

        manager.showAd(first, GdtAds.host(activity));
        GdtAds.text(activity, "Close").performClick();
        GdtAds.idle();
        assertEquals(AdRequest.STATE_LOADED, second.getState());
    }

    @Test
    public void showingWhatWasNotLoadedFailsTheRequest() {
        Activity activity = GdtAds.launcher();
        AdRequest request = GdtAds.request(24, "reward-3");

        new RewardVideoManager().showAd(request, GdtAds.host(activity));

        assertEquals(AdRequest.STATE_FINISHED, request.getState());
        assertNull(GdtAds.text(activity, "Reward video ad"));
    }
}
