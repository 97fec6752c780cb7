/*
 * Gives one fixed int value a readable name for use elsewhere.
 */
package app.common;

public final class DimenIds {
    public static final int dimenDefault = 2131689472;
}
