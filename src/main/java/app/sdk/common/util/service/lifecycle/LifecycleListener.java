package app.sdk.common.util.service.lifecycle;

/** The key the agent lifecycle service (app.core.LifecycleImpl) is registered under. */
public interface LifecycleListener {
}
