package app.res;

import org.dordaza.w.R;

/**
 * view 资源 id
 */
public final class IdRes {
    public static final int mediaLayout = R.id.tpl_media;
    public static final int logoView = R.id.tpl_logo;
    public static final int callToAction = R.id.tpl_cta;
    public static final int title = R.id.tpl_title;
    public static final int desc = R.id.tpl_desc;
    public static final int closeView = R.id.tpl_close;
    public static final int closeLayout = R.id.tpl_close_layout;
    public static final int rippleButton = R.id.tpl_ripple;
    public static final int clickLayout = R.id.tpl_click;
    public static final int dialogLayout = R.id.tpl_dialog;
    public static final int iconView = R.id.tpl_icon;
    public static final int textLayout = R.id.tpl_text_layout;
    public static final int buttonLayout = R.id.tpl_cta_layout;
    public static final int dialogContent = R.id.tpl_dialog_content;
    public static final int mainImage = R.id.tpl_main_image;
    public static final int ggLogoTextId = R.id.tpl_gg_logo_text;
    public static final int ggLogoImageId = R.id.tpl_gg_logo_image;
}
