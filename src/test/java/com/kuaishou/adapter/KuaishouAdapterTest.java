package com.kuaishou.adapter;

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
import ksadapter.ads.kuaishou.agent.SplashAgent;
import ksadapter.ads.kuaishou.agent.SplashConfig;

/** The Kuaishou adapter: loaded as a plugin, its SDK started from the engine's submitIfValid, then its splashes. */
@RunWith(RobolectricTestRunner.class)
public class KuaishouAdapterTest {
    private KuaishouAdapter adapter;
    private SplashAgent splash;

    @Before
    public void setUp() throws ReflectiveOperationException {
        AdManager2 manager = AdManager2.sharedInstance();
        manager.plugins.clear();
        manager.loadPlugin(KuaishouAdapter.class.getName());
        adapter = (KuaishouAdapter) manager.plugins.get(manager.plugins.size() - 1);
        // The adapter's name and the Kuaishou app id are read under the same hidden (empty) key.
        assertEquals(1, SdkFacade.submitIfValid("{\"\":\"\"}"));
        idle();
        Robolectric.buildActivity(AppActivity.class).setup();
        Field field = KuaishouAdapter.class.getDeclaredField("ksSpalshAgent");
        field.setAccessible(true);
        splash = (SplashAgent) field.get(adapter);
    }

    @Test
    public void splashLoadsShowsInTheActivityAndReportsClickAndSkip() {
        assertTrue(SplashConfig.initialized);
        AdRequest req = request(31, "ks-31", "0");
        splash.loadAd(req);
        idle();
        assertEquals(AdRequest.STATE_LOADED, req.getState());

        splash.showAd(req, AdManager2.sharedInstance().createAdCallback(req));
        assertEquals(AdRequest.STATE_SHOWN, req.getState());
        findText(root(), "Kuaishou splash ks-31").performClick();
        assertTrue(req.isClicked());
        findText(root(), "Skip").performClick();
        assertEquals(AdRequest.STATE_CLOSED, req.getState());
        assertNull(findText(root(), "Kuaishou splash"));
    }

    @Test
    public void aFailedLoadIsReportedAndLeavesNothingToShow() {
        AdRequest failed = request(32, "", "0");
        splash.loadAd(failed);
        idle();
        assertEquals(AdRequest.STATE_FINISHED, failed.getState());
        splash.showAd(failed, AdManager2.sharedInstance().createAdCallback(failed));
        assertNull(findText(root(), "Kuaishou splash"));
    }

    @Test
    public void directSplashFromTheGameShowsUntilSkipped() {
        adapter.openSplash("ks-direct", "", "", "");
        assertNotNull(findText(root(), "Kuaishou splash ks-direct"));
        findText(root(), "Skip").performClick();
        assertNull(findText(root(), "Kuaishou splash ks-direct"));
    }

    @Test
    public void theGamesLoadReachesTheInterstitialAndIsToldWhenItIsReady() {
        // a request of the hidden (empty) type and adapter name takes the adapter's first branch: the interstitial
        SdkFacade.setEndpoint("{\"\":\"34\",\"slotId\":\"ks-34\"}");
        List<String> told = toldToTheGame(AdManager2.sharedInstance().getAdById(34));
        idle();
        assertEquals(List.of("loaded"), told);
    }
}
