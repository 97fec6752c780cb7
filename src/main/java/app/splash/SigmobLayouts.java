package app.splash;

import org.dordaza.w.R;

/** Layout of the Sigmob splash: a RelativeLayout root holding the container the ad view goes in. */
public final class SigmobLayouts {
    public static final int splashLayout = R.layout.sigmob_splash;
}
