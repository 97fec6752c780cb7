package app.res;

import org.dordaza.w.R;

/**
 * 图片资源 id
 */
public final class DrawableIds {
    public static final int mediaMask = R.drawable.tpl_media_mask;
    public static final int imageBorder = R.drawable.tpl_image_border;
    public static final int ggLogo = R.drawable.tpl_gg_logo;
}
