package app.sensor;

import com.device.DeviceInfoUtils;

import app.ads.log.PrefsStore;

/** Keeps the device's OAID where the ad requests read it ({@link DeviceInfoUtils#getStoredSupplierId()}). */
public final class OaidStore {

    private OaidStore() {
    }

    /** Stores the OAID; whether ad tracking is limited is not kept (nothing reads it). */
    public static void save(String oaid, boolean limited) {
        PrefsStore.putString(DeviceInfoUtils.KEY_SUPPLIER_ID, oaid);
    }
}
