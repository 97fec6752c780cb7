/*
 * Forwards a name to SettingsReader.withPrefix and returns its result unchanged, adding no logic
 * of its own.
 */
package app.crypto.strings;

import app.ads.log.SettingsReader;

public class StringDecryptor {
    
    public static String withPrefix(String name) {
        return SettingsReader.withPrefix(name);
    }
}
