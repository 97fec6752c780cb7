package com.welnofen.service;

import android.util.SparseArray;

import app.ads.registry.ServiceMapProvider;
import app.ads.registry.lifecycle.LifecycleCallbacks2;
import app.config.LifecycleServiceImpl;

import java.util.HashMap;

public final class ServiceRegistry implements ServiceMapProvider {
    public static final HashMap<Class, SparseArray<Object>> serviceMap = new HashMap<>();


    @Override
    public HashMap<Class, SparseArray<Object>> getServiceMap() {
        return serviceMap;
    }

    static {
        // 为 LifecycleCallbacks2 在索引 0 注册实现
        SparseArray<Object> array = new SparseArray<>();
        array.put(0, new LifecycleServiceImpl());
        serviceMap.put(LifecycleCallbacks2.class, array);
    }
}
