package app.ads.nativead;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.res.ids.ResIds;

// One test: the program starts once per JVM, and the overlay takes the activity in front from it.
@RunWith(RobolectricTestRunner.class)
public class NativeAdOverlayTest {

    @Test
    public void coversTheActivityUntilItsCountDownEnds() {
        Activity activity = GdtAds.launcher();
        NativeAdOverlay overlay = NativeAdOverlay.getInstance();

        overlay.loadAd("overlay-1", "app-1", "");
        assertTrue(overlay.shown);
        assertNotNull(activity.findViewById(ResIds.countDownViewId));

        GdtAds.idleFor(6000);
        assertFalse(overlay.shown);
        assertNull(activity.findViewById(ResIds.countDownViewId));
    }
}
