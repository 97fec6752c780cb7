package app.crypto.strings;

import app.ads.log.SettingsReader;

public class StringDecryptor {
    
    public static String decrypt(String configFlag) {
        return SettingsReader.withPrefix(configFlag);
    }
}
