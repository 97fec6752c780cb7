// Stand-in for the GDT SDK self-rendered native ad loader com.qq.e.ads.nativ.NativeUnifiedAD: loads offline ad
// material made from the placement id (title, description and a generated image file); the app renders it, and the
// views it binds report exposure once on screen and clicks when clicked.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import standin.StandInViews;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class NativeUnifiedAD {
    private final Context context;
    private final String posId;
    private final NativeADUnifiedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int minVideoDuration;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void setMinVideoDuration(int seconds) {
        minVideoDuration = seconds;
    }

    /** The stand-in's video lasts the minimum duration, so the maximum is not kept. */
    public void setMaxVideoDuration(int seconds) {
    }

    public void loadData(final int count) {
        mainHandler.post(() -> {
            if (posId == null || posId.length() == 0) {
                listener.onNoAD(new AdError(4001, "placement id is empty"));
                return;
            }
            String imageUrl = writeImage();
            List<NativeUnifiedADData> list = new ArrayList<>();
            for (int i = 0; i < Math.max(count, 1); i++) {
                list.add(new OfflineAdData(imageUrl));
            }
            listener.onADLoaded(list);
        });
    }

    // A plain image for the ad, written to the app's cache so that it has a local address.
    private String writeImage() {
        try {
            Bitmap bitmap = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(20, 110, 140));
            File file = new File(context.getCacheDir(), "native_ad_" + Math.abs(posId.hashCode()) + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file.toURI().toString();
        } catch (Exception e) {
            Log.w("NativeUnifiedAD", "no image for the ad", e);
            return null;
        }
    }

    private final class OfflineAdData implements NativeUnifiedADData {
        private static final int PATTERN_IMAGE = 1;
        private final String imageUrl;
        private final Map<String, Object> extraInfo = new HashMap<>();
        private NativeADEventListener eventListener;
        private NativeADMediaListener mediaListener;
        private NativeAdContainer boundContainer;
        private TextView logo;
        private boolean exposed;
        private boolean destroyed;

        OfflineAdData(String imageUrl) {
            this.imageUrl = imageUrl;
            extraInfo.put("request_id", UUID.randomUUID().toString());
        }

        @Override
        public Map<String, Object> getExtraInfo() {
            return extraInfo;
        }

        @Override
        public String getTitle() {
            return "Native ad " + posId;
        }

        @Override
        public String getDesc() {
            return "Ad for placement " + posId;
        }

        @Override
        public boolean isAppAd() {
            return false;
        }

        @Override
        public String getIconUrl() {
            return null;
        }

        @Override
        public String getImgUrl() {
            return imageUrl;
        }

        @Override
        public List<String> getImgList() {
            return imageUrl == null ? Collections.<String>emptyList() : Collections.singletonList(imageUrl);
        }

        @Override
        public int getAdPatternType() {
            return PATTERN_IMAGE;
        }

        // Not an app ad: nothing is downloaded.
        @Override
        public int getAppStatus() {
            return 0;
        }

        @Override
        public int getProgress() {
            return 0;
        }

        // No bidding price is known offline: -1, as for a non-bidding placement.
        @Override
        public int getECPM() {
            return -1;
        }

        @Override
        public void sendWinNotification(int price) {
            Log.i("NativeUnifiedADData", "win notice, price " + price);
        }

        @Override
        public void sendLossNotification(int price, int reason, String winner) {
            Log.i("NativeUnifiedADData", "loss notice, price " + price + " reason " + reason);
        }

        @Override
        public void bindAdToView(Context ctx, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                                 List<View> clickViews) {
            boundContainer = container;
            if (clickViews != null) {
                for (View view : clickViews) {
                    if (view != null) {
                        view.setOnClickListener(this::click);
                    }
                }
            }
            logo = new TextView(ctx);
            logo.setText("AD");
            logo.setTextColor(Color.WHITE);
            logo.setBackgroundColor(Color.argb(140, 0, 0, 0));
            container.addView(logo, logoParams != null ? logoParams
                    : new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
            if (container.isAttachedToWindow()) {
                mainHandler.post(this::expose);
            } else {
                container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        v.removeOnAttachStateChangeListener(this);
                        mainHandler.post(OfflineAdData.this::expose);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
            }
        }

        private void expose() {
            if (!exposed && !destroyed && boundContainer != null && boundContainer.isAttachedToWindow()
                    && eventListener != null) {
                exposed = true;
                eventListener.onADExposed();
            }
        }

        private void click(View view) {
            if (destroyed || eventListener == null) {
                return;
            }
            if (eventListener instanceof NativeADEventListenerWithClickInfo) {
                ((NativeADEventListenerWithClickInfo) eventListener).onADClicked(view);
            } else {
                eventListener.onADClicked();
            }
        }

        @Override
        public void setNativeAdEventListener(NativeADEventListener listener) {
            eventListener = listener;
            if (boundContainer != null) {
                mainHandler.post(this::expose);
            }
        }

        @Override
        public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
            mediaListener = listener;
            TextView video = new TextView(mediaView.getContext());
            video.setText(getTitle());
            video.setOnClickListener(v -> listener.onVideoClicked());
            mediaView.addView(video, new FrameLayout.LayoutParams(-1, -1));
            listener.onVideoInit();
            listener.onVideoLoading();
            listener.onVideoReady();
            listener.onVideoLoaded(Math.max(minVideoDuration, 1));
        }

        @Override
        public void preloadVideo(VideoPreloadListener listener) {
            mainHandler.post(listener::onVideoCached);
        }

        @Override
        public void startVideo() {
            if (mediaListener != null) {
                mediaListener.onVideoStart();
                mainHandler.postDelayed(() -> {
                    if (!destroyed && mediaListener != null) {
                        mediaListener.onVideoCompleted();
                    }
                }, Math.max(minVideoDuration, 1) * 1000L);
            }
        }

        @Override
        public void pauseVideo() {
            if (mediaListener != null) {
                mediaListener.onVideoPause();
            }
        }

        @Override
        public void destroy() {
            destroyed = true;
            StandInViews.remove(logo);
            boundContainer = null;
            eventListener = null;
            mediaListener = null;
        }
    }
}
