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

    private final List<AnalyticsAdapter> delegates = new ArrayList<>();

    private int analyticsState = -1;
    private boolean initialized = false;

    private void loadAdapters(Context context) {

        List<String> bridgeClassList = new ArrayList<>();
        try {
            String assetTraceDir = ConfigProvider.getInstance().getValue(StringDecoder.decode(new byte[]{}, 198));
            String[] assetFileList = context.getAssets().list(assetTraceDir);
            if (assetFileList != null && assetFileList.length > 0) {
                for (String assetFileName : assetFileList) {
                    if (assetFileName.endsWith(StringDecoder.decode(new byte[]{}, 111))) {
                        InputStream inputStream = context.getAssets().open(assetTraceDir + StringDecoder.decode(new byte[]{}, 150) + assetFileName);
                        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
                        DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
                        Document document = documentBuilder.parse(inputStream);
                        Element tracks = document.getDocumentElement();
                        if (tracks != null) {
                            NodeList nodeList = tracks.getElementsByTagName(StringDecoder.decode(new byte[]{}, 37));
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

        for (String bridgeClass : bridgeClassList) {
            loadAdapter(bridgeClass, context);
        }

    }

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

    public static EventTracker getInstance() {
        return (EventTracker) SingletonBase.getInstance(EventTracker.class);
    }

    public void initInternal(String event, HashMap<String, String> extras) {
        if (analyticsState == -1) {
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

    public void activityOnActivityResult(Activity activity, int paramInt1, int paramInt2, Intent data) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.onActivityResult(activity, paramInt1, paramInt2, data);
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

    public void applicationAttachBaseContext(android.app.Application paramApplication, Context context) {
        loadAdapters(paramApplication);
        for (AnalyticsAdapter adapter : delegates) {
            adapter.applicationAttachBaseContext(paramApplication);
        }
    }

    public void applicationOnCreate(android.app.Application paramApplication) {
        for (AnalyticsAdapter paramApplicationInfo : delegates) {
            paramApplicationInfo.applicationOnCreate(paramApplication);
        }
    }

    public void bonus(double paramDouble, int paramInt) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.bonus(paramDouble, paramInt);
        }
    }

    public void bonus(String paramString, int paramInt1, double paramDouble, int paramInt2) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.bonus(paramString, paramInt1, paramDouble, paramInt2);
        }
    }

    public void buy(String paramString, int paramInt, double paramDouble) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.buy(paramString, paramInt, paramDouble);
        }
    }

    public void event(Context context, String event) {
        if (!TextUtils.isEmpty(event) && event.startsWith(XorDecoder.decodeXor(new byte[]{}, 129))) {
            HashMap<String, String> localHashMap = new HashMap<String, String>();
            int i = SessionTracker.sharedInstance().secondsSinceLastActive();
            if (i > 40) {
                String str = "" + 40;
                localHashMap.put(StringDecoder.decode(new byte[]{}, 38), str);
                localHashMap.put(XorDecoder.decodeXor(new byte[]{}, 203), XorDecoder.decodeXor(new byte[]{}, 195));
            } else {
                String str = "" + i;
                localHashMap.put(XorDecoder.decodeXor(new byte[]{}, 58), str);
            }
            String str = "" + i;
            localHashMap.put(XorDecoder.decodeXor(new byte[]{}, 36), str);
            event(context, event, localHashMap);
        } else {
            for (AnalyticsAdapter adapter : delegates) {
                adapter.event(context, event);
            }
            initInternal(event, null);
        }
    }

    public void event(Context context, String event, String extra) {
        if (extra == null) {
            event(context, event);
            return;
        }
        for (AnalyticsAdapter adapter : delegates) {
            adapter.event(context, event, extra);
        }
        HashMap<String, String> localHashMap = new HashMap<String, String>(1);
        localHashMap.put(event, extra);
        initInternal(event, localHashMap);
    }

    public void event(Context context, String event, Map<String, ?> extras) {
        HashMap localHashMap = new HashMap(extras);
        for (AnalyticsAdapter adapter : delegates) {
            adapter.event(context, event, new HashMap<String, String>(localHashMap));
        }
        initInternal(event, new HashMap<String, String>(localHashMap));
    }

    public void eventValue(Context paramContext, String paramString, HashMap<String, String> paramHashMap, int paramInt) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.eventValue(paramContext, paramString, paramHashMap, paramInt);
        }
    }

    public void failLevel(String paramString1, String paramString2) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.failLevel(paramString1, paramString2);
        }
        initInternal(XorDecoder.decodeXor(new byte[]{}, 133) + paramString1, null);
    }

    public void finishLevel(String paramString1, String paramString2) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.finishLevel(paramString1, paramString2);
        }
        initInternal(StringDecoder.decode(new byte[]{}, 38) + paramString1, null);
    }

    public void init(Context paramContext) {
        if (!initialized) {
            initialized = true;
            for (AnalyticsAdapter adapter : delegates) {
                adapter.init(paramContext);
            }
            if (PrefsStore.getInt(XorDecoder.decodeXor(new byte[]{}, 41), 0) == 0) {
                PrefsStore.putInt(XorDecoder.decodeXor(new byte[]{}, 174), 1);
                event(paramContext, StringDecoder.decode(new byte[]{}, 109));
            }
            event(paramContext, StringDecoder.decode(new byte[]{}, 160));
        }
    }
    public void limitedEvent(Context paramContext, String event, HashMap<String, String> extras) {
        if (extras == null)
            extras = new HashMap<>();
        String wifiSsid = DeviceInfoUtils.getWifiSsid();
        extras.put(StringDecoder.decode(new byte[]{}, 227), wifiSsid);
        String musicVolume = "" + DeviceInfoUtils.getMusicVolume();
        extras.put(XorDecoder.decodeXor(new byte[]{}, 12), musicVolume);
        String batteryStatus = "" + DeviceInfoUtils
                .getChargeLevel();
        extras.put(XorDecoder.decodeXor(new byte[]{}, 161), batteryStatus);
        String batteryLevel = "" + DeviceInfoUtils.getBatteryHealth();
        extras.put(XorDecoder.decodeXor(new byte[]{}, 36), batteryLevel);
        for (AnalyticsAdapter adapter : this.delegates)
            adapter.event(paramContext, event, extras);
    }

    public void onPageEnd(String paramString) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.onPageEnd(paramString);
        }
    }

    public void onPageStart(String paramString) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.onPageStart(paramString);
        }
    }

    public void pay(double paramDouble1, double paramDouble2, int paramInt) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.pay(paramDouble1, paramDouble2, paramInt);
        }
    }

    public void pay(double paramDouble1, String paramString, int paramInt1, double paramDouble2, int paramInt2) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.pay(paramDouble1, paramString, paramInt1, paramDouble2, paramInt2);
        }
    }

    public void profileSignIn(String paramString) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.profileSignIn(paramString);
        }
    }

    public void profileSignIn(String paramString1, String paramString2) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.profileSignIn(paramString1, paramString2);
        }
    }

    public void profileSignOff() {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.profileSignOff();
        }
    }

    public void setAccountId(String paramString) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.setAccountId(paramString);
        }
    }

    public void setFirstLaunchEvent(Context paramContext, List<String> paramList) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.setFirstLaunchEvent(paramContext, paramList);
        }
    }

    public void setOpenGLContext(GL10 paramGL10) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.setOpenGLContext(paramGL10);
        }
    }

    public void setPlayerLevel(int paramInt) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.setPlayerLevel(paramInt);
        }
        initInternal(XorDecoder.decodeXor(new byte[]{}, 113) + paramInt, null);
    }

    public void startLevel(String paramString) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.startLevel(paramString);
        }
        initInternal(XorDecoder.decodeXor(new byte[]{}, 123) + paramString, null);
    }

    public void trackCommonParameter(Map<String, Object> paramMap) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.trackCommonParameter(paramMap);
        }
    }

    public void trackCustomParameter(String paramString) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.trackCustomParameter(paramString);
        }
    }

    public void use(String paramString, int paramInt, double paramDouble) {
        for (AnalyticsAdapter adapter : delegates) {
            adapter.use(paramString, paramInt, paramDouble);
        }
    }
}
