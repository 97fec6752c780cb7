package app.res.values.ids;

import org.dordaza.w.R;

/**
 * 布局资源 id
 */
public final class LayoutIds {
    public static final int landscapeLayout = R.layout.tpl_splash_land;
    public static final int portraitLayout = R.layout.tpl_splash_port;
}
