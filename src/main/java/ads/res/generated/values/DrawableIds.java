package ads.res.generated.values;

import org.dordaza.w.R;

/**
 * 图片资源 id
 */
public final class DrawableIds {
    public static final int bgMask = R.drawable.tpl_media_mask;
    public static final int closeIcon = R.drawable.tpl_close_icon;
}
