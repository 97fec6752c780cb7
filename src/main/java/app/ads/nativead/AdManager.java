/*
 * Holds per-request ad objects in SparseArrays keyed by the request's ad id, so that a load call
 * and a later show call can find the same object. Each load method builds a provider object from
 * the application context and the request's placement id, starts loading, and reports the outcome
 * to the AdRequest; a failed load drops the entry again. The interstitial, reward and fullscreen
 * show methods take their object out of its array, so each loaded ad is shown at most once, then
 * pass show, click, close and error events on to the request. Native views and banners stay stored
 * until removeAdView or destroyBanner detaches or recycles them. The reward flag is one field
 * shared by showRewardVideo and its listener.
 */
package app.ads.nativead;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.base.adapter.AdDialogState;
import ad.base.adapter.AdHost;
import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import ads.banner.BannerAd;
import ads.nativevideo.NativeVideoAdController;
import ads.render.AdStage;
import ads.render.MiniVideoView;
import ads.render.NativeAd;
import app.ads.interstitial.InterstitialAdManager;
import app.ads.interstitial.NativeAdDialog;
import app.ads.nativead2.NativeAdLoader;
import app.boot.AdSdkManager;
import app.common.DimenIds;
import app.download.list.DownloadDialog;
import app.ids.ViewIds;
import app.sdk.common.util.pool.AdViewPool;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import com.device.DeviceInfoUtils;

public class AdManager {
    // 全屏广告持有者
    public SparseArray<NativeAdDialog> fullscreenAds = new SparseArray<>();
    // 插屏广告持有者
    public SparseArray<InterstitialAdManager> interstitialAds = new SparseArray<>();
    // Native广告持有者
    public SparseArray<View> adViews = new SparseArray<>();
    // Native广告加载器持有者
    public SparseArray<NativeAdLoader> nativeAds = new SparseArray<>();
    // Banner View持有者
    public SparseArray<View> bannerViews = new SparseArray<>();
    // 激励视频广告持有者
    public SparseArray<NativeVideoAdController> rewardVideoAds = new SparseArray<>();
    // 下载弹窗
    public DownloadDialog likeDialog;
    // 奖励视频到账标志
    public boolean isRewardGranted = false;

    /**
     * 加载激励视频广告
     * @param request 广告请求
     */
    public void loadRewardVideo(final AdRequest request) {
        // Built from the application context, not an activity, so loading needs no host; the
        // activity only matters at show time.
        NativeVideoAdController ad = new NativeVideoAdController(AdManager2.sharedInstance().getApplication(), request.getPlacementId());
        // Stored before loadAd is called, so the entry exists while loading is still in progress;
        // the failure callback below removes it again.
        rewardVideoAds.put(request.getAdId(), ad);
        ad.loadAd(new NativeVideoAdController.AdLoadListener() {
            @Override
            public void onAdLoadFail(String error) {
                request.notifyLoadFailed("", error);
                String log = StringDecoder.decode(new byte[]{}, 54) + error;
                Log.i(StringDecoder.decode(new byte[]{}, 56), log);
                // After this removal, a later showRewardVideo for the same ad id finds null and
                // takes its error branch.
                rewardVideoAds.remove(request.getAdId());
            }

            @Override
            public void onAdLoaded() {
                Log.i(XorDecoder.decodeXor(new byte[]{}, 118), XorDecoder.decodeXor(new byte[]{}, 214));
                request.notifyLoaded();
            }
        });
    }

    /**
     * 移除容器中的广告视图
     */
    public void removeAdView(AdRequest request) {
        String log = XorDecoder.decodeXor(new byte[]{}, 51) + request.getAdName() + StringDecoder.decode(new byte[]{}, 194) + request.getAdId();
        Log.i(StringDecoder.decode(new byte[]{}, 71), log);
        // The view lookup only runs when something is stored for this id; request.release below
        // runs in every case, even if nothing was stored.
        if (adViews.get(request.getAdId()) != null) {
            View adView = adViews.get(request.getAdId());
            adViews.remove(request.getAdId());
            // After showAdView the stored entry is the wrapping FrameLayout, so this detaches the
            // whole frame, with the ad view inside it, from the host's container.
            if (adView.getParent() != null) {
                ViewGroup parent = (ViewGroup) adView.getParent();
                parent.removeView(adView);
            }
        }
        request.release();
    }

