package ads.res.generated.values;

import org.dordaza.w.R;

/**
 * 布局资源 id
 */
public final class LayoutIds {
    public static final int adLayout = R.layout.tpl_style_ad;
}
