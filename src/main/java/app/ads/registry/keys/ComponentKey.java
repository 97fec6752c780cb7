package app.ads.registry.keys;

/** The key the plug-in manager's lifecycle service (app.cache.SdkCore) is registered under. */
public interface ComponentKey {
}