    public void onReset() {
    }

    /**
     * 销毁 Banner
     */
    public void destroyBanner(AdRequest request) {
        // Releases the request first, then recycles the stored banner view and clears its slot;
        // onBannerClose also routes here.
        Log.i(XorDecoder.decodeXor(new byte[]{}, 120), StringDecoder.decode(new byte[]{}, 25));
        request.release();
        View view = bannerViews.get(request.getAdId());
        AdViewPool.recycle(view);
        bannerViews.remove(request.getAdId());
    }

    /**
     * 销毁广告
     */
    public void destroyAd(AdRequest request) {
        Log.i(XorDecoder.decodeXor(new byte[]{}, 219), XorDecoder.decodeXor(new byte[]{}, 223));
        request.release();
    }

    /**
     * 加载全屏广告
     */
    public void loadFullscreenAd(final AdRequest request) {
        final NativeAdDialog ad = new NativeAdDialog(AdManager2.sharedInstance().getApplication(), request.getPlacementId());
        ad.loadAd(new NativeAdDialog.NativeAdLoadListener() {
            @Override
            public void onAdLoaded() {
                Log.i(XorDecoder.decodeXor(new byte[]{}, 4), XorDecoder.decodeXor(new byte[]{}, 89));
                // Marks the request as loaded and then notifies it; the interstitial path does
                // both in the same order, while the reward and native paths only notify.
                request.markLoaded();
                request.notifyLoaded();
            }

            @Override
            public void onAdLoadFail(String error) {
                String log = StringDecoder.decode(new byte[]{}, 98) + error;
                Log.i(StringDecoder.decode(new byte[]{}, 0), log);
                request.notifyLoadFailed("", error);
                fullscreenAds.remove(request.getAdId());
            }
        });
        fullscreenAds.put(request.getAdId(), ad);
    }

    /**
     * 加载Native广告
     */
    public void loadNativeAd(final AdRequest request) {
        String log = StringDecoder.decode(new byte[]{}, 215) + request.getAdName() + XorDecoder.decodeXor(new byte[]{}, 12) + request.getAdId();
        Log.i(StringDecoder.decode(new byte[]{}, 122), log);
        // Native loader and its view are stored only in onAdLoaded, so nothing for this id is kept
        // while loading or after a failure.
        final NativeAdLoader loader = new NativeAdLoader(AdManager2.sharedInstance().getApplication(), request.getPlacementId());
        loader.loadAd(new NativeAdLoader.AdLoadListener() {
            @Override
            public void onAdLoaded(View adView) {
                request.notifyLoaded();
                // The loader is kept alongside the view; the click handler below reads like data
                // from this same loader instance.
                nativeAds.put(request.getAdId(), loader);
                // showAdView later looks this view up by the same ad id; a second successful load
                // for the id overwrites the earlier entry.
                adViews.put(request.getAdId(), adView);
                String log = request.getAdName() + XorDecoder.decodeXor(new byte[]{}, 208) + request.getAdId();
                Log.i(XorDecoder.decodeXor(new byte[]{}, 237), log);
            }

            @Override
            public void onAdLoadFail(String error) {
                request.notifyLoadFailed("", error);
                nativeAds.remove(request.getAdId());
                adViews.remove(request.getAdId());
                String errorLog = request.getAdName() + StringDecoder.decode(new byte[]{}, 83) + error;
                Log.i(XorDecoder.decodeXor(new byte[]{}, 88), errorLog);
            }

            @Override
            public void onAdClicked(NativeAd nativeAd) {
                request.onClicked();
                // The download dialog opens only when the render type equals one fixed decoded
                // value and the ad type is 1; other clicks are just reported and logged.
                if (nativeAd.getRenderType().equals(XorDecoder.decodeXor(new byte[]{}, 171)) && nativeAd.getType() == 1) {
                    showLikeDialog(nativeAd, loader.getNativeLikeData());
                }
                String log = request.getAdName() + StringDecoder.decode(new byte[]{}, 91) + request.getAdId();
                Log.i(StringDecoder.decode(new byte[]{}, 129), log);
            }

            @Override
            public void onAdShow() {
                // A native impression marks the request as shown, but does not call onShown,
                // unlike the interstitial and fullscreen show listeners.
                request.markShown();
                String log = request.getAdName() + XorDecoder.decodeXor(new byte[]{}, 157) + request.getAdId();
                Log.i(StringDecoder.decode(new byte[]{}, 246), log);
            }

            @Override
            public void onAdError() {
                String errorLog = request.getAdName() + XorDecoder.decodeXor(new byte[]{}, 211) + request.getAdId();
                Log.i(XorDecoder.decodeXor(new byte[]{}, 200), errorLog);
            }
        });
    }

