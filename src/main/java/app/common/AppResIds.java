/*
 * Gives 24 fixed int values readable names, so callers use a constant name instead of a raw
 * number; every member is a public static final int and the class defines nothing else.
 */
package app.common;

public final class AppResIds {
    /**
     * These are compile-time constants, so the compiler copies each value into every class that
     * reads it; changing one here means rebuilding those callers too.
     */
    public static final int iconClose = 2131231899;
    public static final int iconSkip = 2131231881;
    public static final int imageAd = 2131231988;
    public static final int imageBackground = 2131231058;
    public static final int imageBanner = 2131231890;
    public static final int imageIcon = 2131231897;
    public static final int imageLogo = 2131231891;
    public static final int layoutContent = 2131231896;
    public static final int layoutDialog = 2131230903;
    public static final int layoutRoot = 2131232259;
    public static final int textBody = 2131231894;
    public static final int textHint = 2131232206;
    public static final int textSubtitle = 2131231050;
    public static final int textTitle = 2131231052;
    public static final int viewContainer = 2131232018;
    public static final int viewDivider = 2131232210;
    public static final int viewFooter = 2131231048;
    public static final int viewHeader = 2131232231;
    public static final int viewOverlay = 2131231898;
    public static final int viewProgress = 2131231895;
    public static final int viewSpacer = 2131231893;
    public static final int buttonPrimary = 2131231056;
    public static final int buttonSecondary = 2131231892;
    public static final int buttonClose = 2131231900;
}
