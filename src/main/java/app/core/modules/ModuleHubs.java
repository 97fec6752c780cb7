package app.core.modules;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.ads.registry.keys.ComponentKey;
import app.ads.registry.keys.ServiceKey;
import app.ads.registry.lifecycle.LifecycleCallbacks2;
import app.ads.service.api.SdkCore;
import app.core.modules.hub.IntentModule;
import app.core.service.LifecycleService;
import app.sdk.common.util.service.lifecycle.LifecycleListener;

/**
 * Fills AdSdkHolder's hubs from the service registries: each service behind an adapter from its own method names to
 * the hub's calls. Agent service: primary hub; plug-in manager's service: secondary (its init is the tracking one);
 * the intent-aware service: fifth (the only IntentModule); the counter service needs only init: sixth.
 */
final class ModuleHubs {

    private ModuleHubs() {
    }

    static void fill() {
        final app.core.base.lib.service.lifecycle.LifecycleService agent = ServiceCenter.get(LifecycleListener.class);
        if (agent != null) {
            AdSdkHolder.primaryHub = new Hub() {
                public void onAttachBaseContext(Application app, Context base) { agent.onAppInit(app, base); }
                public void onApplicationCreate(Application app) { agent.onAppCreate(app); }
                public void init(Context context) { agent.init(context); }
                public void onStart() { agent.onSdkStart(); }
                public void onActivityCreated(Activity activity) { agent.onActivityCreate(activity); }
                public void onActivityResumed(Activity activity) { agent.onActivityResume(activity); }
                public void onActivityPaused(Activity activity) { agent.onActivityPause(activity); }
                public void onActivityDestroyed(Activity activity) { agent.onActivityDestroy(activity); }
            };
        }
        final LifecycleService plugins = ServiceCenter.get(ComponentKey.class);
        if (plugins != null) {
            AdSdkHolder.secondaryHub = new Hub() {
                public void onAttachBaseContext(Application app, Context base) { plugins.onAttachBaseContext(app, base); }
                public void onApplicationCreate(Application app) { plugins.onApplicationCreate(app); }
                public void init(Context context) { plugins.init(context); }
                public void onStart() { plugins.preload(); }
                public void onActivityCreated(Activity activity) { plugins.onActivityCreate(activity); }
                public void onActivityResumed(Activity activity) { plugins.onActivityResume(activity); }
                public void onActivityPaused(Activity activity) { plugins.onActivityPause(activity); }
                public void onActivityDestroyed(Activity activity) { plugins.onActivityDestroy(activity); }
            };
        }
        final app.module.IntentModule intents = ServiceCenter.get(LifecycleCallbacks2.class);
        if (intents != null) {
            AdSdkHolder.fifthHub = new Hub() {
                public void onAttachBaseContext(Application app, Context base) { intents.onApplicationAttachBaseContext(app, base); }
                public void onApplicationCreate(Application app) { intents.onApplicationCreated(app); }
                public void init(Context context) { intents.init(context); }
                public void onStart() { intents.onAppInit(); }
                public void onActivityCreated(Activity activity) { intents.onActivityCreated(activity); }
                public void onActivityResumed(Activity activity) { intents.onActivityResumed(activity); }
                public void onActivityPaused(Activity activity) { intents.onActivityPaused(activity); }
                public void onActivityDestroyed(Activity activity) { intents.onActivityDestroyed(activity); }
                public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { intents.onActivityResult(activity, requestCode, resultCode, data); }
                public void onNewIntent(Intent intent) { intents.onActivityNewIntent(intent); }
            };
        }
        final SdkCore counter = ServiceCenter.get(ServiceKey.class);
        if (counter != null) {
            AdSdkHolder.sixthHub = new Hub() {
                public void init(Context context) { counter.init(context); }
            };
        }
        // The start gate (no registry names one): the age-rating agreement, then the SDK starts.
        AdSdkHolder.lifecycleCallbacks = new app.agreement.AgreementGate();
    }

    /** A hub that does nothing with the calls its service has no method for. */
    private static class Hub implements IntentModule {
        public void onAttachBaseContext(Application app, Context base) { }
        public void onApplicationCreate(Application app) { }
        public void init(Context context) { }
        public void onStart() { }
        public void onActivityCreated(Activity activity) { }
        public void onActivityResumed(Activity activity) { }
        public void onActivityPaused(Activity activity) { }
        public void onActivityDestroyed(Activity activity) { }
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { }
        public void onNewIntent(Intent intent) { }
    }
}
