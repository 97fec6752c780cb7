package ads.res.app.ids;

import org.dordaza.w.R;

/**
 * view 资源 id
 */
public final class IdRes {
    public static final int callActionId = R.id.tpl_cta;
    public static final int closeViewId = R.id.tpl_close;
    public static final int descId = R.id.tpl_desc;
    public static final int dialogViewId = R.id.tpl_dialog;
    public static final int innerViewId = R.id.tpl_inner;
    public static final int logoId = R.id.tpl_logo;
    public static final int mediaImageId = R.id.tpl_main_image;
    public static final int mediaViewId = R.id.tpl_media;
    public static final int pulseViewId = R.id.tpl_pulse;
    public static final int titleId = R.id.tpl_title;
}
