/*
 * Holds integer constants named by code. Several names share a value: CODE_G01, CODE_B01, CODE_P01
 * and CODE_T01 are all 1, and CODE_I00, CODE_N00, CODE_J00 and CODE_Q00 are all 0. Comparing
 * values alone therefore can't tell these names apart.
 */
package app.core;

public class StatusCodes {
    public static final int CODE_O04 = 4;
    public static final int CODE_U06 = 6;
    public static final int CODE_G01 = 1;
    public static final int CODE_B01 = 1;
    public static final int CODE_S07 = 7;
    public static final int CODE_I00 = 0;
    public static final int CODE_N00 = 0;
    public static final int CODE_J00 = 0;
    public static final int CODE_H05 = 5;
    public static final int CODE_Q00 = 0;
    public static final int CODE_P01 = 1;
    public static final int CODE_T01 = 1;
    public static final int CODE_R09 = 9;
    public static final int CODE_E02 = 2;
    public static final int CODE_M02 = 2;
    public static final int CODE_V02 = 2;
    public static final int CODE_L05 = 5;
    public static final int CODE_F04 = 4;
    public static final int CODE_C03 = 3;
    public static final int CODE_K08 = 8;
    public static final int CODE_D03 = 3;
}
