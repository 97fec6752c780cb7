/*
 * Loads and shows MBridge splash ads for AdRequest objects, and also runs a standalone
 * load-and-show path keyed only by a unit ID. For a request, loadSplash builds a handler and
 * either preloads it at once or starts a bid. A won bid stores its token in pendingTokens and
 * preloads by that token, and a successful load parks the handler in handlers under the request's
 * ad ID. showCachedSplash later takes that handler out, inflates a layout and shows it, passing
 * the stored token when the request is bidding, while showSplash skips the cache and calls
 * loadAndShow into a full-screen container. The static splashShowing flag and unitId are shared by
 * every instance and steer close notifications and event reporting.
 */
package app.ads.nativead;

import android.app.Application;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ab.z.SnEd;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.mbbid.out.SplashBidRequestParams;
import com.mbridge.msdk.out.MBSplashHandler;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBSplashShowListener;
import com.mbridge.msdk.out.MBridgeIds;
import adkit.res.ids.LayoutIds;
import adkit.res.ids.ViewIdRes;
import ad.base.adapter.AdHost;
import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import app.sdk.common.util.pool.AdViewPool;
import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

/**
 * MBridge 开屏广告管理器，支持竞价加载、直接展示以及展示已缓存的广告。
 */
public class BiddingSplashManager  {
    // 当前开屏广告的视图容器
    public FrameLayout container;
    // 映射：广告 ID -> MBSplashHandler
    public SparseArray<MBSplashHandler> handlers = new SparseArray<>();
    // 映射：广告 ID -> bidToken
    public SparseArray<String> pendingTokens = new SparseArray<>();
    // 竞价 token
    public String bidToken;
    // 开屏广告单元 ID
    public static String unitId;
    /**
     * Set true before a show listener is attached, and cleared on show failure or dismissal; being
     * static, it is one flag for all instances. onDismiss notifies a close only while this is
     * still true, so a dismissal after a failed show calls finishShow without notifyClosed.
     */
    public static boolean splashShowing;

    /**
     * 为请求发起竞价。
     */
    public final void requestBid(final AdRequest request, final MBSplashHandler splashHandler, int orientation) {
        BidManager bidManager = new BidManager(
                new SplashBidRequestParams("", request.getUnitId(), true, orientation, 30, 30));
        // The listener carries this manager, the request and the handler, so a successful bid can
        // store its token here and a later win can preload the same handler that loadSplash gave
        // its load listener.
        bidManager.setBidListener(new BidListener(this, request, splashHandler));
        bidManager.bid();
    }

