/*
 * Holds one static map from key classes to instances stored by index. Class initialization stores
 * a new SdkCore at index 0 under ComponentKey. getServiceMap returns that same mutable map, so a
 * change made by any caller is seen through every instance.
 */
package com.quanevik;

import android.util.SparseArray;

import app.ads.registry.keys.ComponentKey;
import app.ads.registry.ServiceMapProvider;
import app.cache.SdkCore;

import java.util.HashMap;

/**
 * 组件注册表服务接口实现
 * 将组件键类型映射到按索引存储的实现实例
 */
public final class ComponentRegistry implements ServiceMapProvider {
    
    // 组件存储容器
    public static final HashMap<Class, SparseArray<Object>> providers = new HashMap();

    // 静态初始化：注册默认组件
    static {
        SparseArray array = new SparseArray();
        // 注册默认组件（索引0为默认实现）
        array.put(0, new SdkCore()); 
        // 将组件类型与实现关联（组件键 -> 组件实例映射）
        providers.put(ComponentKey.class, array);  
    }

    /**
     * 获取组件注册表实例
     * @return 包含所有注册组件的HashMap
     */
    @Override
    public HashMap<Class, SparseArray<Object>> getServiceMap() {
        return providers;
    }
}
