/*
 * Drives a payment choice for an order. showAd builds a MessageDialog, then asks SdkManager for
 * the plugins of pay type 11 and pay type 10. It wires the dialog's positive button to type 11 and
 * its negative button to type 10. When both plugins are loaded the dialog is shown; when only one
 * is, SdkBridge.openPayPage is called with that pay type; when neither is, the order ends with
 * result -2. Button clicks pass a parameter map to OrderPayManager.orderPay. Showing, paying and
 * closing each send an EventTracker event when OrderPayManager holds temporary order data.
 * isSupported loads the adapter on demand and registers it with SdkManager.
 */
package com.g.payment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.telvirix.SdkBridge;
import com.lbu.f.AdAdapter;
import com.device.DeviceInfoUtils;
import com.evtelin.events.EventTracker;

import app.boot.AdSdkManager;
import app.ads.log.LogUtils;
import app.config.MessageDialog;
import app.config.OrderInfo;
import app.config.OrderPayManager;
import app.config.SdkManager;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付选项提供器，负责处理支付选项的配置和支付逻辑
 */
public class PayOptionProvider extends AdAdapter {
    
    /** 默认选项类型 */
    public static final int OPTION_TYPE = 2;
    /** 默认选项ID */
    public static final int OPTION_ID = 13;
    public static final String OPTION_TAG = null;

    @Override
    public void showAd(final Activity activity, final OrderInfo orderInfo) {
        // If the adapter has not loaded, the order ends at once with result -2, before any dialog
        // or plugin lookup.
        if (!isLoaded()) {
            orderInfo.setResultCode(-2);
            dispatchResult(orderInfo);
            return;
        }

        // The dialog is built first because both option helpers attach their button listeners and
        // plugin result listeners to it.
        MessageDialog payDialog = createPayDialog(orderInfo);
        // Each helper returns false without touching the dialog when its plugin is missing or not
        // loaded, so these two flags decide everything below.
        boolean hasSecondaryOption = showSecondaryOption(payDialog, orderInfo);
        boolean hasPrimaryOption = showPrimaryOption(payDialog, orderInfo);

        // Case table: both true skips this block and shows the dialog; exactly one true opens the
        // pay page directly; both false ends the order with -2.
        if (!hasSecondaryOption || !hasPrimaryOption) {
            if (hasSecondaryOption || hasPrimaryOption) {
                // For example, if only the type 11 plugin is loaded, hasSecondaryOption is true
                // and payMethod is 11, the same type showSecondaryOption looked up; if only type
                // 10 is loaded, it is 10.
                int payMethod = hasSecondaryOption ? 11 : 10;
                // In this single-option path the built dialog is never shown and no result is
                // dispatched here.
                SdkBridge.openPayPage(orderInfo.getAmount(), orderInfo.getStyle(), payMethod,
                        orderInfo.getProductName(), orderInfo.getCurrency());
            } else {
                orderInfo.setResultCode(-2);
                dispatchResult(orderInfo);
            }
            return;
        }

        payDialog.show();

        // The show event is sent only when the temporary order data exists and has entries. Its
        // values are two device identifiers plus five values copied from that data, and
        // HashMap.get yields null for any key that is absent.
        HashMap<String, String> orderData = OrderPayManager.getInstance().getOrderTempInfo();
        if (orderData != null && !orderData.isEmpty()) {
            HashMap<String, Object> eventData = new HashMap<>();
            eventData.put(XorDecoder.decodeXor(new byte[]{}, 97), DeviceInfoUtils.getTertiaryId());
            eventData.put(XorDecoder.decodeXor(new byte[]{}, 244), DeviceInfoUtils.getDefaultSerial());
            eventData.put(StringDecoder.decode(new byte[]{}, 136), orderData.get(StringDecoder.decode(new byte[]{}, 130)));
            eventData.put(StringDecoder.decode(new byte[]{}, 218), orderData.get(XorDecoder.decodeXor(new byte[]{}, 7)));
            eventData.put(XorDecoder.decodeXor(new byte[]{}, 101), orderData.get(XorDecoder.decodeXor(new byte[]{}, 162)));
            eventData.put(XorDecoder.decodeXor(new byte[]{}, 161), orderData.get(StringDecoder.decode(new byte[]{}, 249)));
            eventData.put(XorDecoder.decodeXor(new byte[]{}, 125), orderData.get(StringDecoder.decode(new byte[]{}, 17)));

            EventTracker.getInstance().event(AdSdkManager.getManager().currentContext(),
                    StringDecoder.decode(new byte[]{}, 202), eventData);
        }
    }

