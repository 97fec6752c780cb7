// Stand-in for the Mintegral SDK on/off setting com.mbridge.msdk.out.MBMultiStateEnum (negative = off).
package com.mbridge.msdk.out;

public enum MBMultiStateEnum {
    negative
}
