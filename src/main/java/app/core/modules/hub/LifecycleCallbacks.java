package app.core.modules.hub;

import app.core.modules.callback.InitCallback;

/** The gate before the SDK starts: it calls the init callback when it is done. */
public interface LifecycleCallbacks extends ModuleHub {
    void setInitCallback(InitCallback callback);
}
