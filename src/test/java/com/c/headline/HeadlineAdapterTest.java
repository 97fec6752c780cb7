package com.c.headline;

import static ad.base.adapter.SplashScreens.findText;
import static ad.base.adapter.SplashScreens.idle;
import static ad.base.adapter.SplashScreens.request;
import static ad.base.adapter.SplashScreens.root;
import static ad.base.adapter.SplashScreens.toldToTheGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.sdk.facade.SdkFacade;

import org.dordaza.w.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import app.ad.headline.HeadlineSplashAd;
import app.ad.headline.HeadlineVideo;

/** The CSJ adapter: loaded as a plugin, its SDK started from the engine's submitIfValid, then its splashes. */
@RunWith(RobolectricTestRunner.class)
public class HeadlineAdapterTest {
    private HeadlineAdapter adapter;

    @Before
    public void setUp() {
        Robolectric.buildActivity(AppActivity.class).setup();
        AdManager2 manager = AdManager2.sharedInstance();
        manager.plugins.clear();
        manager.loadPlugin(HeadlineAdapter.class.getName());
        adapter = (HeadlineAdapter) manager.plugins.get(manager.plugins.size() - 1);
        // The adapter's name and the CSJ app id are read under the same hidden (empty) key.
        assertEquals(1, SdkFacade.submitIfValid("{\"\":\"\"}"));
        idle();
    }

    @Test
    public void splashLoadsShowsInTheActivityAndReportsClickAndSkip() {
        assertTrue(TTAdSdk.isInitSuccess());
        AdRequest req = request(11, "csj-11", "0");
        HeadlineSplashAd splash = HeadlineSplashAd.getInstance();
        splash.load(req);
        idle();
        assertEquals(AdRequest.STATE_LOADED, req.getState());

        splash.open(req, AdManager2.sharedInstance().createAdCallback(req));
        idle();
        assertEquals(AdRequest.STATE_SHOWN, req.getState());
        assertTrue(adapter.onBackPressed());
        findText(root(), "CSJ splash csj-11").performClick();
        assertTrue(req.isClicked());
        findText(root(), "Skip").performClick();
        idle();
        assertEquals(AdRequest.STATE_CLOSED, req.getState());
        assertFalse(adapter.onBackPressed());
        assertNull(findText(root(), "CSJ splash"));
    }

    @Test
    public void aLostBidIsNotShownAndAFailedLoadIsReported() {
        HeadlineSplashAd splash = HeadlineSplashAd.getInstance();
        AdRequest lost = request(12, "csj-12", "1");
        lost.putParam(AdRequest.KEY_BID_FLOOR, "100000");
        splash.load(lost);
        idle();
        splash.open(lost, AdManager2.sharedInstance().createAdCallback(lost));
        idle();
        assertNull(findText(root(), "CSJ splash csj-12"));

        AdRequest failed = request(13, "", "0");
        splash.load(failed);
        idle();
        assertEquals(AdRequest.STATE_FINISHED, failed.getState());
    }

    @Test
    public void aBiddingSplashWhosePriceIsMissingIsOpenedWhenWonAndDroppedWhenLostOrTimedOut() {
        HeadlineSplashAd splash = HeadlineSplashAd.getInstance();
        AdRequest won = request(15, "csj-15", "1");
        splash.load(won);
        idle();
        splash.splashAds.get(won.getAdId()).getMediaExtraInfo().remove("price");
        splash.open(won, AdManager2.sharedInstance().createAdCallback(won));
        idle();
        assertNotNull(findText(root(), "CSJ splash csj-15"));

        AdRequest lost = request(16, "csj-16", "1");
        lost.putParam(AdRequest.KEY_BID_FLOOR, "100000");
        splash.load(lost);
        // The ad is rendered; its bid is decided in the next task.
        shadowOf(Looper.getMainLooper()).runOneTask();
        splash.splashAds.get(lost.getAdId()).getMediaExtraInfo().remove("price");
        idle();
        assertNull(splash.splashAds.get(lost.getAdId()));

        AdRequest late = request(17, "csj-17", "1");
        splash.load(late);
        idle();
        splash.splashAds.get(late.getAdId()).getMediaExtraInfo().remove("price");
        splash.clearTimeOut(late);
        assertNull(splash.splashAds.get(late.getAdId()));
    }

    @Test
    public void directSplashFromTheGameShowsUntilSkipped() {
        adapter.openSplash("csj-direct", "", "", "");
        idle();
        assertNotNull(findText(root(), "CSJ splash csj-direct"));
        findText(root(), "Skip").performClick();
        idle();
        assertNull(findText(root(), "CSJ splash csj-direct"));
    }

    @Test
    public void aCachedRewardVideoIsToldToTheGame() {
        AdRequest req = request(14, "csj-14", "0");
        List<String> told = toldToTheGame(req);
        new HeadlineVideo().load(req);
        idle();
        assertEquals(List.of("loaded"), told);
    }
}
