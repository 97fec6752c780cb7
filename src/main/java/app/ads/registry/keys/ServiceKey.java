package app.ads.registry.keys;

/** The key the counter service (app.idcard.CounterServiceImpl) is registered under. */
public interface ServiceKey {
}
