/*
 * Shows a native ad as a full-screen overlay on the current activity. loadAd inflates the overlay,
 * asks the SDK for one ad and loads its image, then showAd binds the ad data to the overlay views.
 * A countdown view closes the overlay when it finishes or when it is tapped. Both routes go
 * through finishAd, which reports to adCallback if one is set and then calls dismiss to recycle
 * the root view. When adCallback is null, each event is written with AdRequest.logRequest instead.
 */
package app.ads.nativead;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.widget.CountDownView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import app.res.ids.LayoutIds;
import app.res.ids.ResIds;
import app.image.ImageLoader2;
import app.ads.log.LogUtils;
import app.sdk.common.util.pool.AdViewPool;
import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;

public class NativeAdOverlay {
    public String posId;

    /**
     * Optional receiver of ad events. Every handler checks it for null first and falls back to
     * AdRequest.logRequest.
     */
    public AdRequest adCallback = null;
    /**
     * Assigned by the constructor, so it holds the most recently constructed overlay, whether or
     * not getInstance created it.
     */
    public static NativeAdOverlay instance;

    /**
     * isLandscape is captured in attachToActivity and decides which image view shows the bitmap.
     * shown is true from the start of loadAd until dismiss.
     */
    public boolean isLandscape, shown = false;

    public LinearLayout rootLayout;

    public RelativeLayout infoLayout;

    public CountDownView countDownView;

    public ImageView imageLeft, imageRight;

    /**
     * Set when the SDK reports an exposure. A tap on the countdown passes it to finishAd, so
     * closing before exposure is reported as a failure.
     */
    public boolean exposed = false;

    public static NativeAdOverlay getInstance() {
        if (instance == null) {
            instance = new NativeAdOverlay();
        }
        return instance;
    }

