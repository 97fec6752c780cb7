// Stand-in for the GDT SDK base of its full-screen ads com.qq.e.ads.LiteAbstractAD: price, bid notices, extra info.
package com.qq.e.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class LiteAbstractAD {
    private final Map<String, Object> extraInfo = new HashMap<>();
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected void newRequestInfo() {
        extraInfo.put("request_id", UUID.randomUUID().toString());
    }

    /** No bidding price is known offline, so the ad reports -1 (what the SDK reports for a non-bidding placement). */
    public int getECPM() {
        return -1;
    }

    public void sendWinNotification(int price) {
        Log.i(getClass().getSimpleName(), "win notice, price " + price);
    }

    public void sendLossNotification(int price, int reason, String winner) {
        Log.i(getClass().getSimpleName(), "loss notice, price " + price + " reason " + reason);
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }
}
