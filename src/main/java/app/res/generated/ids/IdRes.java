package app.res.generated.ids;

import org.dordaza.w.R;

/**
 * view 资源 id
 */
public final class IdRes {
    public static final int rootId = R.id.tpl_root;
    public static final int mediaViewId = R.id.tpl_media;
    public static final int logoViewId = R.id.tpl_logo;
    public static final int closeId = R.id.tpl_close;
    public static final int gifBorderId = R.id.tpl_gif_border;
    public static final int closeButtonId = R.id.tpl_close;
    public static final int mediaLayoutId = R.id.tpl_media;
    public static final int textId = R.id.tpl_desc;
    public static final int buttonId = R.id.tpl_cta;
    public static final int iconId = R.id.tpl_icon;
    public static final int titleId = R.id.tpl_title;
    public static final int logoId = R.id.tpl_logo;
    public static final int dialogChildId = R.id.tpl_click;
    public static final int imageViewId = R.id.tpl_main_image;
    public static final int imageId = R.id.tpl_image;
}
