/*
 * Holds thirteen view resource ids used by the agreement dialogs, such as buttons, text views and
 * the root layout. Each one is also exposed under a readable alias.
 */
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

    /**
     * Each alias equals one lettered constant, and the pairing is not alphabetical. For example,
     * close_btn is menuF and no_btn is menuL.
     */
    public static final int main_layout = menuA;
    public static final int tv_company1 = menuB;
    public static final int tv_company2 = menuC;
    public static final int tv_company3 = menuD;
    public static final int login_user_agreement_text_tv = menuE;
    public static final int close_btn = menuF;
    public static final int negative_btn = menuG;
    public static final int positive_btn = menuH;
    public static final int age_tips = menuI;
    public static final int describe_tv = menuJ;
    public static final int ok_btn = menuK;
    public static final int no_btn = menuL;
    public static final int close_iv = menuM;
}
