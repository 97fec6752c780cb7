package com.sigmob.ads;

import static ad.base.adapter.SplashScreens.findText;
import static ad.base.adapter.SplashScreens.idle;
import static ad.base.adapter.SplashScreens.request;
import static ad.base.adapter.SplashScreens.root;
import static ad.base.adapter.SplashScreens.toldToTheGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.sdk.facade.SdkFacade;
import com.sigmob.windad.WindAds;

import org.dordaza.w.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import app.splash.SigmobSplashAgent;
import app.splash.SigmobVideoAgent;

/** The Sigmob adapter: loaded as a plugin, its SDK started from the engine's submitIfValid, then its splashes. */
@RunWith(RobolectricTestRunner.class)
public class SigmobAdapterTest {
    private SigmobAdapter adapter;
    private SigmobSplashAgent splash;

    @Before
    public void setUp() throws ReflectiveOperationException {
        Robolectric.buildActivity(AppActivity.class).setup();
        AdManager2 manager = AdManager2.sharedInstance();
        manager.plugins.clear();
        manager.loadPlugin(SigmobAdapter.class.getName());
        adapter = (SigmobAdapter) manager.plugins.get(manager.plugins.size() - 1);
        // The adapter's name and the Sigmob app id and key are read under the same hidden (empty) key.
        assertEquals(1, SdkFacade.submitIfValid("{\"\":\"\"}"));
        idle();
        Field field = SigmobAdapter.class.getDeclaredField("sigmobSplashAgent");
        field.setAccessible(true);
        splash = (SigmobSplashAgent) field.get(adapter);
    }

    @Test
    public void splashLoadsShowsInTheActivityAndReportsClickAndSkip() {
        assertTrue(WindAds.sharedAds().isStarted());
        AdRequest req = request(21, "sig-21", "0");
        splash.loadSplashAd(req);
        idle();
        assertEquals(AdRequest.STATE_LOADED, req.getState());

        splash.showPendingAd(req, AdManager2.sharedInstance().createAdCallback(req));
        idle();
        assertEquals(AdRequest.STATE_SHOWN, req.getState());
        findText(root(), "Sigmob splash sig-21").performClick();
        assertTrue(req.isClicked());
        findText(root(), "Skip").performClick();
        assertEquals(AdRequest.STATE_CLOSED, req.getState());
        assertNull(findText(root(), "Sigmob splash"));
    }

    @Test
    public void onlyAWonBidIsShownAndAFailedLoadIsReported() {
        AdRequest lost = request(22, "sig-22", "1");
        lost.putParam(AdRequest.KEY_BID_FLOOR, "100000");
        splash.loadSplashAd(lost);
        idle();
        splash.showPendingAd(lost, AdManager2.sharedInstance().createAdCallback(lost));
        assertNull(findText(root(), "Sigmob splash sig-22"));

        AdRequest won = request(23, "sig-23", "1");
        splash.loadSplashAd(won);
        idle();
        splash.showPendingAd(won, AdManager2.sharedInstance().createAdCallback(won));
        assertNotNull(findText(root(), "Sigmob splash sig-23"));

        AdRequest failed = request(24, "", "0");
        splash.loadSplashAd(failed);
        idle();
        assertEquals(AdRequest.STATE_FINISHED, failed.getState());
    }

    @Test
    public void twoSplashLoadsAtOnceEachKeepTheirOwnAd() {
        AdRequest first = request(25, "sig-25", "0");
        AdRequest second = request(26, "sig-26", "0");
        splash.loadSplashAd(first);
        splash.loadSplashAd(second);
        idle();
        splash.showPendingAd(first, AdManager2.sharedInstance().createAdCallback(first));
        idle();
        assertNotNull(findText(root(), "Sigmob splash sig-25"));
    }

    @Test
    public void directSplashFromTheGameShowsUntilSkipped() {
        adapter.openSplash("sig-direct", "", "", "");
        idle();
        assertNotNull(findText(root(), "Sigmob splash sig-direct"));
        findText(root(), "Skip").performClick();
        assertNull(findText(root(), "Sigmob splash sig-direct"));
    }

    @Test
    public void aLoadedRewardVideoIsToldToTheGame() {
        AdRequest req = request(24, "sig-24", "0");
        List<String> told = toldToTheGame(req);
        new SigmobVideoAgent().load(req);
        idle();
        assertEquals(List.of("loaded"), told);
    }
}
