/*
 * Reverses a chained XOR in place and reads the result as UTF-8.
 */
package app.text.codec;

import java.nio.charset.StandardCharsets;

public class XorDecoder {
    public static String decodeXor(byte[] bytes, int key) {
        if (bytes.length == 0)
            return "";
        // Going from the end, each byte is combined with its still-encoded left neighbour. For
        // example, {5, 7} becomes {5, 2}.
        for (int i = bytes.length - 1; i > 0; i--)
            bytes[i] = (byte) (bytes[i] ^ bytes[i - 1]);
        // Only the key's low eight bits are used, so a key of 300 acts as 44.
        bytes[0] = (byte) (bytes[0] ^ Integer.valueOf(key).byteValue());
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
