/*
 * Fills a static map once, when the class loads, from a service interface class to a SparseArray
 * of implementations, and getServiceMap returns that same map.
 */
package com.dorsarex;

import android.util.SparseArray;

import app.core.LifecycleImpl;
import app.sdk.common.util.service.lifecycle.LifecycleListener;
import app.ads.registry.ServiceMapProvider;

import java.util.HashMap;

public final class ServiceRegistry implements ServiceMapProvider {

    public static final HashMap<Class, SparseArray<Object>> providersByType;

    static {
        providersByType = new HashMap<Class, SparseArray<Object>>();

        SparseArray<Object> providerList = new SparseArray<Object>();

        // Only LifecycleListener is registered, with one LifecycleImpl at index 0. The map itself
        // is returned, so a caller's change to it is seen by every other caller.
        providerList.put(0, new LifecycleImpl());
        providersByType.put(LifecycleListener.class, providerList);

    }

    @Override
    public HashMap<Class, SparseArray<Object>> getServiceMap() {
        return providersByType;
    }
}