    /**
     * 加载开屏广告
     *
     * @param request 开屏广告
     */
    public void loadSplash(final AdRequest request) {
        LogUtils.logDebugSimple(SnEd.TAG, StringDecoder.decode(new byte[]{}, 60) + request.getAdId());
        Application application = AdManager2.sharedInstance().getApplication();
        // Orientation comes from the application's current configuration; only landscape is passed
        // to the handler, so portrait leaves the handler's default.
        int orientation = application.getResources().getConfiguration().orientation;

        final MBSplashHandler splashHandler = new MBSplashHandler("", request.getUnitId());
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            splashHandler.setOrientation(Configuration.ORIENTATION_LANDSCAPE);
        }
        // The load listener is attached before either load path starts, so both the direct preload
        // and a token preload after a won bid report through it.
        splashHandler.setSplashLoadListener(new MBSplashLoadListener() {

            @Override
            public void onLoadSuccessed(MBridgeIds ids, int reqType) {
                LogUtils.logDebugSimple(SnEd.TAG, splashHandler.getRequestId() + StringDecoder.decode(new byte[]{}, 118) + request.getAdId());
                // The request is marked loaded and given the handler's request ID as an extra
                // before notifyLoaded, so code reacting to the notification already sees both.
                request.markLoaded();
                request.putExtra(XorDecoder.decodeXor(new byte[]{}, 252), splashHandler.getRequestId());
                request.notifyLoaded();
                // The handler is cached only after the notification, keyed by ad ID; a second load
                // for the same ad ID replaces the earlier handler, and showCachedSplash finds
                // nothing until this runs.
                getHandlers().put(request.getAdId(), splashHandler);
            }

            @Override
            public void onLoadFailed(MBridgeIds ids, String msg, int reqType) {
                LogUtils.logDebugSimple(SnEd.TAG, StringDecoder.decode(new byte[]{}, 96) + msg + XorDecoder.decodeXor(new byte[]{}, 19) + reqType);
                // The integer request type becomes the code string, e.g. reqType 2 is passed as
                // "2".
                request.notifyLoadFailed("" + reqType, msg);
            }

            @Override
            public void isSupportZoomOut(MBridgeIds ids, boolean isSupport) {
            }
        });
        // 如果启用竞价则请求竞价
        if (request.isBidding()) {
            // Bidding path: no load starts here; loading waits for BidWinCallback.onWin to preload
            // by token.
            requestBid(request, splashHandler, orientation);
        } else {
            // Non-bidding path loads at once; onLoadSuccessed then caches the handler for
            // showCachedSplash.
            splashHandler.preLoad();
        }
    }



    /**
     * 对 mbridge 的回调进行包装并转发回 request 回调。
     */
    public void bindShowListener(final MBSplashHandler splashHandler, final AdRequest request) {
        // The flag is raised when the listener is bound, before any show, so a dismissal counts as
        // closing a showing ad unless a show failure cleared the flag first.
        splashShowing = true;
        splashHandler.setSplashShowListener(new MBSplashShowListener() {
                                                @Override
                                                public void onShowFailed(MBridgeIds mBridgeIds, String s) {
                                                    Log.i(SnEd.TAG, StringDecoder.decode(new byte[]{}, 153) + s);
                                                    // A null request comes from showSplash; its events
                                                    // are reported against the static unitId instead of
                                                    // going to per-request callbacks.
                                                    if (request != null) {
                                                        request.notifyShowFailed("", s);
                                                    } else {
                                                        AdRequest.reportEvent(StringDecoder.decode(new byte[]{}, 154), AdRequest.AdLogTags.FAILED, getUnitId());
                                                    }
                                                    // getContainer reads the field when the callback
                                                    // runs, so if showSplash has since replaced
                                                    // container, the newer container is the one removed.
                                                    AdViewPool.removeView(getContainer());
                                                    splashShowing = false;
                                                }

                                                @Override
                                                public void onShowSuccessed(MBridgeIds mBridgeIds) {
                                                    Log.i(SnEd.TAG, StringDecoder.decode(new byte[]{}, 242));
                                                    if (request != null) {
                                                        request.notifyShown();
                                                    } else {
                                                        AdRequest.reportEvent(XorDecoder.decodeXor(new byte[]{}, 161), AdRequest.AdLogTags.SHOWN, getUnitId());
                                                    }
                                                }

                                                @Override
                                                public void onDismiss(MBridgeIds mBridgeIds, int dismissType) {
                                                    Log.i(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 2) + dismissType);
                                                    if (request != null) {
                                                        if (splashShowing) {
                                                            request.notifyClosed();
                                                        }
                                                        // finishShow runs on every dismissal that has a
                                                        // request, whether or not a close was notified.
                                                        request.finishShow();
                                                    } else {
                                                        AdRequest.reportEvent(XorDecoder.decodeXor(new byte[]{}, 126), AdRequest.AdLogTags.DISMISSED, getUnitId());
                                                    }
                                                    splashShowing = false;
                                                    AdViewPool.removeView(getContainer());
                                                }

                                                @Override
                                                public void onAdTick(MBridgeIds mBridgeIds, long millisUntilFinished) {
                                                    Log.i(SnEd.TAG, StringDecoder.decode(new byte[]{}, 228) + millisUntilFinished);
                                                }

                                                @Override
                                                public void onAdClicked(MBridgeIds mBridgeIds) {
                                                    Log.i(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 160));
                                                    if (request != null) {
                                                        request.notifyClicked();
                                                    } else {
                                                        AdRequest.reportEvent(XorDecoder.decodeXor(new byte[]{}, 25), AdRequest.AdLogTags.CLICKED, getUnitId());
                                                    }
                                                }

                                                    /*************************Zoom-Out***********************/
                                                @Override
                                                public void onZoomOutPlayStart(MBridgeIds mBridgeIds) {
                                                }

                                                @Override
                                                public void onZoomOutPlayFinish(MBridgeIds mBridgeIds) {
                                                }
                                            }
        );

    }

    /**
     * 活跃开屏广告的视图容器。
     */
    private FrameLayout getContainer() {
        return this.container;
    }

    /**
     * 缓存的开屏广告句柄映射。
     */
    private SparseArray<MBSplashHandler> getHandlers() {
        return this.handlers;
    }

    /**
     * 获取此管理器使用的广告位 ID。
     */
    private static String getUnitId() {
        // Returns the static value set by the latest showSplash; it stays null until showSplash
        // has run with non-null arguments.
        return unitId;
    }

    /**
     * 显示开屏页。
     *
     * @param adUnitId 广告单元 ID
     * @param apiKey   API 密钥
     * @param appToken 应用令牌
     */
    public void showSplash(final String adUnitId, String apiKey, String appToken) {
        Log.i(SnEd.TAG, StringDecoder.decode(new byte[]{}, 219) + adUnitId + XorDecoder.decodeXor(new byte[]{}, 234) + apiKey + StringDecoder.decode(new byte[]{}, 50) + appToken);
        // Any null argument ends the call silently: no SDK init, no event report and no view is
        // added.
        if (apiKey == null || adUnitId == null || appToken == null) {
            return;
        }
        // Stored statically first so the load and show listeners, which report through getUnitId,
        // use this unit.
        unitId = adUnitId;
        AdSdkInitializer.initSdk(apiKey, appToken);
        final MBSplashHandler splashHandler = new MBSplashHandler("", adUnitId, true, 5);
        Application application = AdManager2.sharedInstance().getApplication();
        int orientation = application.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            splashHandler.setOrientation(Configuration.ORIENTATION_LANDSCAPE);
        }
        splashHandler.setSplashLoadListener(new MBSplashLoadListener() {

            @Override
            public void onLoadFailed(MBridgeIds ids, String msg, int reqType) {
                Log.i(SnEd.TAG, StringDecoder.decode(new byte[]{}, 201) + msg + StringDecoder.decode(new byte[]{}, 156) + reqType);
                AdRequest.reportEvent(StringDecoder.decode(new byte[]{}, 237), AdRequest.AdLogTags.FAILED, adUnitId);
            }

            @Override
            public void onLoadSuccessed(MBridgeIds ids, int reqType) {
                Log.i(SnEd.TAG, StringDecoder.decode(new byte[]{}, 206));
                // getUnitId reads the static field when the callback fires, while the failure
                // branch uses the captured adUnitId; a later showSplash call in between would make
                // the two differ.
                AdRequest.reportEvent(StringDecoder.decode(new byte[]{}, 170), AdRequest.AdLogTags.LOADED, getUnitId());
            }

            @Override
            public void isSupportZoomOut(MBridgeIds ids, boolean isSupport) {
            }
        });
        // Each call creates a new full-screen container laid over the current activity's content
        // and replaces the container field, which the show listener later hands to
        // AdViewPool.removeView.
        this.container = new FrameLayout(AdManager2.sharedInstance().getApplication());
        AdManager2.sharedInstance().getCurrentActivity().addContentView(this.container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The show listener is bound with a null request before loadAndShow, so every show event
        // goes to reportEvent.
        bindShowListener(splashHandler, null);
        splashHandler.loadAndShow(this.container);
    }

    /**
     * 显示之前缓存的开屏广告。
     */
    public void showCachedSplash(final AdRequest request, final AdHost host) {
        // The handler leaves the cache before the null check, so a cached handler can be shown
        // once; a second call for the same ad ID falls to the failure branch.
        MBSplashHandler handler = getHandlers().get(request.getAdId());
        getHandlers().remove(request.getAdId());
        if (handler != null) {
            splashShowing = true;
            LayoutInflater inflater = AdManager2.sharedInstance().getCurrentActivity().getLayoutInflater();
            // The layout is inflated without a parent; the ad is shown into the inner container
            // found by ID, while the whole layout is handed to the host.
            final RelativeLayout splashView = (RelativeLayout) inflater.inflate(LayoutIds.splashLayout, null);
            ViewGroup splashImageContainer = (ViewGroup) splashView.findViewById(ViewIdRes.splashContainer);
            // This method never attaches the layout to a parent itself; placing it is left to the
            // host.
            host.onAdAction(splashView, StringDecoder.decode(new byte[]{}, 211));
            // Mirrors bindShowListener but removes splashView rather than the container field, and
            // on dismissal without a request it reports no event.
            handler.setSplashShowListener(new MBSplashShowListener() {
                                              @Override
                                              public void onShowFailed(MBridgeIds mBridgeIds, String s) {
                                                  Log.i(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 219) + s);
                                                  if (request != null) {
                                                      request.notifyShowFailed("", s);
                                                  } else {
                                                      AdRequest.reportEvent(StringDecoder.decode(new byte[]{}, 163), AdRequest.AdLogTags.FAILED, getUnitId());
                                                  }
                                                  AdViewPool.removeView(splashView);
                                                  splashShowing = false;
                                              }

                                              @Override
                                              public void onShowSuccessed(MBridgeIds mBridgeIds) {
                                                  Log.i(SnEd.TAG, StringDecoder.decode(new byte[]{}, 218));
                                                  if (request != null) {
                                                      request.notifyShown();
                                                  } else {
                                                      AdRequest.reportEvent(XorDecoder.decodeXor(new byte[]{}, 83), AdRequest.AdLogTags.SHOWN, getUnitId());
                                                  }
                                              }

                                              @Override
                                              public void onDismiss(MBridgeIds mBridgeIds, int dismissType) {
                                                  Log.i(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 44) + dismissType);
                                                  if (request != null) {
                                                      if (splashShowing) {
                                                          request.notifyClosed();
                                                      }
                                                      request.finishShow();
                                                  }
                                                  splashShowing = false;
                                                  AdViewPool.removeView(splashView);
                                              }

                                              @Override
                                              public void onAdTick(MBridgeIds mBridgeIds, long millisUntilFinished) {
                                                  Log.i(SnEd.TAG, StringDecoder.decode(new byte[]{}, 4) + millisUntilFinished);
                                              }

                                              @Override
                                              public void onAdClicked(MBridgeIds mBridgeIds) {
                                                  Log.i(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 83));
                                                  if (request != null) {
                                                      request.notifyClicked();
                                                  } else {
                                                      AdRequest.reportEvent(StringDecoder.decode(new byte[]{}, 188), AdRequest.AdLogTags.CLICKED, getUnitId());
                                                  }
                                              }

                                              /*************************Zoom-Out***********************/
                                              @Override
                                              public void onZoomOutPlayStart(MBridgeIds mBridgeIds) {
                                              }

                                              @Override
                                              public void onZoomOutPlayFinish(MBridgeIds mBridgeIds) {
                                              }
                                          }
            );
            // The token is looked up for every request but used only for bidding ones;
            // SparseArray.get returns null when onWin never stored one.
            String token = getPendingTokens().get(request.getAdId());
            if (request.isBidding()) {
                handler.show(splashImageContainer, token);
                // The token is dropped after show so it is not reused for this ad ID; non-bidding
                // requests leave the map untouched.
                getPendingTokens().remove(request.getAdId());
            } else {
                handler.show(splashImageContainer);
            }
        } else {
            // No cached handler, because it was never loaded, its load failed or it was already
            // shown, is reported as a show failure with empty code and message.
            request.notifyShowFailed("", "");
        }
    }

    /**
     * 保存竞价 token 的缓存
     */
    private SparseArray<String> getPendingTokens() {
        return this.pendingTokens;
    }

    /**
     * Called from BidListener.onSuccessed; each successful bid overwrites this single per-manager
     * token, whereas pendingTokens keeps winning tokens per ad ID.
     */
    private void setBidToken(String s) {
        this.bidToken = s;
    }

    private String getBidToken() {
        return this.bidToken;
    }

    /**
     * Receives the result of one bid started by requestBid and reports the price back to the
     * request, keeping the manager, request and handler so the win callback can reach them.
     */
    private static class BidListener implements BidListennning {
        private final BiddingSplashManager manager;
        private final AdRequest request;
        private final MBSplashHandler handler;

        BidListener(BiddingSplashManager manager, AdRequest request, MBSplashHandler handler) {
            this.manager = manager;
            this.request = request;
            this.handler = handler;
        }

        @Override
        public void onFailed(String errorMsg) {
            Log.i(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 161) + errorMsg);
            // A failed bid is reported as price 0, and no win callback is attached.
            this.request.reportBidPrice(0);
        }

        @Override
        public void onSuccessed(BidResponsed bidResponsed) {
            // The price string is parsed as a float, scaled by 100 and by 6.5, then truncated to
            // int: a price of "1.5" gives 1.5 × 100 × 6.5 = 975. A non-numeric price makes
            // parseFloat throw.
            int price = (int) (Float.parseFloat(bidResponsed.getPrice()) * 100 * 6.5);
            LogUtils.logDebug(SnEd.TAG, StringDecoder.decode(new byte[]{}, 81) + price);
            this.manager.setBidToken(bidResponsed.getBidToken());
            // The win/loss callback is attached before the price is reported, so it is already on
            // the request when the price is handed over.
            this.request.setBidCallback(new BidWinCallback(this, bidResponsed));
            this.request.reportBidPrice(price);
        }
    }

    /**
     * Settles one bid once the request decides the outcome: a win sends the win notice and loads
     * the ad by its token, and a loss sends a loss notice with the not-highest-price code.
     */
    private static class BidWinCallback implements AdRequest.BidCallback {
        private final BidListener listener;
        private final BidResponsed bidResponse;

        BidWinCallback(BidListener listener, BidResponsed bidResponsed) {
            this.listener = listener;
            this.bidResponse = bidResponsed;
        }

        @Override
        public void onWin() {
            this.bidResponse.sendWinNotice(AdManager2.sharedInstance().getApplication());
            // The token is stored per ad ID before preloading, so showCachedSplash can pass it to
            // show once the load succeeds.
            this.listener.manager.getPendingTokens().put(this.listener.request.getAdId(), this.bidResponse.getBidToken());
            LogUtils.logDebugSimple(SnEd.TAG, StringDecoder.decode(new byte[]{}, 246));
            // An empty or null token only logs; no preload starts, so the load listener set in
            // loadSplash is never called for this request.
            if (!TextUtils.isEmpty(this.bidResponse.getBidToken())) {
                this.listener.handler.preLoadByToken(this.bidResponse.getBidToken());
            } else {
                LogUtils.logDebugSimple(SnEd.TAG, StringDecoder.decode(new byte[]{}, 27));
            }
        }

        @Override
        public void onFail() {
            LogUtils.logDebugSimple(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 159));
            // A loss sends only the notice; nothing is cached and the handler is never loaded.
            this.bidResponse.sendLossNotice(AdManager2.sharedInstance().getApplication(), BidLossCode.bidPriceNotHighest());
        }
    }
}
