/*
 * Keeps one static map from key classes to index-keyed instances. When the class loads it puts a
 * new CounterServiceImpl at index 0 under ServiceKey. Every call to getServiceMap, on any
 * instance, returns this same shared, mutable map, so edits by one caller are visible to all.
 */
package com.quatavan;

import android.util.SparseArray;

import app.ads.registry.keys.ServiceKey;
import app.ads.registry.ServiceMapProvider;

import java.util.HashMap;

/**
 * 服务注册表实现类
 * 通过组件键与服务实例的映射关系提供服务实现
 */
public final class ServiceRegistry implements ServiceMapProvider {
    
    // 存储服务键与服务实现的映射关系
    // 键为组件键类（用于服务标识），值为按索引存储的服务实现列表
    public static final HashMap<Class, SparseArray<Object>> providers = new HashMap();

    // 静态代码块，初始化服务注册表
    static {
        // 创建服务实例存储容器
        SparseArray array = new SparseArray();
        
        // 注册默认服务实现到索引0位置
        array.put(0, new app.idcard.CounterServiceImpl());
        
        // 将组件键与服务实例容器关联起来，形成完整的服务映射
        providers.put(ServiceKey.class, array);
    }

    /**
     * 获取服务提供者的注册表
     * @return 服务注册表对象，包含所有注册的服务映射关系
     */
    @Override
    public HashMap<Class, SparseArray<Object>> getServiceMap() {
        return providers;
    }
}
