/*
 * Holds three resource ids under style and dialog aliases: full screen, message and exit notice.
 */
package app.agreement.res;

public final class RawIds {
    public static final int rawA = 2131689474;

    public static final int rawB = 2131689731;

    public static final int rawC = 2131689485;

    /**
     * Each alias is a direct copy of one lettered constant.
     */
    public static final int fullScreenStyle = rawA;
    public static final int messageStyle = rawB;
    public static final int exitNoticeDialog = rawC;
}
