package com.ab.z;

import static ad.base.adapter.SplashScreens.findText;
import static ad.base.adapter.SplashScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.NativeAdvancedAdListener;
import com.sdk.facade.SdkFacade;

import org.dordaza.w.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import ads.nativead.view.NativeAd;
import ads.nativead.view.NativeAdBase;
import ads.nativead.view.ViewBinder;
import app.ads.nativead.AdSdkInitializer;
import app.ads.nativead.BannerAdManager;
import app.ads.nativead.BiddingSplashManager;
import app.ads.nativead.InterstitialLoader;
import app.ads.nativead.NativeAdLoader;
import app.ads.nativead.NativeAdManager;
import app.ads.nativead.RewardVideoAdManager;

/**
 * The Mintegral adapter: loaded as a plugin, the SDK started from the engine's submitIfValid, then each manager SnEd
 * creates is given a request as SnEd hands it on (the ad-type dispatch itself compares hidden names).
 */
@RunWith(RobolectricTestRunner.class)
public class SnEdTest {
    private SnEd snEd;
    private Activity activity;

    @Before
    public void setUp() {
        AdManager2 manager = AdManager2.sharedInstance();
        manager.plugins.clear();
        // each test has a new Application; the boot path hands on only the first one of the process
        manager.applicationOnCreate(RuntimeEnvironment.getApplication());
        // the device's order: the launcher is up first, then the engine starts the SDK
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // a new process: the SDK has not been initialised yet
        AdSdkInitializer.initPending = true;
        manager.loadPlugin(SnEd.class.getName());
        snEd = (SnEd) manager.plugins.get(manager.plugins.size() - 1);
        // the adapter name and the app id/key are read under hidden (empty) keys
        assertEquals(1, SdkFacade.submitIfValid("{\"\":\"\"}"));
        idle();
    }

    @Test
    public void pluginInitialisesTheSdkOnceAndCreatesItsManagers() {
        assertFalse(AdSdkInitializer.initPending);
        assertNotNull(manager("rewardVideoAdManager"));
        assertNotNull(manager("bannerAdManager"));
        assertSame(manager("nativeAdManager"), NativeAdManager.getInstance());
    }

    @Test
    public void rewardVideoBidWinsLoadsAndRewardsAFullView() {
        Req req = new Req(1, "rv-unit", true, 0);
        RewardVideoAdManager rewardVideo = manager("rewardVideoAdManager");
        rewardVideo.loadAd(req);
        idle();
        assertTrue(req.getBidPrice() > 0);
        assertEquals(List.of("loaded"), req.events);

        rewardVideo.showAd(req);
        ViewGroup layer = topLayer(activity);
        layer.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        layer.getChildAt(1).performClick();
        assertEquals(List.of("loaded", "shown", "clicked", "reward", "closed"), req.events);
    }

    @Test
    public void rewardVideoClosedEarlyIsNotRewarded() {
        Req req = new Req(2, "rv-unit", false, 0);
        RewardVideoAdManager rewardVideo = manager("rewardVideoAdManager");
        rewardVideo.loadAd(req);
        idle();
        rewardVideo.showAd(req);
        topLayer(activity).getChildAt(1).performClick();
        assertEquals(List.of("loaded", "shown", "showFailed", "closed"), req.events);
    }

    @Test
    public void rewardVideoBidThatFailsToShowTellsTheRequest() {
        Req req = new Req(18, "rv-unit", true, 0);
        RewardVideoAdManager rewardVideo = manager("rewardVideoAdManager");
        rewardVideo.loadAd(req);
        idle();
        // the screen in front goes before the ad is shown: the network has no activity to show it in
        Robolectric.buildActivity(AppActivity.class).setup().pause().stop().destroy();
        rewardVideo.showAd(req);
        assertEquals(List.of("loaded", "showFailed"), req.events);
    }

    @Test
    public void interstitialLoadsShowsAndRewardsOnlyAShownAd() {
        InterstitialLoader interstitial = manager("interstitialLoader");
        Req notLoaded = new Req(3, "it-unit", false, 0);
        interstitial.show(notLoaded, host(notLoaded));
        assertEquals(List.of("showFailed", "closed"), notLoaded.events);

        Req req = new Req(4, "it-unit", false, 0);
        interstitial.load(req);
        idle();
        interstitial.show(req, host(req));
        // the interstitial was made for the ad manager's current activity
        ViewGroup layer = topLayer(AdManager2.sharedInstance().getCurrentActivity());
        layer.getChildAt(0).performClick();
        layer.getChildAt(1).performClick();
        assertEquals(List.of("loaded", "shown", "clicked", "reward", "closed"), req.events);
    }

