package app.res.generated;

import org.dordaza.w.R;

/**
 * Layout of the GDT splash.
 */
public final class ResLayouts {
    public static final int splash = R.layout.nativead_splash;
}
