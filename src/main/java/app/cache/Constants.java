/*
 * Declares sixteen public static final String fields, each set to null and not changed anywhere in
 * this file. Because a null initializer is not a compile-time constant, code that uses these
 * fields reads them at run time instead of having a value copied into it.
 */
package app.cache;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, although the class holds no instance state.
 */
public final class Constants {

    /**
     * 静态常量字段 1
     */
    public final static String stringConstant01 = null;

    /**
     * 静态常量字段 2
     */
    public final static String stringConstant02 = null;

    /**
     * 静态常量字段 3
     */
    public final static String stringConstant03 = null;

    /**
     * 静态常量字段 4
     */
    public final static String stringConstant04 = null;

    /**
     * 静态常量字段 5
     */
    public final static String stringConstant05 = null;

    /**
     * 静态常量字段 6
     */
    public final static String stringConstant06 = null;

    /**
     * 静态常量字段 7
     */
    public final static String stringConstant07 = null;

    /**
     * 静态常量字段 8
     */
    public final static String stringConstant08 = null;

    /**
     * 静态常量字段 9
     */
    public final static String stringConstant09 = null;

    /**
     * 静态常量字段 10
     */
    public final static String stringConstant10 = null;

    /**
     * 静态常量字段 11
     */
    public final static String stringConstant11 = null;

    /**
     * 静态常量字段 12
     */
    public final static String stringConstant12 = null;

    /**
     * 静态常量字段 13
     */
    public final static String stringConstant13 = null;

    /**
     * 静态常量字段 14
     */
    public final static String stringConstant14 = null;

    /**
     * 静态常量字段 15
     */
    public final static String stringConstant15 = null;

    /**
     * 静态常量字段 16
     */
    public final static String stringConstant16 = null;

}
