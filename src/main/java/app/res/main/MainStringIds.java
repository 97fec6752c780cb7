/*
 * Holds one string resource id, aliased as the dialog theme.
 */
package app.res.main;

public final class MainStringIds {
    public static final int stringA          = 2131690257;

    public static final int dialogTheme = stringA;
}
