package app.res.ids;

import org.dordaza.w.R;

/**
 * Layout of the native overlay.
 */
public final class LayoutIds {
    public static final int nativeAdLayout = R.layout.nativead_overlay;
}
