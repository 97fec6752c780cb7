package ads.res.generated.values;

import org.dordaza.w.R;

/**
 * view 资源 id
 */
public final class IdRes {
    public static final int buttonContainerId = R.id.tpl_button_container;
    public static final int buttonId = R.id.tpl_cta;
    public static final int buttonWideId = R.id.tpl_button_wide;
    public static final int closeId = R.id.tpl_close;
    public static final int descId = R.id.tpl_desc;
    public static final int logoId = R.id.tpl_logo;
    public static final int mediaId = R.id.tpl_media;
    public static final int mediaImageId = R.id.tpl_main_image;
    public static final int titleId = R.id.tpl_title;
}
