/*
 * Holds build constants: two base URLs set to null and debug mode off.
 */
package app.resources3;

public final class MainConstants {
    public static final String apiBaseUrl = null;
    public static final String cdnBaseUrl = null;
    public static final boolean debugMode = false;
}
