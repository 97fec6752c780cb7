// Stand-in for the Mintegral bidding SDK answer com.mbridge.msdk.mbbid.out.BidResponsed: price, currency, token, win/loss notices.
package com.mbridge.msdk.mbbid.out;

import android.content.Context;
import android.util.Log;

import com.mbridge.msdk.foundation.StandInRuntime;

public class BidResponsed {
    private final String price;
    private final String bidToken;
    private boolean noticeSent;

    BidResponsed(String price, String bidToken) {
        this.price = price;
        this.bidToken = bidToken;
    }

    public String getPrice() {
        return price;
    }

    public String getCur() {
        return "USD";
    }

    public String getBidToken() {
        return bidToken;
    }

    public void sendWinNotice(Context context) {
        if (!noticeSent) {
            noticeSent = true;
            Log.i("MBridgeBid", "win notice " + bidToken + " at " + price);
        }
    }

    public void sendLossNotice(Context context, BidLossCode code) {
        if (!noticeSent) {
            noticeSent = true;
            // a lost bid's token can no longer be loaded
            StandInRuntime.revokeToken(bidToken);
            Log.i("MBridgeBid", "loss notice " + bidToken + " code " + code.getCurrentCode());
        }
    }
}
