// Stand-in for the GDT SDK setting com.qq.e.ads.cfg.MultiProcessFlag: the stand-in runs in one process, so the flag is
// taken and kept nowhere.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    public static void setMultiProcess(boolean value) {
    }
}
