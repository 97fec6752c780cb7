/*
 * Turns resolved native ad data into view controllers, shows them and tracks them by ad id so that
 * later close and click calls can find them. dispatchNativeAd picks a view class from the
 * request's ad type, and for one type also from its layout type and style, then hands it to show.
 * show registers the view and fits a close listener that drops both the view and its data entry.
 * One splash view is held apart from the id maps, and ids below zero are never stored as views.
 * Callers feed data in through putNativeData before dispatch.
 */
package ads.nativead.manager;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import ads.nativead.view.NativeAd;
import ads.nativead.template.InflatedOverlayAd;
import ads.nativead.template.NativeAdStyleView;
import ads.nativead.template.NativeBannerAd;
import ads.nativead.template.NativeDialogAd;
import ads.nativead.template.NativeDialogAdView;
import ads.nativead.template.NativeTemplateAdView2;
import ads.nativead.template.NativeTemplateView;
import ads.nativead.template.OverlayAdView;
import ads.nativead.template.PopupAdView;
import app.ads.view.AdViewController;
import app.ads.view.CloseListener;
import ads.nativead.view.NativeAdBase;
import app.boot.AdSdkManager;
import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class NativeAdManager {
    public String TAG = XorDecoder.decodeXor(new byte[]{}, 170);
    /**
     * Ad data keyed by ad id; putNativeData keeps the first entry for an id, and close or a failed
     * dispatch removes it.
     */
    private SparseArray<NativeAdBase> nativeDataArray = new SparseArray<NativeAdBase>();
    /**
     * View controllers keyed by ad id, filled only by show through putBaseNativeView, so ids below
     * zero are never present.
     */
    private SparseArray<AdViewController> nativeViewArray = new SparseArray<AdViewController>();
    /**
     * The single splash view; showNatSplash closes the previous one before replacing it, and a
     * close with ad id -1 clears it.
     */
    private NativeTemplateAdView2 nativeSplashView;

    /**
     * Returns null when the layout type matches none of the four constants, which dispatchNativeAd
     * treats as an error; a null layout type throws here.
     */
    private AdViewController getMsgViewByOpentype(final Context context, final AdRequest request, final NativeAd nativeAd) {
        AdViewController view = null;
        final String layoutType = request.getLayoutType();
        final int style = request.getStyle();
        if (layoutType.equals(StringDecoder.decode(new byte[]{}, 204))) {
            view = new OverlayAdView(context, nativeAd);
        } else if (layoutType.equals(StringDecoder.decode(new byte[]{}, 13))) {
            view = new NativeDialogAdView(context, nativeAd);
        } else if (layoutType.equals(StringDecoder.decode(new byte[]{}, 117))) {
            // Style 5 gives a banner, styles 6, 7 and 8 give the inflated overlay (style 7, for
            // example), and any other style gives the style view.
            if (style == 5) {
                view = new NativeBannerAd(context, nativeAd);
            } else if (style > 5 && style < 9) {

                view = new InflatedOverlayAd(context, nativeAd);
            } else {

                view = new NativeAdStyleView(context, nativeAd);
            }

        } else if (layoutType.equals(XorDecoder.decodeXor(new byte[]{}, 141))) {
            // Styles 16 to 18 give the template view, and every other style, such as 3, falls back
            // to the dialog ad.
            switch (style) {
                case 16:
                case 17:
                case 18:
                    view = new NativeTemplateView(context, nativeAd);
                    break;
                default:
                    view = new NativeDialogAd(context, nativeAd);
                    break;
            }
        }
        return view;
    }




    private void show(final AdRequest request, final AdHost host, AdViewController view) {
        // The listener is set before the view is stored so that any later close removes what this
        // method registers.
        view.setOnCloseListener(new CloseListener() {

            @Override
            public void onClose() {
                // Splash views carry ad id -1, so their close only clears nativeSplashView; other
                // ids drop both the view and the data entry.
                if (request.getAdId() != -1) {
                    removeBaseNativeView(request.getAdId());
                    removeNativeData(request.getAdId());
                } else {
                    nativeSplashView = null;
                }
            }
        });
        // A negative id is ignored here, so such views can't be found later through
        // getBaseNativeViewById.
        putBaseNativeView(request.getAdId(), view);

        // Without a host, the view reports through a callback that AdManager2 builds for this
        // request.
        if (host != null) {
            view.showAd(host);
        } else {
            view.showAd(AdManager2.sharedInstance().createAdCallback(request));
        }
    }


    public boolean closeEmbeddedAd(AdRequest rq) {
        // Looks up the request registered under the same id, detaches rq from it as a child, then
        // closes the view stored under that id; it returns false on every path.
        AdRequest request = AdManager2.sharedInstance().getAdById(rq.getAdId());
        if (request != null) {
            request.removeChild(rq);
            AdViewController view = nativeViewArray.get(rq.getAdId());
            if (view != null) {
                view.closeAd();
            }
        }
        return false;
    }


    public void closeNativeAD(String placement) {
        try {
            // Only the first entry whose placement matches and that still has a live view is
            // closed, because the loop breaks after it.
            for (int i = 0; i < nativeDataArray.size(); i++) {
                NativeAdBase data = nativeDataArray.valueAt(i);
                AdRequest request = data.getAdData();
                LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 151),
                        StringDecoder.decode(new byte[]{}, 89) + request.getPlacement());
                if (TextUtils.equals(request.getPlacement(), placement)
                        && nativeViewArray.get(request.getAdId()) != null) {
                    LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 90),
                            XorDecoder.decodeXor(new byte[]{}, 225) + request.getAdId());
                    closeNativeAdById(request.getAdId());
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception in the scan, such as a null request from getAdData, is logged and the
            // rest of the scan is skipped.
            LogUtils.logDebugAltThrowable(XorDecoder.decodeXor(new byte[]{}, 217),
                    StringDecoder.decode(new byte[]{}, 255), e);
        }
    }

    public void closeNativeAdById(int nativeId) {
        final AdViewController view = getBaseNativeViewById(nativeId);
        if (view != null) {
            view.closeAd();
        }
    }


    public boolean dispatchNativeAd(final AdRequest request, AdHost host) {
        final Application context;
        AdViewController view = null;
        LogUtils.logDebugSimple(TAG, StringDecoder.decode(new byte[]{}, 93) + request.getAdId());
        String adType = request.getAdType();

        // Ad data comes from AdManager2; null means nothing is shown and false is returned.
        NativeAdBase data = AdManager2.sharedInstance().resolvePluginAd(request);

        // Every view here is built with the application context.
        context = AdSdkManager.getManager().getApplication();
        final NativeAd nativeAd = (NativeAd) data;
        final String detail = request.getDetail();

        if (data == null) {
            LogUtils.logDebugSimple(TAG, StringDecoder.decode(new byte[]{}, 213));
            return false;
        }


        // The ad type picks the path: one type defers to getMsgViewByOpentype, one builds a popup,
        // and one builds a template view.
        if (adType.equals(StringDecoder.decode(new byte[]{}, 78))) {
            view = getMsgViewByOpentype(context, request, nativeAd);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 204))) {
            view = new PopupAdView(context, nativeAd);
            // For the popup, one extra is copied under a second key and another extra is set to a
            // fixed value before showing.
            request.putExtra(XorDecoder.decodeXor(new byte[]{}, 192),
                    request.getExtra(StringDecoder.decode(new byte[]{}, 22)));
            request.putExtra(XorDecoder.decodeXor(new byte[]{}, 18), StringDecoder.decode(new byte[]{}, 96));
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 183))) {
            view = new NativeTemplateAdView2(context, nativeAd);
        } else {
            // An unknown ad type records an error on the request and drops the stored data, so a
            // retry must put the data again.
            request.recordError(XorDecoder.decodeXor(new byte[]{}, 94),
                    StringDecoder.decode(new byte[]{}, 150) + detail);
            LogUtils.logDebugSimple(TAG, XorDecoder.decodeXor(new byte[]{}, 2) + detail);
            removeNativeData(request.getAdId());
            return false;
        }

        // Reached when getMsgViewByOpentype matched no layout type; the data entry is dropped just
        // as it is for an unknown type.
        if (view == null) {
            request.recordError(StringDecoder.decode(new byte[]{}, 194), StringDecoder.decode(new byte[]{}, 80));
            LogUtils.logDebugSimple(TAG, XorDecoder.decodeXor(new byte[]{}, 75));
            removeNativeData(request.getAdId());
            return false;
        }

        show(request, host, view);
        return true;
    }

    public void eventCallBack(int adId, int eventType, Object data) {
        AdViewController view = nativeViewArray.get(adId);
        // Only event type 1 is handled, forwarding a click to the stored view; other types are
        // ignored.
        switch (eventType) {
            case 1:
                if (view != null) {
                    view.onClick();
                }
                break;
        }
    }


    public AdViewController getBaseNativeViewById(int adId) {
        if (adId >= 0) {
            return nativeViewArray.get(adId);
        }
        return null;
    }


    public Object getNativeDataById(int adId) {
        if (adId >= 0) {
            return nativeDataArray.get(adId);
        }
        return null;
    }


    /**
     * Catches any Throwable, such as a failed cast when data is not a NativeAd, and reports it by
     * returning false.
     */
    public boolean openEmbeddedAd(NativeAdBase data, AdHost host) {
        try {
            show(data.getAdData(), host, new NativeTemplateAdView2(AdSdkManager.getManager().getApplication(),
                    (NativeAd) data));
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }


    public void putBaseNativeView(int adId, AdViewController baseNativeAdView) {
        if (adId >= 0) {
            nativeViewArray.put(adId, baseNativeAdView);
        }
    }

    public void putNativeData(int adId, Object nativeAd) {
        if (adId >= 0) {
            // A duplicate id keeps the existing entry, and a value that is not a NativeAdBase
            // makes the cast throw.
            if (nativeDataArray.get(adId) != null) {
                return;
            }
            nativeDataArray.put(adId, (NativeAdBase) nativeAd);
        }
    }


    public void removeBaseNativeView(int adId) {
        if (adId >= 0) {
            nativeViewArray.remove(adId);
        }
    }

    /**
     * Unlike the other accessors, there is no check for negative ids; a missing id only logs.
     */
    public void removeNativeData(int adId) {
        LogUtils.logDebug(TAG, XorDecoder.decodeXor(new byte[]{}, 32));
        if (nativeDataArray.get(adId) != null) {
            LogUtils.logDebug(TAG, XorDecoder.decodeXor(new byte[]{}, 125) + adId
                    + StringDecoder.decode(new byte[]{}, 219) + nativeDataArray.size());
            nativeDataArray.remove(adId);
            LogUtils.logDebug(TAG, XorDecoder.decodeXor(new byte[]{}, 175) + nativeDataArray.size());
        } else {
            LogUtils.logDebug(TAG, XorDecoder.decodeXor(new byte[]{}, 74) + adId);
        }

    }

    public void showNatSplash(NativeAdBase data) {
        if (nativeSplashView != null) {
            nativeSplashView.closeAd();
        }
        AdRequest request = data.getAdData();
        nativeSplashView = new NativeTemplateAdView2(AdSdkManager.getManager().getApplication(), (NativeAd) data);
        // The splash is always shown through AdManager2's callback rather than a host.
        show(request, AdManager2.sharedInstance().createAdCallback(request), nativeSplashView);
    }
}
