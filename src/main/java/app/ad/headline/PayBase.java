package app.ad.headline;

import org.dordaza.w.R;

/** View ids of the CSJ splash layout ({@link OrderDb#splashLayout}). */
public final class PayBase {
    public static final int splashRoot = R.id.headline_splash_root;
    public static final int splashContainer = R.id.headline_splash_container;
}
