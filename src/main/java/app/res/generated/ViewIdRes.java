package app.res.generated;

public final class ViewIdRes {
    public static final int mediaView = org.dordaza.w.R.id.mbridge_media_view;
}
