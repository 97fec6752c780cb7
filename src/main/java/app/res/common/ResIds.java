package app.res.common;

import org.dordaza.w.R;

/**
 * View ids looked up inside a bound self-rendered native ad: its ad label and the container its image is moved into.
 */
public final class ResIds {
    public static final int adTagId = R.id.nativead_ad_tag;
    public static final int containerId = R.id.nativead_overlay_container;
}
