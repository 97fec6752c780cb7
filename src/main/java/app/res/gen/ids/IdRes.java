package app.res.gen.ids;

import org.dordaza.w.R;

/**
 * view 资源 id
 */
public final class IdRes {
    public static final int bannerViewId = R.id.tpl_banner;
    public static final int callToActionId = R.id.tpl_cta;
    public static final int headlineId = R.id.tpl_title;
    public static final int sponsoredTextId = R.id.tpl_sponsored;
    public static final int mediaViewId = R.id.tpl_media;
    public static final int closeId = R.id.tpl_close;
    public static final int logoId = R.id.tpl_logo;
    public static final int imageId = R.id.tpl_main_image;
}
