/*
 * Starts a native express ad load of one ad for an AdRequest and tracks the loaded views by ad id
 * until they are shown or released. requestAd picks the ad width, creates a NativeAd and a
 * NativeAdListener bound to this loader, and configures video before loading. The listener then
 * fills and drains the view map and updates the width. releaseAd is the other way out of the map:
 * it sends a loss notice for bidding ads that were loaded but never shown.
 */
package app.ads.nativead;

import android.text.TextUtils;
import android.util.SparseArray;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.Map;

import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import app.core.util.JsonUtils;
import ads.nativead.view.NativeAd;
import app.ads.log.Analytics;
import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class NativeExpressLoader {
    /**
     * Keyed by the request's int ad id. Entries are added in onADLoaded and removed on display or
     * in releaseAd.
     */
    private final SparseArray<NativeExpressADView> adViews = new SparseArray<>();

    /**
     * Template width in dp. It is reloaded from storage on each request and replaced by the
     * measured container width once an ad is laid out.
     */
    private int adWidth;

    SparseArray<NativeExpressADView> getAdViews() {
        return adViews;
    }

    int getAdWidth() {
        return adWidth;
    }

    void setAdWidth(int adWidth) {
        this.adWidth = adWidth;
    }

    public void requestAd (AdRequest adRequest) {
        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 148), StringDecoder.decode(new byte[]{}, 157));
        Map<?, ?> mapParams = adRequest.getParams();
        String width = (String) mapParams.get(XorDecoder.decodeXor(new byte[]{}, 13));
        int nativeWidth = 0;
        if (!TextUtils.isEmpty(width)) {
            // parseInt throws NumberFormatException for a non-numeric width. A missing or empty
            // value leaves 0, which falls through to the stored width.
            nativeWidth = Integer.parseInt(width);
        }
        // Reset from storage on every request, with 0 when nothing is stored.
        adWidth = Analytics.getInt(StringDecoder.decode(new byte[]{}, 117), StringDecoder.decode(new byte[]{}, 132), 0);
        // This local shadows the field, so this.adWidth in the branches below means the stored
        // value. For example, with no width parameter and a stored 360, the ad is 330 dp; with
        // neither, it falls back to 320.
        int adWidth;
        if (nativeWidth != 0) {
            //优先使用请求参数中的宽度
            adWidth = nativeWidth;
        } else if (this.adWidth != 0) {
            //其次采用统一配置
            adWidth = this.adWidth - 30;
        } else {
            adWidth = 320;
        }
        // The height is left to the library through AUTO_HEIGHT.
        ADSize size = new ADSize(adWidth, ADSize.AUTO_HEIGHT);
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 221), XorDecoder.decodeXor(new byte[]{}, 153) + size.getWidth());

        NativeAd ad = new NativeAd(AdManager2.sharedInstance().getApplication(), adRequest);
        ad.setSource(XorDecoder.decodeXor(new byte[]{}, 9));
        NativeAdListener listener = new NativeAdListener(this, adRequest, ad);
        NativeExpressAD nativeExpressAD = new NativeExpressAD(
                AdManager2.sharedInstance().getApplication(),
                size, adRequest.getPosId(),
                listener);

        nativeExpressAD.setVideoOption(createVideoOption());
        // Video ads are limited to between 5 and 60 seconds, and app downloads start without a
        // confirmation step.
        nativeExpressAD.setMinVideoDuration(5);
        nativeExpressAD.setMaxVideoDuration(60);
        nativeExpressAD.setDownAPPConfirmPolicy(DownAPPConfirmPolicy.NOConfirm);
        // Requests a single ad, which is why the listener reads only the first list entry.
        nativeExpressAD.loadAD(1);
    }

    /**
     * Both autoplay and the detail page are muted, and autoplay uses the ALWAYS policy.
     */
    public final VideoOption createVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        boolean autoPlayMuted = true;

        boolean detailPageMuted = true;
        builder.setAutoPlayMuted(autoPlayMuted);
        builder.setDetailPageMuted(detailPageMuted);

        int autoPlayPolicy = VideoOption.AutoPlayPolicy.ALWAYS;
        builder.setAutoPlayPolicy(autoPlayPolicy);

        // 设置视频点击后是否可以进入详情页
        boolean detailPage = false;
        builder.setEnableDetailPage(detailPage);

        // 控制视频暂停时是否需要图片封面
        boolean needCoverImage = true;
        builder.setNeedCoverImage(needCoverImage);

        // 控制视频暂停时，是否需要进度条
        boolean needProgressBar = true;
        builder.setNeedProgressBar(needProgressBar);
        return builder.build();
    }

    public void releaseAd(AdRequest adRequest){
        if (adRequest != null) {
            // Only bidding ads still in the map get a loss notice; an ad that was shown has
            // already been removed by the listener. The entry is removed in either case.
            if (adRequest.isBidding() && adViews.get(adRequest.getAdId()) != null) {
                NativeExpressADView adView = adViews.get(adRequest.getAdId());
                adView.sendLossNotification(JsonUtils.scaleUp(adViews.get(adRequest.getAdId()).getECPM()), 1, XorDecoder.decodeXor(new byte[]{}, 128));
            }
            adViews.remove(adRequest.getAdId());
        }
    }
}
