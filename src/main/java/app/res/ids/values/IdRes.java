package app.res.ids.values;

import org.dordaza.w.R;

/**
 * view 资源 id
 */
public final class IdRes {
    public static final int adLayoutId = R.id.tpl_ad_layout;
    public static final int mediaLayoutId = R.id.tpl_media;
    public static final int closeButton1Id = R.id.tpl_close;
    public static final int closeButton2Id = R.id.tpl_close2;
    public static final int closeContainerId = R.id.tpl_close_container;
}
