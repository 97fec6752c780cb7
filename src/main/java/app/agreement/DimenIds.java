/*
 * Holds three dimension resource ids and gives them age-labelled aliases for code that sizes
 * age-rating views.
 */
package app.agreement;

public final class DimenIds {
    public static final int dimenA = 2131165600;

    public static final int dimenB = 2131165602;

    public static final int dimenC = 2131165601;

    /**
     * The aliases do not follow letter order: ic_age_12 is dimenC and ic_age_16 is dimenB.
     */
    public static final int ic_age_8 = dimenA;
    public static final int ic_age_12 = dimenC;
    public static final int ic_age_16 = dimenB;
}
