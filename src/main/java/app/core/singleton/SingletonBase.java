/*
 * Keeps one lazily created instance per subclass in a shared static map keyed by the exact Class
 * passed in. getInstance returns the stored instance if there is one, and otherwise builds a new
 * one through the no-argument constructor and stores it.
 */
package app.core.singleton;

import java.util.HashMap;
import java.util.Map;

/**
 * SingletonBase,每个子类只创建一个实例并缓存
 */
public abstract class SingletonBase  {
    
    public static final class InstanceRegistry {
        public static Map<Class<? extends SingletonBase>, SingletonBase> instances = new HashMap<Class<? extends SingletonBase>, SingletonBase>();
        
        public static Map getInstances() {
            return instances;
        }
    }
    
    /**
     * Synchronized on the class, so two threads cannot both miss the map and create two instances.
     * If construction throws IllegalAccessException or InstantiationException, the trace is
     * printed, nothing is stored and null is returned, so the next call tries again.
     */
    public static synchronized <E extends SingletonBase> SingletonBase getInstance(Class<E> clazz) {
        if (InstanceRegistry.getInstances().containsKey(clazz)) {
            return (SingletonBase) InstanceRegistry.getInstances().get(clazz);
        }
        SingletonBase instance = null;
        try {
            instance = clazz.newInstance();
            InstanceRegistry.getInstances().put(clazz, instance);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return instance;
    }
}
