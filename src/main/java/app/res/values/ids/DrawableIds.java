package app.res.values.ids;

import org.dordaza.w.R;

/**
 * 图片资源 id
 */
public final class DrawableIds {
    public static final int mediaOverlay = R.drawable.tpl_media_mask;
}
