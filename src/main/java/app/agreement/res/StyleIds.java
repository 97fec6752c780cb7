/*
 * Holds seven resource ids and aliases two of them as the login and message layouts.
 */
package app.agreement.res;

public final class StyleIds {
    public static final int styleA = 2131427393;

    public static final int styleB = 2131427390;

    public static final int styleC = 2131427360;

    public static final int styleD = 2131427362;

    public static final int styleE = 2131427386;

    public static final int styleF = 2131427361;

    public static final int styleG = 2131427389;

    /**
     * styleC through styleG have no alias and are used only by their lettered names.
     */
    public static final int loginLayout = styleA;
    public static final int messageLayout = styleB;
}
