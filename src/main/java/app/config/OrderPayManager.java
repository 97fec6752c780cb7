package app.config;

import com.lbu.f.AdAdapter;

import app.boot.AdSdkManager;

import java.util.HashMap;
import java.util.Map;

/** Sends an order to the payment plug-in of its pay type and keeps the fields of the order in progress. */
public class OrderPayManager {

    private static final OrderPayManager instance = new OrderPayManager();

    /** The preferences store of the spending caps, and the caps every order meets (one for the process). */
    private static final String QUOTA_STORE = "quota";
    private static QuotaManager quota;

    private HashMap<String, String> orderTempInfo = new HashMap<>();

    public static OrderPayManager getInstance() {
        return instance;
    }

    /** The fields of the order in progress, as text (empty before the first order). */
    public HashMap<String, String> getOrderTempInfo() {
        return orderTempInfo;
    }

    /** Takes the order's fields in the order map format ({@link OrderInfo#toMap}) and hands it to its plug-in. */
    public void orderPay(Map<String, Object> params) {
        HashMap<String, String> fields = new HashMap<>();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            fields.put(param.getKey(), String.valueOf(param.getValue()));
        }
        orderTempInfo = fields;
        OrderInfo orderInfo = new OrderInfo(fields);
        handToPlugin(orderInfo, orderInfo.getPayMode());
    }

    /** The minors' spending caps every order meets, opened with the first order or answer. */
    private static QuotaManager quota() {
        if (quota == null) {
            quota = new QuotaManager(QUOTA_STORE);
        }
        return quota;
    }

    /** Counts a plug-in's answer for the spending caps (a paid one adds to what was spent). */
    public static void countResult(OrderInfo result) {
        quota().applyResult(result);
    }

    /**
     * Hands the order to the plug-in of the pay type, over the current activity, when that plug-in is loaded: the
     * minors' spending caps are checked first (an order over them is refused with the cap's dialog); the plug-in's
     * answer is counted by them where it is dispatched ({@link AdAdapter#dispatchResult}).
     */
    public static void handToPlugin(OrderInfo order, int payType) {
        AdAdapter plugin = SdkManager.getSdkInstance().findPluginByPayType(payType);
        if (plugin != null && plugin.isLoaded()) {
            if (quota().checkAndCharge(order.getAmount())) {
                return;
            }
            plugin.showAd(AdSdkManager.getManager().resolveActivity(), order);
        }
    }
}
