// Stand-in for the Mintegral SDK native media view com.mbridge.msdk.nativex.view.MBMediaView: shows the campaign as a plain view.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mbridge.msdk.foundation.StandInRuntime;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.OnMBMediaViewListener;

public class MBMediaView extends FrameLayout {
    private Campaign campaign;
    private OnMBMediaViewListener listener;
    private boolean allowVideoRefresh;
    private boolean allowLoopPlay;
    private boolean progressVisible;
    private boolean started;

    public MBMediaView(Context context) {
        super(context);
    }

    public MBMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowVideoRefresh(boolean allow) {
        allowVideoRefresh = allow;
    }

    public void setAllowLoopPlay(boolean allow) {
        allowLoopPlay = allow;
    }

    public void setProgressVisibility(boolean visible) {
        progressVisible = visible;
    }

    public void setOnMediaViewListener(OnMBMediaViewListener listener) {
        this.listener = listener;
    }

    public void setNativeAd(final Campaign campaign) {
        this.campaign = campaign;
        started = false;
        removeAllViews();
        TextView media = StandInRuntime.adView(getContext(), "Video" + (allowLoopPlay ? " (loop)" : ""), campaign.getAppName(), progressVisible ? "0%" : "");
        media.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onVideoAdClicked(campaign);
                }
            }
        });
        addView(media, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (isAttachedToWindow()) {
            start();
        }
    }

    private void start() {
        if (campaign != null && !started) {
            started = true;
            if (listener != null) {
                listener.onVideoStart();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // the video restarts when shown again only if refreshing is allowed
        if (allowVideoRefresh) {
            started = false;
        }
    }

    public void destory() {
        removeAllViews();
        campaign = null;
        listener = null;
    }
}
