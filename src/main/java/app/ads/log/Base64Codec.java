package app.ads.log;

public final class Base64Codec {
    public static final char[] ENCODE_MAP;
    public static final byte[] DECODE_MAP;

    static {
        DECODE_MAP = new byte[128];
        ENCODE_MAP = new char[64];
        int i;
        for (i = 0; i < 128; i++) {
            DECODE_MAP[i] = (byte) -1;
        }
        for (i = 65; i <= 90; i++) {
            DECODE_MAP[i] = (byte) (i - 65);
        }
        for (i = 97; i <= 122; i++) {
            DECODE_MAP[i] = (byte) ((i - 97) + 26);
        }
        for (i = 48; i <= 57; i++) {
            DECODE_MAP[i] = (byte) ((i - 48) + 52);
        }
        DECODE_MAP[43] = (byte) 62;
        DECODE_MAP[47] = (byte) 63;
        for (i = 0; i <= 25; i++) {
            ENCODE_MAP[i] = (char) (i + 65);
        }
        int i2 = 26;
        int i3 = 0;
        while (i2 <= 51) {
            ENCODE_MAP[i2] = (char) (i3 + 97);
            i2++;
            i3++;
        }
        i2 = 52;
        i3 = 0;
        while (i2 <= 61) {
            ENCODE_MAP[i2] = (char) (i3 + 48);
            i2++;
            i3++;
        }
        ENCODE_MAP[62] = '+';
        ENCODE_MAP[63] = '/';
    }

    public static boolean isWhitespace(char character) {
        return character == ' ' || character == '\r' || character == '\n' || character == '\t';
    }

    public static boolean isPadChar(char character) {
        return character == '=';
    }

    public static boolean isBase64Char(char character) {
        return character < '\u0080' && DECODE_MAP[character] != (byte) -1;
    }

    public static int removeWhitespace(char[] values) {
        if (values == null) {
            return 0;
        }
        int length = values.length;
        int newIndex = 0;
        for (int atIndex = 0; atIndex < length; atIndex++) {
            if (!isWhitespace(values[atIndex])) {
                values[newIndex] = values[atIndex];
                newIndex++;
            }
        }
        return newIndex;
    }

    public static byte[] decode(String base64) {
        if (base64 == null) {
            return null;
        }
        char[] sArray = base64.toCharArray();
        int sLen = removeWhitespace(sArray);
        if (sLen % 4 != 0) {
            return null;
        }
        int numberQuadruple = sLen / 4;
        if (numberQuadruple == 0) {
            return new byte[0];
        }
        byte b3;
        byte b4;
        int i = 0;
        byte[] decodedValue = new byte[(numberQuadruple * 3)];
        int sIx = 0;
        int shift = 0;
        for (int i2 = 0; i2 < numberQuadruple - 1; i2++) {
            int i3 = sIx + 1;
            char d1 = sArray[sIx];
            i = i3 + 1;
            char d2 = sArray[i3];
            sIx = i + 1;
            char d3 = sArray[i];
            i = sIx + 1;
            char d4 = sArray[sIx];
            if (!isBase64Char(d1) || !isBase64Char(d2) || !isBase64Char(d3) || !isBase64Char(d4)) {
                return null;
            }
            byte data1 = DECODE_MAP[d1];
            byte data2 = DECODE_MAP[d2];
            byte data3 = DECODE_MAP[d3];
            byte data4 = DECODE_MAP[d4];
            sIx = shift + 1;
            decodedValue[shift] = (byte) ((data1 << 2) | (data2 >> 4));
            shift = sIx + 1;
            decodedValue[sIx] = (byte) (((data2 & 15) << 4) | ((data3 >> 2) & 15));
            sIx = shift + 1;
            decodedValue[shift] = (byte) ((data3 << 6) | data4);
            shift = sIx;
            sIx = i;
        }
        i = sIx + 1;
        char d1 = sArray[sIx];
        sIx = i + 1;
        char d2 = sArray[i];
        if (isBase64Char(d1) && isBase64Char(d2)) {
            byte data1 = DECODE_MAP[d1];
            byte data2 = DECODE_MAP[d2];
            char d3 = sArray[sIx];
            char d4 = sArray[sIx + 1];
            if (isBase64Char(d3) && isBase64Char(d4)) {
                b3 = DECODE_MAP[d3];
                b4 = DECODE_MAP[d4];
                sIx = shift + 1;
                decodedValue[shift] = (byte) ((data1 << 2) | (data2 >> 4));
                shift = sIx + 1;
                decodedValue[sIx] = (byte) (((data2 & 15) << 4) | ((b3 >> 2) & 15));
                decodedValue[shift] = (byte) ((b3 << 6) | b4);
            } else if (isPadChar(d3) && isPadChar(d4)) {
                if ((data2 & 15) != 0) {
                    return null;
                }
                byte[] tmp = new byte[((numberQuadruple - 1) * 3 + 1)];
                System.arraycopy(decodedValue, 0, tmp, 0, (numberQuadruple - 1) * 3);
                tmp[shift] = (byte) ((data1 << 2) | (data2 >> 4));
                return tmp;
            } else if (isPadChar(d3) || !isPadChar(d4)) {
                return null;
            } else {
                b3 = DECODE_MAP[d3];
                if ((b3 & 3) != 0) {
                    return null;
                }
                byte[] tt = new byte[((numberQuadruple - 1) * 3 + 2)];
                System.arraycopy(decodedValue, 0, tt, 0, (numberQuadruple - 1) * 3);
                tt[shift] = (byte) ((data1 << 2) | (data2 >> 4));
                tt[shift + 1] = (byte) (((b3 >> 2) & 15) | ((data2 & 15) << 4));
                return tt;
            }
            return decodedValue;
        }
        return null;
    }

