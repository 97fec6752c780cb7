/*
 * Holds build constants: two base URLs set to null and debug mode off.
 */
package app.resources2;

public final class Config {
	
	public final static String cdnBaseUrl = null;
	public final static String apiBaseUrl = null;
	public static final boolean debugMode = false;
}
