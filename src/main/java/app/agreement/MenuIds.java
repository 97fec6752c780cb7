package app.agreement;

public final class MenuIds {
    public static final int menuA = 2131231998;

    public static final int menuB = 2131231997;

    public static final int menuC = 2131231999;

    public static final int menuD = 2131232001;

    public static final int menuE = 2131230841;

    public static final int menuF = 2131232265;

    public static final int menuG = 2131230930;

    public static final int menuH = 2131230942;

    public static final int menuI = 2131230852;

    public static final int menuJ = 2131232266;

    public static final int menuK = 2131232264;

    public static final int menuL = 2131231996;

    public static final int menuM = 2131232263;
}
