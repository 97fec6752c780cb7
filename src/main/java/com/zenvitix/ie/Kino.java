/*
 * Abstract base for a platform adapter that subclasses complete. The abstract methods cover
 * initialization, enabled and ready checks, requesting, loading and showing ads, banner and native
 * views, activity results and permission requests, with StatsVisitor callbacks passed through.
 * Optional hooks, such as the parameter setters, key-based and parameter-based requests, back
 * handling, event recording and every Activity lifecycle callback, default to doing nothing, so a
 * subclass overrides only what it needs.
 */
package com.zenvitix.ie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import app.core.StatsBase;
import app.core.StatsVisitor;

import java.util.HashMap;

/**
 * 平台适配器抽象基类
 * 定义统一的控制接口，提供生命周期管理、展示控制和事件回调处理
 */
public abstract class Kino {

    // ==================== 初始化和基础控制 ====================
    
    /** 初始化平台适配器 */
    public abstract void initialize();

    /** 检查功能是否启用 */
    public abstract boolean isEnabled();

    /** 设置参数 */
    public void setParams(HashMap<String, String> params) {}

    /** 设置额外参数 */
    public void setExtraParams(HashMap<String, String> extraParams) {}

    // ==================== 加载控制 ====================
    
    /** 请求广告 */
    public abstract void requestAd(StatsVisitor callback);

    /** 加载广告 */
    public abstract void loadAd(StatsVisitor callback);

    /** 使用参数加载广告 */
    public abstract void loadAdWithParams(HashMap<String, String> params, StatsVisitor callback);

    /** 根据键值加载广告 */
    public void requestByKey(String key, String adUnitId, StatsVisitor callback) {}

    /** 使用参数请求广告 */
    public void requestWithParams(HashMap<String, String> params, StatsVisitor callback) {}

    // ==================== 状态查询 ====================
    
    /** 检查广告是否准备就绪 */
    public abstract boolean isReady();

    /** 检查广告是否已加载 */
    public abstract boolean isLoaded();

    /** 获取广告类型 */
    public abstract int getAdType();

    /** 获取平台参数 */
    public HashMap<String, String> getParams() {
        // Returns null unless a subclass overrides it, so callers must cope with a missing map.
        return null;
    }

    // ==================== 展示控制 ====================
    
    /** 展示广告 */
    public abstract void show(StatsVisitor callback, int position);

    /** 在就绪时运行 */
    public void runWhenReady(Context context, Runnable action) {}

    // ==================== 视图获取 ====================
    
    /** 获取横幅视图 */
    public abstract StatsBase getBannerView();

    /** 获取原生视图 */
    public abstract StatsBase getNativeView();

    /** 获取广告单元ID */
    public String getAdUnitId() { 
        // Returns null by default, so a subclass without an ad unit ID yields null.
        return null; 
    }

    // ==================== 事件处理 ====================
    
    /** 处理Activity结果事件 */
    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /** 处理结果码 */
    public void onResultCode(int requestCode, StatsVisitor callback) {}

    /** 请求权限 */
    public abstract void requestPermissions(int requestCode, String[] permissions, 
                                          String rationale, String settings, 
                                          StatsVisitor callback);

    /** 处理返回按钮事件 */
    public void onBackPressed() {}

    /** 记录事件 */
    public void recordEvent(String eventName, String value) {}

    /** 检查调试模式 */
    public Boolean isDebugMode() { 
        // Debug mode is off unless a subclass overrides this. The boxed Boolean type still lets an
        // override return null, which a caller that unboxes the result would need to handle.
        return Boolean.FALSE; 
    }

    // ==================== Activity生命周期回调 ====================
    
    /** Activity重启事件 */
    public void onActivityRestart(Activity activity) {}

    /** Activity创建事件 */
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    /** Activity启动事件 */
    public void onActivityStarted(Activity activity) {}

    /** Activity销毁事件 */
    public void onActivityDestroyed(Activity activity) {}

    /** Activity新Intent事件 */
    public void onActivityNewIntent(Activity activity, Intent newIntent) {}

    /** Activity恢复事件 */
    public void onActivityResumed(Activity activity) {}

    /** Activity保存实例状态事件 */
    public void onActivitySaveInstanceState(Activity activity) {}

    /** Activity暂停事件 */
    public void onActivityPaused(Activity activity) {}

    /** Activity停止事件 */
    public void onActivityStopped(Activity activity) {}

    /** Activity配置变化事件 */
    public void onActivityConfigChanged(Activity activity, Configuration config) {}
}
