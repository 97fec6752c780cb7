package app.ads.nativead;

import com.ab.z.AdNetworkAdapter;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;

import ad.base.adapter.AdRequest;
import app.ads.log.LogUtils;
import app.text.codec.XorDecoder;

public class BidResultListener implements BidListennning {
    public final AdRequest val$request;

    public final MBBidRewardVideoHandler val$handler;

    public BidResultListener(RewardVideoAdManager manager, AdRequest adRequest, MBBidRewardVideoHandler mBBidRewardVideoHandler) {
        this.val$request = adRequest;
        this.val$handler = mBBidRewardVideoHandler;

    }

    @Override
    public void onFailed(String error) {

        LogUtils.logDebug(AdNetworkAdapter.TAG, XorDecoder.decode(new byte[]{}, 253) + error);
        this.val$request.reportBidPrice(0);
    }

    @Override
    public void onSuccessed(BidResponsed bidResponsed) {

        LogUtils.logDebug(AdNetworkAdapter.TAG, XorDecoder.decode(new byte[]{}, 192));
        String token = bidResponsed.getBidToken();
        int price = (int) (100.0f * Float.parseFloat(bidResponsed.getPrice()) * 6.5d);
        LogUtils.logDebug(AdNetworkAdapter.TAG, XorDecoder.decode(new byte[]{}, 252) + price);

        this.val$request.setBidCallback(new BidWinCallback(this, token, bidResponsed));
        this.val$request.reportBidPrice(price);
    }
}