    /**
     * 显示插屏广告
     */
    public void showInterstitialAd(AdRequest request, AdHost host) {
        final InterstitialAdManager interstitialAd = interstitialAds.get(request.getAdId());
        interstitialAds.remove(request.getAdId());
        if (host == null || host.getActivity() == null) {
            Log.i(StringDecoder.decode(new byte[]{}, 102), StringDecoder.decode(new byte[]{}, 18));
            request.notifyError("", XorDecoder.decodeXor(new byte[]{}, 0));
            return;
        }
        if (interstitialAd != null) {
            interstitialAd.showInterstitial(new InterstitialAdManager.InterstitialListener() {
                @Override
                public void onAdShow() {
                    Log.i(XorDecoder.decodeXor(new byte[]{}, 85), StringDecoder.decode(new byte[]{}, 53));
                    // Show reports onShown; markShown is called later, on close.
                    request.onShown();
                }

                @Override
                public void onAdClose() {
                    Log.i(StringDecoder.decode(new byte[]{}, 35), XorDecoder.decodeXor(new byte[]{}, 44));
                    // Close marks the request shown and releases it, ending the request's life on
                    // this path.
                    request.markShown();
                    request.release();
                }

                @Override
                public void onAdClicked() {
                    Log.i(XorDecoder.decodeXor(new byte[]{}, 113), XorDecoder.decodeXor(new byte[]{}, 239));
                    request.onClicked();
                }

                @Override
                public void onAdError() {
                    Log.i(XorDecoder.decodeXor(new byte[]{}, 121), StringDecoder.decode(new byte[]{}, 79));
                    // An error both notifies and releases the request, so nothing further follows
                    // for it.
                    request.notifyError(StringDecoder.decode(new byte[]{}, 127), XorDecoder.decodeXor(new byte[]{}, 158));
                    request.release();
                }
            });
        } else {
            request.notifyError("", "");
        }
    }

    /**
     * 展示激励视频广告
     */
    public void showRewardVideo(AdRequest request, AdHost host) {
        // Removed up front like the interstitial, so the reward controller is used once per load.
        final NativeVideoAdController rewardVideoAd = rewardVideoAds.get(request.getAdId());
        rewardVideoAds.remove(request.getAdId());
        // The flag is reset before each show; it is one field for all requests, not stored per ad
        // id.
        isRewardGranted = false;
        if (rewardVideoAd != null) {
            rewardVideoAd.showAd(new NativeVideoAdController.VideoAdListener() {
                @Override
                public void onVideoShow() {
                    Log.i(StringDecoder.decode(new byte[]{}, 255), XorDecoder.decodeXor(new byte[]{}, 110));
                    request.onShown();
                }

                @Override
                public void onVideoFinished() {
                    Log.i(XorDecoder.decodeXor(new byte[]{}, 3), StringDecoder.decode(new byte[]{}, 140));
                    // Only a finished video sets the flag; onAdClose reads it to decide between
                    // success and error.
                    isRewardGranted = true;
                    request.onRewardComplete();
                }

                @Override
                public void onAdClose() {
                    Log.i(XorDecoder.decodeXor(new byte[]{}, 115), StringDecoder.decode(new byte[]{}, 152));
                    // Example: a user closes the video halfway, so onVideoFinished never ran, the
                    // flag is still false, and the request gets notifyError instead of markShown.
                    if (isRewardGranted){
                        request.markShown();
                    }else{
                    request.notifyError("", StringDecoder.decode(new byte[]{}, 6));
                    }
                    // Release runs after either outcome of the close.
                    request.release();
                }

                @Override
                public void onAdClicked() {
                    Log.i(XorDecoder.decodeXor(new byte[]{}, 19), XorDecoder.decodeXor(new byte[]{}, 178));
                    request.onClicked();
                }

                @Override
                public void onVideoError() {
                    // A video error is only logged; the outcome is still settled by onAdClose
                    // through the reward flag.
                    Log.i(XorDecoder.decodeXor(new byte[]{}, 125), XorDecoder.decodeXor(new byte[]{}, 121));
                }
                @Override
                public void onVideoPause() {

                }
                @Override
                public void onVideoStart() {
                    Log.i(StringDecoder.decode(new byte[]{}, 23), XorDecoder.decodeXor(new byte[]{}, 249));

                }
            });
        } else {
            request.notifyError("", "");
        }
    }

