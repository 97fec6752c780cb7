/*
 * Holds fixed constants: a disabled flag and two null strings.
 */
package app.resources.ids4;

public final class Defaults {
    public static final boolean ENABLED = false;

    public static final String TAG = null;

    public static final String DEFAULT_KEY = null;
}
