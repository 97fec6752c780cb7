package app.config;

import android.app.Application;
import android.util.Log;

import com.lbu.f.AdAdapter;

import app.boot.AdSdkManager;

import java.util.HashMap;

/**
 * The payment plug-in manager: on first use it loads the payment plug-ins it knows; those that load are found by pay
 * type.
 */
public class SdkManager {

    /** The payment plug-ins, by class name: the pay-option chooser and the wallet billing plug-ins (10, 11). */
    private static final String[] PLUGINS = {"com.g.payment.PayOptionProvider",
            "com.lbu.f.wallet.WalletPlugin$PayType10", "com.lbu.f.wallet.WalletPlugin$PayType11"};

    private static final SdkManager instance = new SdkManager();

    private final HashMap<Integer, AdAdapter> plugins = new HashMap<>();
    private boolean pluginsLoaded;

    public static SdkManager getSdkInstance() {
        instance.loadPlugins();
        return instance;
    }

    private synchronized void loadPlugins() {
        Application app = getApplication();
        if (pluginsLoaded || app == null) {
            return;
        }
        pluginsLoaded = true;
        for (String name : PLUGINS) {
            try {
                AdAdapter plugin = (AdAdapter) Class.forName(name).newInstance();
                if (plugin.isSupported(app)) {
                    notifyPluginAdded(plugin);
                }
            } catch (ReflectiveOperationException e) {
                Log.w("SdkManager", "payment plug-in " + name + " is not available", e);
            }
        }
    }

    public Application getApplication() {
        return AdSdkManager.getManager().getApplication();
    }

    public synchronized AdAdapter findPluginByPayType(int payType) {
        return plugins.get(payType);
    }

    public synchronized void notifyPluginAdded(AdAdapter plugin) {
        plugins.put(plugin.getAdType(), plugin);
    }
}
