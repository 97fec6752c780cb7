// Stand-in for the GDT SDK download-confirmation setting com.qq.e.ads.cfg.DownAPPConfirmPolicy.
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    NOConfirm
}
