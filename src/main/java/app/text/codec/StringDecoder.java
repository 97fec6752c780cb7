/*
 * Turns Base64 input into text by first decoding the Base64 and then reversing a keyed XOR chain.
 */
package app.text.codec;

import android.util.Base64;
import kotlin.jvm.internal.Intrinsics;

public final class StringDecoder {
    public static final String decode(byte[] src, int key) {
        Intrinsics.checkNotNullParameter(src, "src");
        // Flag 0 is the default Base64 mode.
        String text = XorDecoder.decodeXor(Base64.decode(src, 0), key);
        Intrinsics.checkNotNullExpressionValue(text, "decrypt(b64Decode,k)");
        return text;
    }
}