    /**
     * 展示adView广告
     */
    public void showAdView(AdRequest request, AdHost host) {
        String log = XorDecoder.decodeXor(new byte[]{}, 9) + request.getAdName() + XorDecoder.decodeXor(new byte[]{}, 97) + request.getAdId();
        Log.i(XorDecoder.decodeXor(new byte[]{}, 17), log);
        // A missing host or activity ends the call with an error before the stored view is
        // touched, so it stays stored for a later try.
        if (host == null || host.getActivity() == null) {
            String error = request.getAdName() + XorDecoder.decodeXor(new byte[]{}, 77);
            Log.i(XorDecoder.decodeXor(new byte[]{}, 141), error);
            request.notifyError("", StringDecoder.decode(new byte[]{}, 18));
            return;
        }
        View adView = adViews.get(request.getAdId());
        if (adView != null) {
            // The ad view's tag is cast to MiniVideoView; a view without a tag skips the video
            // preparation.
            MiniVideoView miniVideoView = (MiniVideoView) adView.getTag();
            if (miniVideoView != null) {
                miniVideoView.prepare();
                miniVideoView.setVoiceOpen(false);
            }
            String widthParam = request.getParam(StringDecoder.decode(new byte[]{}, 128));
            // An empty width parameter falls back to WRAP_CONTENT, otherwise the text is parsed,
            // e.g. "300" gives 300 pixels; a non-numeric value makes Integer.parseInt throw
            // NumberFormatException.
            int adWidth = widthParam.length() > 0 ? Integer.parseInt(widthParam) : FrameLayout.LayoutParams.WRAP_CONTENT;
            String heightParam = request.getParam(StringDecoder.decode(new byte[]{}, 254));
            int adHeight = heightParam.length() > 0 ? Integer.parseInt(heightParam) : FrameLayout.LayoutParams.WRAP_CONTENT;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(adWidth, adHeight);
            String leftParam = request.getParam(XorDecoder.decodeXor(new byte[]{}, 51));
            // Left and top use the same fallback, so a missing left value gives WRAP_CONTENT's
            // numeric value, -2, as the margin.
            int adLeft = leftParam.length() > 0 ? Integer.parseInt(leftParam) : FrameLayout.LayoutParams.WRAP_CONTENT;
            String topParam = request.getParam(XorDecoder.decodeXor(new byte[]{}, 5));
            int adTop = topParam.length() > 0 ? Integer.parseInt(topParam) : FrameLayout.LayoutParams.WRAP_CONTENT;
            // Right and bottom margins are set to MATCH_PARENT's numeric value, -1; only left and
            // top come from the request.
            params.setMargins(adLeft, adTop, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            String layoutLog = XorDecoder.decodeXor(new byte[]{}, 35) + request.getAdName() + XorDecoder.decodeXor(new byte[]{}, 188) + adLeft + StringDecoder.decode(new byte[]{}, 38) + adTop + XorDecoder.decodeXor(new byte[]{}, 62) + adWidth + XorDecoder.decodeXor(new byte[]{}, 247) + adHeight;
            Log.i(XorDecoder.decodeXor(new byte[]{}, 19), layoutLog);
            FrameLayout adFrame = new FrameLayout(AdManager2.sharedInstance().getApplication());
            // An optional relation value in the request extras picks one of two fixed view ids; an
            // empty or unmatched value leaves the view's id unchanged.
            String relation = DeviceInfoUtils.getMapValueOrEmpty(request.getExtras(), StringDecoder.decode(new byte[]{}, 122));
            if (!TextUtils.isEmpty(relation)) {
                if (XorDecoder.decodeXor(new byte[]{}, 50).equals(relation)) {
                    adView.setId(ViewIds.ID_PRIMARY);
                } else if (XorDecoder.decodeXor(new byte[]{}, 16).equals(relation)) {
                    adView.setId(ViewIds.ID_SECONDARY);
                }
            }
            // The ad view is wrapped in a fresh FrameLayout that carries the computed size and
            // margins.
            adFrame.addView(adView, params);
            // Replaces the stored entry with the frame, so removeAdView later detaches the frame
            // rather than the bare ad view.
            adViews.put(request.getAdId(), adFrame);
            // The host receives the frame together with an action string and decides where to
            // attach it.
            host.onAdAction(adFrame, XorDecoder.decodeXor(new byte[]{}, 178));
            request.markShown();
            // Voice is switched off a second time, after the frame has been handed to the host.
            if (miniVideoView != null)
                miniVideoView.setVoiceOpen(false);
        } else {
            String error = XorDecoder.decodeXor(new byte[]{}, 213) + request.getAdName() + XorDecoder.decodeXor(new byte[]{}, 11) + request.getAdName() + XorDecoder.decodeXor(new byte[]{}, 32) + request.getAdId();
            Log.i(XorDecoder.decodeXor(new byte[]{}, 64), error);
            // No stored view for this id, for example because the native load failed or never ran,
            // ends in an error carrying the ad name.
            request.notifyError("", request.getAdName() + StringDecoder.decode(new byte[]{}, 178));
        }
    }

    /**
     * 加载Banner广告
     */
    public void loadBannerAd(final AdRequest request, AdHost host) {
        // The banner path requires an activity before loading starts, unlike the other load
        // methods.
        if (host == null || host.getActivity() == null) {
            Log.i(StringDecoder.decode(new byte[]{}, 255), XorDecoder.decodeXor(new byte[]{}, 236));
            request.notifyError("", StringDecoder.decode(new byte[]{}, 158));
            return;
        }
        BannerAd banner = new BannerAd(AdManager2.sharedInstance().getApplication(), request.getPlacementId());
        banner.loadAd(new BannerAd.BannerAdListener2() {
            @Override
            public void onBannerLoaded(View adView) {
                // The loaded banner is attached only if the request is neither closed nor hidden
                // by the time loading finishes; otherwise an error is reported and the view is not
                // stored.
                if (!(request.getState() == AdRequest.STATE_CLOSED || request.getState() == AdRequest.STATE_HIDDEN)) {
                    host.onAdAction(adView, StringDecoder.decode(new byte[]{}, 102));
                    request.markShown();
                    // The fixed banner id is set after the view is handed to the host; the view is
                    // then kept so destroyBanner can recycle it.
                    adView.setId(ViewIds.ID_BANNER);
                    bannerViews.put(request.getAdId(), adView);
                    Log.i(StringDecoder.decode(new byte[]{}, 21), XorDecoder.decodeXor(new byte[]{}, 157));
                } else {
                    request.notifyError("", "");
                }
            }

            @Override
            public void onBannerShow() {
                request.onShown();
                request.markShown();
                Log.i(XorDecoder.decodeXor(new byte[]{}, 64), StringDecoder.decode(new byte[]{}, 68));
            }

            @Override
            public void onBannerClicked() {
                request.onClicked();
                Log.i(XorDecoder.decodeXor(new byte[]{}, 39), StringDecoder.decode(new byte[]{}, 79));
            }

            @Override
            public void onBannerClose() {
                destroyBanner(request);
                Log.i(XorDecoder.decodeXor(new byte[]{}, 8), StringDecoder.decode(new byte[]{}, 113));

            }

            @Override
            public void onBannerLoadFail(String error) {
                // Banner load failure is reported through notifyError, while the other load paths
                // use notifyLoadFailed.
                request.notifyError("", error);
                Log.i(StringDecoder.decode(new byte[]{}, 14), StringDecoder.decode(new byte[]{}, 244) + error);
            }
        });
    }

    /**
     * 展示全屏广告
     */
    public void showFullscreenAd(final AdRequest request, AdHost host) {
        Log.i(StringDecoder.decode(new byte[]{}, 148), XorDecoder.decodeXor(new byte[]{}, 153));
        // Like the interstitial, the dialog is removed before the host check, so each loaded
        // fullscreen ad is used once.
        final NativeAdDialog ad = fullscreenAds.get(request.getAdId());
        fullscreenAds.remove(request.getAdId());
        if (host == null || host.getActivity() == null) {
            Log.i(StringDecoder.decode(new byte[]{}, 216), XorDecoder.decodeXor(new byte[]{}, 209));
            request.notifyError("", StringDecoder.decode(new byte[]{}, 226));
            return;
        }
        if (ad != null) {
            ad.showAd(host.getActivity(), new NativeAdDialog.NativeAdShowListener() {
                @Override
                public void onAdShow() {
                    request.onShown();
                    Log.i(XorDecoder.decodeXor(new byte[]{}, 114), XorDecoder.decodeXor(new byte[]{}, 164));
                }

                @Override
                public void onAdClose() {
                    // Close marks shown and releases the request; an error below only notifies and
                    // does not release.
                    request.markShown();
                    request.release();
                    Log.i(XorDecoder.decodeXor(new byte[]{}, 70), XorDecoder.decodeXor(new byte[]{}, 17));

                }

                @Override
                public void onAdClicked() {
                    request.onClicked();
                    Log.i(StringDecoder.decode(new byte[]{}, 182), XorDecoder.decodeXor(new byte[]{}, 120));

                }

                @Override
                public void onAdError() {
                    request.notifyError("", "");
                    Log.i(XorDecoder.decodeXor(new byte[]{}, 1), StringDecoder.decode(new byte[]{}, 98));

                }
            });
        } else {
            request.notifyError("", XorDecoder.decodeXor(new byte[]{}, 209));
        }
    }

    /**
     * 展示下载弹窗
     */
    public void showLikeDialog(NativeAd nativeAd, AdStage data) {
            // The dialog is reused only while its owner activity is the activity currently
            // resolved by the SDK manager; otherwise a new one is built for that activity.
            if (likeDialog == null || likeDialog.getOwnerActivity() != AdSdkManager.getManager().resolveActivity()) {
                likeDialog = new DownloadDialog(AdSdkManager.getManager().resolveActivity(), DimenIds.dimenDefault);
            }
            likeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    data.setLoadLike(false);
                    AdDialogState.getInstance().setShown(false);

                }
            });
            // The dialog is shown first and filled with data afterwards, with the flag passed as
            // false.
            likeDialog.show();
            likeDialog.setData(nativeAd, data.getLikeDataList(), false);
            AdDialogState.getInstance().setShown(true);
    }

    /**
     * 广告请求失败
     */
    public void failAdRequest(AdRequest request, AdHost host) {
        Log.i(XorDecoder.decodeXor(new byte[]{}, 190), StringDecoder.decode(new byte[]{}, 195));
        // Reports a failure with a fixed decoded message and does nothing else; the host is not
        // used.
        request.notifyError("", XorDecoder.decodeXor(new byte[]{}, 79));
    }

    /**
     * 加载链式广告
     */
    public void loadAdChain(final AdRequest request) {
        // Uses the NativeAdLoader from the ads.render package, a different class from the app's
        // NativeAdLoader used by loadNativeAd.
        final ads.render.NativeAdLoader loader = new ads.render.NativeAdLoader(AdManager2.sharedInstance().getApplication(), request.getPlacementId());
        final AdStage adStage = new AdStage();
        // The stage is given the loader before the load starts; the callback then receives this
        // manager, the request and the same stage.
        adStage.loadAd(loader);
        // Requests one ad; nothing is stored in this manager's arrays on this path.
        loader.loadAd(1, new NativeAdLoadCallback(this, request, adStage));
    }

    public void onAdReady(final AdRequest adRequest) {
        // Notifies without calling markLoaded first, unlike the fullscreen and interstitial load
        // paths.
        adRequest.notifyLoaded();
    }


    /**
     * 加载插屏广告
     */
    public void loadInterstitialAd(final AdRequest request) {
        final InterstitialAdManager ad = new InterstitialAdManager(AdManager2.sharedInstance().getApplication(), request.getPlacementId());
        interstitialAds.put(request.getAdId(), ad);
        ad.loadAd(new InterstitialAdManager.AdLoadListener() {
            @Override
            public void onAdLoaded() {
                Log.i(StringDecoder.decode(new byte[]{}, 210), XorDecoder.decodeXor(new byte[]{}, 177));
                request.markLoaded();
                request.notifyLoaded();
            }

            @Override
            public void onAdLoadFail(String error) {
                String log = XorDecoder.decodeXor(new byte[]{}, 11) + error;
                Log.i(StringDecoder.decode(new byte[]{}, 94), log);
                request.notifyLoadFailed("", error);
                interstitialAds.remove(request.getAdId());
            }
        });
    }
}
