package com.g.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import app.config.OrderInfo;
import app.config.SdkManager;

import org.dordaza.w.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pay-option chooser as the payment plug-in manager loads it. */
@RunWith(RobolectricTestRunner.class)
public class PayOptionProviderTest {

    @Test
    public void theManagerLoadsTheChooserAndAnUnloadedChooserAnswersNotPaid() {
        Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertEquals(PayOptionProvider.class, SdkManager.getSdkInstance().findPluginByPayType(PayOptionProvider.OPTION_ID).getClass());

        final OrderInfo[] answer = new OrderInfo[1];
        PayOptionProvider unloaded = new PayOptionProvider();
        unloaded.setListener(order -> answer[0] = order);
        OrderInfo order = new OrderInfo();
        unloaded.showAd(activity, order);
        assertSame(order, answer[0]);
        assertEquals(-2, order.getCode());
        assertEquals(PayOptionProvider.OPTION_ID, order.getPayMode());
    }
}
