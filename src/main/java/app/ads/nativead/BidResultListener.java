package app.ads.nativead;

import com.ab.z.AdNetworkAdapter;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.newinterstitial.out.MBBidInterstitialVideoHandler;

import ad.base.adapter.AdRequest;
import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;

// 竞价回调实现：onSuccessed 时调 adRequest.setBidWinListener + onBidResult(金额)；onFailed 时 onBidResult(0)。
public class BidResultListener implements BidListennning {
    public final AdRequest adRequest;
    public final MBBidInterstitialVideoHandler handler;

    public BidResultListener(InterstitialLoader outer, AdRequest adRequest, MBBidInterstitialVideoHandler handler) {
        this.adRequest = adRequest;
        this.handler = handler;
    }

    @Override
    public void onFailed(String msg) {
        LogUtils.logDebug(AdNetworkAdapter.TAG, StringDecoder.decode(new byte[]{}, 213) + msg);
        adRequest.onBidResult(0);
    }

    @Override
    public void onSuccessed(BidResponsed bidResponse) {
        adRequest.setBidWinListener(new BidWinCallback(this, bidResponse));
        // 竞价金额：price × 100 × 6.5 后取整
        int bidMoney = (int) (Float.parseFloat(bidResponse.getPrice()) * 100 * 6.5);
        LogUtils.logDebug(AdNetworkAdapter.TAG, StringDecoder.decode(new byte[]{}, 100) + bidMoney);
        adRequest.onBidResult(bidMoney);
    }
}
