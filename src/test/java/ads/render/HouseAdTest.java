package ads.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HouseAdTest {

    @Test
    public void showIsReportedOnceAndAClickOpensTheTarget() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAd ad = new NativeAd(activity);
        ad.setClickType(NativeAdLoader.Ad_Click_Type_Web);
        ad.setTargetUrl("https://example.org/landing");
        final int[] events = new int[2];
        FrameLayout view = new FrameLayout(activity);
        ad.registerView(view, new NativeAdLoader.AdActionListener() {
            @Override
            public void onShow() {
                events[0]++;
            }

            @Override
            public void onClick() {
                events[1]++;
            }

            @Override
            public void onError() {
            }
        });
        activity.setContentView(view);
        ad.showReport();
        assertEquals(1, events[0]);

        view.performClick();
        assertEquals(1, events[1]);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/landing", opened.getDataString());
    }

    @Test
    public void downloadManagerSavesTheAppAndReportsProgress() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[4096])));
        server.start();
        String url = server.url("/app.apk").toString();
        final CountDownLatch done = new CountDownLatch(1);
        final String[] path = new String[1];
        final int[] lastProgress = new int[1];
        DownloadManager.getInstance().downLod(RuntimeEnvironment.getApplication(), url, 1,
                new DownloadManager.InstallListener() {
                    @Override
                    public void installed(String packageName) {
                    }

                    @Override
                    public void onDownloadSuccess(String savedPath, DownloadManager.DownloadListener2 listener2) {
                        path[0] = savedPath;
                        done.countDown();
                    }

                    @Override
                    public void onDownloading(int progress) {
                        lastProgress[0] = progress;
                    }

                    @Override
                    public void onDownloadFail(String msg) {
                        done.countDown();
                    }

                    @Override
                    public void uninstalled(String savedPath) {
                    }
                });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper();
        assertNotNull(path[0]);
        assertEquals(4096, new File(path[0]).length());
        assertEquals(100, lastProgress[0]);
        assertEquals("/app.apk", server.takeRequest().getPath());
        server.shutdown();
    }

    @Test
    public void aStoredAnswerIsReadBackAndARefusalReachesTheCaller() {
        NativeAdLoader loader = new NativeAdLoader(RuntimeEnvironment.getApplication(), "p1");
        final String[] failed = new String[1];
        NativeAdLoader.NativeListLoadCallback callback = new NativeAdLoader.NativeListLoadCallback() {
            @Override
            public void loadFailed(String msg) {
                failed[0] = msg;
            }

            @Override
            public void loadSuccess(List<NativeAd> nativeAdDataList) {
                fail("a refused answer gives no ads");
            }
        };
        loader.loadCachedAd("p1", callback, "offline");
        assertEquals("offline", failed[0]);

        // The answer's keys are hidden strings; the code reads them as "".
        loader.saveCache("{\"\":503}", "p1");
        loader.loadCachedAd("p1", callback, "offline");
        assertEquals("503", failed[0]);
    }
}
