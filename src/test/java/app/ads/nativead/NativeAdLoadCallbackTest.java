package app.ads.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.Collections;

import org.dordaza.w.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ad.base.adapter.AdRequest;
import ads.render.AdStage;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLoadCallbackTest {

    // The house-ad chain (AdManager.loadAdChain) answers a failed load here: the request must hear of it.
    @Test
    public void aFailedHouseAdLoadFailsTheRequest() {
        AdRequest request = GdtAds.request(91, "house-1");
        request.prepareLoad();

        new NativeAdLoadCallback(new AdManager(), request, null).loadFailed("no ad");

        assertEquals(AdRequest.STATE_FINISHED, request.getState());
    }

    // Showing an interstitial or reward video that no load stored must fail the request, not leave it waiting.
    @Test
    public void showingAnAdThatWasNeverStoredFailsTheRequest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdRequest interstitial = GdtAds.request(92, "house-2");
        AdRequest video = GdtAds.request(93, "house-3");
        interstitial.prepareLoad();
        video.prepareLoad();

        new AdManager().showInterstitialAd(interstitial, GdtAds.host(activity));
        new AdManager().showRewardVideo(video, GdtAds.host(activity));

        assertEquals(AdRequest.STATE_FINISHED, interstitial.getState());
        assertEquals(AdRequest.STATE_FINISHED, video.getState());
    }

    // A load that answers with no ad in its list fails the request instead of leaving it loaded with nothing.
    @Test
    public void aHouseAdListWithNoAdFailsTheRequest() {
        AdRequest request = GdtAds.request(94, "house-4");
        request.prepareLoad();

        new NativeAdLoadCallback(new AdManager(), request, null).loadSuccess(Collections.singletonList(null));

        assertEquals(AdRequest.STATE_FINISHED, request.getState());
    }

    // A house ad tapped after the game's screen was made again opens its download dialog on the new screen.
    @Test
    public void theDownloadDialogOpensOnTheScreenInFront() {
        AdManager manager = new AdManager();
        ActivityController<AppActivity> first = Robolectric.buildActivity(AppActivity.class).setup();
        manager.showLikeDialog(null, new AdStage());
        manager.likeDialog.dismiss();
        first.pause().stop().destroy();
        Activity again = Robolectric.buildActivity(AppActivity.class).setup().get();

        manager.showLikeDialog(null, new AdStage());

        assertSame(again, manager.likeDialog.getOwnerActivity());
        assertTrue(manager.likeDialog.isShowing());
    }
}
