/*
 * Drives MBridge banner views through a bid path and a plain load path and hands loaded views to
 * an AdHost. startBannerLoad sends a non-bid request straight to loadNext and a bid request to
 * loadBidBanner, which bids and gives the AdRequest a callback for win or loss. On a win it loads
 * the bid token, stores the view in bidBanners and calls loadNext. loadBanner attaches the ad: a
 * non-bid request creates, loads and stores loadBanner in loadBanners, while a bid request looks
 * up the view stored earlier in bidBanners. Each path reuses one lazily created view, both share
 * bannerSize, and releaseBanner recycles a stored view into AdViewPool when a banner closes.
 */
package app.ads.nativead;

import android.util.SparseArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ab.z.SnEd;
import com.mbridge.msdk.mbbid.out.BannerBidRequestParams;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;
import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import app.config2.AppConfig;
import ad.base.adapter.AdHost;
import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import app.sdk.common.util.pool.AdViewPool;
import app.common.ImageCache;

/**
 * Manages Mintegral banner ad creation, bidding, loading and lifecycle
 * for both bidding and load-based banner requests.
 */
public class BannerAdManager {
    // Banner instances for bid and load requests
    public MBBannerView bidBanner;
    /**
     * One view per request path, created on first use and reused by every later request of that
     * path; each request installs its own listener on that same view.
     */
    public MBBannerView loadBanner;

    // Pools of banners keyed by ad ID
    public SparseArray<MBBannerView> bidBanners = new SparseArray<>();
    /**
     * Map an AdRequest's ad id to the view that loaded for it, so loadBanner and releaseBanner can
     * find it by id; the same view object can sit under several ids, since each path reuses one
     * instance.
     */
    public SparseArray<MBBannerView> loadBanners = new SparseArray<>();

    // Current banner size
    public BannerSize bannerSize;

    // ========== Getter Methods ==========

    public static SparseArray getBidBanners(BannerAdManager manager) {
        // Returns the live map itself, so changes made through it show up in this manager.
        return manager.bidBanners;
    }

    public static SparseArray getLoadBanners(BannerAdManager manager) {
        return manager.loadBanners;
    }

    // ========== Bid Request ==========

