/*
 * Adapts the app's analytics interface to the Umeng SDK by forwarding calls to MobclickAgent,
 * UMGameAgent and UMConfigure. applicationOnCreate pre-initialises Umeng with a key read from
 * manifest meta-data, and init runs AnalyticsTracker setup once and sets the inited flag. That
 * flag gates only pause, resume and destroy forwarding. Page, event, profile and game calls pass
 * straight through. Events go through AnalyticsTracker.buildBaseParams, are logged, may have one
 * field converted to an integer, and are then sent.
 */
package com.talmetec;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.device.DeviceInfoUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import app.ads.log.LogUtils;
import app.ads.log.DeviceUtils;
import app.sdk.analytics.AnalyticsAdapter;
import app.resources.ids5.AnalyticsTracker;

import java.util.HashMap;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class UmengAnalytics extends AnalyticsAdapter {

    private static final String TAG = null;

    /**
     * Set by the first init call and never cleared.
     */
    private boolean inited = false;

    @Override
    public void setOpenGLContext(GL10 gl) {
    }

    @Override
    public void applicationAttachBaseContext(Application application) {
    }

    @Override
    public void applicationOnCreate(Application application) {
        // The meta-data name is produced at runtime by StringDecoder; the channel comes from
        // DeviceInfoUtils.
        String umKey = DeviceUtils.getMetaData(application, StringDecoder.decode(new byte[]{}, 94));
        UMConfigure.preInit(application, umKey, DeviceInfoUtils.getPrimaryChannel());
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public boolean init(Context context) {
        // Only the first call initialises AnalyticsTracker; every call returns true.
        if (!inited) {
            AnalyticsTracker.init(context);
        }
        inited = true;
        return true;
    }

    @Override
    public void setDebugMode(boolean debugMode) {
    }

    @Override
    public void onPause(Activity activity) {
        // Lifecycle forwarding is skipped until init has run.
        if (!inited) {
            return;
        }
        MobclickAgent.onPause(activity);
    }

    @Override
    public void onResume(Activity activity) {
        if (!inited) {
            return;
        }
        MobclickAgent.onResume(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        if (!inited) {
            return;
        }
        MobclickAgent.onKillProcess(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onPageStart(String pageName) {
        // Page tracking is not gated by inited and reaches Umeng even before init.
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void setFirstLaunchEvent(Context context, List<String> list) {
        MobclickAgent.setFirstLaunchEvent(context, list);
    }

    @Override
    public void event(Context context, String eventId) {
        // Delegates to the map overload with null params.
        this.event(context, eventId, (HashMap<String, String>) null);
    }

    @Override
    public void event(Context context, String eventId, String value) {
        HashMap<String, String> params = new HashMap<>();
        // The value is stored under the event id itself; for example, event(ctx, "lv", "3") sends
        // the map {"lv": "3"} plus whatever base params are added.
        params.put(eventId, value);
        this.event(context, eventId, params);
    }

    @Override
    public void event(Context context, String eventId, HashMap<String, String> params) {
        // The map returned by buildBaseParams, not params, is what gets logged and sent.
        HashMap eventParams = AnalyticsTracker.buildBaseParams(params);

        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 175),
                StringDecoder.decode(new byte[]{}, 125) + eventId + XorDecoder.decodeXor(new byte[]{}, 61) + eventParams);

        // For one specific event id carrying a specific key, a string field is parsed into an
        // Integer and stored under a decoded key. If parsing fails, for example on "abc", the
        // exception is printed. The removal has already happened, so that entry is left out of the
        // sent map.
        if (TextUtils.equals(eventId, StringDecoder.decode(new byte[]{}, 128)) && eventParams.containsKey(StringDecoder.decode(new byte[]{}, 120))) {
            try {
                String numberStr = (String) eventParams.get(XorDecoder.decodeXor(new byte[]{}, 94));
                eventParams.remove(XorDecoder.decodeXor(new byte[]{}, 51));
                eventParams.put(XorDecoder.decodeXor(new byte[]{}, 23), Integer.parseInt(numberStr));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // An empty map is sent as null.
        if (eventParams.size() == 0) {
            MobclickAgent.onEventObject(context, eventId, null);
        } else {
            MobclickAgent.onEventObject(context, eventId, eventParams);
        }
    }

    @Override
    public void eventValue(Context context, String eventId, HashMap<String, String> params, int val) {
        // Unlike event, this path skips buildBaseParams and logging.
        MobclickAgent.onEventValue(context, eventId, params, val);
    }

    @Override
    public void profileSignIn(String uid) {
        MobclickAgent.onProfileSignIn(uid);
    }

    @Override
    public void profileSignIn(String provider, String uid) {
        MobclickAgent.onProfileSignIn(provider, uid);
    }

    @Override
    public void profileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    @Override
    public void setPlayerLevel(int level) {
        UMGameAgent.setPlayerLevel(level);
    }

    @Override
    public void startLevel(String level) {
        UMGameAgent.startLevel(level);
    }

    @Override
    public void finishLevel(String level, String info) {
        // The info argument is not forwarded; only the level reaches UMGameAgent.
        UMGameAgent.finishLevel(level);
    }

    @Override
    public void failLevel(String level, String info) {
        UMGameAgent.failLevel(level);
    }

    @Override
    public void bonus(double coin, int source) {
        UMGameAgent.bonus(coin, source);
    }

    @Override
    public void bonus(String goodsId, int number, double price, int source) {
        UMGameAgent.bonus(goodsId, number, price, source);
    }

    @Override
    public void pay(double cash, double coin, int source) {
        UMGameAgent.pay(cash, coin, convertPayType(source));
    }

    @Override
    public void pay(double cash, String item, int amount, double price, int source) {
        UMGameAgent.pay(cash, item, amount, price, convertPayType(source));
    }

    @Override
    public void buy(String item, int amount, double price) {
        UMGameAgent.buy(item, amount, price);
    }

    @Override
    public void use(String item, int amount, double price) {
        UMGameAgent.use(item, amount, price);
    }

    /**
     * Maps app pay sources to Umeng codes. Sources 1..29 become 21..49, and 100..149 become
     * 50..99. Anything else becomes 1: for example, 5 becomes 25, 120 becomes 70, and both 0 and
     * 30 become 1. The result is always in 1..99.
     */
    private static int convertPayType(int type) {
        if (type >= 1 && type <= 29) {
            type = type + 20;
        } else if (type >= 100 && type < 150) {
            type = type + 50 - 100;
        } else {
            type = 1;
        }
        if (type > 0 && type < 100) {
            return type;
        }
        return 1;
    }

    /**
     * Returns {deviceId, mac}. A null context, or any exception from DeviceConfig, leaves the
     * unfilled slots null.
     */
    public static String[] getTestDeviceInfo(Context context) {
        String[] result = new String[2];
        if (context != null) {
            try {
                String deviceId = DeviceConfig.getDeviceIdForGeneral(context);
                result[0] = deviceId;
                String mac = DeviceConfig.getMac(context);
                result[1] = mac;
            } catch (Exception e) {
            }
        }
        return result;
    }

}
