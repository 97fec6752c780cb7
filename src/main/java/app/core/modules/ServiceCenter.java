package app.core.modules;

import android.util.SparseArray;

import app.ads.registry.ServiceMapProvider;

import java.util.HashMap;

/** Reads the service registries: the service registered under a key (its index 0), or null. */
public final class ServiceCenter {
    private static final ServiceMapProvider[] REGISTRIES = {new com.dorsarex.ServiceRegistry(),
            new com.welnofen.service.ServiceRegistry(), new com.quanevik.ComponentRegistry(),
            new com.quatavan.ServiceRegistry()};
    private static final HashMap<Class, SparseArray<Object>> services = new HashMap<>();

    static {
        for (ServiceMapProvider registry : REGISTRIES) {
            services.putAll(registry.getServiceMap());
        }
    }

    private ServiceCenter() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<?> key) {
        SparseArray<Object> impls = services.get(key);
        return impls == null ? null : (T) impls.get(0);
    }
}
