package com.landing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.common.ImageCache;

@RunWith(RobolectricTestRunner.class)
public class AdLandingActivityTest {

    @Test
    public void showsTheHandedOverAdUntilTheAdClosesIt() {
        FrameLayout adView = new FrameLayout(RuntimeEnvironment.getApplication());
        ImageCache.setContainer(adView);
        AdLandingActivity activity = Robolectric.buildActivity(AdLandingActivity.class).setup().get();
        assertSame(activity.getWindow().getDecorView().findViewById(android.R.id.content), adView.getParent());
        assertFalse(activity.isFinishing());

        ImageCache.sendActionBroadcast(RuntimeEnvironment.getApplication());
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
