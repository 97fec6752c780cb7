package com.talmetec.report;

import android.text.TextUtils;

import com.config.ConfigStore;
import com.evtelin.events.EventTracker;

import app.boot.AdSdkManager;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件上报工具类，统一管理事件上报逻辑
 */
public final class AnalyticsReporter {
    private static boolean reportingEnabled;
    
    private AnalyticsReporter() {
        // 工具类不允许实例化
    }
    
    /**
     * 上报事件
     */
    public static void reportEvent(String name, HashMap<String, String> map) {
        try {
            EventTracker.getInstance().event(AdSdkManager.getManager().getApplication(), name, map);
        } catch (Throwable thr) {
            thr.printStackTrace();
        }
    }
    
    /**
     * 上报事件
     */
    public static void reportEvent(String eventName) {
        try {
            // 与特定事件名不同时直接上报，相同时附带参数上报
            if (!TextUtils.equals(eventName, StringDecoder.decode(new byte[]{}, 250))) {
                EventTracker.getInstance().event(AdSdkManager.getManager().getApplication(), eventName);
            } else {
                HashMap<String, String> eventData = new HashMap<>();
                eventData.put(XorDecoder.decodeXor(new byte[]{}, 226), ConfigStore.getValue(XorDecoder.decodeXor(new byte[]{}, 0x63)));
                eventData.put(StringDecoder.decode(new byte[]{}, 70), ConfigStore.getValue(StringDecoder.decode(new byte[]{}, 0xA1)));
                eventData.put(XorDecoder.decodeXor(new byte[]{}, 179), ConfigStore.getValue(XorDecoder.decodeXor(new byte[]{}, 0xDF)));
                eventData.put(XorDecoder.decodeXor(new byte[]{}, 0x1D), ConfigStore.getValue(XorDecoder.decodeXor(new byte[]{}, 0x5B)));
                
                EventTracker.getInstance().event(AdSdkManager.getManager().getApplication(), eventName, eventData);
            }
        } catch (Throwable thr) {
            thr.printStackTrace();
        }
    }
    
    /**
     * 读取上报状态，结果未被使用
     */
    public static void checkReportingEnabled() {
        boolean enabled = reportingEnabled;
    }
    
    /**
     * 使用Object类型参数上报事件
     * @param eventName 事件名称
     * @param params 事件参数
     */
    public static void reportEventWithObjects(String eventName, Map<String, Object> params) {
        try {
            HashMap<String, String> stringParams = new HashMap<>();
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    stringParams.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            EventTracker.getInstance().event(AdSdkManager.getManager().getApplication(), eventName, stringParams);
        } catch (Throwable thr) {
            thr.printStackTrace();
        }
    }

    /**
     * Reports an event together with the device's ids (the tertiary id and the default serial).
     */
    public static void reportEventWithDeviceInfo(String eventName) {
        HashMap<String, String> eventData = new HashMap<>();
        eventData.put("tertiary_id", com.device.DeviceInfoUtils.getTertiaryId());
        eventData.put("default_serial", com.device.DeviceInfoUtils.getDefaultSerial());
        reportEvent(eventName, eventData);
    }
}
