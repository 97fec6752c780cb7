package ads.res.app.ids;

import org.dordaza.w.R;

/**
 * 图片资源 id
 */
public final class DrawableIds {
    public static final int placeholder = R.drawable.tpl_media_mask;
}