    /**
     * attachToActivity must run before the countdown calls at the end, because it is what assigns
     * countDownView. The SDK is initialised with appId before the request object is built.
     */
    public void loadAd(final String posId, String appId, String type) {
        this.shown = true;
        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 144), StringDecoder.decode(new byte[]{}, 226));
        GdtSdkInitializer.init(appId);


        Activity activity = AdManager2.sharedInstance().getCurrentActivity();
        attachToActivity(activity);
        this.posId = posId;

        NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(AdManager2.sharedInstance().getApplication(), posId, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 51), XorDecoder.decodeXor(new byte[]{}, 214));
                // Only the first element is used, which matches the request for a single ad.
                if (list != null && list.size() > 0 && list.get(0) != null) {

                    AdRequest.logRequest(StringDecoder.decode(new byte[]{}, 102), AdRequest.AdLogTags.adLoaded, posId);
                    final NativeUnifiedADData data = list.get(0);
                    String url = null;
                    // The image source is the main image URL if present, else the first entry of
                    // the image list. With neither, the ad fails at once and no image load starts.
                    if (data.getImgUrl() != null) {
                        url = data.getImgUrl();
                    } else if (data.getImgList().size() > 0 && data.getImgList().get(0) != null) {
                        url = data.getImgList().get(0);
                    } else {
                        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 251), StringDecoder.decode(new byte[]{}, 25));
                        finishAd(false);
                        return;
                    }

                    // The bitmap is fetched before showAd runs, so the overlay is bound only once
                    // an image is ready.
                    new ImageLoader2().loadImageDefault(
                            AdManager2.sharedInstance().getApplication(),
                            url,
                            new ImageLoader2.ImageCallback() {
                                @Override
                                public void onLoadFailed(String s, String error) {
                                    LogUtils.logWarn(XorDecoder.decodeXor(new byte[]{}, 197), XorDecoder.decodeXor(new byte[]{}, 169));
                                    finishAd(false);
                                }

                                @Override
                                public void onImageLoaded(String s, final Bitmap bitmap) {
                                    LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 56), StringDecoder.decode(new byte[]{}, 246));
                                    // With a callback, readiness is signalled only after the image
                                    // decodes, not when the ad data arrives.
                                    if (adCallback != null) {
                                        adCallback.onAdReady();
                                    } else {
                                        AdRequest.logRequest(StringDecoder.decode(new byte[]{}, 130), AdRequest.AdLogTags.imageLoaded, posId);
                                    }
                                    showAd(data, bitmap);
                                }
                            }
                    );

                } else {
                    finishAd(false);
                }
            }

            @Override
            public void onNoAD(AdError adError) {

                // Joins the SDK error code and message into one log line.
                String errorMsg = XorDecoder.decodeXor(new byte[]{}, 111) + adError.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, 102) + adError.getErrorMsg();
                LogUtils.logWarn(XorDecoder.decodeXor(new byte[]{}, 135), errorMsg);
                if (adCallback != null) {
                    adCallback.onLoadFailed(adError.getErrorCode() + "", adError.getErrorMsg());
                } else {
                    AdRequest.logRequest(StringDecoder.decode(new byte[]{}, 138), AdRequest.AdLogTags.noAd, posId);
                }
                // With a callback set, a no-fill reports onLoadFailed here, and then
                // finishAd(false) also reports onAdFailed and releases the callback.
                finishAd(false);
            }
        });
        // Requests exactly one ad.
        nativeUnifiedAD.loadData(1);
        // The countdown runs during loading, so its onFinish can close the overlay even if no ad
        // ever arrives.
        countDownView.start();
        countDownView.bringToFront();
    }


    /**
     * Returns without binding if dismiss has already cleared rootLayout, for example when the
     * countdown ended while the image was still loading.
     */
    public final void showAd(NativeUnifiedADData data, Bitmap bitmap) {
        if (rootLayout == null) {
            return;
        }
        countDownView.start();
        countDownView.bringToFront();
        String message = XorDecoder.decodeXor(new byte[]{}, 189) + isLandscape;
        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 192), message);

        // The image view used depends on the screen orientation
        ImageView imageView = isLandscape ? imageLeft : imageRight;
        imageView.setImageBitmap(bitmap);
        // Hides the info area but keeps its space in the layout.
        infoLayout.setVisibility(View.INVISIBLE);

        // These views are passed to bindAdToView as the clickable set: the container, both image
        // views and the clickable layout.
        List<View> viewlist = new ArrayList<>();
        NativeAdContainer container = rootLayout.findViewById(ResIds.adContainerId);

        viewlist.add(container);
        viewlist.add(imageLeft);
        viewlist.add(imageRight);
        viewlist.add(rootLayout.findViewById(ResIds.clickableLayoutId));
        // Resets the callback before the new binding, so its state starts fresh for this ad's
        // events.
        if (adCallback != null) adCallback.reset();
        data.bindAdToView(AdManager2.sharedInstance().getCurrentActivity(), container, null, viewlist);
        data.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                exposed = true;
                if (adCallback != null) {
                    adCallback.onAdExposed();
                } else {
                    AdRequest.logRequest(XorDecoder.decodeXor(new byte[]{}, 63), AdRequest.AdLogTags.exposed, posId);
                }
            }

            @Override
            public void onADClicked() {
                if (adCallback != null) {
                    adCallback.onAdClicked();
                } else {
                    AdRequest.logRequest(XorDecoder.decodeXor(new byte[]{}, 224), AdRequest.AdLogTags.clicked, posId);
                }
            }

            @Override
            public void onADError(AdError adError) {
                // Errors after binding go only to the callback. Nothing is logged when it is null.
                if (adCallback != null) {
                    adCallback.onAdFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }
            }

            @Override
            public void onADStatusChanged() {

            }
        });
    }

    /**
     * With a callback, true reports onAdClosed and clears exposed, while false reports onAdFailed
     * with empty code and message. release follows either one. dismiss runs even without a
     * callback. For example, when the countdown finishes, this calls onAdClosed, then release,
     * then dismiss.
     */
    public final void finishAd(boolean isSuccess) {
        if (adCallback != null) {
            if (isSuccess) {
                adCallback.onAdClosed();
                exposed = false;
            } else {
                adCallback.onAdFailed("", "");
            }
            adCallback.release();
        }
        dismiss();
    }





    /**
     * A tap ends the ad early. finishAd(exposed) counts it as a success only if an exposure was
     * already reported.
     */
    public final void setupClickListener(){
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAd(exposed);
            }
        });
    }

    // Registers itself as the shared instance
    public NativeAdOverlay() {
        // Any construction replaces the shared instance that getInstance returns.
        instance = this;
    }

    public final void attachToActivity(Activity activity) {
        // Orientation is read once per attach and is not updated on later rotation.
        isLandscape = AdViewPool.isLandscape(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with no parent, then added at full size through addContentView, which layers it
        // above the activity's existing content.
        rootLayout = (LinearLayout) inflater.inflate(LayoutIds.nativeAdLayout, null);
        activity.addContentView(rootLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        infoLayout = rootLayout.findViewById(ResIds.infoLayoutId);
        countDownView = rootLayout.findViewById(ResIds.countDownViewId);
        imageRight = rootLayout.findViewById(ResIds.imageRightId);
        imageLeft = rootLayout.findViewById(ResIds.imageLeftId);
        // When the countdown finishes, the overlay closes as a success.
        countDownView.setCountDownTimerListener(new CountDownView.CountDownListener() {
            @Override
            public void onStart() {
                LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 201), XorDecoder.decodeXor(new byte[]{}, 93));
            }

            @Override
            public void onFinish() {
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 84), StringDecoder.decode(new byte[]{}, 239));
                finishAd(true);
            }
        });
        // Wired only after countDownView has been looked up from the new layout.
        setupClickListener();
    }

    public void dismiss() {
        this.shown = false;
        // The root view goes back to the pool and the field is cleared, so a late showAd call
        // returns early.
        AdViewPool.recycle(rootLayout);
        rootLayout = null;
    }



}
