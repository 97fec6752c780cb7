package app.resources.ids;

public final class LayoutIds {
    public static final int native_ad_close = org.dordaza.w.R.layout.mbridge_native_ad_close;
}
