// Stand-in for the GDT SDK setting com.qq.e.ads.cfg.MultiProcessFlag.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    private static boolean multiProcess;

    public static void setMultiProcess(boolean value) {
        multiProcess = value;
    }
}
