/*
 * Acts on the outcome of one bid response. On a win it loads the ad from the bid token and sends a
 * win notice; on a loss it sends a loss notice marked as not the highest price. The two
 * constructors select the interstitial or the rewarded-video path, and each method checks
 * rewardListener to tell them apart.
 */
package app.ads.nativead;

import com.ab.z.SnEd;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidResponsed;

import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import app.ads.log.LogUtils;
import app.text.codec.XorDecoder;

// 竞价结果回调：胜出时加载广告并上报胜出，失败时上报竞败。
// 激励视频（rewardListener 不为空）时用 rewardToken 从竞价加载 rewardListener.rewardHandler。
public class BidWinCallback implements AdRequest.BidCallback {
    public final BidResultListener outer;
    public final BidResponsed responsed;
    /**
     * Non-null only when the callback is built for a rewarded video, in which case outer and
     * responsed are null. For an interstitial the three reward fields are null.
     */
    public final BidResultListener rewardListener;
    public final String rewardToken;
    public final BidResponsed rewardBidResponse;

    public BidWinCallback(BidResultListener outer, BidResponsed responsed) {
        this.outer = outer;
        this.responsed = responsed;
        this.rewardListener = null;
        this.rewardToken = null;
        this.rewardBidResponse = null;
    }

    public BidWinCallback(BidResultListener listener, String token, BidResponsed bidResponsed) {
        this.rewardListener = listener;
        this.rewardToken = token;
        this.rewardBidResponse = bidResponsed;
        this.outer = null;
        this.responsed = null;
    }

    @Override
    public void onWin() {
        if (rewardListener != null) {
            LogUtils.logDebug(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 248));
            // Loads the rewarded video held by the originating listener, using the token captured
            // when the bid succeeded, then reports the win with the application context.
            this.rewardListener.rewardHandler.loadFromBid(this.rewardToken);
            this.rewardBidResponse.sendWinNotice(AdManager2.sharedInstance().getApplication());
            return;
        }
        LogUtils.logDebug(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 81) + responsed.getBidToken());
        // 竞价成功，加载广告
        outer.handler.loadFromBid(responsed.getBidToken());
        // 发送竞价成功通知
        responsed.sendWinNotice(AdManager2.sharedInstance().getApplication());
    }

    @Override
    public void onFail() {
        if (rewardListener != null) {
            LogUtils.logDebug(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 235));
            this.rewardBidResponse.sendLossNotice(AdManager2.sharedInstance().getApplication(), BidLossCode.bidPriceNotHighest());
            return;
        }
        LogUtils.logDebug(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 22));
        // 发送竞价失败通知
        responsed.sendLossNotice(AdManager2.sharedInstance().getApplication(), BidLossCode.bidPriceNotHighest());
    }
}
