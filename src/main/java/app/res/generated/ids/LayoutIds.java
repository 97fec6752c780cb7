package app.res.generated.ids;

import org.dordaza.w.R;

/**
 * 布局资源 id
 */
public final class LayoutIds {
    public static final int overlayLayout = R.layout.tpl_inflated_overlay;
    public static final int styleLayout0 = R.layout.tpl_dialog_view_0;
    public static final int styleLayout1 = R.layout.tpl_dialog_view_1;
    public static final int styleLayout2 = R.layout.tpl_dialog_view_2;
    public static final int styleLayout3 = R.layout.tpl_dialog_view_3;
    public static final int styleLayout4 = R.layout.tpl_dialog_view_4;
    public static final int styleLayout5 = R.layout.tpl_dialog_view_5;
    public static final int styleLayout6 = R.layout.tpl_dialog_view_6;
}
