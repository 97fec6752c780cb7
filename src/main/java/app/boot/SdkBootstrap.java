/*
 * Routes host-app events (Application attach and create, Activity lifecycle, activity results and
 * new intents) and SDK initialization to AdSdkManager and a fixed set of module hubs in
 * AdSdkHolder, skipping any hub that is null. All state is static: one-shot flags guard attach,
 * create and initialize, and an exclusion list loaded from a JSON asset filters which activities
 * are forwarded. dispatchApplicationCreate registers lifecycle callbacks that feed the
 * dispatchActivity methods, which drop events until initialize has set initialized. A resume that
 * arrives earlier is parked in pendingActivity and replayed at the end of initialize. startSdk
 * runs either at once or when the lifecycle-callbacks hub reports completion.
 */
package app.boot;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.talmetec.report.AnalyticsReporter;

import app.ads.log.AssetReader;
import app.ads.log.LogUtils;
import app.ads.log.PrefsStore;
import app.ads.log.ProcessNameUtils;
import app.core.modules.AdSdkHolder;
import app.core.modules.StatsReporter;
import app.core.modules.callback.InitCallback;
import app.core.modules.hub.ActivityModule;
import app.core.modules.hub.IntentModule;
import app.core.modules.hub.LifecycleCallbacks;
import app.core.modules.hub.ModuleHub;
import app.logging.backend.LogManager;
import app.prefs.Prefs;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公共入口：对外 API + 生命周期校验 + 透传
 */
public final class SdkBootstrap {

    /**
     * Set on the first dispatchApplicationCreate call, so the lifecycle callbacks below are
     * registered at most once through that method.
     */
    public static boolean applicationCreated = false;
    /**
     * Filled by loadExcludedActivityNames only when the asset holds the expected key; while it is
     * null, isAllowedActivity accepts every activity name.
     */
    public static JSONArray excludedActivityNames;

    /**
     * One-shot guard for attachBaseContext; a second call returns before any work.
     */
    public static boolean baseContextAttached = false;
    /**
     * Set by initialize; until it is true, created, paused and destroyed events are dropped and a
     * resumed activity is only remembered in pendingActivity.
     */
    public static boolean initialized = false;

    /**
     * The flags passed to initialize, possibly null; with null, startSdk skips the secondary hub's
     * init and AdSdkManager logging is turned off.
     */
    public static FeatureFlags config;
    /**
     * Holds only the latest activity resumed before initialize; each earlier one is overwritten,
     * and it is cleared once replayed.
     */
    public static Activity pendingActivity;

    /* ============================================================
     * Application 生命周期
     * ============================================================*/

    public static void attachBaseContext(Application app, Context base) {
        // The flag is set before the work below, so a nested or repeated call cannot run it twice.
        if (baseContextAttached) return;
        baseContextAttached = true;
        // MultiDex.install makes classes in secondary dex files loadable, so it comes before the
        // SDK calls that follow.
        MultiDex.install(base);
        AdSdkManager.getManager().applicationAttachBaseContext(app, base);
        PrefsStore.init(base);
        Prefs.init(app);
        StatsReporter.instance.attachApplication(app);
        // dispatchStart calls onStart on every non-null hub, so here each hub sees onStart before
        // its onAttachBaseContext.
        dispatchStart();
        {
            ModuleHub hub = AdSdkHolder.primaryHub;
            if (hub != null) {
                hub.onAttachBaseContext(app, base);
            }
        }
        // The secondary, tertiary and fourth hubs get the attach callback only in the main
        // process, while primary, fifth and seventh get it in every process; the sixth hub and the
        // lifecycle-callbacks hub get none here.
        if (ProcessNameUtils.isMainProcess(app)) {
            ModuleHub hub = AdSdkHolder.secondaryHub;
            if (hub != null) {
                hub.onAttachBaseContext(app, base);
            }

            hub = AdSdkHolder.tertiaryHub;
            if (hub != null) {
                hub.onAttachBaseContext(app, base);
            }

            hub = AdSdkHolder.fourthHub;
            if (hub != null) {
                hub.onAttachBaseContext(app, base);
            }
            // Level 0 is applied at attach and level 1 at create, both only in the main process.
            EventReporter.applyLevel(0);
        }

        {
            ModuleHub hub = AdSdkHolder.fifthHub;
            if (hub != null) {
                hub.onAttachBaseContext(app, base);
            }
        }

        {
            ModuleHub hub = AdSdkHolder.seventhHub;
            if (hub != null) {
                hub.onAttachBaseContext(app, base);
            }
        }
    }

