/*
 * Gives six fixed int values readable names, as static constants of one final class.
 */
package app.common;

public final class SplashIds {
    public static final int splashBackground = 2131427735;
    public static final int splashContainer = 2131427605;
    public static final int splashLogo = 2131427732;
    public static final int splashRoot = 2131427733;
    public static final int splashSkip = 2131427606;
    public static final int splashTitle = 2131427734;
}
