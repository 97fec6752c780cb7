package app.ads.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import ad.base.adapter.AdRequest;
import ads.nativead.view.NativeAd;

@RunWith(RobolectricTestRunner.class)
public class NativeExpressLoaderTest {

    @Test
    public void deliversARenderedViewThatReportsShowClickAndClose() {
        Activity activity = GdtAds.launcher();
        AdRequest request = GdtAds.request(61, "express-1");

        new NativeExpressLoader().requestAd(request);
        GdtAds.idle();
        assertEquals(AdRequest.STATE_LOADED, request.getState());
        NativeAd nativeAd = (NativeAd) request.getNativeAd();

        FrameLayout container = new FrameLayout(activity);
        activity.addContentView(container, new ViewGroup.LayoutParams(-1, -1));
        container.addView((View) nativeAd.expressView);
        nativeAd.renderTo(container, new ArrayList<View>(), null);
        GdtAds.idle();
        assertEquals(AdRequest.STATE_SHOWN, request.getState());
        GdtAds.text(activity, "Native ad express-1").performClick();
        assertTrue(request.isClicked());

        GdtAds.text(activity, "Close").performClick();
        assertEquals(AdRequest.STATE_CLOSED, request.getState());
    }
}
