package com.lbu.f;

import android.app.Activity;
import android.content.Context;

import app.config.OrderInfo;
import app.config.OrderPayManager;

/**
 * A payment plug-in: once loaded it takes orders ({@link #showAd}) and reports each order's result to its listener.
 */
public abstract class AdAdapter {

    /** Receives an order's result; {@link OrderInfo#getCode()} 0 means paid. */
    public interface ResultListener {
        void onResult(OrderInfo orderInfo);
    }

    private ResultListener listener;
    private boolean loaded;

    public abstract void showAd(Activity activity, OrderInfo orderInfo);

    /** The pay type this plug-in serves. */
    public abstract int getAdType();

    public abstract int getPlatformId();

    public abstract String getUnitId();

    public boolean isLoaded() {
        return loaded;
    }

    /** Makes the plug-in ready to take orders; true when it is. */
    public boolean loadAd(Context context) {
        loaded = true;
        return true;
    }

    /** Frees what loading needed; a loaded plug-in stays able to take orders. */
    public void destroy() {
    }

    public boolean isSupported(Context context) {
        return isLoaded() || loadAd(context);
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /** Stamps the order with this plug-in, counts it for the spending caps and hands it to the listener. */
    public void dispatchResult(OrderInfo orderInfo) {
        orderInfo.copyFrom(this);
        OrderPayManager.countResult(orderInfo);
        if (listener != null) {
            listener.onResult(orderInfo);
        }
    }
}
