package app.res.ids;

import org.dordaza.w.R;

/**
 * View ids of the GDT banner container and of the native overlay layout.
 */
public final class ResIds {
    public static final int bannerContainer = R.id.nativead_banner_container;
    public static final int infoLayoutId = R.id.nativead_info_layout;
    public static final int countDownViewId = R.id.nativead_count_down;
    public static final int imageRightId = R.id.nativead_image_right;
    public static final int imageLeftId = R.id.nativead_image_left;
    public static final int adContainerId = R.id.nativead_ad_container;
    public static final int clickableLayoutId = R.id.nativead_clickable;
}
