/*
 * Native ad container whose layout and resource handling come from subclasses. The constructor
 * keeps the NativeAd and its AdRequest and builds the view through createView. showAd checks
 * state, then calls setShowLayoutParams and then setAdResources. closeAd tears the view down,
 * notifies and releases the request and ad, and clears shared references. The fields are public,
 * so subclasses share the ad, request, bitmap, animator and binder.
 */
package app.ads.view;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdRequest;
import ads.nativead.view.NativeAd;
import ads.nativead.view.ViewBinder;
import app.ads.log.LogUtils;
import app.sdk.common.util.pool.AdViewPool;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseNativeAdView extends FrameLayout implements AdViewController {
    public NativeAd nativeAdData;
    public AdRequest adParam;
    public Bitmap iconBitmap;
    public Animator animator;
    public ViewBinder.Builder builder;
    /**
     * Views meant to receive clicks; the list is emptied in closeAd.
     */
    public List<View> mClickViewlist = new ArrayList<>();
    public CloseListener onCloseListener;
    /**
     * 是否广告资源已就绪
     */
    public boolean adResourcesReady;

    public abstract String adType();

    public abstract void createView();

    /**
     * 注册view
     */
    public abstract void registerView(ViewBinder view);

    /**
     * 添加广告view
     */
    public abstract void addAdView(AdHost adHolder, String type);

    /**
     * 广告资源展示的页面控制布局
     */
    public abstract boolean setShowLayoutParams();

    public abstract void setAdResources(AdHost adHolder);

    /**
     * 设置media的layoutparams
     */
    public abstract void setMediaViewParams(View view);

    /**
     * 设置imageView的layoutparams
     */
    public abstract void setImageViewParams(Bitmap icon);

    public BaseNativeAdView(Context context, AttributeSet attrs, NativeAd unifiedNativeAd) {
        this(context, attrs, 0, unifiedNativeAd);
    }

    public BaseNativeAdView(Context context, NativeAd ad) {
        this(context, null, ad);
    }

    public BaseNativeAdView(Context context, AttributeSet attrs, int defStyleAttr, NativeAd unifiedNativeAd) {
        super(context, attrs, defStyleAttr);
        this.nativeAdData = unifiedNativeAd;
        // Without an ad or its request, adParam stays null and createView is skipped, so a later
        // showAd only logs and returns.
        if (nativeAdData == null || nativeAdData.getAdRequest() == null) {
            return;
        }
        this.adParam = nativeAdData.getAdRequest();
        createView();
    }


    @Override
    public void closeAd() {
        // Logs the ad id and placement only while a request is still attached.
        if (adParam != null) {
            LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 243),
                    XorDecoder.decodeXor(new byte[]{}, 18) + adParam.getAdId()
                    + StringDecoder.decode(new byte[]{}, 45) + adParam.getPlacement());
        }
        // Each teardown step sits in its own try block, so an exception in one step (for example
        // removeAllViews) still lets the listener, request release and reference clearing run.
        try {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        } catch (Exception e) {
            LogUtils.logDebugAltThrowable(XorDecoder.decodeXor(new byte[]{}, 57), XorDecoder.decodeXor(new byte[]{}, 13), e);
        }
        // Removes the child views and takes this view out of the shared pool before the close
        // callback fires.
        try {
            this.removeAllViews();
            AdViewPool.remove(this);
            mClickViewlist.clear();
        } catch (Exception e) {
            LogUtils.logDebugAltThrowable(StringDecoder.decode(new byte[]{}, 185), XorDecoder.decodeXor(new byte[]{}, 106), e);
        }

        try {
            if (onCloseListener != null) {
                onCloseListener.onClose();
            }
            // An ad id of -1 logs dismiss, hide and error events under the session id instead of
            // calling onDismiss; either way the request is released afterwards.
            if (adParam != null) {
                if (adParam.getAdId() != -1) {
                    adParam.onDismiss();
                } else {
                    AdRequest.logEvent(adParam.getParam(StringDecoder.decode(new byte[]{}, 171)), AdRequest.AdLogTags.TAG_DISMISS, adParam.getSessionId());
                    AdRequest.logEvent(adParam.getParam(XorDecoder.decodeXor(new byte[]{}, 84)), AdRequest.AdLogTags.TAG_HIDE, adParam.getSessionId());
                    AdRequest.logEvent(adParam.getParam(XorDecoder.decodeXor(new byte[]{}, 1)), AdRequest.AdLogTags.TAG_ERROR, adParam.getSessionId());
                }
                adParam.release();
            }
        } catch (Exception e) {
            LogUtils.logDebugAltThrowable(StringDecoder.decode(new byte[]{}, 68), StringDecoder.decode(new byte[]{}, 81), e);
        }

        try {
            if (iconBitmap != null && !iconBitmap.isRecycled()) {
                iconBitmap = null;
            }
            if (nativeAdData != null) {
                nativeAdData.release();
                nativeAdData = null;
            }
            // References are cleared last, after release, so a second closeAd finds adParam and
            // the listener null and skips logging, dismiss and the callback.
            onCloseListener = null;
            builder = null;
            adParam = null;
        } catch (Exception e) {
            LogUtils.logDebugAltThrowable(StringDecoder.decode(new byte[]{}, 68), XorDecoder.decodeXor(new byte[]{}, 188), e);
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setOnCloseListener(CloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    @Override
    public void showAd(AdHost adHost) {
        // A view built without a request cannot be shown.
        if (adParam == null) {
            LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 111));
            return;
        }
        // A view that already has a parent is not added again; the event is reported and the call
        // returns.
        if (getParent() != null) {
            LogUtils.logDebugAlt(XorDecoder.decodeXor(new byte[]{}, 200), StringDecoder.decode(new byte[]{}, 170) + this);

            adParam.reportEvent(StringDecoder.decode(new byte[]{}, 79), StringDecoder.decode(new byte[]{}, 41), "", "");
            return;
        }
        // Resources are applied only when the subclass reports that the display layout was set up.
        if (setShowLayoutParams()) {
            setAdResources(adHost);
        }
    }

    @Override
    public void onClick() {
    }


}
