// Stand-in for the GDT SDK self-rendered native ad material com.qq.e.ads.nativ.NativeUnifiedADData.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;
import java.util.Map;

public interface NativeUnifiedADData {
    Map<String, Object> getExtraInfo();

    String getTitle();

    String getDesc();

    boolean isAppAd();

    String getIconUrl();

    String getImgUrl();

    List<String> getImgList();

    int getAdPatternType();

    int getAppStatus();

    int getProgress();

    int getECPM();

    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winner);

    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                      List<View> clickViews);

    void setNativeAdEventListener(NativeADEventListener listener);

    void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener);

    void preloadVideo(VideoPreloadListener listener);

    void startVideo();

    void pauseVideo();

    void destroy();
}
