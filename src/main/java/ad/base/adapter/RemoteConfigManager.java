package ad.base.adapter;

import com.config.ConfigStore;

import app.ads.log.LogUtils;
import app.boot.SdkManager;
import app.sdk.bridge.SplashManager;

/**
 * The cold-start splash: picks the network that the remote config names for it and opens that network's splash
 * with the ids the config gives.
 */
public final class RemoteConfigManager {
    public static final String KEY_ADAPTER = "splash_adapter";
    public static final String KEY_APP_ID = "splash_app_id";
    public static final String KEY_PLACEMENT_ID = "splash_placement_id";
    public static final String KEY_PARTNER_ID = "splash_partner_id";
    public static final String KEY_ADMOB_ID = "splash_admob_id";

    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    public static RemoteConfigManager sharedInstance() {
        return INSTANCE;
    }

    /** Takes the remote switches (SdkManager.startSdk), then opens the splash they name; the launch's overlay then goes. */
    public void selectAndLoad() {
        SdkManager.getShared().startSdk(new SdkManager.SdkCallback() {
            @Override
            public void onDone() {
                openConfiguredSplash();
                SplashManager.getInstance().hideOverlay();
            }
        });
    }

    private void openConfiguredSplash() {
        BaseAdAdapter adapter = AdManager2.sharedInstance().findPlugin(ConfigStore.getValue(KEY_ADAPTER));
        if (adapter == null) {
            LogUtils.logDebug("RemoteConfigManager", "no splash network is registered under the configured name");
            return;
        }
        adapter.openSplash(ConfigStore.getValue(KEY_APP_ID), ConfigStore.getValue(KEY_PLACEMENT_ID),
                ConfigStore.getValue(KEY_PARTNER_ID), ConfigStore.getValue(KEY_ADMOB_ID));
    }
}
