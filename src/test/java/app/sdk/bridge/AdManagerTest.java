package app.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.sdk.core.base.loader.AdSdkHolder;
import app.sdk.core.base.loader.api.AdSdk;
import app.sdk.core.base.loader.listener.AdLoadListener;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /** The ad-code SDK as the program that loads this plug-in hands it in: it answers after a number of tries. */
    static class HostSdk implements AdSdk {
        final List<String> calls = new ArrayList<>();
        final int failingTries;
        int retriesAllowed;

        HostSdk(int failingTries) {
            this.failingTries = failingTries;
        }

        @Override
        public void init(Context context, String adId) {
            calls.add("init " + adId);
        }

        @Override
        public void loadWithRetry(int maxRetries, AdLoadListener listener) {
            retriesAllowed = maxRetries;
            if (failingTries < maxRetries) {
                listener.loadSuccess("code-after-" + failingTries);
            } else {
                listener.loadFailed("gave up after " + maxRetries);
            }
        }

        @Override
        public void reportState(boolean success, String message) {
            calls.add("state " + success + " " + message);
        }
    }

    @After
    public void tearDown() {
        AdSdkHolder.sdk = null;
    }

    @Test
    public void loadAdAllowsItsRetriesAndReportsTheResult() {
        HostSdk sdk = new HostSdk(3);
        AdSdkHolder.sdk = sdk;
        final List<Boolean> results = new ArrayList<>();
        AdManager manager = new AdManager();
        manager.setResultListener(results::add);

        manager.loadAd(RuntimeEnvironment.getApplication(), "ad-7");
        assertEquals("init ad-7", sdk.calls.get(0));
        assertEquals(100, sdk.retriesAllowed);
        assertTrue(results.get(0));
        assertEquals("code-after-3", manager.getAdCode());

        AdSdkHolder.sdk = new HostSdk(500);
        manager.loadAd(RuntimeEnvironment.getApplication(), "ad-8");
        assertFalse(results.get(1));
        assertEquals("gave up after 100", manager.getAdCode());
    }
}
