package app.text.codec;

import android.util.Base64;
import iiiI1Ii.i1IiIiI.iIIiIi.iiiIIi1;

public final class StringDecoder {
    public static final String decode(byte[] src, int key) {
        iiiIIi1.iiiI1Ii(src, "src");
        String text = XorDecoder.decodeXor(Base64.decode(src, 0), key);
        iiiIIi1.iIIiIi11(text, "decrypt(b64Decode,k)");
        return text;
    }
}
