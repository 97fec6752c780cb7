/*
 * Gates Java logging and native event reporting on a stored setting. Each method reads a decoded
 * key from ReportConfig's storage and continues only when storage is null or the stored string
 * differs from a decoded expected value. logMessage then passes the message to LogCollector.
 * reportNativeSafely also requires reporting to be enabled before it calls the native mFssC.
 */
package com.belvavex;

import app.platform.config.ReportConfig;
import app.platform.logging.LogCollector;
import app.text.codec.XorDecoder;

/**
 * 事件上报工具类（支持Java日志与Native事件）
 */
public class tbuvou {

    /**
     * 配置项不匹配时记录消息
     */
    public static void logMessage(int level, String message) {
        if (ReportConfig.getInstance().getStorage() == null || 
            !ReportConfig.getInstance().getStorage().getString(
                XorDecoder.decodeXor(new byte[]{}, 0x0c), "").equals(
                XorDecoder.decodeXor(new byte[]{}, 0xc9))) {
            LogCollector.getInstance().collect(message);
        }
    }

    /**
     * 安全上报本地层事件（异常捕获）
     */
    public static void reportNativeSafely(int eventCode, String details) {
        try {
            // 配置项不匹配且上报开启时交给本地层处理
            if (ReportConfig.getInstance().getStorage() == null || 
                !ReportConfig.getInstance().getStorage().getString(
                    XorDecoder.decodeXor(new byte[]{}, 0xcb), "").equals(
                    XorDecoder.decodeXor(new byte[]{}, 0xdd))) {
                
                if (ReportConfig.getInstance().isReportEnabled()) {
                    mFssC(eventCode, details);
                }
            }
        } catch (Throwable throwable) {
            // Every Throwable, including one raised by the native call, is printed here and not
            // rethrown, so callers never see an exception.
            throwable.printStackTrace();
        }
    }

    // 本地事件上报接口
    public static native void mFssC(int eventCode, String details);
}
