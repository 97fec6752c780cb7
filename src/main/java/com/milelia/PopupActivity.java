/*
 * Shows the activity_ad layout as a full-width, content-height window centred on screen. It can be
 * dismissed only through its close or skip button, because outside touches and the back key are
 * ignored.
 */
package com.milelia;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.config2.AppConfig;

import sdkres.android.res.R;

import sdkui.activity.base.BaseActivity;

public class PopupActivity extends BaseActivity implements View.OnClickListener {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Orientation and fullscreen are applied before super.onCreate and setContentView, so they
        // are in place before the content is inflated.
        setRequestedOrientation(AppConfig.detail().getOrientation());
        AppConfig.detail().applyFullscreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_skip).setOnClickListener(this);
        // The window is sized after setContentView; MATCH_PARENT width with WRAP_CONTENT height
        // gives a centred band rather than a full screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //Don't close on touches outside the window
        return false;
    }

    @Override
    public void onBackPressed() {
        //Disable quit on back pressed
    }

    @Override
    public void onClick(View view) {
        // Both buttons lead to the same result, finishing the activity.
        if (view.getId() == R.id.btn_close || view.getId() == R.id.btn_skip)
            finish();
    }
}