    @Test
    public void bannerBidWinsAndShowsInTheHost() {
        Req req = new Req(5, "bn-unit", true, 0);
        BannerAdManager banner = manager("bannerAdManager");
        banner.startBannerLoad(req);
        idle();
        assertEquals(List.of("loaded"), req.events);

        banner.loadBanner(req, host(req));
        idle();
        View ad = findText(activity.getWindow().getDecorView(), "bn-unit");
        assertNotNull(ad);
        ad.performClick();
        assertEquals(AdRequest.STATE_SHOWN, req.getState());
        assertEquals(List.of("loaded", "clicked"), req.events);
    }

    @Test
    public void bannerBidBelowTheFloorIsLostAndNotLoaded() {
        Req req = new Req(6, "bn-unit", true, 1000000);
        BannerAdManager banner = manager("bannerAdManager");
        banner.startBannerLoad(req);
        idle();
        assertTrue(req.getBidPrice() > 0);
        assertTrue(req.events.isEmpty());
        assertEquals(AdRequest.STATE_LOADING, req.getState());
    }

    @Test
    public void splashBidLoadsAndShowsInTheHostUntilItsCountdownEnds() {
        Req req = new Req(7, "sp-unit", true, 0);
        BiddingSplashManager splash = manager("biddingSplashManager");
        splash.loadSplash(req);
        idle();
        assertEquals(List.of("loaded"), req.events);

        splash.showCachedSplash(req, host(req));
        assertTrue(BiddingSplashManager.splashShowing);
        findText(activity.getWindow().getDecorView(), "sp-unit").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(BiddingSplashManager.splashShowing);
        assertEquals(List.of("loaded", "shown", "clicked", "closed"), req.events);
    }

    @Test
    public void twoSplashBidsAtOnceEachLoadWithTheirOwnToken() {
        Req first = new Req(11, "sp-a", true, 0);
        Req second = new Req(12, "sp-b", true, 0);
        BiddingSplashManager splash = manager("biddingSplashManager");
        splash.loadSplash(first);
        splash.loadSplash(second);
        idle();
        assertEquals(List.of("loaded"), first.events);
        assertEquals(List.of("loaded"), second.events);
    }

    @Test
    public void showingASplashThatNeverLoadedFailsTheRequest() {
        Req req = new Req(13, "sp-unit", false, 0);
        BiddingSplashManager splash = manager("biddingSplashManager");
        splash.showCachedSplash(req, host(req));
        assertEquals(List.of("showFailed"), req.events);
    }

    @Test
    public void coldStartSplashBlocksTheBackKeyUntilItEnds() {
        // as RemoteConfigManager opens the configured network's splash: unit first, then the SDK's id and key
        snEd.openSplash("cold-unit", "app-key", "app-token", "");
        idle();
        Activity current = AdManager2.sharedInstance().getCurrentActivity();
        assertNotNull(findText(current.getWindow().getDecorView(), "cold-unit"));
        assertTrue(snEd.onBackPressed());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(snEd.onBackPressed());
        assertNull(findText(current.getWindow().getDecorView(), "cold-unit"));
    }

