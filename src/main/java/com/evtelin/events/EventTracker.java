/*
 * Fans analytics calls out to a list of adapter objects and, for many event kinds, also to a
 * plugin manager. When applicationAttachBaseContext runs, an asset folder named by a config value
 * is scanned for matching XML files. The first element of a given tag in each file names a class,
 * and classes that extend AnalyticsAdapter are instantiated into the delegate list. Lifecycle,
 * level, payment and profile calls then loop over that list in load order. The plugin manager is
 * probed once, on first use, and the outcome is cached in analyticsState.
 */
package com.evtelin.events;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.device.DeviceInfoUtils;

import app.ads.log.PrefsStore;
import app.ads.log.SessionTracker;
import app.cache.PluginManager;
import app.core.singleton.SingletonBase;
import app.sdk.core.config.store.ConfigProvider;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import app.sdk.analytics.AnalyticsAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class EventTracker extends SingletonBase {

    /**
     * Filled only by loadAdapter, in the order class names were found, and every forwarding loop
     * calls adapters in that order; until applicationAttachBaseContext runs it is empty and calls
     * reach no adapter.
     */
    private final List<AnalyticsAdapter> delegates = new ArrayList<>();

    /**
     * Probe result for the plugin manager: -1 not yet tried, 0 probe failed, 1 available; set only
     * in initInternal.
     */
    private int analyticsState = -1;
    /**
     * Lets init run its adapter calls and startup events at most once per instance.
     */
    private boolean initialized = false;

    /**
     * Collects distinct class names from the asset XML files, then loads each one. One try wraps
     * the whole scan, so an exception in any file stops reading the remaining files. Names
     * collected before that point are still loaded.
     */
    private void loadAdapters(Context context) {

        // A name is added only if it is not already present, so two files naming the same class
        // yield one adapter.
        List<String> bridgeClassList = new ArrayList<>();
        try {
            String assetTraceDir = ConfigProvider.getInstance().getValue(StringDecoder.decode(new byte[]{}, 198));
            // A null or empty listing skips the scan and leaves the list empty.
            String[] assetFileList = context.getAssets().list(assetTraceDir);
            if (assetFileList != null && assetFileList.length > 0) {
                for (String assetFileName : assetFileList) {
                    if (assetFileName.endsWith(StringDecoder.decode(new byte[]{}, 111))) {
                        // The asset path is the folder, a separator string, then the file name.
                        InputStream inputStream = context.getAssets().open(assetTraceDir + StringDecoder.decode(new byte[]{}, 150) + assetFileName);
                        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
                        DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
                        Document document = documentBuilder.parse(inputStream);
                        Element tracks = document.getDocumentElement();
                        if (tracks != null) {
                            NodeList nodeList = tracks.getElementsByTagName(StringDecoder.decode(new byte[]{}, 37));
                            // Only the first matching element is read; item(0) gives null when
                            // there is none, which the check below skips.
                            Element element = (Element) nodeList.item(0);
                            if (element != null && !bridgeClassList.contains(element.getTextContent())) {
                                bridgeClassList.add(element.getTextContent());
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }

        // Runs after the try block, so names gathered before an exception are still loaded.
        for (String bridgeClass : bridgeClassList) {
            loadAdapter(bridgeClass, context);
        }

    }

    /**
     * Loads the class through this class's loader and keeps an instance only if it is an
     * AnalyticsAdapter. Any exception, such as a missing class or no usable no-argument
     * constructor, is swallowed and that adapter is skipped.
     */
    private void loadAdapter(final String className, Context context) {
        if (className == null) return;
        ClassLoader classLoader = getClass().getClassLoader();
        try {
            final Class<?> bridgeSuperClass = AnalyticsAdapter.class;
            final Class<?> bridgeClass = classLoader.loadClass(className);
            if (bridgeSuperClass.isAssignableFrom(bridgeClass)) {
                final AnalyticsAdapter delegate = (AnalyticsAdapter) bridgeClass.newInstance();
                delegates.add(delegate);
            }
        } catch (Exception e) {

        }

    }

    /**
     * SingletonBase holds the instance, keyed by this class.
     */
    public static EventTracker getInstance() {
        return (EventTracker) SingletonBase.getInstance(EventTracker.class);
    }

    /**
     * Forwards to the plugin manager only if the first PluginManager.getInstance call succeeded.
     * If that call throws, analyticsState stays 0, and later calls skip forwarding without
     * retrying. Null extras become an empty map.
     */
    public void initInternal(String event, HashMap<String, String> extras) {
        if (analyticsState == -1) {
            // Set before the probe so that a throw leaves the state at 0 rather than -1.
            analyticsState = 0;
            try {
                PluginManager.getInstance();
                analyticsState = 1;
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
        if (analyticsState == 1) {
            PluginManager.getInstance().event(event, extras != null ? extras : new HashMap<String, String>());
        }
    }

    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void activityOnNewIntent(Intent intent) {
        // The analytics adapters take no intents.
    }

    public void activityOnCreate(android.app.Activity activity) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.onCreate(activity);
        }
    }

    public void activityOnDestroy(android.app.Activity activity) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.onDestroy(activity);
        }
    }

    public void activityOnPause(android.app.Activity activity) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.onPause(activity);
        }
    }

    public void activityOnResume(android.app.Activity activity) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.onResume(activity);
        }
    }

    /**
     * Adapters are loaded here before being told of the attach. Each call scans the assets again
     * and appends to the existing list.
     */
    public void applicationAttachBaseContext(android.app.Application application, Context context) {
        loadAdapters(application);
        for (AnalyticsAdapter adapter : delegates) {
            adapter.applicationAttachBaseContext(application);
        }
    }

    public void applicationOnCreate(android.app.Application application) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.applicationOnCreate(application);
        }
    }

    public void bonus(double coin, int source) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.bonus(coin, source);
        }
    }

    public void bonus(String item, int number, double price, int source) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.bonus(item, number, price, source);
        }
    }

    public void buy(String item, int number, double price) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.buy(item, number, price);
        }
    }

    /**
     * Events whose name starts with the decoded prefix get idle-time params and go through the map
     * overload. Other events go to each adapter's single-argument event, then to the plugin
     * manager with no extras. Example: at 55 seconds idle, one key gets "40", a marker entry is
     * added and the last key gets "55". At 12 seconds idle, a different key gets "12" and the last
     * key gets "12".
     */
    public void event(Context context, String event) {
        if (!TextUtils.isEmpty(event) && event.startsWith(XorDecoder.decodeXor(new byte[]{}, 129))) {
            HashMap<String, String> params = new HashMap<String, String>();
            int idleSeconds = SessionTracker.sharedInstance().secondsSinceLastActive();
            // Caps the first idle value at 40 seconds and adds a marker entry when that cap is
            // hit.
            if (idleSeconds > 40) {
                params.put(StringDecoder.decode(new byte[]{}, 38), "" + 40);
                params.put(XorDecoder.decodeXor(new byte[]{}, 203), XorDecoder.decodeXor(new byte[]{}, 195));
            } else {
                params.put(XorDecoder.decodeXor(new byte[]{}, 58), "" + idleSeconds);
            }
            params.put(XorDecoder.decodeXor(new byte[]{}, 36), "" + idleSeconds);
            event(context, event, params);
        } else {
            for (AnalyticsAdapter adapter : delegates) {
                adapter.event(context, event);
            }
            initInternal(event, null);
        }
    }

    /**
     * A null extra falls back to the two-argument overload, including its prefix handling.
     * Otherwise the plugin manager receives a one-entry map keyed by the event name itself.
     */
    public void event(Context context, String event, String extra) {
        if (extra == null) {
            event(context, event);
            return;
        }
        for (AnalyticsAdapter adapter : delegates) {
            adapter.event(context, event, extra);
        }
        HashMap<String, String> params = new HashMap<String, String>(1);
        params.put(event, extra);
        initInternal(event, params);
    }

    /**
     * Copies extras once, then gives each adapter and the plugin manager its own copy, so a change
     * made by one receiver is not seen by the others or the caller. The raw map is passed as a
     * String map without checking, so non-String values travel unchanged.
     */
    public void event(Context context, String event, Map<String, ?> extras) {
        HashMap extrasCopy = new HashMap(extras);
        for (AnalyticsAdapter adapter : delegates) {
            adapter.event(context, event, new HashMap<String, String>(extrasCopy));
        }
        initInternal(event, new HashMap<String, String>(extrasCopy));
    }

    /**
     * Reaches adapters only; the plugin manager is not called here.
     */
    public void eventValue(Context context, String event, HashMap<String, String> extras, int value) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.eventValue(context, event, extras, value);
        }
    }

    public void failLevel(String level, String info) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.failLevel(level, info);
        }
        // The plugin manager gets the decoded prefix joined to the level, e.g. the prefix followed
        // by "3" for level "3".
        initInternal(XorDecoder.decodeXor(new byte[]{}, 133) + level, null);
    }

    public void finishLevel(String level, String info) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.finishLevel(level, info);
        }
        initInternal(StringDecoder.decode(new byte[]{}, 38) + level, null);
    }

    /**
     * Adapters' init runs first. Then, if the stored preference reads 0, a one-off event is sent
     * and a preference is set to 1. A startup event is sent on every first call.
     */
    public void init(Context context) {
        if (!initialized) {
            initialized = true;
            for (AnalyticsAdapter adapter : delegates) {
                adapter.init(context);
            }
            if (PrefsStore.getInt(XorDecoder.decodeXor(new byte[]{}, 41), 0) == 0) {
                PrefsStore.putInt(XorDecoder.decodeXor(new byte[]{}, 174), 1);
                event(context, StringDecoder.decode(new byte[]{}, 109));
            }
            event(context, StringDecoder.decode(new byte[]{}, 160));
        }
    }
    /**
     * Adds Wi-Fi SSID, music volume, charge level and battery health to extras and sends them to
     * adapters only. The caller's map is changed in place, and a null map is replaced by a new
     * one.
     */
    public void limitedEvent(Context context, String event, HashMap<String, String> extras) {
        if (extras == null)
            extras = new HashMap<>();
        String wifiSsid = DeviceInfoUtils.getWifiSsid();
        extras.put(StringDecoder.decode(new byte[]{}, 227), wifiSsid);
        String musicVolume = "" + DeviceInfoUtils.getMusicVolume();
        extras.put(XorDecoder.decodeXor(new byte[]{}, 12), musicVolume);
        String chargeLevel = "" + DeviceInfoUtils
                .getChargeLevel();
        extras.put(XorDecoder.decodeXor(new byte[]{}, 161), chargeLevel);
        String batteryHealth = "" + DeviceInfoUtils.getBatteryHealth();
        extras.put(XorDecoder.decodeXor(new byte[]{}, 36), batteryHealth);
        for (AnalyticsAdapter adapter : this.delegates)
            adapter.event(context, event, extras);
    }

    public void onPageEnd(String pageName) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.onPageEnd(pageName);
        }
    }

    public void onPageStart(String pageName) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.onPageStart(pageName);
        }
    }

    public void pay(double cash, double coin, int source) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.pay(cash, coin, source);
        }
    }

    public void pay(double cash, String item, int number, double price, int source) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.pay(cash, item, number, price, source);
        }
    }

    public void profileSignIn(String uid) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.profileSignIn(uid);
        }
    }

    public void profileSignIn(String provider, String uid) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.profileSignIn(provider, uid);
        }
    }

    public void profileSignOff() {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.profileSignOff();
        }
    }

    public void setAccountId(String accountId) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.setAccountId(accountId);
        }
    }

    public void setFirstLaunchEvent(Context context, List<String> events) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.setFirstLaunchEvent(context, events);
        }
    }

    public void setOpenGLContext(GL10 gl) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.setOpenGLContext(gl);
        }
    }

    public void setPlayerLevel(int level) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.setPlayerLevel(level);
        }
        // The plugin manager event name is the decoded prefix followed by the numeric level.
        initInternal(XorDecoder.decodeXor(new byte[]{}, 113) + level, null);
    }

    public void startLevel(String level) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.startLevel(level);
        }
        initInternal(XorDecoder.decodeXor(new byte[]{}, 123) + level, null);
    }

    public void trackCommonParameter(Map<String, Object> parameters) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.trackCommonParameter(parameters);
        }
    }

    public void trackCustomParameter(String customKey) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.trackCustomParameter(customKey);
        }
    }

    public void use(String item, int number, double price) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.use(item, number, price);
        }
    }
}
