package com.telvirix;

import app.config.OrderInfo;
import app.config.OrderPayManager;

/** The game-facing pay entry: opens the pay page of one pay type for an order. */
public final class SdkBridge {

    private SdkBridge() {
    }

    /** Builds the order and hands it to the plug-in of {@code payType}, which reports the result to its listener. */
    public static void openPayPage(int amount, int style, int payType, String productName, String currency) {
        OrderInfo order = new OrderInfo();
        order.setRetryCount(amount);
        order.setGap(style);
        order.setOptionId(payType);
        order.setTitle(productName);
        order.setHost(currency);
        OrderPayManager.handToPlugin(order, payType);
    }
}
