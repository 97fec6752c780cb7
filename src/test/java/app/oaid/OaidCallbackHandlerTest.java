package app.oaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.device.DeviceInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.sensor.MsaVersion;

@RunWith(RobolectricTestRunner.class)
public class OaidCallbackHandlerTest {

    /** What the device-identifier SDK hands its listener. */
    public static class Supplier {
        private final String oaid;

        Supplier(String oaid) {
            this.oaid = oaid;
        }

        public String getOAID() {
            return oaid;
        }
    }

    @Test
    public void storesTheFirstIdItIsHandedAndTellsTheOwnerOnce() {
        OaidState.callbackInProgress().set(false);
        final int[] told = {0};
        OaidCallbackHandler handler = new OaidCallbackHandler(new OaidCallbacks() {
            @Override
            public void onOaidReady() {
                told[0]++;
            }
        }, MsaVersion.V26_);

        assertNull(handler.invoke(null, null, new Object[]{new Supplier("first-id")}));
        handler.invoke(null, null, new Object[]{new Supplier("second-id")});
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("first-id", DeviceInfoUtils.getStoredSupplierId());
        assertEquals(1, told[0]);
    }
}
