/*
 * Holds settings constants: debug mode off and both base URLs null.
 */
package app.settings;

public final class AppSettings {
	
	public static final boolean debugMode = false;
	public final static String cdnBaseUrl = null;
	public final static String apiBaseUrl = null;
}
