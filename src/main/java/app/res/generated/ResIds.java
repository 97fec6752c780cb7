package app.res.generated;

import org.dordaza.w.R;

/**
 * View ids of the GDT splash layout.
 */
public final class ResIds {
    public static final int adContainer = R.id.nativead_splash_container;
    public static final int skipView = R.id.nativead_skip;
}
