package com.sdk.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.dordaza.w.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdManager;
import ad.base.adapter.AdManager2;
import ad.base.adapter.AdParams;
import ad.base.adapter.AdRequest;
import ad.base.adapter.BaseAdAdapter;
import ad.base.adapter.OrderDb;
import ad.base.adapter.PopupView;
import ad.base.adapter.Router;

/** The game's ad calls (SdkFacade) as the engine makes them, after the program has started. */
@RunWith(RobolectricTestRunner.class)
public class SdkFacadeTest {

    /** A network adapter as the plugin list would name it: loads at once (unless told not to), shows a plain view. */
    public static class TestAdapter extends BaseAdAdapter {
        public static final List<String> calls = new ArrayList<>();
        static boolean answerLoads = true;
        static int bidPrice;
        static View shown;

        @Override
        public String getName() {
            return "test";
        }

        @Override
        public void openSplash(String appId, String placementId, String partnerId, String admobId) {
            calls.add("splash " + appId + " " + placementId);
        }

        @Override
        public void checkAD(AdRequest request) {
            calls.add("check " + request.getRequestId());
        }

        @Override
        public void loadAdSource(AdParams params) {
            calls.add("source " + params.getAdapterName());
        }

        @Override
        public void loadAD(final AdRequest request) {
            calls.add("load " + request.getRequestId() + " " + request.getSlotId());
            if (request.isBidding()) {
                request.setBidCallback(new AdRequest.BidCallback() {
                    @Override
                    public void onSuccess() {
                        request.onAdReady();
                    }

                    @Override
                    public void onFail() {
                        request.onError("bid", "lost");
                    }
                });
                request.setPrice(bidPrice);
            } else if (answerLoads) {
                request.onAdReady();
            }
        }

        @Override
        public void openAD(AdRequest request, AdHost host) {
            calls.add("open " + request.getRequestId());
            shown = new View(host.getActivity());
            host.onAdAction(shown, request.getPlacement());
            request.onAdShow();
        }

        @Override
        public void closeAD(AdRequest request) {
            calls.add("close " + request.getRequestId());
            ((ViewGroup) shown.getParent()).removeView(shown);
            request.onAdClose();
        }

        @Override
        public void clearTimeOutAd(AdRequest request) {
            calls.add("clear " + request.getRequestId());
        }
    }

    /** Records what Router tells the listener bound to a request id. */
    static class Events implements Router.Listener {
        final List<String> seen = new ArrayList<>();

        public void onStart(AdRequest ad) { seen.add("start"); }
        public void onShow(AdRequest ad) { seen.add("show"); }
        public void onError(AdRequest ad, OrderDb error) { seen.add("error " + error.code); }
        public void onFinish(AdRequest ad) { seen.add("finish"); }
        public void onFailure(OrderDb error) { seen.add("failure"); }
        public void onCancel(AdRequest ad) { seen.add("cancel"); }
    }

    @Before
    public void startAndRegister() {
        Robolectric.buildActivity(AppActivity.class).setup();
        TestAdapter.calls.clear();
        TestAdapter.answerLoads = true;
        if (AdManager2.sharedInstance().findPlugin("test") == null) {
            AdManager2.sharedInstance().loadPlugin(TestAdapter.class.getName());
        }
    }

    private static String request(int id, String adapter) {
        return "{\"\":\"" + id + "\",\"adapter\":\"" + adapter + "\",\"type\":\"video\",\"placement\":\"video\","
                + "\"slotId\":\"unit-" + id + "\"}";
    }

