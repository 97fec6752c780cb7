package ads.nativead.manager;

import static ads.nativead.NativeViews.host;
import static ads.nativead.NativeViews.showsBitmap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.dordaza.w.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.droidsonroids.gif.GifImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdRequest;
import ad.base.adapter.NativeAdProxy;
import ads.nativead.template.OverlayAdView;
import ads.nativead.view.NativeAd;
import ads.nativead.view.NativeAdBase;
import ads.nativead.view.ViewBinder;

@RunWith(RobolectricTestRunner.class)
public class NativeAdManagerTest {
    private static final int AD_ID = 240;

    private Activity activity;
    private AdHost host;
    private NativeAdManager manager;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        host = host(activity);
        manager = NativeAdProxy.getInstance().service;
    }

    private AdRequest request(String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put(AdRequest.KEY_ID, String.valueOf(AD_ID));
        params.put(AdRequest.KEY_TYPE, type);
        return new AdRequest(params);
    }

    private NativeAd nativeAd(AdRequest request, Bitmap image, Bitmap icon) {
        NativeAd ad = new NativeAd(RuntimeEnvironment.getApplication(), request);
        ad.setTitle("Play now");
        ad.setHeadline("Castle Builder");
        ad.setDescription("Build a castle with friends");
        ad.setIconImage(icon);
        ad.setMainImage(image);
        return ad;
    }

    @Test
    public void dispatchedOverlayShowsTheAdImageInTheActivityAndItsCloseControlRemovesIt() {
        AdRequest request = request("");
        Bitmap image = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        Bitmap icon = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        NativeAd ad = nativeAd(request, image, icon);
        final List<ViewBinder> bound = new ArrayList<>();
        ad.setViewBinderListener(new NativeAdBase.ViewBinderListener() {
            @Override
            public void onBind(ViewBinder binder, List<View> clickViews, FrameLayout.LayoutParams params) {
                bound.add(binder);
            }
        });
        NativeAdProxy.getInstance().putNativeData(AD_ID, ad);

        assertTrue(manager.dispatchNativeAd(request, host));
        shadowOf(Looper.getMainLooper()).idle();

        OverlayAdView view = find(activity.getWindow().getDecorView(), OverlayAdView.class);
        assertNotNull(view);
        assertSame(view, manager.getBaseNativeViewById(AD_ID));
        assertTrue(showsBitmap(view, image));
        assertTrue(showsBitmap(view, icon));
        // the frame over the picture is a border with a see-through middle
        Bitmap frame = ((BitmapDrawable) find(view, GifImageView.class).getBackground()).getBitmap();
        assertEquals(0, Color.alpha(frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2)));
        assertEquals(255, Color.alpha(frame.getPixel(0, 0)));
        assertEquals(1, bound.size());
        assertSame(view, bound.get(0).getMainView().getParent());

        List<ImageView> images = new ArrayList<>();
        collect(view, ImageView.class, images);
        ImageView close = null;
        for (ImageView candidate : images) {
            if (candidate.hasOnClickListeners()) {
                close = candidate;
            }
        }
        assertNotNull(close);
        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(find(activity.getWindow().getDecorView(), OverlayAdView.class));
        assertNull(manager.getBaseNativeViewById(AD_ID));
        assertNull(manager.getNativeDataById(AD_ID));
    }

    @Test
    public void dispatchRefusesAnUnknownTypeOrMissingDataAndShowsNothing() {
        AdRequest request = request("no-such-type");
        NativeAdProxy.getInstance().putNativeData(AD_ID, nativeAd(request,
                Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888), null));

        assertFalse(manager.dispatchNativeAd(request, host));
        assertNull(manager.getNativeDataById(AD_ID));
        assertNull(manager.getBaseNativeViewById(AD_ID));

        assertFalse(manager.dispatchNativeAd(request(""), host));
        assertNull(find(activity.getWindow().getDecorView(), OverlayAdView.class));
    }

    @Test
    public void aClickForAnAdWithNoViewIsIgnored() {
        manager.eventCallBack(AD_ID, NativeAdProxy.EventType.callbackType, null);
        assertNull(manager.getBaseNativeViewById(AD_ID));
    }

    private static <T extends View> T find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found.isEmpty() ? null : found.get(0);
    }

    private static <T extends View> void collect(View root, Class<T> type, List<T> out) {
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, out);
            }
        }
    }
}
