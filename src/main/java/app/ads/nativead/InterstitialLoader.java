/*
 * Loads and shows interstitial ads for ad requests, with one path for plain loading and one for
 * bidding, chosen by isBid(). Once its resources are ready, a loaded handler is cached in handlers
 * or bidHandlers under the request's ad key, and show() takes it out again, so each load can be
 * shown at most once. The bid path only starts the auction here; the handler loads its ad when
 * BidWinCallback reports a win. Show-related callbacks report to the request field set by show(),
 * and shownFlags lets a close grant a reward only after a real display.
 */
package app.ads.nativead;

import android.util.SparseArray;

import com.ab.z.SnEd;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.newinterstitial.out.MBBidInterstitialVideoHandler;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

// 插屏广告加载器：非竞价/竞价统一加载、展示、回调。
public class InterstitialLoader {
    /**
     * Holds the last request passed to show(). All show, close, click and show-fail callbacks
     * report to it rather than to the request they were loaded for, so a newer show() redirects
     * the callbacks of an earlier one.
     */
    public AdRequest request;
    public SparseArray<MBBidInterstitialVideoHandler> bidHandlers = new SparseArray();
    public SparseArray<MBNewInterstitialHandler> handlers = new SparseArray();
    // key = adRequest.getAdKey(); 展示成功后设 true, onClose 时判断是否已展示再发 onReward
    public SparseArray<Boolean> shownFlags = new SparseArray();

    // 加载插屏广告（非竞价）、传入广告请求数据
    public final void loadInterstitial(final AdRequest adRequest) {
        // 创建插屏广告处理器
        final MBNewInterstitialHandler handler = new MBNewInterstitialHandler(AdManager2.sharedInstance().getCurrentActivity(),
                "", adRequest.getUnitId());
        // 设置插屏视频广告监听器
        handler.setInterstitialVideoListener(new NewInterstitialListener() {
            @Override
            public void onResourceLoadSuccess(MBridgeIds placementId) {
                LogUtils.logWarn(SnEd.TAG, StringDecoder.decode(new byte[]{}, 255) + adRequest.getAdKey());
                // 资源加载成功，可以展示广告
                handlers.put(adRequest.getAdKey(), handler);
                // Only the non-bid path calls onLoadSuccess; the bid path reports just onReady.
                adRequest.onLoadSuccess();
                adRequest.onReady();
            }

            @Override
            public void onResourceLoadFail(MBridgeIds placementId, String message) {
                // A failed load does not cache the handler, so a later show() for this key finds
                // nothing and fails.
                LogUtils.logDebugAlt(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 46) + message
                        + StringDecoder.decode(new byte[]{}, 147) + adRequest.getAdKey());
                // 资源加载失败
                adRequest.onLoadFail("", message);
            }

            @Override
            public void onLoadCampaignSuccess(MBridgeIds placementId) {
                LogUtils.logWarn(SnEd.TAG, StringDecoder.decode(new byte[]{}, 133) + adRequest.getAdKey());
            }

            @Override
            public void onVideoComplete(MBridgeIds placementId) {
                // 视频播放完成
            }

            @Override
            public void onAdShow(MBridgeIds placementId) {
                LogUtils.logDebugAlt(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 
                135));
                //展示成功，置位标记，onReward 由 onClose 判断后再回调
                shownFlags.put(request.getAdKey(), true);
                // Reports to the shared request field, not to the captured adRequest.
                request.onShow();
            }

            @Override
            public void onAdClose(MBridgeIds placementId, RewardInfo rewardInfo) {
                // 广告关闭；仅展示成功后才发放奖励
                if (shownFlags.get(request.getAdKey())) {
                    // Reached only when onAdShow has set the flag. SparseArray.get returns null
                    // for a key with no entry, and null cannot be unboxed, so this check relies on
                    // show() having stored a flag for the current request key.
                    request.onReward();
                }
                // Removing the flag stops the map from keeping one entry for every key ever shown.
                shownFlags.remove(request.getAdKey());
                request.onFinish();
            }

            @Override
            public void onShowFail(MBridgeIds placementId, String message) {
                LogUtils.logDebugAlt(SnEd.TAG, StringDecoder.decode(new byte[]{}, 
                214) + message);
                // 广告展示失败
                request.onShowFail("", message);
            }

            @Override
            public void onAdClicked(MBridgeIds placementId) {
                // 广告被点击
                request.onClick();
            }

            @Override
            public void onAdCloseWithNIReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
            }

