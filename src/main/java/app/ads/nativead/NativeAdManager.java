/*
 * Shows one native ad at a time through a single shared manager: showAd builds an SDK handler for
 * the request, sizes it, inflates a close button into the handler's view group and starts a load.
 * A request that arrives while an ad is up is queued in pendingAds and failed at once. The
 * handler's listener passes clicks, impressions, loads and failures to the AdRequest and, on load,
 * wraps the request in a NativeAd bound to adView. Closing, by the custom button or by the SDK,
 * releases the handler, clears adLoaded and shows the queued request with the lowest ad id.
 */
package app.ads.nativead;

import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ab.z.SnEd;
import com.mbridge.msdk.out.MBMultiStateEnum;
import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.NativeAdvancedAdListener;

import app.ads.log.Analytics;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import ads.nativead.view.NativeAd;
import ads.nativead.view.NativeAdBase;
import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import app.sdk.common.util.pool.AdViewPool;
import app.ads.log.ScreenUtils;
import app.resources.ids.LayoutIds;
import app.resources.ids.ViewIdRes;

import java.util.List;

public class NativeAdManager {
    /**
     * Set by the constructor, so the most recently constructed manager is the one getInstance
     * returns.
     */
    public static NativeAdManager instance = null;
    /**
     * Current SDK handler; null until showAd builds one and again after a close, a hide or a
     * failed load, which is what lets the next showAd build a fresh one.
     */
    public MBNativeAdvancedHandler adHandler;
    public ImageView closeButton;
    /**
     * Last known ad container size in pixels, overwritten from Analytics when a handler is built
     * and from the rendered view group after layout.
     */
    public int width;
    public int height;

    /**
     * Root returned by inflating the close layout into the handler's view group with attachToRoot
     * true, so it is that view group itself; it becomes the NativeAd container and is recycled by
     * hideAd.
     */
    public View adView;
    /**
     * True from a successful load until a close, a hide or a failed load; while true, showAd
     * queues instead of loading.
     */
    public boolean adLoaded;
    /**
     * Requests that arrived while an ad was up, keyed by ad id, so a second request with the same
     * id replaces the first; SparseArray keeps keys sorted, so keyAt(0) is the smallest id, not
     * the oldest request.
     */
    public SparseArray<AdRequest> pendingAds = new SparseArray();
    public SparseArray<Boolean> loadedFlags = new SparseArray();
    public NativeAdManager() {
        super();
        instance = this;
    }

    /**
     * Lazily creates the manager; the constructor itself stores the new object in instance, which
     * is why the result of new is not assigned here.
     */
    public static NativeAdManager getInstance() {
        if (instance == null) {
            new NativeAdManager();
        }
        return instance;
    }

