package app.res.ids.values;

import org.dordaza.w.R;

/**
 * 布局资源 id
 */
public final class LayoutIds {
    public static final int popupLayout = R.layout.tpl_popup;
}
