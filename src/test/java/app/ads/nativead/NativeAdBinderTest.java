package app.ads.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import ad.base.adapter.AdRequest;
import ads.nativead.view.NativeAd;
import ads.nativead.view.NativeAdBase;
import ads.nativead.view.ViewBinder;

@RunWith(RobolectricTestRunner.class)
public class NativeAdBinderTest {

    @Test
    public void deliversTheAdAndBindsTheTemplateViews() {
        Activity activity = GdtAds.launcher();
        AdRequest request = GdtAds.request(71, "native-1");

        new NativeAdBinder().loadAd(request);
        GdtAds.idle();
        assertEquals(AdRequest.STATE_LOADED, request.getState());
        NativeAd nativeAd = (NativeAd) request.getNativeAd();
        assertEquals("Native ad native-1", nativeAd.getHeadline());

        FrameLayout template = new FrameLayout(activity);
        TextView title = new TextView(activity);
        title.setText(nativeAd.getHeadline());
        template.addView(title);
        activity.addContentView(template, new ViewGroup.LayoutParams(-1, -1));
        nativeAd.registerView(new ViewBinder(new ViewBinder.Builder(template)), new ArrayList<View>(), null);
        GdtAds.idle();

        assertTrue(template.getChildAt(0) instanceof NativeAdContainer);
        GdtAds.text(activity, "Native ad native-1").performClick();
        assertTrue(request.isClicked());
        assertEquals(AdRequest.STATE_SHOWN, request.getState());
    }

    @Test
    public void aDownloadingAppAdReportsProgressButNotTheEnd() {
        final List<String> events = new ArrayList<>();
        NativeAd nativeAd = new NativeAd(GdtAds.launcher(), GdtAds.request(72, "native-2"));
        nativeAd.setAppDownloadListener(new NativeAdBase.AdListener() {
            @Override
            public void onProgress(int progress) {
                events.add("progress " + progress);
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }
        });
        NativeUnifiedADData downloading = (NativeUnifiedADData) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{NativeUnifiedADData.class},
                (proxy, method, args) -> method.getName().equals("getAppStatus") ? 4
                        : method.getName().equals("getProgress") ? 40 : null);

        new NativeAdBinder().handleAppStatus(downloading, nativeAd);

        assertEquals("[progress 40]", events.toString());
        assertFalse(events.contains("finish"));
    }
}
