/*
 * Holds two layout resource ids and gives them readable aliases for the age-rating and dialog
 * layouts.
 */
package app.agreement;

public final class LayoutIds {
    public static final int layoutC = 2131427365;

    public static final int layoutD = 2131427391;

    public static final int layout_age_rating = layoutC;
    public static final int layout_dialog = layoutD;
}
