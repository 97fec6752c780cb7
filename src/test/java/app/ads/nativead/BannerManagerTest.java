package app.ads.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qq.e.ads.banner2.UnifiedBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import ad.base.adapter.AdRequest;
import app.res.ids.ResIds;

@RunWith(RobolectricTestRunner.class)
public class BannerManagerTest {

    // One test: the program starts once per JVM, and the banner takes the activity in front from it.
    @Test
    public void showsTheBannerInTheHostAndRemovesItWhenClosed() throws ReflectiveOperationException {
        Activity activity = GdtAds.launcher();
        BannerManager manager = new BannerManager();
        AdRequest noHost = GdtAds.request(32, "banner-2");
        manager.loadBanner(noHost, null);
        assertEquals(AdRequest.STATE_FINISHED, noHost.getState());

        AdRequest request = GdtAds.request(31, "banner-1");

        manager.requestBanner(request);
        assertEquals(AdRequest.STATE_LOADED, request.getState());

        manager.loadBanner(request, GdtAds.host(activity));
        GdtAds.idle();
        assertNotNull(activity.findViewById(ResIds.bannerContainer));
        assertEquals(AdRequest.STATE_SHOWN, request.getState());
        GdtAds.text(activity, "Banner ad banner-1").performClick();
        assertTrue(request.isClicked());

        UnifiedBannerView banner = (UnifiedBannerView) GdtAds.text(activity, "Banner ad banner-1").getParent();
        GdtAds.text(activity, "Close").performClick();
        assertNull(activity.findViewById(ResIds.bannerContainer));
        assertEquals(AdRequest.STATE_FINISHED, request.getState());
        Field destroyed = UnifiedBannerView.class.getDeclaredField("destroyed");
        destroyed.setAccessible(true);
        assertTrue(destroyed.getBoolean(banner));
    }

}
