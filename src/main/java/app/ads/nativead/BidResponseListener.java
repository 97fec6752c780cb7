/*
 * Records the outcome of a bid request on its AdRequest. A failure sets the bid price to 0. A
 * success turns the price string into an int, stores it, and installs a BidWinLossCallback that
 * holds the response and its token, so the later win or loss decision can report back and load the
 * ad.
 */
package app.ads.nativead;

import com.ab.z.SnEd;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.out.MBBidNativeHandler;

import ad.base.adapter.AdRequest;
import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;

public class BidResponseListener implements BidListennning {
    /**
     * The handler is the one built in NativeAdLoader.loadBidAd; BidWinLossCallback reaches it
     * through this field.
     */
    public final AdRequest request; public final MBBidNativeHandler handler;
    public BidResponseListener(NativeAdLoader loader, AdRequest request, MBBidNativeHandler nativeHandler) {
        this.request = request;
        this.handler = nativeHandler;
    }
    @Override
    public void onFailed(String s) {
        LogUtils.logDebug(SnEd.TAG, StringDecoder.decode(new byte[]{}, 223) + s);
        request.setBidPrice(0);
    }
    @Override
    public void onSuccessed(BidResponsed bidResponsed) {
        // The string is multiplied by 100 and 6.5, and the int cast then truncates toward zero:
        // "1.5" gives 975.0, so 975, and "0.01" gives 6.5, so 6. A non-numeric string throws
        // NumberFormatException here, before anything is stored on the request.
        int price = (int)(Float.parseFloat(bidResponsed.getPrice()) * 100 * 6.5);
        LogUtils.logDebug(SnEd.TAG, StringDecoder.decode(new byte[]{}, 56) + price + bidResponsed.getCur());
        final String bidToken = bidResponsed.getBidToken();
        request.setBidCallback(new BidWinLossCallback(this, bidResponsed, bidToken));
        request.setBidPrice(price);
    }
}
