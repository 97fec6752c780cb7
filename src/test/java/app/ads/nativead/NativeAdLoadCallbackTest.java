package app.ads.nativead;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ad.base.adapter.AdRequest;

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
}
