package app.res.generated;

public final class LayoutIds {
    public static final int nativeLayout = org.dordaza.w.R.layout.mbridge_native_layout;
}
