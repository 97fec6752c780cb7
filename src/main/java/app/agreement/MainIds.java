/*
 * Holds twelve view or string resource ids for the age-rating screens and maps each to a
 * descriptive alias used by the agreement UI. Each alias is a plain copy of its lettered constant
 * and has the same value.
 */
package app.agreement;

public final class MainIds {
    public static final int idA = 2131624168;

    public static final int idB = 2131624167;

    public static final int idC = 2131624169;

    public static final int idD = 2131624170;

    public static final int idE = 2131623965;

    public static final int idF = 2131624173;

    public static final int idG = 2131623978;

    public static final int idH = 2131623985;

    public static final int idI = 2131623977;

    public static final int idJ = 2131624172;

    public static final int idK = 2131624166;

    public static final int idL = 2131624171;

    /**
     * Alias order does not follow letter order. For example, game_ID is idF and
     * age_tips_positive_ca is idK, so look up each mapping rather than assuming sequence.
     */
    public static final int browse_protection = idA;
    public static final int game_content_after = idB;
    public static final int setting_service = idC;
    public static final int setting_under_protection = idD;
    public static final int pirate_chat_group = idE;
    public static final int game_ID = idF;
    public static final int content_policy_ca = idG;
    public static final int setting_about_content_1 = idH;
    public static final int age_tips_ca = idI;
    public static final int age_tips_eu = idJ;
    public static final int age_tips_positive_ca = idK;
    public static final int important = idL;
}
