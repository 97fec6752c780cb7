package adkit.res.ids;

public final class LayoutIds {
    public static final int splashLayout = org.dordaza.w.R.layout.mbridge_splash_layout;
}