    /**
     * 创建支付对话框
     * @param orderInfo 订单信息
     * @return 配置好的支付对话框，窗口不存在时返回 null
     */
    public final MessageDialog createPayDialog(final OrderInfo orderInfo) {
        // The dialog uses AdSdkManager's current context rather than the Activity passed to
        // showAd, and it takes its style and order id from orderInfo.
        final MessageDialog payDialog = new MessageDialog(
                AdSdkManager.getManager().currentContext(),
                orderInfo.getStyle(),
                orderInfo.getOrderId());

        // Because the dialog is not cancelable, back presses and outside touches do not close it,
        // so the close handlers below are what end the order with result 2.
        payDialog.setCancelable(false);
        payDialog.setTitle(XorDecoder.decodeXor(new byte[]{}, 176));

        final Window dialogWindow = payDialog.getWindow();

        // With no window the method returns null before any close listener or progress is set.
        if (dialogWindow == null) {
            return null;
        }

        Resources resources = AdSdkManager.getManager().currentContext().getResources();
        // The close control is found by resource name and type, resolved at runtime against
        // DeviceInfoUtils' package name; if no matching ImageButton is found, the fallback branch
        // runs.
        ImageButton closeButton = dialogWindow.findViewById(resources.getIdentifier(StringDecoder.decode(new byte[]{}, 5),
                        XorDecoder.decodeXor(new byte[]{}, 38), DeviceInfoUtils.getPackageName()));

        // The fallback looks up an ImageView with a second name and type pair and writes a debug
        // log; if that view is also missing, no close listener is attached here.
        if (closeButton == null) {
            Resources fallbackResources = AdSdkManager.getManager().currentContext().getResources();
            ImageView closeView = payDialog.getWindow().findViewById(fallbackResources.getIdentifier(XorDecoder.decodeXor(new byte[]{}, 4),
                            StringDecoder.decode(new byte[]{}, 101), DeviceInfoUtils.getPackageName()));

            LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 41), XorDecoder.decodeXor(new byte[]{}, 98));

