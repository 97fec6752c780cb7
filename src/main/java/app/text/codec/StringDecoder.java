package app.text.codec;

import app.text.codec.base64.Base64Decoder;
import iiiI1Ii.i1IiIiI.iIIiIi.iiiIIi1;

public final class StringDecoder {
    public static final String decode(byte[] src, int key) {
        iiiIIi1.iiiI1Ii(src, "src");
        String text = XorDecoder.decodeXor(Base64Decoder.decode(src, 0), key);
        iiiIIi1.iIIiIi11(text, "decrypt(b64Decode,k)");
        return text;
    }
}
