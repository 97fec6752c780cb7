/*
 * Holds nine resource ids for dialog text and gives six of them alias names describing notice,
 * retry, exit and close messages.
 */
package app.agreement.res;

public final class AttrIds {
    public static final int attrA = 2131624053;

    public static final int attrB = 2131624052;

    public static final int attrC = 2131624054;

    public static final int attrD = 2131624055;

    public static final int attrE = 2131623963;

    public static final int attrF = 2131623972;

    public static final int attrG = 2131624050;

    public static final int attrH = 2131623971;

    public static final int attrI = 2131624051;

    /**
     * attrG, attrH and attrI have no alias here and are reachable only by their lettered names.
     */
    public static final int noticeTitleText = attrA;
    public static final int retryTitleText = attrB;
    public static final int exitConfirmText = attrC;
    public static final int closeTipText = attrD;
    public static final int exitNowText = attrE;
    public static final int exitNoticeText = attrF;
}
