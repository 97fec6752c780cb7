package app.ids;

import org.dordaza.w.R;

/** Ids given to the views of house ads, so that the host can find them. */
public final class ViewIds {
    public static final int ID_PRIMARY = R.id.house_ad_primary;
    public static final int ID_SECONDARY = R.id.house_ad_secondary;
    public static final int ID_BANNER = R.id.house_ad_banner;

    private ViewIds() {
    }
}
