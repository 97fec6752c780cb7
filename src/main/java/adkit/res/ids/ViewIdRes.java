package adkit.res.ids;

public final class ViewIdRes {
    public static final int splashContainer = org.dordaza.w.R.id.mbridge_splash_container;
}
