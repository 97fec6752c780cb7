/*
 * Runs a set of StatModule instances, one per registered EventHandler type, and sends each
 * module's events back to the handler registered for the matching type. Callers register handlers
 * first and then call init. With a default handler present, init starts an init-type module and
 * calls startModules when that module emits one specific event name. Without one, init writes a
 * preference flag and starts the modules at once. Activity lifecycle calls are passed to every
 * module, and the complete listener fires once completedModules has as many entries as handlers.
 */
package app.cache;

import android.app.Activity;
import android.text.TextUtils;

import app.ads.log.LogUtils;
import app.ads.log.PrefsStore;
import app.core.singleton.SingletonBase;
import app.config2.AppConfig;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsManager extends SingletonBase {

    public final static int TYPE_DEFAULT = 0;

    /**
     * Used only as the key of the startup module created in init, not as a handler type.
     */
    public final static int TYPE_INIT = -1;


    public final static int TYPE_FIRST = 1;

    public final static int TYPE_SECOND = 2;

    public final HashMap<Integer, StatModule> modules = new HashMap<>();
    /**
     * Handler types decide which modules startModules creates, so handlers must be added before
     * init.
     */
    public HashMap<Integer, EventHandler> handlers = new HashMap<>();
    public CompleteListener completeListener = null;
    /**
     * Keyed by module type, so a module that reports completion twice still adds only one entry.
     */
    public HashMap<Integer, Integer> completedModules = new HashMap<>();
    /**
     * Makes startModules run at most once per instance, even if the startup module emits its
     * trigger event again.
     */
    public boolean started = false;

    public static AnalyticsManager shared() {
        return (AnalyticsManager) SingletonBase.getInstance(AnalyticsManager.class);
    }

    public void startModules() {

        if (started) return;

        started = true;

        // Stops and drops every earlier module, including the init-type module whose event may
        // have led here.
        if (this.modules.size() > 0) {
            for (StatModule module : this.modules.values()) {
                module.stop();
            }
        }
        this.modules.clear();

        // One module per registered handler; the listener fires once every module has completed
        for (Integer type : handlers.keySet()) {
            StatModule module = new StatModule(type);
            module.setListener(new StatModule.ModuleListener() {
                @Override
                public void onModuleComplete(int moduleType) {
                    // For example, with handlers for types 0 and 1, the listener fires only after
                    // both modules report, when the size reaches 2.
                    completedModules.put(moduleType, 1);
                    if (completedModules.size() == handlers.size()) {
                        if (completeListener != null) {
                            completeListener.onComplete();
                        }
                    }
                }

                @Override
                public void onModuleEvent(String name, int type, Map<String, String> params) {
                    AnalyticsManager.shared().dispatchEvent(name, type, params);
                }
            });
            this.modules.put(type, module);
            module.start();
        }

        // Only when a default handler exists: logs, then sends an opening event with null
        // parameters through the default module.
        if (modules.containsKey(TYPE_DEFAULT) && modules.get(TYPE_DEFAULT) != null) {
            LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 8), StringDecoder.decode(new byte[]{}, 215));
            modules.get(TYPE_DEFAULT).sendEvent(XorDecoder.decodeXor(new byte[]{}, 105), null);
        }

    }

    public void event(String event, HashMap<String, String> parameters) {
        // Only one fixed event name is forwarded, and only with non-null parameters; other events
        // are dropped. A null event throws here.
        if (event.equals(XorDecoder.decodeXor(new byte[]{}, 129))) {
            if (parameters != null) {

                String msg = XorDecoder.decodeXor(new byte[]{}, 185) + event;
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 154), msg);

                if (this.modules.size() > 0) {
                    for (StatModule module : this.modules.values()) {
                        module.onEvent(event, parameters);
                    }
                }

            }
        }
    }

    public void onActivityStarted(Activity activity) {
        // Stops all modules when the configured activity starts. The modules stay in the map, so
        // later pause, resume and stop calls still reach them.
        if (activity != null && TextUtils.equals(activity.getLocalClassName(), AppConfig.getInstance().getActivityName()) && this.modules.size() > 0) {
            LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 172), StringDecoder.decode(new byte[]{}, 83));
            for (StatModule module : this.modules.values()) {
                module.stop();
            }
        }
    }



    public void onActivityPaused() {
        if (this.modules.size() > 0) {
            for (StatModule module : this.modules.values()) {
                module.onPause();
            }
        }
    }

    public void onActivityResumed() {
        if (this.modules.size() > 0) {
            for (StatModule module : this.modules.values()) {
                module.onResume();
            }
        }
    }

    public void onActivityStopped() {
        if (this.modules.size() > 0) {
            for (StatModule module : this.modules.values()) {
                module.onStop();
            }
        }
    }

    public void addHandler(int type, EventHandler handler) {
        handlers.put(type, handler);
    }

    public void addDefaultHandler(EventHandler handler) {
        addHandler(TYPE_DEFAULT, handler);
    }

    public void dispatchEvent(String event, int type, Map<String, String> parameters) {
        // Events for a type with no registered handler are dropped.
        if (handlers.size() > 0 && handlers.get(type) != null) {
            handlers.get(type).onEvent(event, parameters);
        }
    }

    public void setCompleteListener(CompleteListener listener) {
        completeListener = listener;
    }

    public void saveVersion(int versionCode) {
        // Stores the version code under one fixed preference key, overwriting any earlier value.
        PrefsStore.putInt(XorDecoder.decodeXor(new byte[]{}, 194), versionCode);
    }

    public void init() {
        if (handlers.containsKey(TYPE_DEFAULT)) {
            // A startup module signals when the other modules may be started
            StatModule module = new StatModule(TYPE_INIT);
            module.setListener(new StatModule.ModuleListener() {
                @Override
                public void onModuleComplete(int moduleType) {
                }

                @Override
                public void onModuleEvent(String name, int type, Map<String, String> params) {
                    if (name.equals(XorDecoder.decodeXor(new byte[]{}, 231))) {
                        startModules();
                    }
                }
            });
            modules.put(TYPE_INIT, module);
            module.start();
            // The module is started first and then initialised.
            module.init();
        } else {
            PrefsStore.putInt(XorDecoder.decodeXor(new byte[]{}, 64), 1);
            startModules();
        }
    }

    public interface EventHandler {
        void onEvent(String name, Map<String, String> parameters);
    }

    public interface CompleteListener {
        void onComplete();
    }


}
