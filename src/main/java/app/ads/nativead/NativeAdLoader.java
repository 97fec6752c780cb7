/*
 * Loads one native ad per AdRequest through the SDK, either by running a bid first and loading
 * only when the win callback calls bidLoad, or by loading directly. Both paths build the same
 * handler properties. Once data arrives, each path keeps the live handler in a SparseArray keyed
 * by the request's ad id. It then wraps the first returned Campaign in a NativeAd with an inflated
 * media layout and hands it to the request. The stored handler is looked up again when the view is
 * bound and is removed by releaseAd or by the request's destroy callback.
 */
package app.ads.nativead;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ab.z.SnEd;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.out.OnMBMediaViewListener;

import app.res.generated.LayoutIds;
import app.res.generated.ViewIdRes;
import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import ads.nativead.view.NativeAd;
import ads.nativead.view.NativeAdBase;
import ads.nativead.view.ViewBinder;
import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 原生广告加载器
 * 功能：
 * 1. 支持竞价和非竞价两种加载方式
 * 2. 使用原生布局显示MBMediaView
 */
public class NativeAdLoader {

    /**
     * Bid handlers keyed by AdRequest ad id. An entry is added only in onAdLoaded, and onBind
     * reads it back, so binding has to happen after data arrives and before the entry is removed.
     */
    public SparseArray<MBBidNativeHandler> bidHandlers = new SparseArray<>();
    /**
     * Non-bid handlers with the same keying; a second load under the same ad id replaces the
     * earlier handler.
     */
    public SparseArray<MBNativeHandler> nativeHandlers = new SparseArray<>();

    /**
     * Neither path returns a result. Everything is delivered through callbacks on the request, and
     * the bid path returns as soon as the bid is sent.
     */
    public void loadAd(AdRequest request) {
        if(request.isBidRequest()) {
            loadBidAd(request);
        } else {
            loadNativeAd(request);
        }
    }

    /**
     * Picks the map by isBidRequest and drops only the entry under the request's ad id; a null
     * request is ignored, and no handler or media view is destroyed in this method.
     */
    public void releaseAd(AdRequest adRequest) {
        if(adRequest != null) {
            if(adRequest.isBidRequest()) {
                bidHandlers.remove(adRequest.getAdId());
            } else {
                nativeHandlers.remove(adRequest.getAdId());
            }
        }
    }

    /**
     * Builds the handler and attaches its listener before the bid starts, because loading is
     * triggered later by BidWinLossCallback.onWin calling bidLoad on this same handler.
     */
    public final void loadBidAd(final AdRequest request) {
        LogUtils.logDebugAlt(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 3) + request.getAdId());
        // Starts from the SDK's default property map for the unit id, with an empty first
        // argument, and adds four entries (1, 720, 480, true); loadNativeAd adds the same four
        // values.
        Map<String, Object> properties = MBBidNativeHandler.getNativeProperties("", request.getUnitId());
        properties.put(StringDecoder.decode(new byte[]{}, 188), 1);
        properties.put(StringDecoder.decode(new byte[]{}, 152), 720);
        properties.put(XorDecoder.decodeXor(new byte[]{}, 206), 480);
        properties.put(XorDecoder.decodeXor(new byte[]{}, 61), true);

