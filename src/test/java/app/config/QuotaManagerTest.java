package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
    public void anOrderMeetsTheCapsEachPaidAnswerCountsOnceAndTheNextOverTheCapIsRefused() {
        NoticeManager.getInstance().saveLevel(12);
        // the wallet stand-in answers unpaid: not counted
        SdkBridge.openPayPage(4000, 4000, 11, "gems", "CNY");
        shadowOf(Looper.getMainLooper()).idle();

        final int[] answered = {0};
        AdAdapter paid = new com.lbu.f.wallet.WalletPlugin.PayType10() {
            @Override
            protected int answer(OrderInfo orderInfo) {
                answered[0]++;
                return 0;
            }
        };
        paid.isSupported(RuntimeEnvironment.getApplication());
        // a listener the plug-in has before the orders (as the pay dialog sets one) still hears every answer
        final int[] heard = {0};
        paid.setListener(order -> heard[0]++);
        SdkManager.getSdkInstance().notifyPluginAdded(paid);
        try {
            for (int i = 0; i < 4; i++) {
                SdkBridge.openPayPage(4000, 4000, 10, "gems", "CNY");
                shadowOf(Looper.getMainLooper()).idle();
            }
            // 16000 of the month's 20000 are paid: 4500 more is refused before the plug-in, and the dialog says what is left
            SdkBridge.openPayPage(4500, 4500, 10, "gems", "CNY");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(4, answered[0]);
            assertEquals(4, heard[0]);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("40.0", ((TextView) dialog.findViewById(MainDrawableIds.messageText)).getText().toString());
        } finally {
            SdkManager.getSdkInstance().notifyPluginAdded(new com.lbu.f.wallet.WalletPlugin.PayType10());
        }
    }
}
