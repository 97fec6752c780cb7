/*
 * Receives the ad library's callbacks for one native express ad request and passes them on to the
 * shared AdRequest. A load stores the first view in the loader's map, keyed by ad id, and starts
 * rendering. A successful render binds the view to the NativeAd, then either hands the ad on at
 * once or submits its eCPM as a bid. Exposure, click, close and no-ad events are relayed to the
 * request. The loader's view map is the shared state: onADLoaded fills it, and it is emptied when
 * the ad is shown in a container or when the loader releases the request.
 */
package app.ads.nativead;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import app.report.ad.AdReporter;
import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import app.core.util.JsonUtils;
import ads.nativead.view.NativeAd;
import ads.nativead.view.NativeAdBase;
import app.common.ImageCache;
import app.ads.log.Analytics;
import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.util.List;

/**
 * One instance serves a single request. The three fields are set at construction and captured by
 * every anonymous callback below, so those callbacks always act on this request, ad and loader.
 */
class NativeAdListener implements NativeExpressAD.NativeExpressADListener {
    final NativeAd nativeAd;
    final AdRequest adRequest;
    /**
     * Owner of the view map and the template width, both of which this listener reads and updates.
     */
    final NativeExpressLoader loader;

    NativeAdListener(NativeExpressLoader loader, AdRequest adRequest, NativeAd nativeAd) {
        this.loader = loader;
        this.adRequest = adRequest;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        String msg = XorDecoder.decodeXor(new byte[]{}, 205) + adRequest.getAdId();
        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 59), msg);
        // The load is signalled before the list is checked, so an empty list still reports loaded
        // and then fails in the else branch.
        adRequest.onLoaded();
        if (adList.size() > 0) {
            // Only the first view is used, because requestAd asks for exactly one ad.
            NativeExpressADView adView = adList.get(0);
            // Stored by ad id so that onRender can read its eCPM for the win notice, and releaseAd
            // can send a loss notice if the ad is never shown. A second load for the same id
            // overwrites the entry.
            loader.getAdViews().put(adRequest.getAdId(), adView);
            // The extra-info value is copied onto the request only when the view and its map exist
            // and the looked-up entry is a non-empty string. The cast assumes that entry is a
            // String.
            if (adView != null
                    && adView.getExtraInfo() != null
                    && !TextUtils.isEmpty((String) adView.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 160)))){
                adRequest.putExtra(XorDecoder.decodeXor(new byte[]{}, 216), (String) adView.getExtraInfo().get(XorDecoder.decodeXor(new byte[]{}, 223)));
            }

            assert adView != null;
            // 2 为视频类广告
            if (adView.getBoundData().getAdPatternType() == 2) {
                msg = XorDecoder.decodeXor(new byte[]{}, 48) + adRequest.getAdId();
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 218), msg);
                // The video is preloaded and the media listener attached before render(). Each
                // listener method only logs the stage with the ad id, except onVideoError, which
                // also reports the code and message to the request.
                adView.preloadVideo();
                adView.setMediaListener(new NativeExpressMediaListener () {
                    @Override
                    public void onVideoError(NativeExpressADView adView, AdError adError) {
                        // The int error code becomes a string by concatenation with an empty
                        // string.
                        adRequest.reportError(adError.getErrorCode()+"",adError.getErrorMsg());
                        String msg = XorDecoder.decodeXor(new byte[]{}, 194) + adRequest.getAdId() + XorDecoder.decodeXor(new byte[]{}, 57) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, 213) + adError.getErrorCode();
                        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 216), msg);
                    }

                    @Override
                    public void onVideoInit(NativeExpressADView adView) {
                        String msg = StringDecoder.decode(new byte[]{}, 41) + adRequest.getAdId();
                        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 243), msg);
                    }

                    @Override
                    public void onVideoLoading(NativeExpressADView adView) {
                        String msg = XorDecoder.decodeXor(new byte[]{}, 231) + adRequest.getAdId();
                        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 196), msg);
                    }

                    @Override
                    public void onVideoCached(NativeExpressADView adView) {
                        String msg = XorDecoder.decodeXor(new byte[]{}, 236) + adRequest.getAdId();
                        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 52), msg);
                    }

                    @Override
                    public void onVideoReady(NativeExpressADView adView, long offlineDownTime) {
                        String msg = XorDecoder.decodeXor(new byte[]{}, 13) + adRequest.getAdId();
                        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 150), msg);
                    }

                    @Override
                    public void onVideoStart(NativeExpressADView adView) {
                        String msg = StringDecoder.decode(new byte[]{}, 150) + adRequest.getAdId();
                        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 65), msg);
                    }

                    @Override
                    public void onVideoPause(NativeExpressADView adView) {
                        String msg = StringDecoder.decode(new byte[]{}, 151) + adRequest.getAdId();
                        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 89), msg);
                    }

                    @Override
                    public void onVideoComplete(NativeExpressADView adView) {
                        String msg = StringDecoder.decode(new byte[]{}, 247) + adRequest.getAdId();
                        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 90), msg);
                    }

                    @Override
                    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
                        String msg = StringDecoder.decode(new byte[]{}, 174) + adRequest.getAdId();
                        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 167), msg);
                    }

                    @Override
                    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
                        String msg = StringDecoder.decode(new byte[]{}, 185) + adRequest.getAdId();
                        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 165), msg);
                    }
                });
            }
            // The result of rendering comes back through onRenderSuccess or onRenderFail.
            adView.render();
        } else {
            LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 110), StringDecoder.decode(new byte[]{}, 149));
            // No ad in the list is reported as a failure with an empty error code, the same shape
            // onRenderFail uses.
            adRequest.onFailed("", XorDecoder.decodeXor(new byte[]{}, 214));
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 32), StringDecoder.decode(new byte[]{}, 142));
        adRequest.onFailed("", StringDecoder.decode(new byte[]{}, 190));
    }

    @Override
    public void onRenderSuccess(final NativeExpressADView adView) {
        String msg = StringDecoder.decode(new byte[]{}, 14) + adView.getHeight();
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 129), msg);
        // The render is reported and the view is attached to the NativeAd before any callback is
        // installed, so the NativeAd already holds the view when onBidSuccess passes it on.
        AdReporter.reportRender(nativeAd,adView);
        nativeAd.setExpressView(adView);
        // Runs when the NativeAd is placed into a container. With a null parent nothing happens,
        // so neither the win notice nor the width update is sent.
        nativeAd.setViewGroupListener(new NativeAdBase.ViewGroupListener() {
            @Override
            public void onRender(final ViewGroup parent, List<View> clickableViews, FrameLayout.LayoutParams params) {
                if (parent != null) {
                    //展示到容器后上报竞价胜出
                    adView.sendWinNotification(loader.getAdViews().get(adRequest.getAdId()).getECPM());
                    // The entry is removed right after the win notice, so a later releaseAd finds
                    // nothing and sends no loss notice for an ad that was shown.
                    loader.getAdViews().remove(adRequest.getAdId());
                    parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Unregistering on the first call records the width once per placement
                            // instead of on every later layout pass.
                            parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                            // The container width is converted from pixels to dp for the current
                            // activity and kept on the loader, then written to storage just below.
                            loader.setAdWidth(ImageCache.pxToDp(AdManager2.sharedInstance().getCurrentActivity(), parent.getWidth()));
                            /**
                             * 将最新的原生模板宽度(dp)保存到本地
                             */
                            int newWidth = loader.getAdWidth();
                            Analytics.putInt(XorDecoder.decodeXor(new byte[]{}, 63), XorDecoder.decodeXor(new byte[]{}, 186), newWidth);

                            String msg = adView.getHeight() + XorDecoder.decodeXor(new byte[]{}, 64) + parent.getWidth() + XorDecoder.decodeXor(new byte[]{}, 160) + parent.getHeight();
                            LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 168), msg);

                            msg = XorDecoder.decodeXor(new byte[]{}, 43) + ImageCache.pxToDp(AdManager2.sharedInstance().getCurrentActivity(), parent.getWidth()) + StringDecoder.decode(new byte[]{}, 167) + ImageCache.pxToDp(AdManager2.sharedInstance().getCurrentActivity(), parent.getHeight());
                            LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 87), msg);
                        }
                    });
                }
            }
        });

        // Ties the rendered view's lifetime to the request, so destroying the request destroys
        // this view.
        adRequest.setDestroyCallback(new AdRequest.AdDestroyCallback() {
            @Override
            public void onDestroy() {
                adView.destroy();
                LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 68), XorDecoder.decodeXor(new byte[]{}, 8));
            }
        });

        // Bidding requests submit a price and wait for the outcome through the bid callback. Other
        // requests are handed the ad immediately.
        if(adRequest.isBidding()){
            adRequest.setBidCallback(new AdRequest.BidCallback() {
                @Override
                public void onSuccess() {
                    LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 13), XorDecoder.decodeXor(new byte[]{}, 83));
                    adRequest.onBidSuccess(nativeAd);
                }

                @Override
                public void onFail() {
                    LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 60), XorDecoder.decodeXor(new byte[]{}, 118));
                    // On a lost bid, the loss notice carries the view's eCPM after
                    // JsonUtils.scaleUp, with reason code 1. The view itself is not destroyed
                    // here.
                    adView.sendLossNotification(
                            JsonUtils.scaleUp(adView.getECPM()), 1, StringDecoder.decode(new byte[]{}, 79));
                }
            });
            // An eCPM of -1 is taken as no price, so the request fails instead of entering the
            // bid.
            if (adView.getECPM() != -1) {
                adRequest.setBidPrice(adView.getECPM());
            }else {
                adRequest.onFailed("", StringDecoder.decode(new byte[]{}, 251));
            }
        }else {
            adRequest.onBidSuccess(nativeAd);
        }
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 55), StringDecoder.decode(new byte[]{}, 177));
        adRequest.onExposed();
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 253), StringDecoder.decode(new byte[]{}, 22));
        adRequest.onClick();
    }
    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 105), StringDecoder.decode(new byte[]{}, 243));
        // onClosedByUser is added only for one ad type. Every close still removes the ad from the
        // manager by its key and then calls onClosed.
        if (adRequest.getAdType().equals(StringDecoder.decode(new byte[]{}, 18))) {
            adRequest.onClosedByUser();
        }
        AdManager2.sharedInstance().closeNativeAdById(adRequest.getAdKey());
        adRequest.onClosed();
    }


    @Override
    public void onNoAD(AdError adError) {
        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 145), StringDecoder.decode(new byte[]{}, 238));
        // The numeric error code from the library is passed on as a string.
        adRequest.onFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
        // Leaving the app is only logged. The request is not notified.
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 15), XorDecoder.decodeXor(new byte[]{}, 168));
    }
}
