// Stand-in for the GDT SDK express native ad view com.qq.e.ads.nativ.NativeExpressADView: renders offline a plain
// text card of the requested width (dp) for the placement id, with a close button; exposure is reported once it is
// rendered and on screen, a click on the card as a click.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.pi.AdData;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class NativeExpressADView extends FrameLayout {
    private static final int PATTERN_IMAGE = 1;
    private final String posId;
    private final ADSize size;
    private final NativeExpressAD.NativeExpressADListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> extraInfo = new HashMap<>();
    private NativeExpressMediaListener mediaListener;
    private boolean rendered;
    private boolean exposed;
    private boolean destroyed;

    NativeExpressADView(Context context, String posId, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.posId = posId;
        this.size = size;
        this.listener = listener;
        extraInfo.put("request_id", UUID.randomUUID().toString());
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public AdData getBoundData() {
        return () -> PATTERN_IMAGE;
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
        mediaListener = listener;
    }

    // The offline ad holds no video; a preload request is answered at once.
    public void preloadVideo() {
        if (mediaListener != null) {
            mainHandler.post(() -> mediaListener.onVideoCached(this));
        }
    }

    public void render() {
        mainHandler.post(() -> {
            if (destroyed) {
                listener.onRenderFail(this);
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            int widthPx = size.getWidth() > 0 ? Math.round(size.getWidth() * density) : -1;
            int heightPx = size.getHeight() > 0 ? Math.round(size.getHeight() * density)
                    : Math.round((size.getWidth() > 0 ? size.getWidth() : 320) * density * 9 / 16);
            removeAllViews();
            TextView body = new TextView(getContext());
            body.setText("Native ad " + posId);
            body.setTextColor(Color.WHITE);
            body.setBackgroundColor(Color.rgb(90, 60, 150));
            body.setGravity(Gravity.CENTER);
            body.setOnClickListener(v -> listener.onADClicked(this));
            addView(body, new LayoutParams(widthPx, heightPx));
            TextView close = new TextView(getContext());
            close.setText("Close");
            close.setTextColor(Color.BLACK);
            close.setBackgroundColor(Color.rgb(230, 230, 230));
            close.setOnClickListener(v -> listener.onADClosed(this));
            addView(close, new LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            rendered = true;
            listener.onRenderSuccess(this);
            exposeIfShown();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        exposeIfShown();
    }

    private void exposeIfShown() {
        if (rendered && !exposed && !destroyed && isAttachedToWindow()) {
            exposed = true;
            listener.onADExposure(this);
        }
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    // No bidding price is known offline: -1, as for a non-bidding placement.
    public int getECPM() {
        return -1;
    }

    public void sendWinNotification(int price) {
        Log.i("NativeExpressADView", "win notice, price " + price);
    }

    public void sendLossNotification(int price, int reason, String winner) {
        Log.i("NativeExpressADView", "loss notice, price " + price + " reason " + reason);
    }
}
