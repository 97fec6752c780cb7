// Stand-in for the GDT SDK video holder com.qq.e.ads.nativ.MediaView: a FrameLayout the SDK plays video in.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
