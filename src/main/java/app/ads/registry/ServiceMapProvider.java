package app.ads.registry;

import android.util.SparseArray;

import java.util.HashMap;

/** A service registry: for each key type, the implementations registered under it by index (0 = the default). */
public interface ServiceMapProvider {
    HashMap<Class, SparseArray<Object>> getServiceMap();
}
