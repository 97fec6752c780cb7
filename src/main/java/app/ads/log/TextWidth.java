package app.ads.log;

public class TextWidth {

    public static double weightedLength(CharSequence c)
    {
        double value = 0;
        for (int i = 0; i < c.length(); i++)
        {
            if (isCjk(c.charAt(i)))
                value += 2;
            else if (isAsciiUpper(c.charAt(i)))
                value += 1.5;
            else
                value++;
        }
        return value;
    }

    public static boolean isAsciiUpper(char c)
    {
        return c <= 'Z' && c >= 'A';
    }

    public static boolean isCjk(char c)
    {
        // CJK unified ideographs, or the compatibility and fullwidth form blocks
        return ('\u4e00' <= c && '\u9fff' > c) || ('\ufe30' <= c && '\uffa0' > c);
    }

}