    public static void dispatchApplicationCreate(Application app) {
        // 防止重复回调
        if (applicationCreated) return;
        // Marked done before dispatching so a repeated create callback returns at once.
        applicationCreated = true;

        LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 193), XorDecoder.decodeXor(new byte[]{}, 212) + app);
        AdSdkManager.getManager().applicationOnCreate(app);

        {
            ModuleHub hub = AdSdkHolder.primaryHub;
            if (hub != null) {
                hub.onApplicationCreate(app);
            }
        }


        // Only secondary and tertiary are main-process-only at create; the fourth hub,
        // main-process-only at attach, receives create in every process.
        if (ProcessNameUtils.isMainProcess(app)) {
            ModuleHub hub = AdSdkHolder.secondaryHub;
            if (hub != null) {
                hub.onApplicationCreate(app);
            }

            hub = AdSdkHolder.tertiaryHub;
            if (hub != null) {
                hub.onApplicationCreate(app);
            }
            EventReporter.applyLevel(1);
        }

        {
            ModuleHub hub = AdSdkHolder.fourthHub;
            if (hub != null) {
                hub.onApplicationCreate(app);
            }
        }

        {
            ModuleHub hub = AdSdkHolder.fifthHub;
            if (hub != null) {
                hub.onApplicationCreate(app);
            }
        }

        {
            ModuleHub hub = AdSdkHolder.seventhHub;
            if (hub != null) {
                hub.onApplicationCreate(app);
            }
        }
        {
            // The lifecycle-callbacks hub receives the create callback, though attachBaseContext
            // never notifies it.
            ModuleHub hub = AdSdkHolder.lifecycleCallbacks;
            if (hub != null) {
                hub.onApplicationCreate(app);
            }
        }

        // The exclusion list is loaded before the callbacks are registered, so the first forwarded
        // activity event already sees it.
        loadExcludedActivityNames(app);

        // Only created, resumed, paused and destroyed are forwarded; the started, stopped and
        // save-state callbacks are left empty.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                dispatchActivityCreated(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Unlike the other forwarded events, a resume before initialize is kept in
                // pendingActivity instead of being lost.
                dispatchActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                dispatchActivityPaused(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                dispatchActivityDestroyed(activity);
            }
        });
    }

    /* ============================================================
     * 统一透传（按能力模块）
     * ============================================================*/

    public static void dispatchActivityResult(
            Activity activity, int requestCode, int resultCode, Intent data) {
        {
            // The fifth hub sees the result before the fourth; neither the initialized flag nor
            // the exclusion list is checked here.
            IntentModule hub = AdSdkHolder.fifthHub;
            if (hub != null) hub.onActivityResult(activity, requestCode, resultCode, data);
        }
        {
            ActivityModule hub = AdSdkHolder.fourthHub;
            if (hub != null) hub.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public static void dispatchNewIntent(Activity activity, Intent data) {
        {
            // Only the fifth hub receives the new intent, with no initialized or exclusion check.
            IntentModule hub = AdSdkHolder.fifthHub;
            if (hub != null) hub.onNewIntent(data);
        }
    }


    /* ============================================================
     * Initialization
     * ============================================================*/
    public static void start(Context context) {
        // start is what the init callback set in initialize calls, so both entry points end up in
        // startSdk.
        startSdk(context);
    }

    public static void startSdk(Context context) {

        // Runs every time startSdk is entered, whether directly from initialize or later through
        // the init callback.
        AdSdkManager.getManager().setInterstitialShown(true);

        logInit(context);

        // The secondary hub is initialized only when config exists and enables tracking; the
        // tertiary hub is initialized unconditionally.
        if (config != null && config.isTrackingEnabled()) {
            ModuleHub hub = AdSdkHolder.secondaryHub;
            if (hub != null) {
                hub.init(context);
            }
        }

        {
            ModuleHub hub = AdSdkHolder.tertiaryHub;
            if (hub != null) {
                hub.init(context);
            }
        }

    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Context context, FeatureFlags flags) {
        // initialize runs once; a later call with different flags is ignored and config keeps the
        // first value.
        if (initialized) {
            return;
        }
        // config and initialized are set before any hub is initialized, so code reached during hub
        // init, such as startSdk reading config, sees them.
        config = flags;
        initialized = true;

        // With null flags LogManager is left as it was, while AdSdkManager logging is explicitly
        // set to false.
        if (flags != null) {
            LogManager.getInstance().setEnabled(flags.isVerbose());
        }
        AdSdkManager.getManager().setLogEnabled(flags != null && flags.isVerbose());

        // The manager is given the parked activity before its init, so init can already see a
        // current activity.
        if (pendingActivity != null) {
            AdSdkManager.getManager().setCurrentActivity(pendingActivity);
        }
        AdSdkManager.getManager().init();

        {
            ModuleHub hub = AdSdkHolder.primaryHub;
            if (hub != null) {
                hub.init(context);
            }
        }

        // With the lifecycle-callbacks hub present, startSdk waits for its onFinish; without it,
        // startSdk runs now. The fourth to seventh hubs are initialized afterwards either way, so
        // with the gate startSdk may run after them, depending on when onFinish is called.
        if (AdSdkHolder.lifecycleCallbacks != null) {

            LifecycleCallbacks gate = AdSdkHolder.lifecycleCallbacks;

            gate.setInitCallback(new InitCallback() {
                @Override
                public void onFinish() {
                    SdkBootstrap.start(context);
                }
            });

            gate.init(context);

        } else {
            startSdk(context);
        }


        {
            ModuleHub hub = AdSdkHolder.fourthHub;
            if (hub != null) {
                hub.init(context);
            }
        }

        {
            ModuleHub hub = AdSdkHolder.fifthHub;
            if (hub != null) {
                hub.init(context);
            }
        }

        {
            ModuleHub hub = AdSdkHolder.sixthHub;
            if (hub != null) {
                hub.init(context);
            }
        }
        {
            ModuleHub hub = AdSdkHolder.seventhHub;
            if (hub != null) {
                hub.init(context);
            }
        }

        // Replays the parked activity as created and then resumed, each still subject to the
        // exclusion check, then clears it; for example, an activity resumed before initialize gets
        // both callbacks here, exactly once.
        if (pendingActivity != null) {
            dispatchActivityCreated(pendingActivity);
            dispatchActivityResumed(pendingActivity);
            pendingActivity = null;
        }
    }


    /* ============================================================
     * Runtime guards & Activity dispatchers
     * ============================================================*/

    /**
     * 通知所有模块启动
     */
    public static void dispatchStart() {

        {
            ModuleHub hub = AdSdkHolder.primaryHub;
            if (hub != null) {
                hub.onStart();
            }
        }

        {
            ModuleHub hub = AdSdkHolder.secondaryHub;
            if (hub != null) {
                hub.onStart();
            }
        }

        {
            ModuleHub hub = AdSdkHolder.tertiaryHub;
            if (hub != null) {
                hub.onStart();
            }
        }

        {
            ModuleHub hub = AdSdkHolder.fourthHub;
            if (hub != null) {
                hub.onStart();
            }
        }

        {
            ModuleHub hub = AdSdkHolder.fifthHub;
            if (hub != null) {
                hub.onStart();
            }
        }

        {
            ModuleHub hub = AdSdkHolder.sixthHub;
            if (hub != null) {
                hub.onStart();
            }
        }

        {
            ModuleHub hub = AdSdkHolder.seventhHub;
            if (hub != null) {
                hub.onStart();
            }
        }

    }

    public static FeatureFlags getConfig() {
        return config;
    }


    /**
     * Matching is case-insensitive and works by substring in either direction: an entry "splash"
     * excludes "ui.SplashActivity", and a name "main" is excluded by an entry "ui.MainActivity". A
     * null or empty name, or a missing list, always returns true.
     */
    public static boolean isAllowedActivity(String name) {
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 0), XorDecoder.decodeXor(new byte[]{}, 62) + name);

        if (!TextUtils.isEmpty(name) && excludedActivityNames != null) {
            for (int i = 0; i < excludedActivityNames.length(); i++) {
                try {
                    name = name.toLowerCase();
                    String activity = excludedActivityNames.getString(i).toLowerCase();
                    // Empty entries are skipped; an empty string is contained in every name and
                    // would otherwise exclude all activities.
                    if (TextUtils.isEmpty(activity)) {
                        continue;
                    }

                    if (name.contains(activity) || activity.contains(name)) {
                        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 194), StringDecoder.decode(new byte[]{}, 159) + name);
                        return false;
                    }

                } catch (JSONException e) {
                    // A bad entry is printed and skipped, so the loop goes on to the remaining
                    // entries.
                    e.printStackTrace();
                }
            }
        }

        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 169), XorDecoder.decodeXor(new byte[]{}, 103) + name);
        return true;
    }

    public static void dispatchActivityCreated(Activity activity) {

        // getLocalClassName gives the class name relative to the app package, and that is the
        // string matched against the exclusion list.
        if (!initialized || activity == null || !isAllowedActivity(activity.getLocalClassName())) return;

        AdSdkManager.getManager().activityOnCreate(activity);

        {
            ModuleHub hub = AdSdkHolder.primaryHub;
            if (hub != null) {
                hub.onActivityCreated(activity);
            }
        }

        {
            ModuleHub hub = AdSdkHolder.secondaryHub;
            if (hub != null) {
                hub.onActivityCreated(activity);
            }
        }

        {
            ModuleHub hub = AdSdkHolder.tertiaryHub;
            if (hub != null) {
                hub.onActivityCreated(activity);
            }
        }

        {
            ModuleHub hub = AdSdkHolder.fourthHub;
            if (hub != null) {
                hub.onActivityCreated(activity);
            }
        }

        {
            ModuleHub hub = AdSdkHolder.fifthHub;
            if (hub != null) {
                hub.onActivityCreated(activity);
            }
        }

        {
            ModuleHub hub = AdSdkHolder.sixthHub;
            if (hub != null) {
                hub.onActivityCreated(activity);
            }
        }

        {
            ModuleHub hub = AdSdkHolder.seventhHub;
            if (hub != null) {
                hub.onActivityCreated(activity);
            }
        }


    }

    /**
     * No lifecycle callback or other code in this class calls this method.
     */
    public static void dispatchActivityStarted(Activity activity) {
    }

    public static void dispatchActivityResumed(Activity activity) {
        // A null activity is stored here too; the replay in initialize checks pendingActivity for
        // null, so that case is never replayed.
        if (!initialized) {
            pendingActivity = activity;
            return;
        }
        if (!initialized || activity == null || !isAllowedActivity(activity.getLocalClassName())) return;

        AdSdkManager.getManager().activityOnResume(activity);

        {
            ModuleHub hub = AdSdkHolder.primaryHub;
            if (hub != null) {
                hub.onActivityResumed(activity);
            }
        }

        {
            ModuleHub hub = AdSdkHolder.secondaryHub;
            if (hub != null) {
                hub.onActivityResumed(activity);
            }
        }

        {
            ModuleHub hub = AdSdkHolder.tertiaryHub;
            if (hub != null) {
                hub.onActivityResumed(activity);
            }
        }

        {
            ModuleHub hub = AdSdkHolder.fourthHub;
            if (hub != null) {
                hub.onActivityResumed(activity);
            }
        }

        {
            ModuleHub hub = AdSdkHolder.fifthHub;
            if (hub != null) {
                hub.onActivityResumed(activity);
            }
        }

        {
            ModuleHub hub = AdSdkHolder.sixthHub;
            if (hub != null) {
                hub.onActivityResumed(activity);
            }
        }

        {
            ModuleHub hub = AdSdkHolder.seventhHub;
            if (hub != null) {
                hub.onActivityResumed(activity);
            }
        }


    }

    /**
     * Pauses are never deferred, so a pause before initialize reaches no hub.
     */
    public static void dispatchActivityPaused(Activity activity) {
        if (!initialized || activity == null || !isAllowedActivity(activity.getLocalClassName())) return;

        AdSdkManager.getManager().activityOnPause(activity);

        {
            ModuleHub hub = AdSdkHolder.primaryHub;
            if (hub != null) {
                hub.onActivityPaused(activity);
            }
        }

        {
            ModuleHub hub = AdSdkHolder.secondaryHub;
            if (hub != null) {
                hub.onActivityPaused(activity);
            }
        }

        {
            ModuleHub hub = AdSdkHolder.tertiaryHub;
            if (hub != null) {
                hub.onActivityPaused(activity);
            }
        }

        {
            ModuleHub hub = AdSdkHolder.fourthHub;
            if (hub != null) {
                hub.onActivityPaused(activity);
            }
        }

        {
            ModuleHub hub = AdSdkHolder.fifthHub;
            if (hub != null) {
                hub.onActivityPaused(activity);
            }
        }

        {
            ModuleHub hub = AdSdkHolder.sixthHub;
            if (hub != null) {
                hub.onActivityPaused(activity);
            }
        }

        {
            ModuleHub hub = AdSdkHolder.seventhHub;
            if (hub != null) {
                hub.onActivityPaused(activity);
            }
        }

    }

    /**
     * No lifecycle callback or other code in this class calls this method.
     */
    public static void dispatchActivityStopped(Activity activity) {
    }

    /**
     * No lifecycle callback or other code in this class calls this method.
     */
    public static void dispatchActivitySaveState(Activity activity) {
    }

    public static void dispatchActivityDestroyed(Activity activity) {
        // Only the primary and secondary hubs are told of destruction, and AdSdkManager is not
        // notified.
        if (!initialized || activity == null || !isAllowedActivity(activity.getLocalClassName())) return;

        {
            ModuleHub hub = AdSdkHolder.primaryHub;
            if (hub != null) {
                hub.onActivityDestroyed(activity);
            }
        }

        {
            ModuleHub hub = AdSdkHolder.secondaryHub;
            if (hub != null) {
                hub.onActivityDestroyed(activity);
            }
        }

    }

    /**
     * On a JSON parse failure the exception is printed and excludedActivityNames keeps its
     * previous value, which is null on the first load.
     */
    public static void loadExcludedActivityNames(Context context) {
        String json = AssetReader.readAsset(XorDecoder.decodeXor(new byte[]{}, 240), context);

        try {
            // A failed parse of the asset text throws JSONException, which the catch below prints
            // and swallows.
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has(XorDecoder.decodeXor(new byte[]{}, 161))) {
                excludedActivityNames = jsonObject.getJSONArray(XorDecoder.decodeXor(new byte[]{}, 170));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Called at the start of every startSdk run, before any hub init there.
     */
    public static void logInit(Context context) {
        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 138), StringDecoder.decode(new byte[]{}, 83));
        AnalyticsReporter.checkReportingEnabled();
    }

}
