/*
 * Manages reward video ads from the SDK, keyed by request id. queueRequest either starts a load or
 * holds the request in pendingRequests while an ad with the same placement is still cached. loadAd
 * builds the SDK ad, attaches server-side verification data and caches it in ads, and showAd plays
 * it. The SDK callbacks move each request through loading, bidding, ready, exposure, reward, close
 * and error. The rewarded flag and currentRequest are shared by all ads and set by showAd, so
 * playback callbacks report to the request shown last. After a close, or after a load error, one
 * pending request is taken out and queued again.
 */
package app.ads.nativead;

import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.device.DeviceInfoUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.lang.reflect.Field;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class RewardVideoManager extends BidNotifier {

    /**
     * Reset to false by showAd and set to true by onReward, onVideoComplete or an error whose
     * message matches a fixed text; onADClose reads it to choose between completion and show
     * failure.
     */
    public boolean rewarded = false;

    /**
     * Holds the request last passed to showAd; expose, reward, click, close and show-error
     * callbacks report to it rather than to the request that loaded the ad.
     */
    public AdRequest currentRequest;
    /**
     * Holds cached SDK ads keyed by request id; an entry is added after loadAD is called and
     * removed when the ad is shown or fails to load.
     */
    public final SparseArray<RewardVideoAD> ads = new SparseArray<>();
    /**
     * Holds requests held back because a cached ad already has their placement; keyed by request
     * id, so queueing the same id twice keeps a single entry.
     */
    public final SparseArray<AdRequest> pendingRequests = new SparseArray<>();

    /**
     * Compares the request's placement with the placement of each cached ad, read through
     * getFirstStringField. Any match parks the request and skips loading: with ads holding one ad
     * for placement P, a second request for P waits until that ad closes or fails. With ads empty,
     * or with no match, loadAd runs at once.
     */
    public void queueRequest(AdRequest adRequest) {
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 85), XorDecoder.decodeXor(new byte[]{}, 83) + adRequest.getId());

        boolean loadNeeded = true;

        if (ads.size() >= 1) {
            int size = ads.size();
            boolean adAvailable = false;
            for (int index = 0; index < size; index++) {
                // 广告加入队伍的时候如果发现相同的广告位的广告在队伍里面, 则将其插入挂载列表
                String adPlacementId = getFirstStringField(ads.valueAt(index));

                // A null placement read from a cached ad never matches, so that ad does not hold
                // the request back.
                if (adRequest.getPlacementId().equals(adPlacementId)) {
                    LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 83), StringDecoder.decode(new byte[]{}, 83));
                    adAvailable = true;
                    pendingRequests.put(adRequest.getId(), adRequest);
                }
            }

            if (adAvailable) {
                loadNeeded = false;
            } else {
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 167), XorDecoder.decodeXor(new byte[]{}, 94));
            }
        }

        // 检查一下是否需要重新装载
        if (loadNeeded) {
            loadAd(adRequest);
        }
    }

    /**
     * Passes every cached ad together with this request to the inherited sendLossNotifications;
     * nothing here removes entries from ads or pendingRequests.
     */
    public void discardRequest(AdRequest adRequest) {
        sendLossNotifications(ads, adRequest);
    }

    /**
     * Each listener callback closes over adRequest, so load and bid events go to the request that
     * started the load. Playback events go through currentRequest instead.
     */
    public final void loadAd(final AdRequest adRequest) {
        if (adRequest != null) {
            adRequest.onLoadStart();
        }
        final RewardVideoAD ad = new RewardVideoAD(AdManager2.sharedInstance().getApplication(),  // 上下文信息
                adRequest.getPlacementId(), new RewardVideoADListener() {  // 广告事件监听器
                    @Override
                    public void onADLoad() {  // 广告拉取成功
                        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 238), StringDecoder.decode(new byte[]{}, 192) + adRequest.getId());
                        // Looks the ad up by request id and copies one extra-info value onto the
                        // request only when another entry is non-empty; with no cached entry
                        // nothing is copied.
                        RewardVideoAD adInCache = ads.get(adRequest.getId());

                        if (adInCache != null && adInCache.getExtraInfo() != null) {
                            String adapt = (String) adInCache.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 3));
                            if (!TextUtils.isEmpty(adapt)) {
                                String extra2 = (String) adInCache.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 166));
                                adRequest.setExtraInfo(StringDecoder.decode(new byte[]{}, 78), extra2);
                            }
                        }

                        adRequest.onLoaded();
                    }

                    @Override
                    public void onVideoCached() {
                        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 125), StringDecoder.decode(new byte[]{}, 80) + adRequest.getId());
                        RewardVideoAD ad = ads.get(adRequest.getId());

                        // A non-bidding request is ready as soon as the video is cached. A bidding
                        // request needs the cached ad and a price: an eCPM of -1 fails the load.
                        // Otherwise requestBid runs, and the callback set just before it either
                        // marks the request ready or sends loss notifications.
                        if (adRequest.isBidding()) {
                            if (ad == null) {
                                adRequest.onLoadFailed("", XorDecoder.decodeXor(new byte[]{}, 116));
                            } else {
                                adRequest.setBidCallback(new AdRequest.BidCallback() {
                                    @Override
                                    public void onSuccess() {
                                        LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 4), StringDecoder.decode(new byte[]{}, 93));
                                        adRequest.onReady();
                                    }

                                    @Override
                                    public void onFail() {
                                        LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 247), XorDecoder.decodeXor(new byte[]{}, 98));
                                        sendLossNotifications(ads, adRequest);
                                    }
                                });
                                if (ad.getECPM() != -1) {
                                    adRequest.requestBid(ad.getECPM());
                                } else {
                                    adRequest.onLoadFailed("", StringDecoder.decode(new byte[]{}, 212));
                                }
                            }
                        } else {
                            adRequest.onReady();
                        }
                    }

                    @Override
                    public void onADShow() {  // 广告展示
                        // 广告成功展示时调用
                        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 9), StringDecoder.decode(new byte[]{}, 195) + adRequest.getId());

                    }

                    @Override
                    public void onADExpose() {  // 广告曝光
                        String userInfo = XorDecoder.decodeXor(new byte[]{}, 179) + currentRequest.getId();
                        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 251), userInfo);

                        if (currentRequest != null) {
                            currentRequest.onExposed();
                        }
                    }

                    // The reward is marked before notifying, so the close that follows reports
                    // completion.
                    @Override
                    public void onReward(Map<String, Object> map) {  // 激励视频广告播放达到激励条件回调
                        rewarded = true;

                        String userInfo = StringDecoder.decode(new byte[]{}, 222) + map.toString() + XorDecoder.decodeXor(new byte[]{}, 42) + currentRequest.getId();
                        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 206), userInfo);

                        if (currentRequest != null) {
                            currentRequest.onRewarded();
                        }
                    }

                    @Override
                    public void onADClick() {  // 广告被点击
                        // 广告被点击时调用
                        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 2), StringDecoder.decode(new byte[]{}, 252));
                        if (currentRequest != null) {
                            currentRequest.onClicked();
                        }
                    }

                    @Override
                    public void onVideoComplete() {  // 视频播放完毕
                        // 激励视频广告 播放完毕 时触发
                        String userInfo = XorDecoder.decodeXor(new byte[]{}, 246) + currentRequest.getId();
                        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 64), userInfo);

                        // Finishing playback also counts as earning the reward, so a close after a
                        // full watch completes the request even without onReward.
                        rewarded = true;
                    }

                    // With rewarded true the shown request completes; otherwise it gets a show
                    // failure and a short toast appears. onClosed follows in both cases. Then
                    // valueAt(0) takes the pending request with the lowest id, since SparseArray
                    // keeps its keys sorted. For example, with ids 7 and 3 waiting, request 3 is
                    // queued first.
                    @Override
                    public void onADClose() {  // 广告关闭
                        String userInfo = XorDecoder.decodeXor(new byte[]{}, 17) + currentRequest.getId() + StringDecoder.decode(new byte[]{}, 223) + rewarded;
                        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 129), userInfo);

                        if (rewarded) {
                            if (currentRequest != null) {
                                currentRequest.onCompleted();
                            }
                        } else {
                            if (currentRequest != null) {
                                currentRequest.onShowFailed("", StringDecoder.decode(new byte[]{}, 22));
                            }

                            Toast.makeText(AdManager2.sharedInstance().getApplication(),
                                    XorDecoder.decodeXor(new byte[]{}, 245), Toast.LENGTH_SHORT).show();
                        }

                        if (currentRequest != null) {
                            currentRequest.onClosed();
                        }

                        // 取出一个正在排队的请求, 重新发起
                        if (pendingRequests.size() > 0) {
                            AdRequest adRequest = pendingRequests.valueAt(0);
                            // Removed before re-queueing; if another cached ad still has the same
                            // placement, queueRequest puts it back.
                            pendingRequests.remove(adRequest.getId());
                            queueRequest(adRequest);
                        }
                    }

                    @Override
                    public void onError(AdError adError) {  // 广告出错
                        // adRequest here is the request that loaded this ad, while show-side
                        // failures below go to currentRequest, the request last passed to showAd.
                        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 35), XorDecoder.decodeXor(new byte[]{}, 209) + adError.getErrorMsg());
                        // 错误码 4015/4014 或展示阶段的错误不按加载失败处理
                        if (adError.getErrorCode() != 4015
                                && adError.getErrorCode() != 4014
                                && adRequest.getState() != AdRequest.STATE_SHOWING
                                && adRequest.getState() != AdRequest.STATE_SHOWN) {
                            // After the failed ad is dropped from ads, a later request for the
                            // same placement starts a fresh load instead of waiting.
                            adRequest.onLoadFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());

                            // 移除这个曾出现过错误的广告, 同时让队伍里的下一个加入
                            ads.remove(adRequest.getId());
                            if (pendingRequests.size() > 0) {
                                AdRequest queueRequest = pendingRequests.valueAt(0);
                                pendingRequests.remove(queueRequest.getId());
                                queueRequest(queueRequest);
                            }
                        } else if (adError.getErrorMsg().contains(XorDecoder.decodeXor(new byte[]{}, 234))) {
                            rewarded = true;
                        } else {
                            if (currentRequest != null) {
                                currentRequest.onShowFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                            }
                        }
                    }
                });

        // The verification payload holds the request's verify data and extra under two keys; a
        // JSONException only prints a stack trace and keeps what was already added.
        JSONObject ssvData = new JSONObject();
        try {
            ssvData.put(StringDecoder.decode(new byte[]{}, 92), adRequest.getVerifyData());
            ssvData.put(XorDecoder.decodeXor(new byte[]{}, 2), adRequest.getVerifyExtra());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Any Throwable while building or setting the options is logged, and loading goes ahead
        // without them.
        try {
            ad.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                    .setUserId(DeviceInfoUtils.getCachedDeviceId())
                    .setCustomData(ssvData.toString())
                    .build());
        } catch (Throwable e) {
            LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 202), XorDecoder.decodeXor(new byte[]{}, 53));
        }
        ad.loadAD();     // 加载广告
        // Stored under the request id after loadAD; callbacks and showAd find the ad through this
        // id.
        ads.put(adRequest.getId(), ad);
    }

    // 通过反射返回广告对象中第一个字符串字段的值
    public final String getFirstStringField(RewardVideoAD rewardVideoAd) {
        String log;
        String tag;
        try {
            // Only fields declared on the ad's runtime class are scanned, not inherited ones. Null
            // fields fail the instanceof test and are skipped. Null is returned when no field
            // holds a String, or when reflection throws.
            Class clazz = rewardVideoAd.getClass();
            Field[] fields = clazz.getDeclaredFields();
            for (Field f : fields) {
                // Looks the field up again by name; a NoSuchFieldException here is logged and ends
                // the scan, so the method returns null.
                f = clazz.getDeclaredField(f.getName());
                f.setAccessible(true); //抑制Java对其的检查
                Object obj = f.get(rewardVideoAd); //利用反射获取 rewardVideoAd 对象的 f
                if (obj instanceof String) {
                    return (String) obj;
                }
            }
        } catch (NoSuchFieldException e) {
            log = StringDecoder.decode(new byte[]{}, 236) + e.getMessage();
            tag = StringDecoder.decode(new byte[]{}, 138);
            LogUtils.logDebugSimple(tag, log);
        } catch (IllegalAccessException e) {
            log = StringDecoder.decode(new byte[]{}, 190) + e.getMessage();
            tag = StringDecoder.decode(new byte[]{}, 211);
            LogUtils.logDebugSimple(tag, log);
        }
        return null;
    }

    /**
     * Resets rewarded and records the request as currentRequest before any check, so later
     * callbacks report to it. A failure reason is picked in order: no cached ad, ad already shown,
     * no host, no activity. Otherwise the ad leaves ads before playing, so a pending request for
     * its placement can load after the close.
     */
    public void showAd(AdRequest adRequest, AdHost adHost) {
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 80), StringDecoder.decode(new byte[]{}, 102) + adRequest.getId());

        rewarded = false;
        currentRequest = adRequest;

        // 获取广告实例, 之后移除掉这个广告的缓存
        RewardVideoAD ad = ads.get(adRequest.getId());

        if (ad == null || ad.hasShown() || adHost == null || adHost.getActivity() == null) {
            adRequest.onShowFailed("", ad == null ? XorDecoder.decodeXor(new byte[]{}, 170)
                    : ad.hasShown() ? XorDecoder.decodeXor(new byte[]{}, 137)
                    : adHost == null ? StringDecoder.decode(new byte[]{}, 45)
                    : adHost.getActivity() == null ? StringDecoder.decode(new byte[]{}, 13)
                    : XorDecoder.decodeXor(new byte[]{}, 154));
        } else {
            // Runs while the shown ad is still in ads, before the next line removes it.
            sendWinNotifications(ads, adRequest);
            ads.remove(currentRequest.getId());
            // 最后让广告播放
            ad.showAD(adHost.getActivity());
        }
    }
}
