package com.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import app.boot.SdkManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class ConfigStoreTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        ConfigStore.values.clear();
        ConfigStore.restored = false;
    }

    @After
    public void tearDown() throws Exception {
        ConfigStore.configUrl = "";
    }

    private static void awaitMain(boolean[] flag) throws InterruptedException {
        for (int i = 0; i < 200 && !flag[0]; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void startLoadsTheSwitchesAndKeepsThemForTheNextStart() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"channel\":\"c7\",\"notice\":1}"));
        ConfigStore.configUrl = server.url("/config").toString();
        final boolean[] done = {false};

        SdkManager.getShared().startSdk(new SdkManager.SdkCallback() {
            @Override
            public void onDone() {
                done[0] = true;
            }
        });
        awaitMain(done);

        assertTrue(done[0]);
        assertEquals("/config", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        assertEquals("c7", ConfigStore.getValue("channel"));
        assertEquals("1", SdkManager.getShared().decrypt("notice"));

        // next start: nothing in memory, the server does not answer
        ConfigStore.values.clear();
        ConfigStore.restored = false;
        ConfigStore.configUrl = "";
        assertEquals("c7", ConfigStore.getValue("channel"));
    }

    @Test
    public void aFailedAnswerStillCallsBackAndKeepsTheOldValues() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"channel\":\"c1\"}"));
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"channel\":\"bad\"}"));
        server.enqueue(new MockResponse().setBody("not json"));
        ConfigStore.configUrl = server.url("/config").toString();
        for (int i = 0; i < 3; i++) {
            final boolean[] done = {false};
            ConfigStore.load(new ConfigStore.Callback() {
                @Override
                public void onLoaded() {
                    done[0] = true;
                }
            });
            awaitMain(done);
            assertTrue(done[0]);
        }
        assertEquals("c1", ConfigStore.getValue("channel"));
        assertEquals("", ConfigStore.getValue("missing"));
    }
}
