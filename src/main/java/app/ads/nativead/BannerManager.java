/*
 * Creates, shows and tears down UnifiedBannerView banners, keeping each view and its white
 * FrameLayout container in sparse arrays keyed by request id. For native-banner requests,
 * requestBanner fetches the view first. The load callback then reports its eCPM, and the bid
 * result either calls loadAd or sends loss notifications, while loadBanner sends win notifications
 * and shows the stored view. For other requests, requestBanner only calls loadAd, and loadBanner
 * fetches the view before showing it. SDK callbacks forward clicks, exposures and errors to the
 * request, and a close callback runs closeBanner, which recycles the container, destroys the view
 * and finishes the request.
 */
package app.ads.nativead;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import app.config2.AppConfig;
import app.ads.log.LogUtils;
import app.sdk.common.util.pool.AdViewPool;
import app.common.ImageCache;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import app.res.ids.ResIds;

/**
 * 广告横幅管理器
 * 负责管理应用中的所有广告横幅视图，包括创建、展示和销毁
 */
public class BannerManager extends BidNotifier {
    /**
     * Most recently created view; each fetchBanner call replaces it, and the load callback reads
     * extra info from whatever view it holds at that moment.
     */
    public UnifiedBannerView bannerView;
    /**
     * Banner views keyed by request id, filled by fetchBanner and cleared by closeBanner; the win
     * and loss notification calls receive this whole array.
     */
    public final SparseArray<UnifiedBannerView> banners = new SparseArray();
    /**
     * Containers handed to the host, keyed by request id so closeBanner can recycle the matching
     * one.
     */
    public final SparseArray<FrameLayout> layouts = new SparseArray<>();

