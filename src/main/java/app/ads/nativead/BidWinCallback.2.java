package app.ads.nativead;

import com.ab.z.AdNetworkAdapter;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidResponsed;

import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import app.ads.log.LogUtils;
import app.text.codec.XorDecoder;

public class BidWinCallback implements AdRequest.BidCallback {
    public final BidResultListener this$0;
    public final String val$token;
    public final BidResponsed val$bidResponsed;

    public BidWinCallback(BidResultListener listener, String str, BidResponsed bidResponsed) {
        this.this$0 = listener;
        this.val$token = str;
        this.val$bidResponsed = bidResponsed;
    }

    @Override
    public void onWin() {
        LogUtils.logDebug(AdNetworkAdapter.TAG, XorDecoder.decode(new byte[]{}, 248));
        this.this$0.val$handler.loadFromBid(this.val$token);
        this.val$bidResponsed.sendWinNotice(AdManager2.sharedInstance().getApplication());
    }

    @Override
    public void onFail() {
        LogUtils.logDebug(AdNetworkAdapter.TAG, XorDecoder.decode(new byte[]{}, 235));
        this.val$bidResponsed.sendLossNotice(AdManager2.sharedInstance().getApplication(), BidLossCode.bidPriceNotHighest());
    }
}
