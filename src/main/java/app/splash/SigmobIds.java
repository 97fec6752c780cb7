package app.splash;

import org.dordaza.w.R;

/** View ids of the Sigmob splash layout ({@link SigmobLayouts#splashLayout}). */
public final class SigmobIds {
    public static final int splashContainer = R.id.sigmob_splash_container;
}
