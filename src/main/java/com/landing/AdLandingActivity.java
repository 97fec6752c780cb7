package com.landing;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import app.common.ImageCache;
import app.sdk.common.util.pool.AdViewPool;

/** Full-screen host of the video ads: shows the view handed over in ImageCache until the ad asks it to close. */
public class AdLandingActivity extends Activity {
    private boolean receiverRegistered;
    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup adView = ImageCache.getContainer();
        if (adView == null) {
            finish();
            return;
        }
        AdViewPool.remove(adView);
        setContentView(adView);
        IntentFilter filter = new IntentFilter(ImageCache.ACTION_CLOSE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(closeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(closeReceiver, filter);
        }
        receiverRegistered = true;
    }

    @Override
    protected void onDestroy() {
        if (receiverRegistered) {
            unregisterReceiver(closeReceiver);
        }
        super.onDestroy();
    }
}
