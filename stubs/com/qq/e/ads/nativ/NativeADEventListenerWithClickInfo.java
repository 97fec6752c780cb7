// Stand-in for the GDT SDK native event listener that is told which view was clicked,
// com.qq.e.ads.nativ.NativeADEventListenerWithClickInfo.
package com.qq.e.ads.nativ;

import android.view.View;

public interface NativeADEventListenerWithClickInfo extends NativeADEventListener {
    void onADClicked(View clickedView);

    @Override
    default void onADClicked() {
    }
}
