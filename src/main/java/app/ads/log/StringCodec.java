package app.ads.log;

import java.nio.charset.StandardCharsets;

/** Text to Base64 text and back (UTF-8), for request parameters and server bodies. */
public final class StringCodec {

    private StringCodec() {
    }

    public static String encode(String text) {
        return Base64Codec.encode(text.getBytes(StandardCharsets.UTF_8));
    }

    /** The decoded text; "" when the input is not well-formed Base64. */
    public static String decode(String base64) {
        byte[] bytes = base64 == null ? null : Base64Codec.decode(base64);
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }
}
