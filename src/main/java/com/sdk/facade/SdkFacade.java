package com.sdk.facade;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import app.ads.log.DeviceInfo;
import app.ads.log.IntPair;
import app.ads.log.LogUtils;
import app.boot.AdSdkManager;
import ad.base.adapter.AdManager;
import ad.base.adapter.AdManager2;
import ad.base.adapter.AdParams;
import ad.base.adapter.AdRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK外观类
 * 提供SDK的核心功能接口
 * Facade pattern for SDK functionality
 */
public final class SdkFacade {

    
    /**
     * 初始化SDK
     */
    public static void initialize() {
        AdManager.getInstance4().init();
    }
    
    /**
     * 设置账户信息
     * @param appKey 应用密钥
     */
    public static void setAccount(String appKey) {
        AdManager2.sharedInstance().checkAd(appKey);
    }

    public static void setDeviceId(String id) {
        AdManager2.sharedInstance().onAdEvent(id);
    }

    public static void removeKey(String id) {
        AdManager2.sharedInstance().destroyAd(id);
    }

    public static void setUserKey(String id) {
        AdManager2.sharedInstance().closeAd(id);
    }
    
    /**
     * 设置上报区域标识符
     * @param endpoint 上报区域标识符
     */
    public static void setEndpoint(String endpoint) {
        AdManager2.sharedInstance().registerAd(endpoint);
    }

    public static void setLimit(String appKey, int limit) {
        AdManager2.sharedInstance().onStatusChanged(appKey, limit);
    }

    /**
     * 空实现
     */
    public static void updateValue(int value) {}

    /**
     * 空实现
     */
    public static void updateEntry(String key, String value) {}

    public static void handleJsonResponse(int code, String responseData) {
        // 规范化响应数据并记录日志
        String processedResponse = responseData
                .replaceAll(StringDecoder.decode(new byte[]{}, 112), "")
                .replaceAll(StringDecoder.decode(new byte[]{}, 63), "");
        String logMessage = XorDecoder.decodeXor(new byte[]{}, 26) + code + StringDecoder.decode(new byte[]{}, 137) + processedResponse;
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 93), logMessage);
        
        // 尝试根据JSON响应获取AdRequest对象
        AdRequest request = null;
        try {
            JSONObject json = new JSONObject(processedResponse);
            if (json.has(XorDecoder.decodeXor(new byte[]{}, 0x18))) {
                String idStr = json.getString(StringDecoder.decode(new byte[]{}, 0xB4));
                request = AdManager2.sharedInstance().getAdById(Integer.valueOf(idStr));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        // 使用请求的标签或处理后的响应数据上报
        String reportText;
        if (request != null) {
            reportText = request.getTag();
        } else {
            reportText = processedResponse;
        }
        AdManager.getInstance4().postReport(code, reportText, request);
    }

    public static void showAd(String appKey) {
        AdManager2.sharedInstance().showAd(appKey);
    }

    public static void flush() {
        AdManager2.sharedInstance().showBanners();
    }

    public static void reset() {
        AdManager2.sharedInstance().reset();
    }
    
    /**
     * 设置自定义标记状态
     * @param appKey 标记字符串
     * @param enabled 标记是否有效
     */
    public static void setFlag(String appKey, boolean enabled) {
        AdManager2.sharedInstance().updateAdState(appKey, enabled, 0);
    }
    
    /**
     * 设置自定义标记状态（数值格式）
     * @param appKey 标记字符串
     * @param enabled 标记是否有效
     * @param value 标记对应的数值
     */
    public static void setFlagWithLevel(String appKey, boolean enabled, int value) {
        AdManager2.sharedInstance().updateAdState(appKey, enabled, value);
    }
    
    /**
     * 获取自定义标记状态
     * @param flagCode 标记代码
     * @return 标记对应的值
     */
    public static int getLimit(int flagCode) {
        return AdManager2.sharedInstance().getAdValue(flagCode);
    }
    
    /**
     * 获取容器状态
     * @return 容器状态码
     */
    public static int getStatus() {
        return AdManager2.sharedInstance().getContainerState();
    }
    
    /**
     * 获取屏幕尺寸
     * @return HashMap包含宽度和高度信息
     */
    public static HashMap<String, String> getStorageStats() {
        IntPair size = DeviceInfo.getScreenSize(AdSdkManager.getManager().currentContext());
        HashMap<String, String> info = new HashMap<>();
        info.put(XorDecoder.decodeXor(new byte[]{}, 0), String.valueOf(size.getFirst()));
        info.put(XorDecoder.decodeXor(new byte[]{}, 162), String.valueOf(size.getSecond()));
        return info;
    }
    
    /**
     * 尝试提交广告配置
     * @param jsonConfig 广告配置JSON字符串
     * @return 操作结果代码
     */
    public static int submitIfValid(String jsonConfig) {
        AdParams params = new AdParams();
        if (params.loadFromJson(jsonConfig)) {
            return AdManager2.sharedInstance().dispatchAdSource(params) ? 1 : 0;
        }
        return 0;
    }


}
