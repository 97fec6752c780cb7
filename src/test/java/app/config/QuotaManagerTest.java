package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.lbu.f.AdAdapter;
import com.telvirix.SdkBridge;

import app.idcard.NoticeManager;
import app.res.main.MainDrawableIds;
import app.sdk.ads.common.store.UsageRegistry;
import app.sdk.ads.common.store.usage.UsageRecorder;

import org.dordaza.w.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Minors' spending caps (the switch on: meta-data app.show_icon), with the age the real-name check stores. */
@RunWith(RobolectricTestRunner.class)
public class QuotaManagerTest {

    @Before
    public void startWithCapsOn() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        info.metaData.putString("app.show_icon", "true");
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @After
    public void clearRecorder() {
        UsageRegistry.recorder = null;
    }

    /** A fresh quota store for a user whose real-name check stored this age. */
    private static QuotaManager quotaForAge(int age, String store) {
        NoticeManager.getInstance().saveLevel(age);
        return new QuotaManager(store);
    }

    @Test
    public void aTwelveYearOldIsCappedPerPaymentAndSeesTheRemainingAmount() {
        QuotaManager quota = quotaForAge(12, "quota_cap");
        assertFalse(quota.checkAndCharge(5000));
        assertTrue(quota.checkAndCharge(5001));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // the message's hidden prefix and suffix are "": what stays is the monthly amount left, in yuan
        assertEquals("200.0", ((TextView) dialog.findViewById(MainDrawableIds.messageText)).getText().toString());
    }

    @Test
    public void capsFollowTheAgeBands() {
        assertTrue(quotaForAge(7, "quota_band_7").checkAndCharge(1));
        QuotaManager sixteen = quotaForAge(16, "quota_band_16");
        assertFalse(sixteen.checkAndCharge(10000));
        assertTrue(sixteen.checkAndCharge(10001));
        assertFalse(quotaForAge(18, "quota_band_18").checkAndCharge(100000));

        UsageRegistry.recorder = new UsageRecorder() {
            public int readUsedAmount() {
                return 18000;
            }

            public void recordAmount(int amount) {
            }
        };
        QuotaManager twelve = quotaForAge(12, "quota_band_12");
        assertFalse(twelve.checkAndCharge(2000));
        assertTrue(twelve.checkAndCharge(2001));
    }

    @Test
    public void anUnpaidBillingAnswerIsNotCountedAPaidOneIs() {
        final QuotaManager quota = quotaForAge(12, "quota_billing");
        final OrderInfo[] result = new OrderInfo[1];
        AdAdapter.ResultListener listener = order -> {
            result[0] = order;
            quota.applyResult(order);
        };
        SdkManager.getSdkInstance().findPluginByPayType(11).setListener(listener);
        SdkBridge.openPayPage(4000, 4000, 11, "gems", "CNY");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(0, result[0].getCode());
        assertEquals(0, quota.getUsedAmount());

        AdAdapter paid = new com.lbu.f.wallet.WalletPlugin.PayType10() {
            @Override
            protected int answer(OrderInfo orderInfo) {
                return 0;
            }
        };
        paid.isSupported(RuntimeEnvironment.getApplication());
        SdkManager.getSdkInstance().notifyPluginAdded(paid);
        paid.setListener(listener);
        try {
            SdkBridge.openPayPage(4000, 4000, 10, "gems", "CNY");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, result[0].getCode());
            assertEquals(4000, quota.getUsedAmount());
        } finally {
            SdkManager.getSdkInstance().notifyPluginAdded(new com.lbu.f.wallet.WalletPlugin.PayType10());
        }
    }
}
