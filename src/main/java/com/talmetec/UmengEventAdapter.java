/*
 * Forwards payments and analytics events to the Umeng SDK. The lifecycle callbacks and the two
 * shorter event overloads do nothing, so only the map overload reports events. That overload
 * copies the caller's params, converting some values to Integer, and adds device identifiers. It
 * passes the copy through AnalyticsTracker.addCommonParams and then sends it. Event ids that have
 * a class label are sent under names built from params, and all other ids are sent under the raw
 * event id.
 */
package com.talmetec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.device.DeviceInfoUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import app.ads.log.LogUtils;
import app.cache.EventAdapter;
import app.resources.ids5.AnalyticsTracker;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.util.HashMap;

public class UmengEventAdapter extends EventAdapter {

    private static final String TAG = null;

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void pay(double money, double coin, int source) {
        // Both pay overloads hand their arguments unchanged to UMGameAgent.
        UMGameAgent.pay(money, coin, source);
    }

    @Override
    public void pay(double money, String item, int number, double price, int source) {
        UMGameAgent.pay(money, item, number, price, source);
    }

    @Override
    public boolean init(Context context) {
        // Logs, then initialises the tracker with the given context; the result is always true.
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 199), XorDecoder.decodeXor(new byte[]{}, 69));
        AnalyticsTracker.init(context);
        return true;
    }

    /**
     * Events without a params map are dropped here and in the next overload.
     */
    @Override
    public void event(Context context, String eventId) {
    }

    @Override
    public void event(Context context, String eventId, String value) {
    }

    @Override
    public void event(Context context, String eventId, HashMap<String, String> params) {
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 95), XorDecoder.decodeXor(new byte[]{}, 199) + eventId);
        // A raw map, because it holds both String and Integer values.
        HashMap eventParams = new HashMap<>();
        String adClassName;
        // Six event ids map to a class label; any other id leaves it empty, which later sends the
        // event under its own id.
        if (eventId.equals(StringDecoder.decode(new byte[]{}, 188))) {
            adClassName = StringDecoder.decode(new byte[]{}, 89);
        } else if (eventId.equals(XorDecoder.decodeXor(new byte[]{}, 94))) {
            adClassName = XorDecoder.decodeXor(new byte[]{}, 180);
        } else if (eventId.equals(XorDecoder.decodeXor(new byte[]{}, 111))) {
            adClassName = StringDecoder.decode(new byte[]{}, 7);
        } else if (eventId.equals(XorDecoder.decodeXor(new byte[]{}, 93))) {
            adClassName = XorDecoder.decodeXor(new byte[]{}, 199);
        } else if (eventId.equals(StringDecoder.decode(new byte[]{}, 251))) {
            adClassName = XorDecoder.decodeXor(new byte[]{}, 147);
        } else if (eventId.equals(StringDecoder.decode(new byte[]{}, 7))) {
            adClassName = StringDecoder.decode(new byte[]{}, 135);
        } else {
            adClassName = "";
        }
        // params must not be null; one key is skipped entirely, and null values are copied as they
        // are.
        for (String key : params.keySet()) {
            if (!XorDecoder.decodeXor(new byte[]{}, 242).equals(key)) {
                String value = params.get(key);
                // Values of marked keys are sent as numbers when they parse as integers
                if (!key.contains(XorDecoder.decodeXor(new byte[]{}, 15)) || TextUtils.isEmpty(value)) {
                    eventParams.put(key, value);
                } else {
                    try {
                        // For example "12" becomes Integer 12, while "1.5" or "abc" throw
                        // NumberFormatException and are kept as strings.
                        eventParams.put(key, Integer.valueOf(value));
                    } catch (Exception e) {
                        eventParams.put(key, value);
                    }
                }
            }
        }
        // Device identifiers go in after the copy, so they overwrite any caller entry with the
        // same key.
        eventParams.put(XorDecoder.decodeXor(new byte[]{}, 244), DeviceInfoUtils.getTertiaryId());
        eventParams.put(StringDecoder.decode(new byte[]{}, 146), DeviceInfoUtils.getDefaultSerial());
        eventParams.put(XorDecoder.decodeXor(new byte[]{}, 117), DeviceInfoUtils.getIntDeviceId());
        // Carrier key and token are added only when non-empty, and each getter is called twice.
        if (!TextUtils.isEmpty(DeviceInfoUtils.getStoredCarrierKey())) {
            eventParams.put(StringDecoder.decode(new byte[]{}, 92), DeviceInfoUtils.getStoredCarrierKey());
        }
        if (!TextUtils.isEmpty(DeviceInfoUtils.getStoredToken())) {
            eventParams.put(XorDecoder.decodeXor(new byte[]{}, 191), DeviceInfoUtils.getStoredToken());
        }
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 4), StringDecoder.decode(new byte[]{}, 203) + eventId + StringDecoder.decode(new byte[]{}, 13) + adClassName + StringDecoder.decode(new byte[]{}, 20) + eventParams.toString());
        // The map returned here, not eventParams, is what gets sent.
        HashMap trackedParams = AnalyticsTracker.addCommonParams(eventParams);
        if (adClassName.length() > 0) {
            // For three event ids an extra event is sent first, named from a prefix, a params
            // value and the class label, so these ids produce two Umeng events.
            if (eventId.equals(XorDecoder.decodeXor(new byte[]{}, 53)) || eventId.equals(XorDecoder.decodeXor(new byte[]{}, 245)) || eventId.equals(XorDecoder.decodeXor(new byte[]{}, 98))) {
                MobclickAgent.onEventObject(context, XorDecoder.decodeXor(new byte[]{}, 79) + params.get(StringDecoder.decode(new byte[]{}, 237)) + StringDecoder.decode(new byte[]{}, 165) + adClassName, trackedParams);
            }
            // adHost may be null, and concatenation then yields the text "null"; a label
            // containing the marker replaces it with a fixed value.
            String adHost = params.get(StringDecoder.decode(new byte[]{}, 74));
            if (adClassName.contains(XorDecoder.decodeXor(new byte[]{}, 21))) {
                adHost = XorDecoder.decodeXor(new byte[]{}, 130);
            }
            MobclickAgent.onEventObject(context, StringDecoder.decode(new byte[]{}, 106) + params.get(XorDecoder.decodeXor(new byte[]{}, 101)) + XorDecoder.decodeXor(new byte[]{}, 172) + adHost + StringDecoder.decode(new byte[]{}, 159) + adClassName, trackedParams);
            // Returning here keeps labelled events from also being sent under the raw event id.
            return;
        }
        MobclickAgent.onEventObject(context, eventId, trackedParams);
    }
}
