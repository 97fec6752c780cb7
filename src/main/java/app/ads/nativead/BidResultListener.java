/*
 * Receives the outcome of one ad bid and passes it on to the waiting ad request, for either an
 * interstitial or a rewarded video depending on which constructor built it. On success it converts
 * the bid price to an integer amount and registers a BidWinCallback, which later loads the ad or
 * sends a loss notice. On failure it reports an amount of zero.
 */
package app.ads.nativead;

import com.ab.z.SnEd;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.newinterstitial.out.MBBidInterstitialVideoHandler;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;

import ad.base.adapter.AdRequest;
import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

// 竞价回调实现：onSuccessed 时调 adRequest.setBidWinListener + onBidResult(金额)；onFailed 时 onBidResult(0)。
// 激励视频（rewardHandler 不为空）时调 setBidCallback + reportBidPrice(金额)。
public class BidResultListener implements BidListennning {
    /**
     * Set only by the interstitial constructor and null when the listener serves a rewarded video;
     * the two reward fields are null in the interstitial case.
     */
    public final AdRequest adRequest;
    public final MBBidInterstitialVideoHandler handler;
    public final AdRequest rewardRequest;

    public final MBBidRewardVideoHandler rewardHandler;

    public BidResultListener(InterstitialLoader outer, AdRequest adRequest, MBBidInterstitialVideoHandler handler) {
        this.adRequest = adRequest;
        this.handler = handler;
        this.rewardRequest = null;
        this.rewardHandler = null;
    }

    public BidResultListener(RewardVideoAdManager manager, AdRequest adRequest, MBBidRewardVideoHandler mBBidRewardVideoHandler) {
        this.rewardRequest = adRequest;
        this.rewardHandler = mBBidRewardVideoHandler;
        this.adRequest = null;
        this.handler = null;

    }

    @Override
    public void onFailed(String msg) {
        // A non-null rewardHandler marks the rewarded-video path, and the interstitial path is the
        // fallback.
        if (rewardHandler != null) {

            LogUtils.logDebug(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 253) + msg);
            this.rewardRequest.reportBidPrice(0);
            return;
        }
        LogUtils.logDebug(SnEd.TAG, StringDecoder.decode(new byte[]{}, 213) + msg);
        adRequest.onBidResult(0);
    }

    @Override
    public void onSuccessed(BidResponsed bidResponse) {
        if (rewardHandler != null) {

            LogUtils.logDebug(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 192));
            String token = bidResponse.getBidToken();
            // The price string is multiplied by 100 and by 6.5, then truncated toward zero, so
            // "0.5" gives 325. A string that Float.parseFloat rejects throws here, before any
            // amount is reported.
            int price = (int) (100.0f * Float.parseFloat(bidResponse.getPrice()) * 6.5d);
            LogUtils.logDebug(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 252) + price);

            // The callback is registered before the price is reported, so it is already in place
            // when the request learns whether the bid won.
            this.rewardRequest.setBidCallback(new BidWinCallback(this, token, bidResponse));
            this.rewardRequest.reportBidPrice(price);
            return;
        }
        // This is the interstitial path. The callback keeps this listener so that, on a win, it
        // can load the same handler that InterstitialLoader created for this bid.
        adRequest.setBidWinListener(new BidWinCallback(this, bidResponse));
        // 竞价金额：price × 100 × 6.5 后取整
        int bidMoney = (int) (Float.parseFloat(bidResponse.getPrice()) * 100 * 6.5);
        LogUtils.logDebug(SnEd.TAG, StringDecoder.decode(new byte[]{}, 100) + bidMoney);
        adRequest.onBidResult(bidMoney);
    }
}
