package app.res.gen.ids;

import org.dordaza.w.R;

/**
 * 布局资源 id
 */
public final class LayoutIds {
    public static final int bannerLayout = R.layout.tpl_banner_ad;
}
