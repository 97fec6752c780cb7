/*
 * Reads plugin class names from XML files in an assets folder whose path comes from
 * ConfigProvider, creates those classes by reflection, and passes application, activity lifecycle,
 * event and payment callbacks to every EventAdapter that loaded. applicationOnCreate fills both
 * name lists and loads the app-level names. init loads the init-level names, so it finds any only
 * if applicationOnCreate has already run. Events also go to AnalyticsManager and PrefsBridge, and
 * the query methods delegate to PrefsBridge.
 */
package app.cache;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bootstrap.Bootstrap;

import app.ads.log.LogUtils;
import app.ads.log.PrefsStore;
import app.sdk.core.config.store.ConfigProvider;
import app.config2.AppConfig;
import app.core.singleton.SingletonBase;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * @desc 插件管理器
 *
 * 从 assets 的配置中读取插件入口类并通过反射加载，统一分发 Application、Activity 生命周期、事件和支付回调。
 */
public class PluginManager extends SingletonBase {

    /**
     * These lists are static, so every instance shares them. loadPluginsFromConfig clears and
     * refills both lists on each call and keeps each name only once.
     */
    private static final List<String> initPluginClasses = new ArrayList<>();
    private static final List<String> appPluginClasses = new ArrayList<>();

    /**
     * 激活标记，默认为 0
     */
    private int activeFlag = 0;

    /**
     * Holds only EventAdapter plugins whose init returned true. Every dispatch method walks this
     * list in load order. Initializer classes run once and are not kept here.
     */
    private final List<EventAdapter> plugins = new ArrayList<>();

    /**
     * Makes the body of init run once per instance. It is set before any loading, so a failure
     * partway through is never retried.
     */
    private boolean initialized = false;
    /**
     * Set by applicationAttachBaseContext and applicationOnCreate. While it is null,
     * loadPluginsFromConfig leaves both lists empty and any plugin loaded gets null in its init.
     */
    private Application application = null;

    /**
     * 加载初始化时候的插件
     */
    private void loadInitPlugins() {
        // Names load in the order the config files listed them. A failed load is ignored and the
        // loop moves on to the next name.
        for (String pluginClassName : initPluginClasses) {
            loadPlugin(pluginClassName);
        }
    }

