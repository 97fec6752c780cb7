/*
 * Initializes the GDT ad SDK once with AdManager2's application and the given app id, enables
 * multi-process mode, and sets a hostname verifier on Apache's default SSL socket factory.
 */
package app.ads.nativead;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;

import ad.base.adapter.AdManager2;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.SSLSocketFactory;

public class GdtSdkInitializer {
    public static boolean initialized;

    public static void init(String appId) {
        // A null appId leaves the flag false, so a later call can still initialize.
        if (!initialized && appId != null) {
            GDTAdSdk.init(AdManager2.sharedInstance().getApplication(), appId);
            MultiProcessFlag.setMultiProcess(true);

            SSLSocketFactory sslFactory = SSLSocketFactory.getSocketFactory();
            sslFactory.setHostnameVerifier(new BrowserCompatHostnameVerifier());
            initialized = true;
        }
    }
}