            if (closeView != null) {
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtils.logDebugAlt(XorDecoder.decodeXor(new byte[]{}, 239), StringDecoder.decode(new byte[]{}, 29));

                        // The close event is sent only when the temporary order data is non-empty;
                        // it carries two device identifiers and six values read from that data.
                        HashMap<String, String> orderData = OrderPayManager.getInstance().getOrderTempInfo();
                        if (orderData != null && !orderData.isEmpty()) {
                            HashMap<String, Object> eventData = new HashMap<>();
                            eventData.put(StringDecoder.decode(new byte[]{}, 51), DeviceInfoUtils.getTertiaryId());
                            eventData.put(XorDecoder.decodeXor(new byte[]{}, 93), DeviceInfoUtils.getDefaultSerial());
                            eventData.put(StringDecoder.decode(new byte[]{}, 50), orderData.get(XorDecoder.decodeXor(new byte[]{}, 123)));
                            eventData.put(StringDecoder.decode(new byte[]{}, 153), orderData.get(XorDecoder.decodeXor(new byte[]{}, 39)));
                            eventData.put(StringDecoder.decode(new byte[]{}, 178), orderData.get(StringDecoder.decode(new byte[]{}, 145)));
                            eventData.put(XorDecoder.decodeXor(new byte[]{}, 161), orderData.get(XorDecoder.decodeXor(new byte[]{}, 183)));
                            eventData.put(XorDecoder.decodeXor(new byte[]{}, 104), orderData.get(StringDecoder.decode(new byte[]{}, 101)));
                            eventData.put(XorDecoder.decodeXor(new byte[]{}, 1), orderData.get(XorDecoder.decodeXor(new byte[]{}, 155)));

                            EventTracker.getInstance().event(AdSdkManager.getManager().currentContext(),
                                    XorDecoder.decodeXor(new byte[]{}, 243), eventData);
                        }

                        // Closing always ends the order with result code 2, in both close
                        // branches. The result is dispatched before the dialog is dismissed.
                        orderInfo.setResultCode(2);
                        dispatchResult(orderInfo);
                        payDialog.dismiss();
                    }
                });
            }
        } else {
            // This branch behaves like the fallback branch, except that it writes no debug logs.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, String> orderData = OrderPayManager.getInstance().getOrderTempInfo();
                    if (orderData != null && !orderData.isEmpty()) {
                        HashMap<String, Object> eventData = new HashMap<>();
                        eventData.put(XorDecoder.decodeXor(new byte[]{}, 109), DeviceInfoUtils.getTertiaryId());
                        eventData.put(StringDecoder.decode(new byte[]{}, 116), DeviceInfoUtils.getDefaultSerial());
                        eventData.put(XorDecoder.decodeXor(new byte[]{}, 4), orderData.get(XorDecoder.decodeXor(new byte[]{}, 63)));
                        eventData.put(StringDecoder.decode(new byte[]{}, 200), orderData.get(XorDecoder.decodeXor(new byte[]{}, 27)));
                        eventData.put(XorDecoder.decodeXor(new byte[]{}, 107), orderData.get(XorDecoder.decodeXor(new byte[]{}, 188)));
                        eventData.put(XorDecoder.decodeXor(new byte[]{}, 248), orderData.get(XorDecoder.decodeXor(new byte[]{}, 221)));
                        eventData.put(XorDecoder.decodeXor(new byte[]{}, 54), orderData.get(StringDecoder.decode(new byte[]{}, 232)));
                        eventData.put(StringDecoder.decode(new byte[]{}, 137), orderData.get(XorDecoder.decodeXor(new byte[]{}, 195)));

                        EventTracker.getInstance().event(AdSdkManager.getManager().currentContext(),
                                XorDecoder.decodeXor(new byte[]{}, 43), eventData);
                    }

                    orderInfo.setResultCode(2);
                    dispatchResult(orderInfo);
                    payDialog.dismiss();
                }
            });
        }

        // Progress is copied from the order only on this path, which is reached only when a window
        // exists.
        payDialog.setProgress(orderInfo.getProgress());
        return payDialog;
    }

    @Override
    public int getAdType() {
        // The ad type reported is OPTION_ID, 13, and the platform id below is OPTION_TYPE, 2.
        return OPTION_ID;
    }

    @Override
    public int getPlatformId() {
        return OPTION_TYPE;
    }

    @Override
    public String getUnitId() {
        return XorDecoder.decodeXor(new byte[]{}, 89);
    }

    /**
     * 显示主要支付选项
     * @param payDialog 支付对话框
     * @param orderInfo 订单信息
     * @return 是否成功显示其他选项
     */
    public final boolean showPrimaryOption(final MessageDialog payDialog, final OrderInfo orderInfo) {
        // Pay type 10 is used consistently: for this lookup, as the option id below, as showAd's
        // payMethod and as the event's extra field.
        final AdAdapter primaryPlugin = SdkManager.getSdkInstance().findPluginByPayType(10);
        if (primaryPlugin == null || !primaryPlugin.isLoaded()) {
            return false;
        }

        // Any result from the plugin dismisses the dialog, whatever the result code; the listener
        // is set before the dialog is shown.
        primaryPlugin.setListener(new ResultListener() {
            @Override
            public void onResult(OrderInfo resultInfo) {
                if (payDialog != null) {
                    payDialog.dismiss();
                }
            }
        });

        // The map round trip builds a separate OrderInfo, which is then tagged with option type 2
        // and option id 10 for the payment parameters.
        HashMap<String, String> orderParams = OrderInfo.toMap(orderInfo);
        OrderInfo primaryOrderInfo = new OrderInfo(orderParams);
        primaryOrderInfo.setOptionType(OPTION_TYPE);
        primaryOrderInfo.setOptionId(10);

        // The primary option is bound to the negative button, and the secondary option to the
        // positive one.
        payDialog.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> payParams = new HashMap<>();
                payParams.put(StringDecoder.decode(new byte[]{}, 45), primaryOrderInfo.getAmount());
                payParams.put(XorDecoder.decodeXor(new byte[]{}, 131), primaryOrderInfo.getStyle());
                // The order id comes from the caller's orderInfo, while every other parameter
                // comes from the tagged order built above.
                payParams.put(StringDecoder.decode(new byte[]{}, 137), orderInfo.getOrderId());
                payParams.put(XorDecoder.decodeXor(new byte[]{}, 125), primaryOrderInfo.getPayMode());
                payParams.put(XorDecoder.decodeXor(new byte[]{}, 179), primaryOrderInfo.getProductName());
                payParams.put(XorDecoder.decodeXor(new byte[]{}, 232), primaryOrderInfo.getCurrency());

                // orderPay runs before the click event is built, so the event reads the temporary
                // order data as it stands after the call.
                OrderPayManager.getInstance().orderPay(payParams);

                HashMap<String, String> orderData = OrderPayManager.getInstance().getOrderTempInfo();
                if (orderData != null && !orderData.isEmpty()) {
                    HashMap<String, Object> eventData = new HashMap<>();
                    eventData.put(StringDecoder.decode(new byte[]{}, 82), DeviceInfoUtils.getTertiaryId());
                    eventData.put(StringDecoder.decode(new byte[]{}, 130), DeviceInfoUtils.getDefaultSerial());
                    eventData.put(XorDecoder.decodeXor(new byte[]{}, 216), orderData.get(XorDecoder.decodeXor(new byte[]{}, 15)));
                    eventData.put(StringDecoder.decode(new byte[]{}, 190), orderData.get(XorDecoder.decodeXor(new byte[]{}, 125)));
                    eventData.put(StringDecoder.decode(new byte[]{}, 26), orderData.get(StringDecoder.decode(new byte[]{}, 254)));
                    eventData.put(XorDecoder.decodeXor(new byte[]{}, 136), orderData.get(StringDecoder.decode(new byte[]{}, 156)));
                    eventData.put(XorDecoder.decodeXor(new byte[]{}, 65), orderData.get(XorDecoder.decodeXor(new byte[]{}, 101)));
                    // The extra entry records the chosen pay type as the string "10".
                    eventData.put(StringDecoder.decode(new byte[]{}, 188), String.valueOf(10));

                    EventTracker.getInstance().event(AdSdkManager.getManager().currentContext(),
                            StringDecoder.decode(new byte[]{}, 209), eventData);
                }
            }
        });

        // True only means the listeners are attached; this method never shows the dialog itself.
        return true;
    }

    /**
     * 显示次要支付选项
     * @param payDialog 支付对话框
     * @param orderInfo 订单信息
     * @return 是否成功显示其他选项
     */
    public final boolean showSecondaryOption(final MessageDialog payDialog, final OrderInfo orderInfo) {
        // This mirrors showPrimaryOption with pay type 11, which is used for the lookup, the
        // option id, showAd's payMethod and the event's extra field.
        final AdAdapter secondaryPlugin = SdkManager.getSdkInstance().findPluginByPayType(11);
        if (secondaryPlugin == null || !secondaryPlugin.isLoaded()) {
            return false;
        }

        // Any result from the type 11 plugin dismisses the shared dialog, just as a type 10 result
        // does.
        secondaryPlugin.setListener(new ResultListener() {
            @Override
            public void onResult(OrderInfo resultInfo) {
                if (payDialog != null) {
                    payDialog.dismiss();
                }
            }
        });

        HashMap<String, String> orderParams = OrderInfo.toMap(orderInfo);
        // The tagged order carries option type 2 and option id 11, and it supplies every payment
        // parameter except the order id.
        OrderInfo secondaryOrderInfo = new OrderInfo(orderParams);
        secondaryOrderInfo.setOptionType(OPTION_TYPE);
        secondaryOrderInfo.setOptionId(11);

        // This uses the positive button, so the two options never overwrite each other's listener.
        payDialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> payParams = new HashMap<>();
                payParams.put(StringDecoder.decode(new byte[]{}, 157), secondaryOrderInfo.getAmount());
                payParams.put(XorDecoder.decodeXor(new byte[]{}, 182), secondaryOrderInfo.getStyle());
                payParams.put(XorDecoder.decodeXor(new byte[]{}, 84), orderInfo.getOrderId());
                payParams.put(XorDecoder.decodeXor(new byte[]{}, 194), secondaryOrderInfo.getPayMode());
                payParams.put(StringDecoder.decode(new byte[]{}, 69), secondaryOrderInfo.getProductName());
                payParams.put(XorDecoder.decodeXor(new byte[]{}, 243), secondaryOrderInfo.getCurrency());

                // Here too the payment is requested before the temporary order data is read for
                // the event.
                OrderPayManager.getInstance().orderPay(payParams);

                HashMap<String, String> orderData = OrderPayManager.getInstance().getOrderTempInfo();
                if (orderData != null && !orderData.isEmpty()) {
                    HashMap<String, Object> eventData = new HashMap<>();
                    eventData.put(StringDecoder.decode(new byte[]{}, 60), DeviceInfoUtils.getTertiaryId());
                    eventData.put(XorDecoder.decodeXor(new byte[]{}, 5), DeviceInfoUtils.getDefaultSerial());
                    eventData.put(StringDecoder.decode(new byte[]{}, 249), orderData.get(StringDecoder.decode(new byte[]{}, 40)));
                    eventData.put(XorDecoder.decodeXor(new byte[]{}, 89), orderData.get(StringDecoder.decode(new byte[]{}, 164)));
                    eventData.put(XorDecoder.decodeXor(new byte[]{}, 191), orderData.get(XorDecoder.decodeXor(new byte[]{}, 68)));
                    eventData.put(StringDecoder.decode(new byte[]{}, 201), orderData.get(StringDecoder.decode(new byte[]{}, 215)));
                    eventData.put(XorDecoder.decodeXor(new byte[]{}, 38), orderData.get(XorDecoder.decodeXor(new byte[]{}, 144)));
                    // The extra entry records the chosen pay type as the string "11".
                    eventData.put(XorDecoder.decodeXor(new byte[]{}, 64), String.valueOf(11));

                    EventTracker.getInstance().event(AdSdkManager.getManager().currentContext(),
                            StringDecoder.decode(new byte[]{}, 62), eventData);
                }
            }
        });

        return true;
    }

    @Override
    public boolean isSupported(Context context) {
        // An adapter that has already loaded reports support without loading again or registering
        // again.
        if (isLoaded()) {
            return true;
        }

        // On a successful load the adapter is registered with SdkManager and destroy() is called
        // before returning true, so the result follows loadResult alone.
        boolean loadResult = loadAd(context);
        if (loadResult) {
            SdkManager.getSdkInstance().notifyPluginAdded(this);
            destroy();
            return true;
        }

        // A failed load reports no support and registers nothing.
        return false;
    }
}