    public static String encode(byte[] binaryData) {
        byte k;
        byte k2;
        byte b4;
        if (binaryData == null) {
            return null;
        }
        int lengthDataBits = binaryData.length * 8;
        if (lengthDataBits == 0) {
            return "";
        }
        int fewerThan24bits = lengthDataBits % 24;
        int numberTriplets = lengthDataBits / 24;
        char[] encodedData = new char[((fewerThan24bits != 0 ? numberTriplets + 1 : numberTriplets) * 4)];
        int i = 0;
        int dataIndex = 0;
        int encodedIndex = 0;
        byte b1;
        byte k3;
        while (i < numberTriplets) {
            int dataIndex2 = dataIndex + 1;
            b1 = binaryData[dataIndex];
            dataIndex = dataIndex2 + 1;
            byte b2 = binaryData[dataIndex2];
            dataIndex2 = dataIndex + 1;
            byte b3 = binaryData[dataIndex];
            dataIndex = dataIndex2;
            k = (byte) (b2 & 15);
            k2 = (byte) (b1 & 3);
            // the XOR clears the bits brought in by sign extension of negative bytes
            b1 = (byte) ((b1 & Byte.MIN_VALUE) == 0 ? b1 >> 2 : (b1 >> 2) ^ 192);
            b4 = (byte) ((b2 & Byte.MIN_VALUE) == 0 ? b2 >> 4 : (b2 >> 4) ^ 240);
            k3 = (byte) ((b3 & Byte.MIN_VALUE) == 0 ? b3 >> 6 : (b3 >> 6) ^ 252);
            int encodedIndex2 = encodedIndex + 1;
            encodedData[encodedIndex] = ENCODE_MAP[b1];
            int encodedIndex3 = encodedIndex2 + 1;
            encodedData[encodedIndex2] = ENCODE_MAP[(k2 << 4) | b4];
            int encodedIndex4 = encodedIndex3 + 1;
            encodedData[encodedIndex3] = ENCODE_MAP[(k << 2) | k3];
            encodedData[encodedIndex4] = ENCODE_MAP[b3 & 63];
            i++;
            encodedIndex = encodedIndex4 + 1;
        }
        if (fewerThan24bits == 8) {
            b1 = binaryData[dataIndex];
            k2 = (byte) (b1 & 3);
            b1 = (byte) ((b1 & Byte.MIN_VALUE) == 0 ? b1 >> 2 : (b1 >> 2) ^ 192);
            dataIndex = encodedIndex + 1;
            encodedData[encodedIndex] = ENCODE_MAP[b1];
            encodedIndex = dataIndex + 1;
            encodedData[dataIndex] = ENCODE_MAP[k2 << 4];
            dataIndex = encodedIndex + 1;
            encodedData[encodedIndex] = '=';
            encodedData[dataIndex] = '=';
        } else if (fewerThan24bits == 16) {
            b1 = binaryData[dataIndex];
            dataIndex++;
            byte b5 = binaryData[dataIndex];
            k = (byte) (b5 & 15);
            k2 = (byte) (b1 & 3);
            b1 = (byte) ((b1 & Byte.MIN_VALUE) == 0 ? b1 >> 2 : (b1 >> 2) ^ 192);
            k3 = (byte) ((b5 & Byte.MIN_VALUE) == 0 ? b5 >> 4 : (b5 >> 4) ^ 240);
            dataIndex = encodedIndex + 1;
            encodedData[encodedIndex] = ENCODE_MAP[b1];
            encodedIndex = dataIndex + 1;
            encodedData[dataIndex] = ENCODE_MAP[k3 | (k2 << 4)];
            dataIndex = encodedIndex + 1;
            encodedData[encodedIndex] = ENCODE_MAP[k << 2];
            encodedData[dataIndex] = '=';
        }
        return new String(encodedData);
    }
}