    /**
     * 加载插件
     *
     * @param pluginClassName 插件类名称
     * @return 是否加载成功
     */
    private boolean loadPlugin(String pluginClassName) {
        if (pluginClassName == null) {
            return false;
        }

        LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 63), pluginClassName);
        try {
            Class<EventAdapter> baseClass = EventAdapter.class;
            // An unknown name throws ClassNotFoundException, which the catch below turns into a
            // false result.
            Class<?> clz = Class.forName(pluginClassName);
            // EventAdapter is checked first, so a class of both types is handled only as an
            // adapter. An adapter whose init returns false is dropped but still yields true.
            if (baseClass.isAssignableFrom(clz)) {
                // newInstance needs an accessible no-argument constructor; otherwise it throws and
                // the result is false.
                EventAdapter plugin = (EventAdapter) clz.newInstance();
                if (plugin.init(application)) {
                    plugins.add(plugin);
                }
            } else if (Initializer.class.isAssignableFrom(clz)) {
                Initializer initializer = (Initializer) clz.newInstance();
                initializer.init(application);
            } else {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 加载配置文件中插件
     */
    private void loadPluginsFromConfig() {
        // Clearing before the null check means a second call replaces the earlier names instead of
        // adding to them, even when no application is set.
        initPluginClasses.clear();
        appPluginClasses.clear();

        if (application == null) {
            return;
        }

        try {
            String path = ConfigProvider.getInstance().getValue(StringDecoder.decode(new byte[]{}, 16));
            LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 34), XorDecoder.decodeXor(new byte[]{}, 143) + path);

            String[] list = application.getAssets().list(path);
            // A folder that is missing or empty leaves both lists empty.
            if (list == null || list.length <= 0) {
                return;
            }

            for (String configFile : list) {
                // Only asset files whose names end with the configured suffix are parsed.
                if (!configFile.endsWith(XorDecoder.decodeXor(new byte[]{}, 90))) {
                    continue;
                }

                InputStream is = application.getAssets().open(path + StringDecoder.decode(new byte[]{}, 171) + configFile);
                DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                Document doc = builder.parse(is);
                Element root = doc.getDocumentElement();
                if (root != null) {
                    // Only the first matching element in each file counts, and its text is used as
                    // a class name. If two files name the same class, the list gets one entry.
                    Element initPlugin = (Element) root.getElementsByTagName(StringDecoder.decode(new byte[]{}, 189)).item(0);
                    if (initPlugin != null) {
                        if (!initPluginClasses.contains(initPlugin.getTextContent())) {
                            initPluginClasses.add(initPlugin.getTextContent());
                        }
                    }

                    Element appPlugin = (Element) root.getElementsByTagName(StringDecoder.decode(new byte[]{}, 138)).item(0);
                    if (appPlugin != null) {
                        if (!appPluginClasses.contains(appPlugin.getTextContent())) {
                            appPluginClasses.add(appPlugin.getTextContent());
                        }
                    }
                }
            }
        } catch (IOException | ParserConfigurationException | SAXException e) {
            // An exception in any file ends the loop, but names collected from earlier files are
            // kept.
            e.printStackTrace();
        }
    }

    public static PluginManager getInstance() {
        return (PluginManager) getInstance(PluginManager.class);
    }

    public void init() {
        // This log runs before the guard, so every call writes it, including repeat calls.
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 56), StringDecoder.decode(new byte[]{}, 233));
        if (initialized) {
            return;
        }
        initialized = true;
        Bootstrap.start();
        loadInitPlugins();
        AnalyticsManager.shared().init();
    }

    public void applicationOnCreate(Application app) {
        // The application must be stored before loading, because loadPlugin passes it to each
        // plugin's init.
        application = app;
        loadPluginsFromConfig();
        for (String pluginClassName : appPluginClasses) {
            loadPlugin(pluginClassName);
        }

        // Reports how many app-level and init-level names were found.
        String msg = XorDecoder.decodeXor(new byte[]{}, 67) + appPluginClasses.size() +
                XorDecoder.decodeXor(new byte[]{}, 63) + initPluginClasses.size();
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 181), msg);
    }

    public void applicationAttachBaseContext(Application application, Context context) {
        // Stores the application early, so plugins loaded before applicationOnCreate still receive
        // it.
        this.application = application;
        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 222), XorDecoder.decodeXor(new byte[]{}, 38));
    }

    public void activityOnCreate(Activity activity) {
        for (EventAdapter plugin : plugins) {
            plugin.onCreate(activity);
        }
        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 234), StringDecoder.decode(new byte[]{}, 208));

        AnalyticsManager.shared().onActivityPaused();
    }

    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        for (EventAdapter plugin : plugins) {
            plugin.onActivityResult(activity, requestCode, resultCode, intent);
        }
    }

    public void activityOnDestroy(Activity mainActivity) {
        for (EventAdapter plugin : plugins) {
            plugin.onDestroy(mainActivity);
        }
        AnalyticsManager.shared().onActivityStarted(mainActivity);
    }

    public void activityOnPause(Activity mainActivity) {
        for (EventAdapter plugin : plugins) {
            plugin.onPause(mainActivity);
        }
        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 193), XorDecoder.decodeXor(new byte[]{}, 246));

        AnalyticsManager.shared().onActivityPaused();
    }

    public void activityOnResume(Activity mainActivity) {
        for (EventAdapter plugin : plugins) {
            plugin.onResume(mainActivity);
        }
        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 192), XorDecoder.decodeXor(new byte[]{}, 114));

        AnalyticsManager.shared().onActivityResumed();
    }

    public void event(String eventName, String eventParam) {
        for (EventAdapter plugin : plugins) {
            // getApplication may return null if this runs before either application callback.
            plugin.event(getApplication(), eventName, eventParam);
        }
    }

    public void event(String eventName, HashMap<String, String> eventMap) {
        // A null eventMap throws here, outside the try, so no plugin, analytics or PrefsBridge
        // call happens.
        String msg = StringDecoder.decode(new byte[]{}, 135) + eventName + XorDecoder.decodeXor(new byte[]{}, 106) + eventMap.toString();
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 219), msg);
        HashMap<String, String> tempMap = new HashMap<>();
        try {
            // Each plugin gets its own copy of tempMap, so changes made by one plugin reach
            // neither the next plugin nor the analytics and PrefsBridge calls.
            if (eventMap.size() > 0) {
                tempMap.putAll(eventMap);
            }
            for (EventAdapter plugin : plugins) {
                plugin.event(getApplication(), eventName, new HashMap<>(tempMap));
            }
        } catch (Throwable e) {
            // A throwing plugin stops delivery to the plugins after it, but AnalyticsManager and
            // PrefsBridge still receive the event below.
            e.printStackTrace();
        }
        AnalyticsManager.shared().event(eventName, tempMap);
        PrefsBridge.getInstance().reportEvent(eventName, tempMap);
    }

    public void pay(double money, double coin, int source) {
        // Payment values are forwarded unchecked to every loaded plugin in order.
        for (EventAdapter plugin : plugins) {
            plugin.pay(money, coin, source);
        }
    }

    public void pay(double money, String item, int number, double price, int source) {
        for (EventAdapter plugin : plugins) {
            plugin.pay(money, item, number, price, source);
        }
    }

    public Application getApplication() {
        return application;
    }


    /**
     * This and the next query methods are direct delegates to the PrefsBridge singleton, keyed by
     * pKey.
     */
    public boolean isQueryEventTrigger(String pKey) {
        return PrefsBridge.getInstance().getBoolPref(pKey);
    }

    public int queryAdTypeDisPlayCount(String pKey) {
        return PrefsBridge.getInstance().getIntPrefValue(pKey);
    }

    public int queryAdTypeDisPlayIgnoreAdOutsideCount(String pKey) {
        return PrefsBridge.getInstance().getIntPref(pKey);
    }

    public long queryEventTriggerNewTime(String pKey) {
        return PrefsBridge.getInstance().getLongPref(pKey);

    }

    public void registerMonitorEvent(ArrayList<String> events) {
        PrefsBridge.getInstance().reportList(events);
    }


    public void setAppointEventListener(PrefsBridge.EventListener listener) {
        PrefsBridge.getInstance().addListener(listener);
    }


    public void setActiveFlag(int activeFlag) {
        // The field is kept as the fallback that getActiveFlag returns when reading the setting
        // fails.
        this.activeFlag = activeFlag;
        AnalyticsManager.shared().saveVersion(this.activeFlag);
    }

    public int getActiveFlag() {
        try {
            // The AppConfig setting takes priority over the other sources. For example, "3"
            // returns 3 and saves it, while "abc" makes parseInt throw, and the catch then returns
            // the stored activeFlag.
            String versionCode = AppConfig.getInstance().lookupSetting(XorDecoder.decodeXor(new byte[]{}, 134));
            if (!TextUtils.isEmpty(versionCode)) {
                int version = Integer.parseInt(versionCode);
                AnalyticsManager.shared().saveVersion(version);
                return version;
            } else {
                // With no setting, the stored preference is used, 0 if absent, and it is not
                // passed to saveVersion.
                return PrefsStore.getInt(StringDecoder.decode(new byte[]{}, 233), 0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            String error = XorDecoder.decodeXor(new byte[]{}, 88) + e;
            LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 198), error);
            return activeFlag;
        }
    }
}