    private static Events listen(String json) {
        AdRequest key = new AdRequest();
        key.parseJson(json);
        Events events = new Events();
        Router.getDefault().bindListener(key, events);
        return events;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsShowsClosesAndDestroysARequestThroughItsAdapter() {
        String json = request(101, "test");
        Events events = listen(json);

        SdkFacade.setEndpoint(json);
        idle();
        AdRequest ad = AdManager2.sharedInstance().getAdById(101);
        assertEquals(AdRequest.STATE_LOADED, ad.getState());

        SdkFacade.showAd(json);
        idle();
        assertSame(AdManager2.sharedInstance().getCurrentActivity(), TestAdapter.shown.getContext());
        assertTrue(TestAdapter.shown.isAttachedToWindow());
        assertEquals(AdRequest.STATE_SHOWN, ad.getState());
        Events closing = listen(json); // Router drops the id's listener once the ad is shown

        SdkFacade.setUserKey(json);
        idle();
        assertNull(TestAdapter.shown.getParent());
        assertEquals(AdRequest.STATE_CLOSED, ad.getState());

        SdkFacade.removeKey(json);
        idle();
        assertNull(AdManager2.sharedInstance().getAdById(101));

        assertEquals(List.of("load 101 unit-101", "open 101", "close 101", "clear 101"), TestAdapter.calls);
        assertEquals(List.of("start", "show"), events.seen);
        assertEquals(List.of("finish"), closing.seen);
    }

    @Test
    public void aRequestForAnAdapterThatIsNotRegisteredFails() {
        String json = request(102, "nowhere");
        Events events = listen(json);

        SdkFacade.setEndpoint(json);
        idle();

        assertEquals(AdRequest.STATE_FINISHED, AdManager2.sharedInstance().getAdById(102).getState());
        assertEquals(List.of("error "), events.seen);
        assertTrue(TestAdapter.calls.isEmpty());
    }

    @Test
    public void aLoadThatDoesNotComeInTheTimeTheGameGivesFailsUnlessTheGameClearsIt() {
        TestAdapter.answerLoads = false;
        String late = request(103, "test");
        String cleared = request(104, "test");
        Events lateEvents = listen(late);
        Events clearedEvents = listen(cleared);
        SdkFacade.setEndpoint(late);
        SdkFacade.setEndpoint(cleared);
        idle();

        SdkFacade.setFlagWithLevel(late, false, 5);
        SdkFacade.setFlagWithLevel(cleared, false, 5);
        SdkFacade.setFlag(cleared, true);
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        assertEquals(List.of("start"), lateEvents.seen);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);

        assertEquals(List.of("start", "error timeout"), lateEvents.seen);
        assertEquals(AdRequest.STATE_FINISHED, AdManager2.sharedInstance().getAdById(103).getState());
        assertEquals(List.of("start"), clearedEvents.seen);
        assertEquals(AdRequest.STATE_LOADING, AdManager2.sharedInstance().getAdById(104).getState());
    }

    @Test
    public void aBidWinsOnlyWhenItsPriceReachesTheGamesFloor() {
        String low = "{\"\":\"107\",\"adapter\":\"test\",\"type\":\"video\",\"bidding\":\"1\",\"bidFloor\":\"300\"}";
        String high = low.replace("107", "108");
        Events lowEvents = listen(low);

        TestAdapter.bidPrice = 250;
        SdkFacade.setEndpoint(low);
        idle();
        TestAdapter.bidPrice = 300;
        SdkFacade.setEndpoint(high);
        idle();

        assertEquals(List.of("start", "error bid"), lowEvents.seen);
        assertEquals(AdRequest.STATE_LOADED, AdManager2.sharedInstance().getAdById(108).getState());
    }

    @Test
    public void networkStartAndCheckReachTheNamedAdapterOnly() {
        assertEquals(1, SdkFacade.submitIfValid("{\"\":\"test\"}"));
        assertEquals(0, SdkFacade.submitIfValid("{\"\":\"nowhere\"}"));
        String json = request(105, "test");
        SdkFacade.setEndpoint(json);
        SdkFacade.setAccount(json);
        idle();

        assertEquals(List.of("source test", "load 105 unit-105", "check 105"), TestAdapter.calls);
    }

    @Test
    public void flushShowsTheBannerContainerAgainAndGetStatusReportsIt() {
        assertEquals(1, SdkFacade.getStatus());
        AdManager2.sharedInstance().hideBanners();
        idle();
        assertEquals(0, SdkFacade.getStatus());

        SdkFacade.flush();
        idle();

        assertEquals(1, SdkFacade.getStatus());
    }

    @Test
    public void theEnginesReportReachesTheSlotThatHoldsTheRequest() {
        String json = request(106, "test");
        SdkFacade.setEndpoint(json);
        idle();
        final List<String> told = new ArrayList<>();
        PopupView slot = new PopupView("slot-106");
        slot.bindRequest(AdManager2.sharedInstance().getAdById(106));
        slot.setListener(new PopupView.Listener() {
            public void onLoaded() { told.add("loaded"); }
            public void onResult(boolean loaded) { told.add("result " + loaded); }
            public void onReleased() { told.add("released"); }
            public void onReady() { told.add("ready"); }
            public void onShow() { told.add("show"); }
            public void onClose() { told.add("close"); }
            public void onDismiss() { told.add("dismiss"); }
            public void onError(OrderDb error) { told.add("error"); }
            public void onFailed(OrderDb error) { told.add("failed"); }
        });

        SdkFacade.handleJsonResponse(AdManager.EVENT_SHOWN, json);

        assertEquals(List.of("show"), told);
        assertNotNull(AdManager.getInstance().findSlot(AdManager2.sharedInstance().getAdById(106)));
    }
}