        // The handler takes the current activity from AdManager2, while the NativeAd and the
        // inflater below use the application context.
        final MBBidNativeHandler bidNativeHandler = new MBBidNativeHandler(properties, AdManager2.sharedInstance().getCurrentActivity());
        bidNativeHandler.setAdListener(new NativeListener.NativeAdListener() {
            @Override
            public void onAdLoaded(List<Campaign> list, int i) {
                LogUtils.logDebugAlt(SnEd.TAG, StringDecoder.decode(new byte[]{}, 87) + request.getAdId());
                // The handler is stored before the list is checked, so even an empty result leaves
                // an entry that only releaseAd clears, since no destroy callback is set in that
                // case.
                bidHandlers.put(request.getAdId(), bidNativeHandler);

                // Only the first Campaign is used. With a null or empty list, no NativeAd is set
                // on the request and no error is reported.
                if(list != null && list.size() > 0) {
                    Campaign campaign = list.get(0);

                    final NativeAd nativeAd = new NativeAd(AdManager2.sharedInstance().getApplication(), request);
                    nativeAd.setCampaign(campaign);
                    nativeAd.setAppDesc(campaign.getAppDesc());
                    // The call-to-action text is a fixed decoded string rather than a value from
                    // the campaign.
                    nativeAd.setCtaText(StringDecoder.decode(new byte[]{}, 42));
                    nativeAd.setHeadline(campaign.getAppName());
                    nativeAd.setIconUrl(campaign.getIconUrl());
                    // The image list always holds exactly one entry, the campaign's main image
                    // URL.
                    List<String> imgList = new ArrayList<>();
                    imgList.add(campaign.getImageUrl());
                    nativeAd.setImageUrls(imgList);

                    LogUtils.logDebugSimple(SnEd.TAG, campaign.getType() + XorDecoder.decodeXor(new byte[]{}, 45) + campaign.getImageUrl());

                    // 创建原生广告布局（包含MBMediaView）
                    LayoutInflater inflater = LayoutInflater.from(AdManager2.sharedInstance().getApplication());
                    // Inflating with a null parent leaves the root view unattached, so its layout
                    // parameters take effect only where the caller attaches it.
                    View nativeAdView = inflater.inflate(LayoutIds.nativeLayout, null);

                    // 获取并配置MBMediaView
                    final MBMediaView mediaView = (MBMediaView) nativeAdView.findViewById(ViewIdRes.mediaView);
                    mediaView.setAllowVideoRefresh(true);
                    mediaView.setAllowLoopPlay(true);
                    mediaView.setProgressVisibility(true);
                    mediaView.setNativeAd(campaign);

                    // 设置MediaView到NativeAd
                    nativeAd.setMediaView(nativeAdView);

                    // 设置MediaView监听器
                    mediaView.setOnMediaViewListener(new OnMBMediaViewListener() {
                        @Override
                        public void onEnterFullscreen() {
                        }

                        @Override
                        public void onExitFullscreen() {
                        }

                        @Override
                        public void onStartRedirection(Campaign campaign, String s) {
                        }

                        @Override
                        public void onFinishRedirection(Campaign campaign, String s) {
                        }

                        @Override
                        public void onRedirectionFailed(Campaign campaign, String s) {
                        }

                        @Override
                        public void onVideoAdClicked(Campaign campaign) {
                            // A click on the video is forwarded to the request in the same way as
                            // handler-level clicks in onAdClick.
                            LogUtils.logDebugAlt(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 210));
                            request.notifyClick();
                        }

                        @Override
                        public void onVideoStart() {
                        }
                    });

                    // 设置绑定监听器
                    nativeAd.setViewBinderListener(new NativeAdBase.ViewBinderListener() {
                        @Override
                        public void onBind(ViewBinder viewBinder, List<View> clickableViews, FrameLayout.LayoutParams params) {
                            LogUtils.logDebugSimple(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 84));
                            // The handler is looked up by ad id at bind time rather than captured,
                            // so the map entry must still exist when binding happens; it is then
                            // given the bound main view, the clickable views and this campaign.
                            bidHandlers.get(request.getAdId()).registerView(viewBinder.getMainView(), clickableViews, campaign);
                        }
                    });

                    // 设置销毁回调
                    request.setDestroyCallback(new AdRequest.AdDestroyCallback() {
                        @Override
                        public void onDestroy() {
                            // The map entry is removed before the media view is destroyed, so a
                            // later onBind for this request finds no handler.
                            if(mediaView != null) {
                                LogUtils.logDebugSimple(SnEd.TAG, StringDecoder.decode(new byte[]{}, 63));
                                bidHandlers.remove(request.getAdId());
                                mediaView.destory(); // 释放MediaView资源
                            }
                        }
                    });

                    // The NativeAd reaches the request only after the media listener, the bind
                    // listener and the destroy callback are attached.
                    request.setNativeAd(nativeAd);
                }
            }