    /**
     * Initiate a bidding banner request: create MBBannerView, perform bid, and load on success.
     */
    public void loadBidBanner(final AdRequest adRequest) {
        // The bid view is built once: full width, 50 dp high through dpToPx, with the same
        // BannerSize(5, 600, 200) the load path sets, so bannerSize has the same value whichever
        // path sets it first.
        if (bidBanner == null) {
            bidBanner = new MBBannerView(AdManager2.sharedInstance().getApplication());
            bidBanner.setRefreshTime(30);
            bidBanner.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ImageCache.dpToPx(AdManager2.sharedInstance().getApplication(), 50f)));
            bannerSize = new BannerSize(5, 600, 200);
        }
        LogUtils.logDebugSimple(SnEd.TAG, StringDecoder.decode(new byte[]{}, 231));

        // init runs again on every request with the current unit id; an exception is only printed,
        // and the listener and bid below still go ahead.
        try {
            bidBanner.init(bannerSize, "", adRequest.getUnitId());
            bidBanner.setAllowShowCloseBtn(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        bidBanner.setBannerAdListener(new BannerAdListener() {
            @Override
            public void onLoadFailed(MBridgeIds ids, String s) {
                LogUtils.logDebugAlt(SnEd.TAG, StringDecoder.decode(new byte[]{}, 29) + s);
                // Load failure here goes through reportFailure, while the load path uses
                // reportError.
                adRequest.reportFailure("", s);
            }

            @Override
            public void onLoadSuccessed(MBridgeIds ids) {
                LogUtils.logDebugSimple(SnEd.TAG,
                    StringDecoder.decode(new byte[]{}, 250) + (adRequest.getAdType() != AdRequest.AD_TYPE_NO_BANNER) + (adRequest.getAdType() != AdRequest.AD_TYPE_NO_DISPLAY));
                // The request is marked loaded, the view is stored under its ad id for loadBanner
                // to find, and its request id is saved as a parameter; only then does loadNext
                // continue the chain.
                adRequest.onLoaded();

                bidBanners.put(adRequest.getAdId(), bidBanner);
                adRequest.setParam(XorDecoder.decodeXor(new byte[]{}, 20), bidBanner.getRequestId());
                adRequest.loadNext();
            }

            @Override
            public void onLogImpression(MBridgeIds ids) {
                LogUtils.logDebugSimple(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 101));
                adRequest.markImpression();
            }

            @Override
            public void onClick(MBridgeIds ids) {
                LogUtils.logDebugSimple(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 23));
                adRequest.markClicked();
            }

            @Override
            public void onLeaveApp(MBridgeIds ids) {
                LogUtils.logDebugSimple(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 247));
            }

            @Override
            public void showFullScreen(MBridgeIds ids) {
                LogUtils.logDebugSimple(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 101));
            }

            @Override
            public void closeFullScreen(MBridgeIds ids) {
                LogUtils.logDebugSimple(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 17));
            }

            @Override
            public void onCloseBanner(MBridgeIds ids) {
                LogUtils.logDebugSimple(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 207));
                // Closing returns the stored view to the pool and marks the request closed.
                releaseBanner(adRequest);
            }
        });
        // The bid uses the same 600 by 200 values as bannerSize and the same empty first string as
        // init.
        BidManager bidManager = new BidManager(new BannerBidRequestParams("", adRequest.getUnitId(), 600, 200));
        bidManager.setBidListener(new BidListennning() {
            @Override
            public void onFailed(String s) {
                // A failed bid reports a price of 0 and sets no BidCallback, so no win or loss
                // notice is sent for it.
                adRequest.setBidPrice(0);
                LogUtils.logDebugSimple(SnEd.TAG, StringDecoder.decode(new byte[]{}, 124) + s);
            }

            @Override
            public void onSuccessed(final BidResponsed bidResponsed) {
                // The price string is scaled by 100 and 6.5, then cut to int: "0.5" gives 0.5 ×
                // 100 × 6.5 = 325, and "0.123" gives 79.95, truncated to 79.
                int bidPrice = (int) (Float.parseFloat(bidResponsed.getPrice()) * 100 * 6.5);
                LogUtils.logDebug(SnEd.TAG, bidResponsed.getPrice() + XorDecoder.decodeXor(new byte[]{}, 88) + bidPrice);
                // The callback is set before setBidPrice below, so it is already in place when the
                // price reaches the request.
                adRequest.setBidCallback(new AdRequest.BidCallback() {
                    @Override
                    public void onWin() {
                        LogUtils.logDebug(SnEd.TAG, StringDecoder.decode(new byte[]{}, 136));

                        //need call it if win the bid
                        bidResponsed.sendWinNotice(AdManager2.sharedInstance().getApplication());
                        // The winning token loads into the shared bidBanner; its listener then
                        // stores the view and calls loadNext.
                        bidBanner.loadFromBid(bidResponsed.getBidToken());

                    }

                    @Override
                    public void onFail() {
                        LogUtils.logDebug(SnEd.TAG, StringDecoder.decode(new byte[]{}, 177));
                        //need call it if you lose the bid
                        bidResponsed.sendLossNotice(AdManager2.sharedInstance().getApplication(), BidLossCode.bidPriceNotHighest());
                    }
                });
                adRequest.setBidPrice(bidPrice);
            }
        });
        // Starts the bid; all further progress arrives through the bid listener and then the
        // banner listener.
        bidManager.bid();
    }

    // ========== Load Request ==========

    public void startBannerLoad(AdRequest adRequest) {
        LogUtils.logDebugSimple(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 208));
        // Non-bid requests do no work here and just move on with loadNext; their view is created
        // later in loadBanner.
        if (!adRequest.isBidRequest()) {
            adRequest.loadNext();
        } else {
            loadBidBanner(adRequest);
        }
    }

    /** Pause banner ads */
    public void pauseBanners() {
        // The null checks let pause and resume run before either path has created its view.
        if (bidBanner != null) {
            bidBanner.onPause();
        }
        if (loadBanner != null) {
            loadBanner.onPause();
        }
    }

    /** Resume banner ads */
    public void resumeBanners() {
        if (bidBanner != null) {
            bidBanner.onResume();
        }
        if (loadBanner != null) {
            loadBanner.onResume();
        }
    }

    /** Release a banner view back to the pool when closed or no longer needed */
    public void releaseBanner(AdRequest adRequest) {
        LogUtils.logDebug(SnEd.TAG, StringDecoder.decode(new byte[]{}, 43) + (loadBanners.get(adRequest.getAdId()))
            + StringDecoder.decode(new byte[]{}, 33) + (bidBanners.get(adRequest.getAdId())));
        // loadBanners is checked first, so if an id is in both maps only the load view is recycled
        // and the bid entry stays.
        if (loadBanners.get(adRequest.getAdId()) != null) {
            AdViewPool.recycle(loadBanners.get(adRequest.getAdId()));
            loadBanners.remove(adRequest.getAdId());
        } else if (bidBanners.get(adRequest.getAdId()) != null) {
            AdViewPool.recycle(bidBanners.get(adRequest.getAdId()));
            bidBanners.remove(adRequest.getAdId());
        }
        // markClosed runs even when no view was stored for this id.
        adRequest.markClosed();
    }

    /**
     * Load and display a banner for the given AdRequest and parent view.
     */
    public void loadBanner(final AdRequest adRequest, final AdHost adHost) {
        // Non-bid requests build and load their view here; bid requests take the else branch, with
        // a view already loaded by loadBidBanner.
        if (!adRequest.isBidRequest()) {
            if (loadBanner == null) {
                loadBanner = new MBBannerView(AdManager2.sharedInstance().getApplication());
                loadBanner.setRefreshTime(30);
                // Unlike the bid path, the close button flag is set only when the view is created,
                // not on every request.
                loadBanner.setAllowShowCloseBtn(true);
                LogUtils.logDebugSimple(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 218));
                loadBanner.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ImageCache.dpToPx(AdManager2.sharedInstance().getApplication(), 50f)));
                bannerSize = new BannerSize(5, 600, 200);
            }
            try {
                loadBanner.init(bannerSize, "", adRequest.getUnitId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A new listener on each call ties callbacks to this adRequest and adHost.
            loadBanner.setBannerAdListener(new BannerAdListener() {
                @Override
                public void onLoadFailed(MBridgeIds ids, String s) {
                    LogUtils.logDebugAlt(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 185) + s);
                    adRequest.reportError("", s);
                }

                @Override
                public void onLoadSuccessed(MBridgeIds ids) {
                    adRequest.onLoaded();
                    LogUtils.logDebugAlt(SnEd.TAG, StringDecoder.decode(new byte[]{}, 156) + adRequest.getAdId());
                    // Nothing is attached or stored when the ad type is AD_TYPE_NO_BANNER or
                    // AD_TYPE_NO_DISPLAY, though the request is still marked loaded.
                    if (adRequest.getAdType() != AdRequest.AD_TYPE_NO_BANNER
                            && adRequest.getAdType() != AdRequest.AD_TYPE_NO_DISPLAY) {
                        FrameLayout viewContainer = new FrameLayout(AdManager2.sharedInstance().getApplication());
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The wrapper fills the width, wraps the banner's height and pins it to
                        // the bottom center of its parent.
                        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
                        viewContainer.setLayoutParams(layoutParams);

                        adRequest.prepareView();
                        // The view is stored before the hand-off so releaseBanner can recycle it
                        // on close; with a null adHost it is stored but given to no host.
                        loadBanners.put(adRequest.getAdId(), loadBanner);
                        if (adHost != null) {
                            // Orientation 0 passes the view inside the bottom-centered container;
                            // any other value passes the bare view and leaves the container
                            // unused.
                            if (AppConfig.getInstance().getOrientation() == 0) {
                                viewContainer.addView(loadBanners.get(adRequest.getAdId()));
                                adHost.onAdAction(viewContainer, XorDecoder.decodeXor(new byte[]{}, 76));
                            } else {
                                adHost.onAdAction(loadBanners.get(adRequest.getAdId()), StringDecoder.decode(new byte[]{}, 213));
                            }
                        }
                    }
                }

                @Override
                public void onLogImpression(MBridgeIds ids) {
                    LogUtils.logDebugSimple(SnEd.TAG, StringDecoder.decode(new byte[]{}, 223));
                    adRequest.markImpression();
                }

                @Override
                public void onClick(MBridgeIds ids) {
                    LogUtils.logDebugSimple(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 130));
                    adRequest.markClicked();
                }

                @Override
                public void onLeaveApp(MBridgeIds ids) {
                    LogUtils.logDebugSimple(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 89));
                }

                @Override
                public void showFullScreen(MBridgeIds ids) {
                    LogUtils.logDebugSimple(SnEd.TAG, StringDecoder.decode(new byte[]{}, 183));
                }

                @Override
                public void closeFullScreen(MBridgeIds ids) {
                    LogUtils.logDebugSimple(SnEd.TAG, StringDecoder.decode(new byte[]{}, 174));
                }

                @Override
                public void onCloseBanner(MBridgeIds ids) {
                    LogUtils.logDebugSimple(SnEd.TAG, StringDecoder.decode(new byte[]{}, 215));
                    releaseBanner(adRequest);
                }
            });

            LogUtils.logDebugSimple(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 15) + adRequest.getAdId());
            // load is called only after init and the listener are set up, so its result reaches
            // this request's listener.
            loadBanner.load();
        } else {
            LogUtils.logDebugSimple(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 119) + adRequest.getAdType());
            // The bid path applies the same display rules but takes the view from bidBanners; if
            // no bid load stored one for this id, get returns null.
            if (adRequest.getAdType() != AdRequest.AD_TYPE_NO_BANNER
                    && adRequest.getAdType() != AdRequest.AD_TYPE_NO_DISPLAY) {
                FrameLayout viewContainer = new FrameLayout(AdManager2.sharedInstance().getApplication());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
                viewContainer.setLayoutParams(layoutParams);

                adRequest.prepareView();
                if (adHost != null) {
                    if (AppConfig.getInstance().getOrientation() == 0) {
                        // This adds the view stored by loadBidBanner's success callback for this
                        // ad id.
                        viewContainer.addView(bidBanners.get(adRequest.getAdId()));
                        adHost.onAdAction(viewContainer, StringDecoder.decode(new byte[]{}, 212));
                    } else {
                        adHost.onAdAction(bidBanners.get(adRequest.getAdId()), StringDecoder.decode(new byte[]{}, 232));
                    }
                }
            }
        }
    }
}
