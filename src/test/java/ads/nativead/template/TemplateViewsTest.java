package ads.nativead.template;

import static ads.nativead.NativeViews.host;
import static ads.nativead.NativeViews.showsBitmap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.base.IInApp;

import org.dordaza.w.AppActivity;
import org.dordaza.w.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import ads.nativead.view.AdContainerView;
import ads.nativead.view.NativeAd;
import ads.nativead.view.NativeAdBase;
import ads.nativead.view.ViewBinder;
import app.ads.log.DeviceInfo;
import app.ads.view.NativeAdView;
import app.boot.AdSdkManager;

/**
 * The templates NativeAdManager makes for the "message" layout (style view, banner, inflated overlay), each made
 * as the manager makes it and shown through the AdHost the caller gives.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateViewsTest {
    private Activity activity;
    private AdHost host;
    private Bitmap image;
    private Bitmap icon;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        host = host(activity);
        image = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        icon = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
    }

    private NativeAd nativeAd(int style, int subStyle) {
        HashMap<String, String> params = new HashMap<>();
        params.put(AdRequest.KEY_ID, "31");
        params.put(AdRequest.KEY_STYLE, String.valueOf(style));
        params.put(AdRequest.KEY_SUB_STYLE, String.valueOf(subStyle));
        NativeAd ad = new NativeAd(RuntimeEnvironment.getApplication(), new AdRequest(params));
        ad.setTitle("Castle Builder");
        ad.setHeadline("Castle Builder HD");
        ad.setDescription("Build a castle with friends");
        ad.setCallToAction("Install");
        ad.setAdvertiser("Brick Games");
        ad.setIconImage(icon);
        ad.setMainImage(image);
        return ad;
    }

    private void showThenClose(NativeAdView view, int closeId) {
        view.showAd(host);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.isAttachedToWindow());
        assertTrue(showsBitmap(view, image));
        assertTrue(showsBitmap(view, icon));

        View close = view.findViewById(closeId);
        assertNotNull(close);
        assertTrue(close.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(view.getParent());
        assertEquals(0, view.getChildCount());
    }

    @Test
    public void styleViewShowsTitleTextButtonAndImage() {
        NativeAdStyleView view = new NativeAdStyleView(RuntimeEnvironment.getApplication(), nativeAd(0, 2));
        assertEquals("Castle Builder", ((TextView) view.findViewById(R.id.tpl_title)).getText().toString());
        assertEquals("Build a castle with friends", ((TextView) view.findViewById(R.id.tpl_desc)).getText().toString());
        assertEquals("Install", ((TextView) view.findViewById(R.id.tpl_cta)).getText().toString());
        showThenClose(view, R.id.tpl_close);
    }

    @Test
    public void bannerShowsHeadlineAdvertiserButtonAndImage() {
        NativeBannerAd view = new NativeBannerAd(RuntimeEnvironment.getApplication(), nativeAd(5, 0));
        assertEquals("Castle Builder HD", ((TextView) view.findViewById(R.id.tpl_title)).getText().toString());
        assertEquals("Brick Games", ((TextView) view.findViewById(R.id.tpl_sponsored)).getText().toString());
        assertEquals("Install", ((TextView) view.findViewById(R.id.tpl_cta)).getText().toString());
        showThenClose(view, R.id.tpl_close);
    }

    @Test
    public void inflatedOverlayShowsImageAndLogo() {
        InflatedOverlayAd view = new InflatedOverlayAd(RuntimeEnvironment.getApplication(), nativeAd(7, 0));
        showThenClose(view, R.id.tpl_close);
    }

    @Test
    public void styleViewSubstyleTenShowsTheNetworkMediaViewWithoutAnImage() {
        NativeAd ad = nativeAd(0, 10);
        ad.setMainImage(null);
        View media = new View(RuntimeEnvironment.getApplication());
        ad.setMediaView(media);
        NativeAdStyleView view = new NativeAdStyleView(RuntimeEnvironment.getApplication(), ad);

        view.showAd(host);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.isAttachedToWindow());
        assertTrue(media.isAttachedToWindow());

        ImageView close = (ImageView) ((ViewGroup) view.getChildAt(0)).getChildAt(1);
        assertTrue(close.performClick());
        assertNull(view.getParent());
    }

    @Test
    public void adWithNeitherImageNorMediaIsNotShown() {
        NativeAd ad = nativeAd(5, 0);
        ad.setMainImage(null);
        ad.setDescription(null);
        NativeBannerAd view = new NativeBannerAd(RuntimeEnvironment.getApplication(), ad);

        view.showAd(host);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(view.getParent());
    }

    /** An activity of the Tencent SDK's in-app kind: the only kind that gets the named ad containers. */
    public static class InAppActivity extends Activity implements IInApp {
    }

    @Test
    public void inflatedOverlayGivesTheWidenedContainerItsMatchParentWidthBackOnClose() {
        // as the resume callback does (BaseApp registers its callbacks only once a run, in the first test)
        AdSdkManager.getManager().setCurrentActivity(Robolectric.buildActivity(InAppActivity.class).setup().get());
        ViewGroup parent = AdManager2.sharedInstance().getContainer("");
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, parent.getLayoutParams().width);
        InflatedOverlayAd view = new InflatedOverlayAd(RuntimeEnvironment.getApplication(), nativeAd(7, 0));
        view.showAd(host);
        assertTrue(parent.getLayoutParams().width > 0);

        view.findViewById(R.id.tpl_close).performClick();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, parent.getLayoutParams().width);
    }

    private PopupAdView popup(int size) {
        NativeAd ad = nativeAd(3, 0);
        ad.getAdRequest().putParam(AdRequest.KEY_ID, String.valueOf(size)); // x, y, width and height read this key
        ad.getAdRequest().putParam(AdRequest.KEY_TYPE, "popup");
        PopupAdView view = new PopupAdView(RuntimeEnvironment.getApplication(), ad);
        view.showAd(host);
        return view;
    }

    @Test
    public void popupOverflowingTheScreenBottomIsCutInHeightAndOneStartingBelowItIsRefused() {
        int screenH = DeviceInfo.getScreenSize(RuntimeEnvironment.getApplication()).getSecond();
        PopupAdView view = popup(screenH / 2 + 20);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertNotNull(view.getParent());
        assertEquals(screenH / 2 + 20, lp.width);
        assertEquals(screenH, lp.topMargin + lp.height);

        assertNull(popup(screenH + 10).getParent());
    }

    @Test
    public void containerViewTakesARootBackground() {
        AdContainerView view = new AdContainerView(RuntimeEnvironment.getApplication());
        view.setRootViewBg(Color.RED);
        assertEquals(Color.RED, ((ColorDrawable) view.getBackground()).getColor());
    }

    @Test
    public void bannerBindsItsSponsoredTextAsSponsoredTextNotAsPrivacyInfo() {
        NativeAd ad = nativeAd(5, 0);
        final ViewBinder[] bound = new ViewBinder[1];
        ad.setViewBinderListener(new NativeAdBase.ViewBinderListener() {
            @Override
            public void onBind(ViewBinder binder, List<View> list, FrameLayout.LayoutParams layoutParams) {
                bound[0] = binder;
            }
        });
        new NativeBannerAd(RuntimeEnvironment.getApplication(), ad).showAd(host);

        assertEquals(R.id.tpl_sponsored, bound[0].getSponsoredText());
        assertEquals(0, bound[0].getPrivacyInfoId());
    }
}