            @Override
            public void onAdLoadError(String s) {
                LogUtils.logDebugAlt(SnEd.TAG, request.getLogPrefix() + XorDecoder.decodeXor(new byte[]{}, 19) + s);
                // The SDK message is passed as both arguments, and no handler is stored on
                // failure.
                request.notifyError(s, s);
            }

            // Frame-based results are ignored; only onAdLoaded builds an ad.
            @Override
            public void onAdFramesLoaded(List<Frame> list) {
            }

            @Override
            public void onAdClick(Campaign campaign) {
                LogUtils.logDebugAlt(SnEd.TAG, StringDecoder.decode(new byte[]{}, 102));
                request.notifyClick();
            }

            // Impressions are only logged, not forwarded to the request.
            @Override
            public void onLoggingImpression(int i) {
                LogUtils.logDebugAlt(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 85));
            }
        });

        // 发送竞价请求
        final BidManager bidManager = new BidManager("", request.getUnitId());
        // The listener keeps both the request and this handler, so a winning bid calls bidLoad on
        // the handler whose listener was attached above.
        bidManager.setBidListener(new BidResponseListener(this, request, bidNativeHandler));
        // The result arrives in BidResponseListener, which sets the bid price on the request and,
        // on success, the win/loss callback.
        bidManager.bid();
    }

    /**
     * Uses the same property values and listener shape as loadBidAd but calls load() directly, and
     * its onAdLoaded also marks the request loaded and stores the handler's request id as an
     * extra.
     */
    public final void loadNativeAd(final AdRequest request) {
        LogUtils.logDebugAlt(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 104) + request.getAdId());

        Map<String, Object> properties = MBNativeHandler.getNativeProperties("", request.getUnitId());
        properties.put(XorDecoder.decodeXor(new byte[]{}, 223), 1);
        properties.put(XorDecoder.decodeXor(new byte[]{}, 101), 720);
        properties.put(StringDecoder.decode(new byte[]{}, 181), 480);
        properties.put(StringDecoder.decode(new byte[]{}, 167), true);
        final MBNativeHandler nativeHandler = new MBNativeHandler(properties, AdManager2.sharedInstance().getCurrentActivity());
        nativeHandler.setAdListener(new NativeListener.NativeAdListener() {
            @Override
            public void onAdFramesLoaded(final List<Frame> list) {
            }

            @Override
            public void onAdLoaded(List<Campaign> list, int template) {
                LogUtils.logDebugAlt(SnEd.TAG, nativeHandler.getRequestId() + StringDecoder.decode(new byte[]{}, 199) + request.getAdId());
                nativeHandlers.put(request.getAdId(), nativeHandler);
                // Unlike the bid path, markLoaded and the request-id extra come before the list
                // check, so an empty result still marks the request loaded, with no NativeAd set.
                request.markLoaded();
                request.setExtra(XorDecoder.decodeXor(new byte[]{}, 178), nativeHandler.getRequestId());

                if(list != null && list.size() > 0) {
                    Campaign campaign = list.get(0);

                    final NativeAd nativeAd = new NativeAd(AdManager2.sharedInstance().getApplication(), request);
                    nativeAd.setCampaign(campaign);
                    nativeAd.setAppDesc(campaign.getAppDesc());
                    // A fixed decoded call-to-action text, as in the bid path.
                    nativeAd.setCtaText(StringDecoder.decode(new byte[]{}, 176));
                    nativeAd.setHeadline(campaign.getAppName());
                    nativeAd.setIconUrl(campaign.getIconUrl());
                    List<String> imgList = new ArrayList<>();
                    imgList.add(campaign.getImageUrl());
                    nativeAd.setImageUrls(imgList);

                    LogUtils.logDebugSimple(SnEd.TAG, campaign.getType() + XorDecoder.decodeXor(new byte[]{}, 48) + campaign.getImageUrl());

                    // 创建原生广告布局（包含MBMediaView）
                    LayoutInflater inflater = LayoutInflater.from(AdManager2.sharedInstance().getApplication());
                    View nativeAdView = inflater.inflate(LayoutIds.nativeLayout, null);

                    // 获取并配置MBMediaView
                    final MBMediaView mediaView = (MBMediaView) nativeAdView.findViewById(ViewIdRes.mediaView);
                    mediaView.setAllowVideoRefresh(true);
                    mediaView.setAllowLoopPlay(true);
                    mediaView.setProgressVisibility(true);
                    mediaView.setNativeAd(campaign);

                    // 设置MediaView到NativeAd
                    nativeAd.setMediaView(nativeAdView);

                    // 设置MediaView监听器
                    mediaView.setOnMediaViewListener(new OnMBMediaViewListener() {
                        @Override
                        public void onEnterFullscreen() {
                        }

                        @Override
                        public void onExitFullscreen() {
                        }

                        @Override
                        public void onStartRedirection(Campaign campaign, String s) {
                        }

                        @Override
                        public void onFinishRedirection(Campaign campaign, String s) {
                        }

                        @Override
                        public void onRedirectionFailed(Campaign campaign, String s) {
                        }

                        @Override
                        public void onVideoAdClicked(Campaign campaign) {
                            LogUtils.logDebugAlt(SnEd.TAG, StringDecoder.decode(new byte[]{}, 252));
                            request.notifyClick();
                        }

                        @Override
                        public void onVideoStart() {
                        }
                    });

                    // 设置绑定监听器
                    nativeAd.setViewBinderListener(new NativeAdBase.ViewBinderListener() {
                        @Override
                        public void onBind(ViewBinder viewBinder, List<View> clickableViews, FrameLayout.LayoutParams params) {
                            // The handler found under the ad id is logged before use; registration
                            // then depends on the entry still being present.
                            LogUtils.logDebugSimple(SnEd.TAG, StringDecoder.decode(new byte[]{}, 211) + nativeHandlers.get(request.getAdId()));
                            nativeHandlers.get(request.getAdId()).registerView(viewBinder.getMainView(), clickableViews, campaign);
                        }
                    });

                    // 设置销毁回调
                    request.setDestroyCallback(new AdRequest.AdDestroyCallback() {
                        @Override
                        public void onDestroy() {
                            if(mediaView != null) {
                                // Same cleanup as the bid path: the map entry goes first, then the
                                // media view is destroyed.
                                nativeHandlers.remove(request.getAdId());
                                LogUtils.logDebugSimple(SnEd.TAG, StringDecoder.decode(new byte[]{}, 190));
                                mediaView.destory(); // 释放MediaView资源
                            }
                        }
                    });

                    request.setNativeAd(nativeAd);
                }
            }

            @Override
            public void onAdClick(Campaign campaign) {
                LogUtils.logDebugAlt(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 227));
                request.notifyClick();
            }

            @Override
            public void onAdLoadError(String s) {
                LogUtils.logDebugAlt(SnEd.TAG, request.getLogPrefix() + StringDecoder.decode(new byte[]{}, 193) + s);
                // As in the bid path, an error only notifies the request, and no handler is
                // stored.
                request.notifyError(s, s);
            }

            @Override
            public void onLoggingImpression(int i) {
                // The listener is fully attached before load() is called below, so the first
                // result already reaches it.
                LogUtils.logDebugAlt(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 205));
            }

        });
        // 加载Native数据
        nativeHandler.load();
    }

}
