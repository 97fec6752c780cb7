// Stand-in for the Umeng game analytics SDK's UMGameAgent: records each call in the log (tag "UMGameAgent"), no network.
package com.umeng.analytics.game;

import android.util.Log;

public class UMGameAgent {
    private static final String TAG = "UMGameAgent";

    private static void record(String call) {
        Log.i(TAG, call);
    }

    public static void setPlayerLevel(int level) {
        record("setPlayerLevel " + level);
    }

    public static void startLevel(String level) {
        record("startLevel " + level);
    }

    public static void finishLevel(String level) {
        record("finishLevel " + level);
    }

    public static void failLevel(String level) {
        record("failLevel " + level);
    }

    public static void bonus(double coin, int source) {
        record("bonus " + coin + " " + source);
    }

    public static void bonus(String item, int number, double price, int source) {
        record("bonus " + item + " " + number + " " + price + " " + source);
    }

    public static void pay(double cash, double coin, int source) {
        record("pay " + cash + " " + coin + " " + source);
    }

    public static void pay(double cash, String item, int number, double price, int source) {
        record("pay " + cash + " " + item + " " + number + " " + price + " " + source);
    }

    public static void buy(String item, int number, double price) {
        record("buy " + item + " " + number + " " + price);
    }

    public static void use(String item, int number, double price) {
        record("use " + item + " " + number + " " + price);
    }
}
