package app.resources.ids;

public final class ViewIdRes {
    public static final int native_ad_close_button = org.dordaza.w.R.id.mbridge_native_ad_close_button;
}
