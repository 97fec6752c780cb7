/*
 * Turns the result of a native ad list load into a view-side NativeAd attached to the waiting
 * AdRequest. On failure or an empty list it reports a load failure. On success it copies the first
 * ad's fields into a new view ad, relays the render ad's video and download events to the view
 * ad's listeners, and hands rendering to a NativeAdViewBinder. The adManager and adStage fields
 * are kept for the click listener, which reaches them through the binder.
 */
package app.ads.nativead;

import android.text.TextUtils;
import android.util.Log;

import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import ads.render.AdStage;
import ads.render.NativeAd;
import ads.render.NativeAdLoader.DownloadListener;
import ads.render.NativeAdLoader.NativeListLoadCallback;
import ads.render.NativeAdLoader.VideoListener;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.util.List;

public class NativeAdLoadCallback implements NativeListLoadCallback {

    public final AdManager adManager;
    public final AdRequest adRequest;
    public final AdStage adStage;

    public NativeAdLoadCallback(AdManager manager, final AdRequest request, AdStage stage) {
        adManager = manager;
        adRequest = request;
        adStage = stage;
    }

    @Override
    public void loadFailed(String errorMsg) {
        Log.e(StringDecoder.decode(new byte[]{}, 181), XorDecoder.decodeXor(new byte[]{}, 242) + errorMsg);
        // Only the SDK's message is forwarded; the first argument stays empty.
        adRequest.onLoadFailed("", errorMsg);
    }

    @Override
    public void loadSuccess(List<NativeAd> list) {
        // onLoaded is reported before the list is checked, so an empty list or a null first entry
        // yields both onLoaded and onLoadFailed on the same request.
        adRequest.onLoaded();
        // Only the first ad is used; any further ads in the list are ignored.
        if (list.size() > 0 && list.get(0) != null) {
            Log.i(StringDecoder.decode(new byte[]{}, 74), XorDecoder.decodeXor(new byte[]{}, 63));

            final NativeAd renderAd = list.get(0);

            // The view ad is built on the application context from AdManager2 and is tied to the
            // same request.
            final ads.nativead.view.NativeAd viewAd = new ads.nativead.view.NativeAd(AdManager2.sharedInstance().getApplication(), adRequest);
            viewAd.bindRenderAd(renderAd);
            viewAd.setIconUrl(renderAd.getIconUrl());
            viewAd.setLogo(renderAd.getLogo());
            // Note the mapping: the render ad's title becomes the headline, and its button text
            // becomes the title.
            viewAd.setHeadline(renderAd.getTittle());
            viewAd.setDescription(renderAd.getDesc());
            viewAd.setTitle(renderAd.getButtonDesc());
            // Default media type, replaced below when the render ad supplies a media view.
            viewAd.setMediaType(StringDecoder.decode(new byte[]{}, 175));
            if (renderAd.getMediaView() != null) {
                Log.i(XorDecoder.decodeXor(new byte[]{}, 189), XorDecoder.decodeXor(new byte[]{}, 71));
                viewAd.setMediaType(StringDecoder.decode(new byte[]{}, 81));
                // Each video callback reads viewAd.getVideoListener() when the event fires, so a
                // listener set after loading still receives events and a missing one drops them;
                // both error kinds map to onError with code 0.
                renderAd.setVideoListener(new VideoListener() {
                    @Override
                    public void onVideoLoaded() {
                        Log.i(XorDecoder.decodeXor(new byte[]{}, 137), StringDecoder.decode(new byte[]{}, 140));
                        if (viewAd.getVideoListener() != null) {
                            viewAd.getVideoListener().onVideoLoad();
                        }
                    }

                    @Override
                    public void onVideoLoadFailed(String errorMsg) {
                        Log.i(XorDecoder.decodeXor(new byte[]{}, 82), XorDecoder.decodeXor(new byte[]{}, 170) + errorMsg);
                        if (viewAd.getVideoListener() != null) {
                            viewAd.getVideoListener().onError(0, errorMsg);
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        if (viewAd.getVideoListener() != null) {
                            viewAd.getVideoListener().onVideoAdPaused();
                        }
                    }

                    @Override
                    public void onVideoPlayError(String errorMsg) {
                        Log.i(XorDecoder.decodeXor(new byte[]{}, 37), StringDecoder.decode(new byte[]{}, 220) + errorMsg);
                        if (viewAd.getVideoListener() != null) {
                            viewAd.getVideoListener().onError(0, errorMsg);
                        }
                    }

                    @Override
                    public void onVideoPlayFinish() {
                        Log.i(XorDecoder.decodeXor(new byte[]{}, 93), XorDecoder.decodeXor(new byte[]{}, 68));
                        if (viewAd.getVideoListener() != null) {
                            viewAd.getVideoListener().onVideoAdComplete();
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        Log.i(StringDecoder.decode(new byte[]{}, 168), XorDecoder.decodeXor(new byte[]{}, 43));
                        if (viewAd.getVideoListener() != null) {
                            viewAd.getVideoListener().onVideoAdStartPlay();
                        }
                    }
                });
                viewAd.attachMediaView(renderAd.getMediaView());
            }
            viewAd.setImageList(renderAd.getImgList());
            // Progress, failure and finish go to the view ad's download listener, looked up per
            // event; start only logs and install does nothing, so the view side never hears of
            // either. Failures use code 0.
            renderAd.setDownLoadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String clickArea) {
                    Log.i(XorDecoder.decodeXor(new byte[]{}, 174), StringDecoder.decode(new byte[]{}, 41));
                }

                @Override
                public void onDownloading(int progress, String clickArea) {
                    if (viewAd.getDownloadListener() != null) {
                        viewAd.getDownloadListener().onProgress(progress);
                    }
                }

                @Override
                public void onDownloadFailed(String msg, String clickArea) {
                    Log.i(StringDecoder.decode(new byte[]{}, 100), StringDecoder.decode(new byte[]{}, 215) + msg);
                    if (viewAd.getDownloadListener() != null) {
                        viewAd.getDownloadListener().onError(0, msg);
                    }
                }

                @Override
                public void onInstalled(String clickArea, String packageName) {
                }

                @Override
                public void onDownloadFinish(String clickArea) {
                    Log.i(StringDecoder.decode(new byte[]{}, 28), XorDecoder.decodeXor(new byte[]{}, 235));
                    if (viewAd.getDownloadListener() != null) {
                        viewAd.getDownloadListener().onDownloadComplete();
                    }
                }
            });
            // When the view ad renders, the binder registers its views with the render ad and
            // routes clicks back through this callback.
            viewAd.setViewGroupListener(new NativeAdViewBinder(this, renderAd));
            // On destroy, destroyAd(false) is called only when the render ad's title is non-empty;
            // an empty or null title skips it.
            adRequest.setDestroyCallback(new AdRequest.AdDestroyCallback() {
                @Override
                public void onDestroy() {
                    Log.i(XorDecoder.decodeXor(new byte[]{}, 30), StringDecoder.decode(new byte[]{}, 84) + renderAd.getTittle());
                    if (!TextUtils.isEmpty(renderAd.getTittle())) {
                        renderAd.destroyAd(false);
                    }
                }
            });
            // Attaching the view ad is the last step, after all listeners and the destroy callback
            // are in place.
            adRequest.setNativeAd(viewAd);

            Log.i(XorDecoder.decodeXor(new byte[]{}, 187), XorDecoder.decodeXor(new byte[]{}, 176));
        } else {
            // An empty list or a null first entry is reported as a failure with both strings
            // empty.
            adRequest.onLoadFailed("", "");
        }
    }
}
