/*
 * Carries one successful bid response through the auction outcome. On a win it sends the win
 * notice with the application context, then asks the stored bid handler to load the ad for the
 * captured token. On a loss it only sends a loss notice with the not-highest-price code.
 */
package app.ads.nativead;

import com.ab.z.SnEd;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidResponsed;

import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;

public class BidWinLossCallback implements AdRequest.BidCallback {
    public final BidResponsed bidResponse; public final String bidToken;
    public final BidResponseListener outer;
    public BidWinLossCallback(BidResponseListener outer, BidResponsed bidResponse, String bidToken) {
        this.outer = outer; this.bidResponse = bidResponse; this.bidToken = bidToken;
    }
    @Override
    public void onWin() {
        LogUtils.logDebug(SnEd.TAG, StringDecoder.decode(new byte[]{}, 24));
        bidResponse.sendWinNotice(AdManager2.sharedInstance().getApplication());
        // The token captured at bid time selects what is loaded, and the handler's listener in
        // NativeAdLoader then builds the NativeAd.
        outer.handler.bidLoad(bidToken);
    }

    @Override
    public void onFail() {
        LogUtils.logDebug(SnEd.TAG, StringDecoder.decode(new byte[]{}, 15));
        bidResponse.sendLossNotice(AdManager2.sharedInstance().getApplication(), BidLossCode.bidPriceNotHighest());
    }
}
