package app.res.generated.ids;

import org.dordaza.w.R;

/**
 * 图片资源 id
 */
public final class DrawableIds {
    public static final int gifBackground = R.drawable.tpl_gif_frame;
    public static final int closeIcon = R.drawable.tpl_close_icon;
    public static final int gifBorder = R.drawable.tpl_gif_frame;
    public static final int mediaOverlay = R.drawable.tpl_media_mask;
    public static final int defaultIcon = R.drawable.tpl_default_icon;
}
