// Stand-in for the Mintegral SDK banner view com.mbridge.msdk.out.MBBannerView: a plain view for the unit, refreshed while shown.
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mbridge.msdk.foundation.StandInRuntime;

public class MBBannerView extends RelativeLayout {
    private BannerSize bannerSize;
    private MBridgeIds ids = new MBridgeIds("", "");
    private BannerAdListener listener;
    private boolean allowShowCloseBtn;
    private int refreshSeconds;
    private boolean paused;
    private boolean loaded;
    private boolean impressionLogged;
    private String requestId = "";
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            load();
        }
    };

    public MBBannerView(Context context) {
        super(context);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        bannerSize = size;
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setRefreshTime(int seconds) {
        refreshSeconds = seconds;
    }

    public void setAllowShowCloseBtn(boolean allow) {
        allowShowCloseBtn = allow;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public String getRequestId() {
        return requestId;
    }

    public void load() {
        fill(null);
    }

    public void loadFromBid(String bidToken) {
        fill(bidToken);
    }

    private void fill(final String token) {
        StandInRuntime.post(new Runnable() {
            @Override
            public void run() {
                String unitId = ids.getUnitId();
                String refusal = bannerSize == null ? "banner is not initialized"
                        : StandInRuntime.loadRefusal(token, unitId);
                if (refusal != null) {
                    if (listener != null) {
                        listener.onLoadFailed(ids, refusal);
                    }
                    return;
                }
                requestId = StandInRuntime.newRequestId(unitId);
                build();
                loaded = true;
                impressionLogged = false;
                if (listener != null) {
                    listener.onLoadSuccessed(ids);
                }
                if (isAttachedToWindow()) {
                    logImpression();
                }
            }
        });
    }

    private void build() {
        removeAllViews();
        TextView ad = StandInRuntime.adView(getContext(), "Banner " + bannerSize.getWidth() + "x" + bannerSize.getHeight(), ids.getUnitId(), requestId);
        ad.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(ids);
                }
            }
        });
        addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (allowShowCloseBtn) {
            TextView close = StandInRuntime.button(getContext(), "X");
            close.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    StandInRuntime.cancel(refresh);
                    loaded = false;
                    removeAllViews();
                    if (listener != null) {
                        listener.onCloseBanner(ids);
                    }
                }
            });
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_RIGHT);
            addView(close, lp);
        }
    }

    private void logImpression() {
        if (loaded && !impressionLogged) {
            impressionLogged = true;
            if (listener != null) {
                listener.onLogImpression(ids);
            }
            scheduleRefresh();
        }
    }

    private void scheduleRefresh() {
        StandInRuntime.cancel(refresh);
        if (refreshSeconds > 0 && !paused && isAttachedToWindow()) {
            StandInRuntime.postDelayed(refresh, refreshSeconds * 1000L);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        logImpression();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        StandInRuntime.cancel(refresh);
    }

    public void onPause() {
        paused = true;
        StandInRuntime.cancel(refresh);
    }

    public void onResume() {
        paused = false;
        if (loaded && impressionLogged) {
            scheduleRefresh();
        }
    }
}
