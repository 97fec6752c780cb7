// Stand-in for the wallet billing plug-ins (pay types 10 and 11) behind com.lbu.f.AdAdapter: a billing service that answers every order unpaid.
package com.lbu.f.wallet;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.lbu.f.AdAdapter;

import app.config.OrderInfo;

public abstract class WalletPlugin extends AdAdapter {
    private final int payType;

    WalletPlugin(int payType) {
        this.payType = payType;
    }

    /** The billing answer for an order: -1 (payment failed); never 0 (paid). */
    protected int answer(OrderInfo orderInfo) {
        return -1;
    }

    @Override
    public void showAd(Activity activity, final OrderInfo orderInfo) {
        new Handler(Looper.getMainLooper()).post(() -> {
            orderInfo.setResultCode(answer(orderInfo));
            dispatchResult(orderInfo);
        });
    }

    @Override
    public int getAdType() {
        return payType;
    }

    @Override
    public int getPlatformId() {
        return 2;
    }

    @Override
    public String getUnitId() {
        return String.valueOf(payType);
    }

    public static class PayType10 extends WalletPlugin {
        public PayType10() {
            super(10);
        }
    }

    public static class PayType11 extends WalletPlugin {
        public PayType11() {
            super(11);
        }
    }
}
