package app.ads.nativead;

import com.ab.z.AdNetworkAdapter;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidResponsed;

import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import app.ads.log.LogUtils;
import app.text.codec.XorDecoder;

// 竞价结果回调：胜出时加载广告并上报胜出，失败时上报竞败。
public class BidWinCallback implements AdRequest.BidCallback {
    public final BidResultListener outer;
    public final BidResponsed responsed;

    public BidWinCallback(BidResultListener outer, BidResponsed responsed) {
        this.outer = outer;
        this.responsed = responsed;
    }

    @Override
    public void onWin() {
        LogUtils.logDebug(AdNetworkAdapter.TAG, XorDecoder.decodeXor(new byte[]{}, 81) + responsed.getBidToken());
        // 竞价成功，加载广告
        outer.handler.loadFromBid(responsed.getBidToken());
        // 发送竞价成功通知
        responsed.sendWinNotice(AdManager2.sharedInstance().getApplication());
    }

    @Override
    public void onFail() {
        LogUtils.logDebug(AdNetworkAdapter.TAG, XorDecoder.decodeXor(new byte[]{}, 22));
        // 发送竞价失败通知
        responsed.sendLossNotice(AdManager2.sharedInstance().getApplication(), BidLossCode.bidPriceNotHighest());
    }
}
