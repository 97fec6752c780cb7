package app.ad.headline;

import org.dordaza.w.R;

/** Layout of the CSJ splash: a RelativeLayout root holding the FrameLayout the ad view goes in. */
public final class OrderDb {
    public static final int splashLayout = R.layout.headline_splash;
}
