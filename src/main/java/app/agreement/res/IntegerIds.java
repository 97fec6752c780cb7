/*
 * Holds three integer resource ids whose values match dimenA, dimenB and dimenC in DimenIds.
 */
package app.agreement.res;

public final class IntegerIds {
    public static final int intA = 2131165600;

    public static final int intB = 2131165602;

    public static final int intC = 2131165601;
}
