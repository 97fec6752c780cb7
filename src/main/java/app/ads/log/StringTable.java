package app.ads.log;

/** Names shared by the settings readers. */
public final class StringTable {
    /** Put before a setting's name for its second, prefixed meta-data key (see {@link SettingsReader#withPrefix}). */
    public static final String KEY_PREFIX = "app.";

    private StringTable() {
    }
}