    @Test
    public void nativeFeedDeliversTheCampaignAndReportsClicksOnTheTemplateViews() {
        Req req = new Req(8, "nf-unit", false, 0);
        final NativeAd[] delivered = new NativeAd[1];
        req.addLoadListener(new AdRequest.LoadListener() {
            @Override
            public void onLoaded(NativeAdBase data) {
                delivered[0] = (NativeAd) data;
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
        NativeAdLoader nativeFeed = manager("nativeAdLoader");
        nativeFeed.loadAd(req);
        idle();
        assertEquals(List.of("loaded"), req.events);
        NativeAd nativeAd = delivered[0];
        assertNotNull(findText(nativeAd.getMediaView(), "nf-unit"));

        // a template shows the ad and registers its views
        FrameLayout templateView = new FrameLayout(activity);
        View button = new View(activity);
        templateView.addView(button);
        nativeAd.registerView(new ViewBinder.Builder(templateView).build(), Collections.singletonList(button), null);
        button.performClick();
        assertEquals(List.of("loaded", "clicked"), req.events);
    }

    @Test
    public void nativeAdvancedQueuesRequestsWhileAnAdIsUp() {
        NativeAdManager nativeAdvanced = NativeAdManager.getInstance();
        Req first = new Req(9, "na-unit", false, 0);
        nativeAdvanced.showAd(first);
        idle();
        assertEquals(List.of("loaded"), first.events);

        Req second = new Req(10, "na-unit", false, 0);
        nativeAdvanced.showAd(second);
        assertEquals(List.of("error"), second.events);

        // the close button shows the queued request
        nativeAdvanced.closeButton.performClick();
        idle();
        assertEquals(List.of("error", "loaded"), second.events);
    }

    @Test
    public void nativeAdvancedLoadsAgainAfterAFailedLoadAndClosesTwiceSafely() {
        NativeAdManager nativeAdvanced = NativeAdManager.getInstance();
        Req failed = new Req(14, "", false, 0);
        nativeAdvanced.showAd(failed);
        idle();
        Req next = new Req(15, "na-unit", false, 0);
        nativeAdvanced.showAd(next);
        idle();
        assertEquals(List.of("error"), failed.events);
        assertEquals(List.of("loaded"), next.events);

        // the player closes the ad, then the game closes it too
        nativeAdvanced.closeButton.performClick();
        nativeAdvanced.hideAd(next);
    }

    @Test
    public void nativeAdvancedClosedByTheNetworkShowsTheQueuedRequest() throws ReflectiveOperationException {
        NativeAdManager nativeAdvanced = NativeAdManager.getInstance();
        nativeAdvanced.showAd(new Req(16, "na-unit", false, 0));
        idle();
        Req queued = new Req(17, "na-unit", false, 0);
        nativeAdvanced.showAd(queued);
        Field listener = MBNativeAdvancedHandler.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((NativeAdvancedAdListener) listener.get(nativeAdvanced.adHandler)).onClose(new MBridgeIds("", "na-unit"));
        idle();
        assertEquals(List.of("error", "loaded"), queued.events);
    }

    // ---------------------------------------------------------------- helpers

    @SuppressWarnings("unchecked")
    private <T> T manager(String name) {
        try {
            Field field = SnEd.class.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(snEd);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The game's view host: puts what the network hands it over the activity (the manager's own containers are
     *  looked up under hidden names). */
    private AdHost host(AdRequest req) {
        return new AdHost() {
            @Override
            public Activity getActivity() {
                return activity;
            }

            @Override
            public void onAdAction(View view, String where) {
                activity.addContentView(view, new ViewGroup.LayoutParams(-1, -2));
            }
        };
    }

    /** The full-screen layer the network put over the activity. */
    private static ViewGroup topLayer(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    /** A request as the game sends it (the id under its hidden key), noting what the network reports on it. */
    static class Req extends AdRequest {
        final List<String> events = new ArrayList<>();

        Req(int id, String unit, boolean bidding, int floor) {
            parseJson("{\"\":\"" + id + "\",\"slotId\":\"" + unit + "\",\"bidding\":\"" + (bidding ? 1 : 0)
                    + "\",\"bidFloor\":\"" + floor + "\"}");
            prepareLoad();
        }

        private void note(String event) {
            if (events.isEmpty() || !events.get(events.size() - 1).equals(event)) {
                events.add(event);
            }
        }

        @Override
        public void onAdReady() {
            note("loaded");
            super.onAdReady();
        }

        @Override
        public void onError(String code, String msg) {
            note("error");
            super.onError(code, msg);
        }

        @Override
        public void onAdShow() {
            note("shown");
            super.onAdShow();
        }

        @Override
        public void onShowFail(String code, String msg) {
            note("showFailed");
            super.onShowFail(code, msg);
        }

        @Override
        public void onAdClick() {
            note("clicked");
            super.onAdClick();
        }

        @Override
        public void markClicked() {
            note("clicked");
            super.markClicked();
        }

        @Override
        public void onAdClose() {
            note("closed");
            super.onAdClose();
        }

        @Override
        public void onReward() {
            note("reward");
            super.onReward();
        }
    }
}
