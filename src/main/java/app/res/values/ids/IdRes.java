package app.res.values.ids;

import org.dordaza.w.R;

/**
 * view 资源 id
 */
public final class IdRes {
    public static final int headlineId = R.id.tpl_title;
    public static final int skipId = R.id.tpl_skip;
    public static final int mediaId = R.id.tpl_media;
    public static final int sponsoredId = R.id.tpl_sponsored;
    public static final int buttonLayoutId = R.id.tpl_ripple;
    public static final int callToActionId = R.id.tpl_cta;
    public static final int logoId = R.id.tpl_logo;
    public static final int clickViewId = R.id.tpl_click;
    public static final int appNameId = R.id.tpl_app_name;
    public static final int versionId = R.id.tpl_version;
    public static final int appIconId = R.id.tpl_app_icon;
    public static final int mainImageId = R.id.tpl_main_image;
}