            @Override
            public void onEndcardShow(MBridgeIds placementId) {
                // 终点卡显示
            }
        });

        // 加载广告
        handler.load();
    }

    // 加载竞价插屏（竞价）
    public final void loadBidInterstitial(AdRequest adRequest) {
        // 创建竞价对象
       final BidManager bidManager = new BidManager("", adRequest.getUnitId());
        LogUtils.logDebugSimple(SnEd.TAG, StringDecoder.decode(new byte[]{}, 195) + adRequest.getAdKey());
        // The handler is created before bidding so the same instance can be handed to
        // BidResultListener and later loaded by BidWinCallback.
        final MBBidInterstitialVideoHandler handler = InterstitialFactory.instance().createBidHandler(AdManager2.sharedInstance().getCurrentActivity(),
                "", adRequest.getUnitId());
        // 设置竞价回调监听器
        bidManager.setBidListener(new BidResultListener(this, adRequest, handler));
        // Bidding starts before the content listener below is attached. The handler itself is
        // loaded only from BidWinCallback.onWin, through loadFromBid.
        bidManager.bid(); // 发起竞价

        // 设置竞价广告内容监听器
        handler.setInterstitialVideoListener(new NewInterstitialListener() {
            @Override
            public void onResourceLoadSuccess(MBridgeIds placementId) {
                // 竞价广告资源加载成功，可进行展示
                LogUtils.logWarn(SnEd.TAG, StringDecoder.decode(new byte[]{}
                        , 207) + adRequest.getAdKey());
                // Caching happens only after resources are ready, so show() treats a missing entry
                // as not yet loaded.
                bidHandlers.put(adRequest.getAdKey(), handler);
                adRequest.onReady();
            }

            @Override
            public void onResourceLoadFail(MBridgeIds placementId, String message) {
                // 竞价广告资源加载失败
                LogUtils.logDebugAlt(SnEd.TAG, StringDecoder.decode(new byte[]{}, 78) + message + XorDecoder.decodeXor(new byte[]{}, 68) + adRequest.getAdKey());
                adRequest.onLoadFail("", message);
            }

            @Override
            public void onLoadCampaignSuccess(MBridgeIds placementId) {
                // 活动信息加载成功
                LogUtils.logWarn(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 64) + adRequest.getAdKey());
            }

            @Override
            public void onAdShow(MBridgeIds placementId) {
                // 广告展示成功
                LogUtils.logDebugAlt(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}
                        , 43));
                shownFlags.put(request.getAdKey(), true);
                request.onShow();
            }

            @Override
            public void onAdClose(MBridgeIds placementId, RewardInfo rewardInfo) {
                // 广告关闭；仅展示成功后才发放奖励
                if (shownFlags.get(request.getAdKey())) {
                    request.onReward();
                }
                shownFlags.remove(request.getAdKey());
                request.onFinish();
            }

            @Override
            public void onShowFail(MBridgeIds placementId, String message) {
                // 广告展示失败
                LogUtils.logDebugAlt(SnEd.TAG, StringDecoder.decode(new byte[]{}
                        , 160) + message);
                request.onShowFail("", message);
            }

            @Override
            public void onVideoComplete(MBridgeIds placementId) {
                // 视频播放完成
            }

            @Override
            public void onEndcardShow(MBridgeIds placementId) {
                // 终点卡展示
            }

            @Override
            public void onAdClicked(MBridgeIds placementId) {
                // 广告被点击
                request.onClick();
            }

            @Override
            public void onAdCloseWithNIReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
            }
        });
    }

    // 自动判断竞价与非竞价并加载
    public void load(AdRequest adRequest) {
        // The same isBid() test is used here, in show() and in discard(). It must return the same
        // value for a request throughout its life, or the handler is looked up in the wrong map.
        if (adRequest.isBid()) {
            loadBidInterstitial(adRequest);
        } else {
            loadInterstitial(adRequest);
        }
    }

    // 展示插屏广告：非竞价或竞价
    public void show(AdRequest adRequest, AdHost host) {
        // 置当前 request（供展示相关回调使用）、重置展示标记
        this.request = adRequest;
        // Starting the flag at false means a close without a preceding onAdShow grants no reward.
        shownFlags.put(adRequest.getAdKey(), false);

        if (adRequest.isBid()) {
            // 取出缓存的竞价句柄
            MBBidInterstitialVideoHandler handler = bidHandlers.get(adRequest.getAdKey());
            // The handler is removed before showing, so a second show() for the same key gets
            // onShowFail and onFinish instead of replaying the ad.
            bidHandlers.remove(adRequest.getAdKey()); // 展示前清理存储的句柄
            if (handler != null) {
                 // 展示竞价广告
                handler.showFromBid();
            } else {
                LogUtils.logDebugSimple(SnEd.TAG, StringDecoder.decode(new byte[]{}, 17)
                        + (handler != null && handler.isBidReady()));
                // onFinish follows onShowFail here because no ad was shown, so no onAdClose will
                // send it.
                adRequest.onShowFail("", XorDecoder.decodeXor(new byte[]{}, 174));
                adRequest.onFinish();
            }
        } else {
            // 非竞价展示
            MBNewInterstitialHandler handler = handlers.get(adRequest.getAdKey());
            handlers.remove(adRequest.getAdKey()); // 展示前清理存储的句柄
            if (handler != null) {
                handler.show(); // 使用 handler 展示广告
            } else {
                adRequest.onShowFail("", XorDecoder.decodeXor(new byte[]{}, 168));
                // 插屏广告还未加载，无法展示
                adRequest.onFinish();
            }
        }
    }

    // 丢弃已缓存的广告句柄
    public void discard(AdRequest adRequest) {
        // A null request is ignored. Otherwise only the map matching isBid() is cleared, and
        // shownFlags is left unchanged.
        if (adRequest != null) {
            if (adRequest.isBid()) {
                bidHandlers.remove(adRequest.getAdKey());
                return;
            }
            handlers.remove(adRequest.getAdKey());
        }
    }
}
