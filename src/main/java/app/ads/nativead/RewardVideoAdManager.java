/*
 * Loads MBridge rewarded-video ads for each AdRequest, through either a bidding path or a standard
 * path, and later shows them by ad id. Each load creates a handler and attaches a listener that
 * passes handler events on to the request. Once the video has loaded, the listener stores the
 * handler in one of two SparseArrays keyed by the request's ad id. showAd records the request in
 * currentAd, takes the matching handler out of its map and shows it. The show, close and click
 * callbacks then report to currentAd, so showAd must come after onVideoLoadSuccess for that ad id.
 */
package app.ads.nativead;

import android.util.SparseArray;

import com.ab.z.SnEd;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.device.DeviceInfoUtils;

import org.json.JSONException;
import org.json.JSONObject;

import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class RewardVideoAdManager {
    /**
     * Holds handlers from bidding loads, keyed by ad id. An entry is added only once its video has
     * loaded, and it leaves when showAd or removeHandler takes it out.
     */
    public SparseArray<MBBidRewardVideoHandler> bidHandlers = new SparseArray<>();

    /**
     * Holds handlers from standard loads, with the same keying and lifetime as bidHandlers.
     */
    public SparseArray<MBRewardVideoHandler> rewardHandlers = new SparseArray<>();
    /**
     * Holds the request most recently passed to showAd. The display callbacks of every handler
     * report to this one field, so only one shown ad at a time is tracked.
     */
    public AdRequest currentAd;


    /**
     * The same isBidding flag later picks the map in showAd and removeHandler, so it must not
     * change between load and show.
     */
    public void loadAd(AdRequest adRequest) {
        if (adRequest.isBidding()) {
            loadBiddedAd(adRequest);
        } else {
            loadStandardAd(adRequest);
        }
    }

    /**
     * Builds a handler for the unit id with an empty placement string and attaches the listener
     * before calling load, so no load callback can arrive unhandled.
     */
    public final void loadStandardAd(AdRequest adRequest) {
        LogUtils.logDebugSimple(SnEd.TAG, StringDecoder.decode(new byte[]{}, 239) + adRequest.getAdId() + StringDecoder.decode(new byte[]{}, 71) + adRequest.getUnitId());
        final MBRewardVideoHandler handler = InterstitialFactory.getFactory().createRewardHandler(AdManager2.sharedInstance().getApplication(), "", adRequest.getUnitId());
        handler.setRewardVideoListener(new RewardVideoListener() {
            @Override
            public void onLoadSuccess(MBridgeIds mBridgeIds) {
                // Marks the request ready but does not store the handler; the handler is stored
                // only in onVideoLoadSuccess.
                adRequest.markReady();
                LogUtils.logInfo(SnEd.TAG, StringDecoder.decode(new byte[]{}, 191));
            }

            @Override
            public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
                LogUtils.logDebugSimple(SnEd.TAG, handler.getRequestId() + StringDecoder.decode(new byte[]{}, 204) + adRequest.getAdId());
                // Records the handler's request id on the AdRequest as a parameter.
                adRequest.putParam(XorDecoder.decodeXor(new byte[]{}, 155), handler.getRequestId());
                // Storing the handler here is what lets showAd find it. A put with an ad id that
                // is already present replaces the older handler.
                rewardHandlers.put(adRequest.getAdId(), handler);
                adRequest.notifyLoadSuccess();
            }

            @Override
            public void onVideoLoadFail(MBridgeIds mBridgeIds, String s) {
                LogUtils.logDebugAlt(SnEd.TAG, StringDecoder.decode(new byte[]{}, 234) + s + StringDecoder.decode(new byte[]{}, 231) + adRequest.getAdId());
                // The handler is never stored on this path, so a later showAd for this ad id takes
                // the failure branch.
                adRequest.notifyLoadFailed("", s);
            }

            @Override
            public void onShowFail(MBridgeIds mBridgeIds, String s) {
                LogUtils.logDebugAlt(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 237) + s + XorDecoder.decodeXor(new byte[]{}, 0) + currentAd.getAdId());
                // Display events go to currentAd, set by showAd, rather than to the adRequest
                // captured at load time.
                currentAd.notifyShowFailed("", s);
            }

            @Override
            public void onAdShow(MBridgeIds mBridgeIds) {
                LogUtils.logDebugSimple(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 201) + currentAd.getAdId());
                currentAd.notifyShown();
            }

            @Override
            public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                LogUtils.logDebugSimple(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 49) + rewardInfo.getRewardName() + StringDecoder.decode(new byte[]{}, 2) + rewardInfo.getRewardAmount() + StringDecoder.decode(new byte[]{}, 52) + rewardInfo.isCompleteView() + StringDecoder.decode(new byte[]{}, 108) + currentAd.getAdId());
                if (currentAd != null) {
                    // Only a full view earns the reward; any other close becomes a show failure.
                    // In both cases notifyClosed follows, so each close sends exactly one closed
                    // notice.
                    if (rewardInfo.isCompleteView()) {
                        currentAd.notifyRewarded();
                    } else {
                        currentAd.notifyShowFailed("", StringDecoder.decode(new byte[]{}, 10));
                    }
                    currentAd.notifyClosed();
                }
            }

            @Override
            public void onVideoComplete(MBridgeIds mBridgeIds) {
                LogUtils.logDebugSimple(SnEd.TAG, StringDecoder.decode(new byte[]{}, 85) + currentAd.getAdId());
            }

            @Override
            public void onEndcardShow(MBridgeIds mBridgeIds) {
                // End-card events go to the request that loaded the handler, not to currentAd.
                adRequest.notifyEndcardShown();
            }

            @Override
            public void onVideoAdClicked(MBridgeIds mBridgeIds) {
                LogUtils.logDebugSimple(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 117) + currentAd.getAdId());
                if (currentAd != null) {
                    currentAd.notifyClicked();
                }
            }
        });

        handler.load();
    }


    /**
     * Uses a BidManager for the unit id to run a bid. BidResultListener is given this manager, the
     * request and the handler so it can act on the result. Load and display events then run as in
     * loadStandardAd.
     */
    public final void loadBiddedAd(final AdRequest adRequest) {
        LogUtils.logDebugSimple(SnEd.TAG, StringDecoder.decode(new byte[]{}, 21) + adRequest.getAdId() + XorDecoder.decodeXor(new byte[]{}, 130) + adRequest.getUnitId());
        BidManager bidManager = new BidManager("", adRequest.getUnitId());
        final MBBidRewardVideoHandler handler = InterstitialFactory.getFactory().createBidRewardHandler(AdManager2.sharedInstance().getApplication(), "", adRequest.getUnitId());
        // the handler is loaded from the bid token once the bid wins
        bidManager.setBidListener(new BidResultListener(this, adRequest, handler));
        bidManager.bid();
        // Mirrors the standard listener. The only difference is that a loaded handler goes into
        // bidHandlers.
        handler.setRewardVideoListener(new RewardVideoListener() {
            @Override
            public void onLoadSuccess(MBridgeIds mBridgeIds) {
                adRequest.markReady();
                LogUtils.logInfo(SnEd.TAG, StringDecoder.decode(new byte[]{}, 197));
            }

            @Override
            public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
                LogUtils.logDebugSimple(SnEd.TAG, handler.getRequestId() + XorDecoder.decodeXor(new byte[]{}, 13) + adRequest.getAdId());
                adRequest.putParam(StringDecoder.decode(new byte[]{}, 114), handler.getRequestId());
                // Once stored here, the handler can be shown with showFromBid in showAd.
                bidHandlers.put(adRequest.getAdId(), handler);
                adRequest.notifyLoadSuccess();
            }

            @Override
            public void onVideoLoadFail(MBridgeIds mBridgeIds, String s) {
                LogUtils.logDebugAlt(SnEd.TAG, StringDecoder.decode(new byte[]{}, 75) + s + StringDecoder.decode(new byte[]{}, 234) + adRequest.getAdId());

                adRequest.notifyLoadFailed("", s);
            }

            @Override
            public void onShowFail(MBridgeIds mBridgeIds, String s) {
                LogUtils.logDebugAlt(SnEd.TAG, StringDecoder.decode(new byte[]{}, 234) + s + XorDecoder.decodeXor(new byte[]{}, 43) + currentAd.getAdId());
                currentAd.notifyShowFailed("", s);
            }

            @Override
            public void onAdShow(MBridgeIds mBridgeIds) {
                LogUtils.logDebugSimple(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 131) + currentAd.getAdId());
                currentAd.notifyShown();
            }

            @Override
            public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                LogUtils.logDebugSimple(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 105) + rewardInfo.getRewardName() + StringDecoder.decode(new byte[]{}, 46) + rewardInfo.getRewardAmount() + StringDecoder.decode(new byte[]{}, 127) + rewardInfo.isCompleteView() + StringDecoder.decode(new byte[]{}, 137) + currentAd.getAdId());
                if (currentAd != null) {
                    // The close rule is the same as in the standard path: a reward for a full
                    // view, otherwise a show failure, then closed.
                    if (rewardInfo.isCompleteView()) {
                        currentAd.notifyRewarded();
                    } else {
                        currentAd.notifyShowFailed("", StringDecoder.decode(new byte[]{}, 77));
                    }
                    currentAd.notifyClosed();
                }
            }

            @Override
            public void onVideoComplete(MBridgeIds mBridgeIds) {
                LogUtils.logDebugSimple(SnEd.TAG, StringDecoder.decode(new byte[]{}, 76) + currentAd.getAdId());
            }

            @Override
            public void onEndcardShow(MBridgeIds mBridgeIds) {
                LogUtils.logDebugSimple(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 10) + currentAd.getAdId());
                adRequest.notifyEndcardShown();
            }

            @Override
            public void onVideoAdClicked(MBridgeIds mBridgeIds) {
                LogUtils.logDebugSimple(SnEd.TAG, StringDecoder.decode(new byte[]{}, 51) + currentAd.getAdId());
                if (currentAd != null) {
                    currentAd.notifyClicked();
                }
            }
        });
    }

    /**
     * Setting currentAd first makes the callbacks of the handler shown below report to this
     * request.
     */
    public void showAd(AdRequest adRequest) {
        currentAd = adRequest;
        LogUtils.logDebugSimple(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 221) + adRequest.getUnitId() + XorDecoder.decodeXor(new byte[]{}, 51) + adRequest.isBidding() + StringDecoder.decode(new byte[]{}, 220) + adRequest.getAdId());
        if (adRequest.isBidding()) {
            MBBidRewardVideoHandler handler = bidHandlers.get(adRequest.getAdId());
            // The entry is removed right after the lookup, so each loaded handler can be shown at
            // most once. A second showAd for the same ad id finds nothing and falls through to the
            // failure notices.
            bidHandlers.remove(currentAd.getAdId());
            if (handler != null) {
                LogUtils.logDebugSimple(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 212) + adRequest.getUnitId());

                // Packs the request's bid price and bid token into a JSON string for the show
                // call. A JSONException is only printed, and the show still goes ahead with
                // whatever fields were added.
                JSONObject extemap = new JSONObject();
                try {
                    extemap.put(StringDecoder.decode(new byte[]{}, 111), adRequest.getBidPrice());
                    extemap.put(XorDecoder.decodeXor(new byte[]{}, 57), adRequest.getBidToken());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Shows the bid handler with the cached device id and the packed bid data, then
                // returns so the failure notices are skipped.
                handler.showFromBid(DeviceInfoUtils.getCachedDeviceId(), extemap.toString());
                return;
            }
        } else {
            MBRewardVideoHandler handler = rewardHandlers.get(adRequest.getAdId());
            // The standard path follows the same lookup-then-remove rule as the bidding branch, so
            // a second showAd for the same ad id also finds nothing.
            rewardHandlers.remove(currentAd.getAdId());
            if (handler != null) {
                LogUtils.logDebugSimple(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 233) + adRequest.getUnitId());
                JSONObject extemap = new JSONObject();
                try {
                    // The standard path also sends the request's bid price and token to show.
                    extemap.put(XorDecoder.decodeXor(new byte[]{}, 225), adRequest.getBidPrice());
                    extemap.put(StringDecoder.decode(new byte[]{}, 104), adRequest.getBidToken());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                handler.show(DeviceInfoUtils.getCachedDeviceId(), extemap.toString());
                return;
            }
        }
        // Reached when no handler was stored for this ad id, for example after a load failure or a
        // repeated show. The request receives a show failure and then closed, the same pair a
        // listener sends for an incomplete view.
        currentAd.notifyShowFailed("", XorDecoder.decodeXor(new byte[]{}, 55));
        currentAd.notifyClosed();
        LogUtils.logDebug(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 182));
    }

    /**
     * Does nothing. Stored handlers are released only by showAd or removeHandler.
     */
    public void onAdDismissed(AdRequest adRequest) {

    }

    /**
     * Drops a stored handler without showing it. A null request is ignored, and removing an ad id
     * that is not present leaves the SparseArray unchanged.
     */
    public void removeHandler(AdRequest adRequest) {
        if (adRequest != null) {
            if (adRequest.isBidding()) {
                bidHandlers.remove(adRequest.getAdId());
            } else {
                rewardHandlers.remove(adRequest.getAdId());
            }
        }
    }
}