    /**
     * Without a host activity this reports an error to the request and returns before either array
     * is touched; otherwise the request's view goes into a new container, which is passed to the
     * host and recorded under the request id.
     */
    public void loadBanner(final AdRequest request, AdHost host) {
        if (host==null||host.getActivity()==null) {
            request.onError("", StringDecoder.decode(new byte[]{}, 144));
            LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 10), StringDecoder.decode(new byte[]{}, 210));
            return;
        }
        // Non-native requests get their view fetched here; native ones were fetched through
        // requestBanner, so they only get win notifications before the stored view is shown.
        if (!request.isNativeBanner()) {
            fetchBanner(request);
        } else {
            sendWinNotifications(this.banners, request);
        }
        FrameLayout layout = new FrameLayout(host.getActivity());
        layout.setBackgroundColor(Color.WHITE);
        layout.setId(ResIds.bannerContainer);
        // Looked up after the branch above, so for a non-native request this is the view
        // fetchBanner has just stored.
        UnifiedBannerView unifiedBanner = this.banners.get(request.getId());
        FrameLayout.LayoutParams bannerLayoutParams = this.createLayoutParams(host.getActivity());
        layout.addView(unifiedBanner, bannerLayoutParams);
        FrameLayout.LayoutParams closeLayoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        ImageCache.dpToPx(AdManager2.sharedInstance().getApplication(),
                                50.0f));
        closeLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        host.onAdAction(layout, XorDecoder.decodeXor(new byte[]{}, 234));
        this.layouts.put(request.getId(), layout);
    }

    /**
     * Recycles and forgets the container, destroys and forgets the view if one is stored, then
     * finishes the request; an id with no stored view still reaches finish.
     */
    public void closeBanner(AdRequest request) {
        AdViewPool.recycle(this.layouts.get(request.getId()));
        this.layouts.remove(request.getId());
        if (!(this.banners.get(request.getId()) == null)) {
            (this.banners.get(request.getId())).destroy();
        }
        this.banners.remove(request.getId());
        request.finish();
    }

    /**
     * Native banners start the SDK load now so an eCPM can be reported for bidding; other requests
     * only call loadAd.
     */
    public void requestBanner(AdRequest request) {
        if (request.isNativeBanner()) {
            this.fetchBanner(request);
        } else {
            request.loadAd();
        }
    }

    /**
     * Sizes the banner at a 6.4:1 ratio from the display width: on a 1080 px wide display,
     * orientation 0 gives 540 by round(84.375) = 84, and any other value gives 1080 by
     * round(168.75) = 169, centred in the container.
     */
    public final FrameLayout.LayoutParams createLayoutParams(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        FrameLayout.LayoutParams layoutParams;
        if (AppConfig.getInstance().getOrientation() == 0) {
            layoutParams = new FrameLayout.LayoutParams(point.x / 2, Math.round(point.x / 6.4F / 2.0F));
        } else {
            layoutParams = new FrameLayout.LayoutParams(point.x, Math.round(point.x / 6.4F));
        }
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    /**
     * 取消横幅广告
     * @param request 广告请求
     */
    public void cancelBanner(AdRequest request) {
        // Only sends loss notifications; the view and container stay in their arrays.
        this.sendLossNotifications(this.banners, request);
    }

    /**
     * 请求广告
     * @param request 广告请求
     */
    public final void fetchBanner(final AdRequest request) {
        // Built on the current activity from AdManager2 rather than a host activity, and stored in
        // the shared bannerView field.
        this.bannerView = new UnifiedBannerView(AdManager2.sharedInstance().getCurrentActivity(),
                request.getPosId(), new UnifiedBannerADListener() {
            public void onADClicked() {
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 137), StringDecoder.decode(new byte[]{}, 9));
                request.notifyClicked();
            }

            public void onADReceive() {
                LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 236), StringDecoder.decode(new byte[]{}, 71));
                // Copies an extra-info value into the request only when the view and its extra
                // info exist and the checked entry is a non-empty string.
                if (!(BannerManager.this.bannerView == null) && !(BannerManager.this.
                        bannerView.getExtraInfo() == null) && !TextUtils.isEmpty((String) BannerManager.this.
                        bannerView.getExtraInfo().get(XorDecoder.decodeXor(new byte[]{}, 251)))) {
                    request.putExtra(StringDecoder.decode(new byte[]{}, 36),
                            (String)BannerManager.this.bannerView.getExtraInfo().get(
                                    StringDecoder.decode(new byte[]{}, 40)));
                }
                // Only native banners go on to bidding; for other requests nothing more happens in
                // this callback.
                if (request.isNativeBanner()) {
                    UnifiedBannerView unifiedBanner =
                            BannerManager.this.banners.get(request.getId());
                    if (unifiedBanner == null) {
                        request.onLoadError("", StringDecoder.decode(new byte[]{}, 175));
                    } else {
                        // The bid result decides the outcome: success continues with loadAd,
                        // failure sends loss notifications over the stored views.
                        request.setBidCallback(new AdRequest.BidCallback() {
                            @Override
                            public void onSuccess() {
                                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 90), XorDecoder.decodeXor(new byte[]{}, 119));
                                request.loadAd();
                            }

                            @Override
                            public void onFail() {
                                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 82), XorDecoder.decodeXor(new byte[]{}, 65));
                                BannerManager.this.sendLossNotifications(BannerManager.this.banners, request);
                            }
                        });
                        // An eCPM of -1 counts as missing and ends the load with an error instead
                        // of reporting a price.
                        if (!(unifiedBanner.getECPM() == -1)) {
                            request.reportEcpm(unifiedBanner.getECPM());
                            return;
                        }
                        request.onLoadError("", StringDecoder.decode(new byte[]{}, 26));
                        return;
                    }
                }
            }

            public void onADExposure() {
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 10), StringDecoder.decode(new byte[]{}, 10));
                // Exposure is reported before the next refresh is scheduled.
                request.notifyExposed();
                request.scheduleRefresh();
            }

            public void onADClosed() {
                LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 201), StringDecoder.decode(new byte[]{}, 217));
                // A close from the SDK runs the same teardown as an explicit closeBanner call.
                closeBanner(request);
            }

            public void onADLeftApplication() {
            }

            public void onNoAD(AdError error) {
                // Non-native failures go to onError; native ones go to onLoadError, and their log
                // message also carries the request's attempt count.
                if (!request.isNativeBanner()) {
                    String errorMsg = XorDecoder.decodeXor(new byte[]{}, 96) +
                            error.getErrorCode() + XorDecoder.decodeXor(new byte[]{}, 165) + error.getErrorMsg();
                    LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 174), errorMsg);
                    request.onError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                } else {
                    String failMsg = XorDecoder.decodeXor(new byte[]{}, 186) + request.getAttempt() +
                            error.getErrorCode() + StringDecoder.decode(new byte[]{}, 4) + error.getErrorMsg();
                    LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 42), failMsg);
                    request.onLoadError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                }
            }
        });
        // The view is stored under the request id after loadAD is called; the receive callback
        // finds it through this entry.
        this.bannerView.loadAD();
        this.banners.put(request.getId(), this.bannerView);
    }
}
