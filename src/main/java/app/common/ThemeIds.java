/*
 * Gives one fixed int value a readable name for use elsewhere.
 */
package app.common;

public final class ThemeIds {
    public static final int themeSplash = 2131624257;
}
