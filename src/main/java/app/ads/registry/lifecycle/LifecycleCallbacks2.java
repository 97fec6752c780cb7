package app.ads.registry.lifecycle;

/** The key the intent-aware lifecycle service (app.config.LifecycleServiceImpl) is registered under. */
public interface LifecycleCallbacks2 {
}
