package app.res.common;

import org.dordaza.w.R;

/**
 * Placeholder image of a self-rendered native ad.
 */
public final class DrawableIds {
    public static final int placeholder = R.drawable.nativead_placeholder;
}
