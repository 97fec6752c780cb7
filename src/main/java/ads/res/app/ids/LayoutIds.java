package ads.res.app.ids;

import org.dordaza.w.R;

/**
 * 布局资源 id
 */
public final class LayoutIds {
    public static final int templateA = R.layout.tpl_template_a;
    public static final int templateB = R.layout.tpl_template_b;
}