    /**
     * Forwards a resume to the current handler and does nothing when there is none; pauseAd below
     * mirrors it.
     */
    public void resumeAd() {
        if(adHandler != null){
            Log.i(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 249));
            adHandler.onResume();
        }
    }

    public void pauseAd() {
        if(adHandler != null){
            Log.i(SnEd.TAG, StringDecoder.decode(new byte[]{}, 223));
            adHandler.onPause();
        }
    }

    /**
     * Starts loading an ad for the request unless one is already up. When no ad is loaded but a
     * handler already exists, as while a load is in progress, the call returns without queuing or
     * reporting anything.
     */
    public void showAd(final AdRequest request) {
        Log.i(SnEd.TAG,StringDecoder.decode(new byte[]{}, 172) + adLoaded);
        Log.i(SnEd.TAG, StringDecoder.decode(new byte[]{}, 229) + request.getAdId());

        // An ad is already up: queue the request and report the failure
        if(adLoaded){
            // The request is failed now yet kept, so it can still be shown when the current ad
            // closes.
            pendingAds.put(request.getAdId(), request);
            request.onFailed("", StringDecoder.decode(new byte[]{}, 35));
            return;
        }


        if(adHandler == null){
            adHandler = new MBNativeAdvancedHandler(AdManager2.sharedInstance().getCurrentActivity(), "" ,request.getUnitId());
            // Both sizes are parsed from request params; a missing or non-numeric value makes
            // Integer.valueOf throw before any listener is set or load is called.
            int width = Integer.valueOf(request.getParams().get(StringDecoder.decode(new byte[]{}, 55)));
            int height = Integer.valueOf(request.getParams().get(StringDecoder.decode(new byte[]{}, 66)));

            this.width = Analytics.getInt(XorDecoder.decodeXor(new byte[]{}, 20), XorDecoder.decodeXor(new byte[]{}, 128), 0);
            this.height = Analytics.getInt(XorDecoder.decodeXor(new byte[]{}, 120), StringDecoder.decode(new byte[]{}, 218), 0);

            // Use the requested size, else the saved container width, else a default size
            if(width != 0 && height != 0){
                adHandler.setNativeViewSize(width, height);
            }else if(this.width != 0 && this.height != 0){
                adHandler.setNativeViewSize(this.width - 110, 500);
            }else{
                adHandler.setNativeViewSize(500, 500);
            }
            adHandler.setCloseButtonState(MBMultiStateEnum.negative);
            adHandler.setPlayMuteState(1);
            adHandler.autoLoopPlay(3);

            new RelativeLayout(AdManager2.sharedInstance().getCurrentActivity());
            adView = LayoutInflater.from(AdManager2.sharedInstance().getCurrentActivity()).inflate(LayoutIds.native_ad_close,this.adHandler.getAdViewGroup(),true);
            closeButton= adView.findViewById(ViewIdRes.native_ad_close_button);
            // The button gets layout params that align it to the right edge when its parent is a
            // RelativeLayout.
            RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            closeButton.setLayoutParams(closeParams);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike hideAd, this path does not call request.cleanup or recycle adView; it
                    // only releases the handler before moving on to the queue.
                    AdManager2.sharedInstance().closeNativeAdById(request.getAdKey());
                    Log.i(SnEd.TAG, StringDecoder.decode(new byte[]{}, 251)+ request.getAdId());

                    if(adHandler != null){
                        adHandler.onPause();
                        adHandler.release();
                        adHandler = null;
                    }
                    adLoaded = false;
                    if(pendingAds.size() == 0 )return;
                    if(pendingAds.size() > 0){
                        int key = pendingAds.keyAt(0);
                        AdRequest nextRequest = pendingAds.get(key);
                        // adLoaded and adHandler are already cleared, so this call builds a new
                        // handler and loads instead of re-queuing; the entry is removed only after
                        // that call returns.
                        showAd(nextRequest);
                        pendingAds.remove(key);
                    }
                }
            });
            adHandler.setAdListener(new NativeAdvancedAdListener() {
                @Override
                public void closeFullScreen(MBridgeIds ids) {
                    Log.i(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 21) + ids.getUnitId());
                }

                @Override
                public void onClick(MBridgeIds ids) {
                    Log.i(SnEd.TAG, StringDecoder.decode(new byte[]{}, 25));
                    request.reportClick();
                }

                @Override
                public void onClose(MBridgeIds ids) {
                    Log.i(SnEd.TAG, StringDecoder.decode(new byte[]{}, 26)+ ids.getUnitId());
                    adLoaded = false;
                    // reportClose is sent only for one request type, while closeNativeAdById and
                    // hideAd run on every close.
                    if(request.getType().equals(StringDecoder.decode(new byte[]{}, 74))){
                        request.reportClose();
                    }

                    AdManager2.sharedInstance().closeNativeAdById(request.getAdKey());
                    // closed by the network itself: release the handler and show the next queued request
                    hideAd(request);
                }

                @Override
                public void onLeaveApp(MBridgeIds unitId) {
                    Log.i(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 251) + unitId.getUnitId());

                }

                @Override
                public void onLoadFailed(final MBridgeIds ids, String reason) {
                    Log.i(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 187)+ ids.getUnitId() + StringDecoder.decode(new byte[]{}, 96) +reason);
                    request.onFailed("",  reason);
                    adLoaded = false;
                    // The handler is dropped without release, so the next showAd constructs a new
                    // one instead of returning early.
                    adHandler = null;
                }

                @Override
                public void onLoadSuccessed(final MBridgeIds ids) {
                    // Set before the NativeAd is built, so any showAd arriving from here on is
                    // queued.
                    adLoaded = true;
                    request.onLoaded();


                    Log.i(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 11) + request.getAdId());
                    final NativeAd nativeAd = new NativeAd(AdManager2.sharedInstance().getApplication(), request);
                    nativeAd.setAdSlot(XorDecoder.decodeXor(new byte[]{}, 94));
                    nativeAd.setAdContainer(adView);
                    nativeAd.setViewGroupListener(new NativeAdBase.ViewGroupListener() {
                        @Override
                        public void onRender(final  ViewGroup group, List<View> list, FrameLayout.LayoutParams layoutParams) {
                            Log.i(SnEd.TAG, StringDecoder.decode(new byte[]{}, 59) + request.getAdId());
                             // The listener removes itself on its first callback, so the size is
                             // captured once per render.
                             group.getViewTreeObserver().addOnGlobalLayoutListener (new ViewTreeObserver.OnGlobalLayoutListener () {
                                 public void onGlobalLayout() {

                                     // Remember the measured container size for later requests
                                     group.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                     NativeAdManager.this.width = group.getWidth();
                                     // Stored through Analytics as well as in the fields, so the
                                     // size outlives this handler.
                                     Analytics.putInt(StringDecoder.decode(new byte[]{}, 166), StringDecoder.decode(new byte[]{}, 160), NativeAdManager.this.width);
                                     NativeAdManager.this.height = group.getHeight();
                                     Analytics.putInt(StringDecoder.decode(new byte[]{}, 87), StringDecoder.decode(new byte[]{}, 141), NativeAdManager.this.height);


                                     Log.i(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 126) + group.getWidth() + XorDecoder.decodeXor(new byte[]{}, 207) + group.getHeight());
                                     Log.i(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 83) + ScreenUtils.pxToDp(AdManager2.sharedInstance().getCurrentActivity(), group.getWidth()) + StringDecoder.decode(new byte[]{}, 216) +ScreenUtils.pxToDp(AdManager2.sharedInstance().getCurrentActivity(), group.getHeight()));
                                 }
                            });
                            // Resumes playback once the ad has rendered, unless the handler was
                            // released in the meantime.
                            if(adHandler != null){
                                adHandler.onResume();
                            }
                        }

                    });
                    request.attachNativeAd(nativeAd);

                }

                @Override
                public void onLogImpression(MBridgeIds unitId) {
                    Log.i(SnEd.TAG, StringDecoder.decode(new byte[]{}, 43) + unitId.getUnitId());
                    // Impressions are reported from this SDK callback, not from rendering.
                    request.trackImpression();
                }

                @Override
                public void showFullScreen(MBridgeIds unitId) {
                    Log.i(SnEd.TAG, XorDecoder.decodeXor(new byte[]{}, 205) + unitId.getUnitId());

                }
            });

            // Called only after the size, close button and listener are in place, so every
            // callback for this load reaches this request.
            adHandler.load();

        }


    }

     /**
      * Only logs, and only when a handler exists; nothing is reported to any request.
      */
     public void reportAdStatus() {
        if (adHandler != null) {
            Log.i(SnEd.TAG, StringDecoder.decode(new byte[]{}, 50));
        }
    }

    /**
     * Teardown used by the SDK close path: cleans up the request, recycles adView, releases the
     * handler and then shows the lowest-id pending request, as the close button does.
     */
    public void hideAd(AdRequest request) {
        request.cleanup();
        AdViewPool.recycle(adView);
        adLoaded = false;
        if (adHandler != null) {
            adHandler.onPause();
            adHandler.release();
        }
        // Cleared even when already null, so the showAd that follows always builds a new handler.
        adHandler = null;
        if(pendingAds.size() == 0 )return;

        if (pendingAds.size() > 0) {
            int key = pendingAds.keyAt(0);
            showAd(pendingAds.get(key));
            pendingAds.remove(key);
        }
    }
}
