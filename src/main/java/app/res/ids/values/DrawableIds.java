package app.res.ids.values;

import org.dordaza.w.R;

/**
 * 图片资源 id
 */
public final class DrawableIds {
    public static final int roundedBackground = R.drawable.tpl_rounded_bg;
}
