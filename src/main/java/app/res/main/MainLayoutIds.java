/*
 * Holds two layout resource ids, aliasing only layoutA as the dialog layout.
 */
package app.res.main;

public final class MainLayoutIds {
    public static final int layoutA          = 2131427370;

    public static final int layoutB          = 2131427737;

    public static final int dialogLayout = layoutA;
}
