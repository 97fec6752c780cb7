package com.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A count-down shown over an ad: it counts the seconds down from five, tells its listener when it starts and when it
 * reaches zero, and can be clicked to skip.
 */
public class CountDownView extends TextView {

    public interface CountDownListener {
        void onStart();

        void onFinish();
    }

    private static final int SECONDS = 5;
    private CountDownListener listener;
    private int remaining;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            if (remaining <= 0) {
                setText(String.valueOf(0));
                if (listener != null) {
                    listener.onFinish();
                }
                return;
            }
            setText(String.valueOf(remaining));
            postDelayed(this, 1000);
        }
    };

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.argb(150, 0, 0, 0));
        setPadding(24, 12, 24, 12);
    }

    public void setCountDownTimerListener(CountDownListener countDownListener) {
        listener = countDownListener;
    }

    /** Starts (or starts again) the count-down. */
    public void start() {
        removeCallbacks(tick);
        remaining = SECONDS;
        setText(String.valueOf(remaining));
        if (listener != null) {
            listener.onStart();
        }
        postDelayed(tick, 1000);
    }
}
