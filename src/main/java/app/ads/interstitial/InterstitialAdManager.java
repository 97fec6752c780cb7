/*
 * Loads one native video ad for a placement and shows it as a full-screen interstitial with a
 * countdown, close button, mute toggle and download status text. loadAd must succeed before
 * showInterstitial, because showing reads the stored ad and its media view; load success is
 * reported only once the video itself has loaded. showInterstitial inflates the layout and wires
 * the countdown so the close button appears when it ends. It also registers a broadcast receiver
 * that pauses, resumes or tears down playback, then stores the layout in ImageCache and starts
 * AdLandingActivity. release unregisters the receiver, destroys the ad and drops view references.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnerio.CircleCountdownView;
import com.landing.AdLandingActivity;
import com.player.VideoPlayerView;

import app.common.AppResIds;
import app.common.ImageCache;
import app.common.ContentDecoder;
import app.common.ResourceIds;
import app.common.SplashIds;
import ads.render.NativeAd;
import ads.render.NativeAdLoader;
import ads.nativevideo.NativeVideoAdController;
import app.ads.log.LogUtils;
import app.ads.log.ThreadUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.util.List;

public class InterstitialAdManager {
    /**
     * Tracks whether screenReceiver is registered, so release and registerScreenListener
     * unregister only a live registration; unregisterScreenListener itself never resets it, so
     * callers must.
     */
    private boolean receiverRegistered;
    private FrameLayout mediaContainer;
    private NativeVideoAdController.VideoAdListener videoAdListener;
    private TextView buttonView;
    private ImageView iconView;
    private ImageView logoView;
    private Context context;
    private NativeAd ad;
    private String placementId;
    private FrameLayout adLayout;
    private CircleCountdownView countDownView;
    private TextView titleView;
    private TextView descView;
    /**
     * Set false when showing starts and true only when the countdown finishes; the receiver's
     * teardown branch uses it to choose onAdClose over onAdError.
     */
    private boolean finished;
    private InterstitialListener interstitialListener;
    private ImageView closeView;
    private ImageView voiceButton;
    /**
     * Static, so the mute choice carries over to every later interstitial in the process; it
     * starts as true.
     */
    private static boolean voiceOpen = true;
    private ScreenStateReceiver screenReceiver;
    /**
     * The first child of the ad's media view, cast to VideoPlayerView; the receiver can be
     * registered only once this is set, since its context is used for registration.
     */
    private VideoPlayerView mediaView;
    private String tag;
    /**
     * Extra broadcast actions read in both constructors; the secondary one resumes playback like
     * the third filtered action, and the tertiary one tears the ad down.
     */
    private String actionSecondary;
    private String actionTertiary;

    /**
     * Reacts to the five actions added in registerScreenListener; after release nulls mediaView
     * and countDownView, the pause and resume branches find nothing and do nothing.
     */
    public class ScreenStateReceiver extends BroadcastReceiver {

        private String action =  null;

        // Pauses, resumes or closes the ad for the actions registered in registerScreenListener
        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            // The first registered action is only logged.
            if (StringDecoder.decode(new byte[]{}, 213).equals(action)) {
                Log.e(tag,StringDecoder.decode(new byte[]{}, 183) );
            }else if(StringDecoder.decode(new byte[]{}, 119).equals(action)) {
                Log.e(tag,XorDecoder.decodeXor(new byte[]{}, 252) );
                // Pausing stops the countdown only when there is a media view, so the countdown
                // and the video stay paused together.
                if (mediaView !=null){
                    mediaView.pause();
                    if (countDownView !=null){
                        countDownView.stop();
                    }
                }
            } else if(StringDecoder.decode(new byte[]{}, 39).equals(action )||actionSecondary.equals(this.action)) {
                Log.e(tag,StringDecoder.decode(new byte[]{}, 87) );
                // Resumes only if the player reports it is shown, restarting the countdown from
                // the player's current progress so both stay in step.
                if (mediaView !=null && mediaView.isShow()){
                    mediaView.restart();
                    if (countDownView !=null){
                        countDownView.start(mediaView.getCurrentProgress());
                    }
                }
            }else if(action.equals(actionTertiary)){
                Log.e(tag,XorDecoder.decodeXor(new byte[]{}, 169) );
                // Teardown reports onAdClose if the countdown had already finished and onAdError
                // if it had not, so closing early counts as an error.
                release();
                if (finished){
                    if (interstitialListener !=null){
                        interstitialListener.onAdClose();
                    }
                }else{
                    if (interstitialListener !=null){
                        interstitialListener.onAdError();
                    }
                }
            }
        }


    }


    /**
     * Asks NativeAdLoader for a single ad and keeps the first entry; a null or empty list, a null
     * first entry or a render type other than the expected one all end in onAdLoadFail.
     */
    public void loadAd(final AdLoadListener listener){
        Log.e(tag,XorDecoder.decodeXor(new byte[]{}, 238));
        NativeAdLoader loader = new NativeAdLoader(context,placementId);
        loader.loadAd(1,new NativeAdLoader.NativeListLoadCallback() {
            @Override
            public void loadSuccess(List<NativeAd> nativeAdList) {

                if (nativeAdList != null && nativeAdList.size() > 0&& nativeAdList.get(0)!=null) {
                    ad = nativeAdList.get(0);

                    // Only this render type gets a video listener; onAdLoaded is sent from
                    // onVideoLoaded, so listener hears success only after the video loads, not
                    // when the list arrives.
                    if (ad.getRenderType().equals(XorDecoder.decodeXor(new byte[]{}, 22))){
                        ad.setVideoListener(new NativeAdLoader.VideoListener() {
                            @Override
                            public void onVideoLoadFailed(String s) {
                                // A load failure can arrive after showing began, so the countdown
                                // is stopped and hidden and the close button shown, letting the
                                // user leave.
                                listener.onAdLoadFail(s);
                                if (countDownView !=null){
                                    countDownView.stop();
                                    countDownView.setEndText(StringDecoder.decode(new byte[]{}, 191));
                                    countDownView.setVisibility(View.GONE);
                                    closeView.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onVideoPlayError(String s) {

                            }

                            @Override
                            public void onVideoLoaded() {
                                listener.onAdLoaded();
                            }

                            @Override
                            public void onVideoPlayStart() {
                                if (videoAdListener !=null){
                                    videoAdListener.onVideoStart();
                                }
                                if (countDownView !=null&&mediaView!=null){
                                    // Posted to the countdown view so the seek to 0 and the
                                    // countdown start run together on its thread after the current
                                    // work, both starting from zero.
                                    countDownView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mediaView.seekTo(0);
                                            countDownView.start(0);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onVideoPause() {
                                if (countDownView !=null){
                                    countDownView.stop();
                                }
                                if (videoAdListener !=null){
                                    videoAdListener.onVideoPause();
                                }
                            }

                            @Override
                            public void onVideoPlayFinish() {
                                if (countDownView !=null){
                                    countDownView.stop();
                                    countDownView.setEndText(XorDecoder.decodeXor(new byte[]{}, 223));
                                    countDownView.setVisibility(View.GONE);
                                    closeView.setVisibility(View.VISIBLE);
                                }
                                // When playback ends, the last frame replaces the player: the
                                // player is paused, an ImageView with the frame stretched by
                                // FIT_XY is added, then the player is removed from the container;
                                // if no frame is decoded the player stays as it is.
                                if (mediaView !=null){
                                    Bitmap finalFrame = mediaView.decodeFrame();
                                    if (finalFrame != null){
                                        Log.e(tag,XorDecoder.decodeXor(new byte[]{}, 49));
                                        ImageView iv = new ImageView(context);
                                        iv.setImageBitmap(finalFrame);
                                        iv.setScaleType(ImageView.ScaleType.FIT_XY);
                                        mediaView.pause();
                                        mediaContainer.addView(iv,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
                                        mediaContainer.removeView(mediaView);

                                    }
                                }
                            }
                        });
                    }else{
                        listener.onAdLoadFail(StringDecoder.decode(new byte[]{}, 50));
                    }
                }else{
                    listener.onAdLoadFail(StringDecoder.decode(new byte[]{}, 46));
                }
            }

            @Override
            public void loadFailed(String s) {
                listener.onAdLoadFail(s);
            }
        });
    }


    /**
     * Sets only the tag and action strings; context and placementId stay null.
     */
    private InterstitialAdManager() {
        tag = StringDecoder.decode(new byte[]{}, 152);
        actionSecondary = XorDecoder.decodeXor(new byte[]{}, 83);
        actionTertiary = StringDecoder.decode(new byte[]{}, 178);
    }

    public InterstitialAdManager(Context context, String placementId) {
        tag = XorDecoder.decodeXor(new byte[]{}, 244);
        actionSecondary = StringDecoder.decode(new byte[]{}, 69);
        actionTertiary = StringDecoder.decode(new byte[]{}, 15);
        this.context = context;
        this.placementId = placementId;
    }

    /**
     * Does nothing unless both the receiver and mediaView exist; an earlier registration is
     * removed first so the receiver is registered again with this freshly built filter.
     */
    public void registerScreenListener(){
        if (screenReceiver !=null && mediaView !=null){
            if (receiverRegistered){
                unregisterScreenListener();
                receiverRegistered = false;
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction(XorDecoder.decodeXor(new byte[]{}, 43));
            filter.addAction(XorDecoder.decodeXor(new byte[]{}, 142));
            filter.addAction(StringDecoder.decode(new byte[]{}, 197));
            filter.addAction(actionSecondary);
            filter.addAction(actionTertiary);
            mediaView.getContext().registerReceiver(screenReceiver, filter);
            receiverRegistered = true;
        }
    }


    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException on Android,
     * which is why callers check receiverRegistered first.
     */
    public void unregisterScreenListener() {

        if (screenReceiver != null && mediaView != null) {
            mediaView.getContext().unregisterReceiver(screenReceiver);

        }

    }

    public interface AdLoadListener{
        void onAdLoadFail(String error);
        void onAdLoaded();

    }

    /**
     * The receiver is unregistered before mediaView is cleared because unregistering goes through
     * mediaView's context; the player is stopped and the ad destroyed before their references are
     * dropped.
     */
    private void release(){
        tag = null;
        if (receiverRegistered) {
            unregisterScreenListener();
            receiverRegistered = false;
        }
        if (ad != null){
            ad.destroyAd(true);
        }
        if (mediaView !=null){
            mediaView.stop();
        }
        ad = null;
        adLayout = null;
        mediaContainer = null;
        videoAdListener = null;
        logoView = null;
        titleView = null;
        descView = null;
        buttonView = null;
        iconView = null;
        mediaView = null;
        countDownView = null;
        }

    /**
     * Requires a successful loadAd, since ad is read directly; without a media view it logs and
     * returns without calling the listener.
     */
    public void showInterstitial(final InterstitialListener listener){
        Log.e(tag, XorDecoder.decodeXor(new byte[]{}, 49)) ;
        if (ad.getMediaView() !=null){
            ad.getMediaView().prepare();
        }else{
            LogUtils.logDebugAlt(tag, XorDecoder.decodeXor(new byte[]{}, 156));
            return;
        }
        // Resets finished so a teardown before this show's countdown ends is reported as an error.
        finished = false;
        interstitialListener = listener;
        // Inflated with no parent; the views are looked up by these ids and held in fields so
        // callbacks and release can reach them.
        adLayout = (FrameLayout) LayoutInflater.from(context).inflate(SplashIds.splashRoot,null);
        mediaContainer = adLayout.findViewById(AppResIds.iconSkip);
        countDownView = adLayout.findViewById(AppResIds.buttonPrimary);
        closeView = adLayout.findViewById(AppResIds.layoutRoot);
        logoView = adLayout.findViewById(AppResIds.layoutContent);
        iconView = adLayout.findViewById(AppResIds.textHint);
        titleView = adLayout.findViewById(AppResIds.viewContainer);
        descView = adLayout.findViewById(AppResIds.viewDivider);
        buttonView = adLayout.findViewById(AppResIds.viewOverlay);
        voiceButton = adLayout.findViewById(AppResIds.buttonSecondary);
        mediaContainer.addView(ad.getMediaView(),new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
        if (voiceOpen){
            voiceButton.setImageResource(ResourceIds.secondResId);
            ad.getMediaView().setVoiceOpen(true);
        }else{
            voiceButton.setImageResource(ResourceIds.thirdResId);
            ad.getMediaView().setVoiceOpen(false);
        }

        // Applies the stored mute state again 1000 ms later, so whatever the media view holds by
        // then is overwritten with voiceOpen.
        voiceButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (voiceOpen) {
                    voiceButton.setImageResource(ResourceIds.secondResId);
                    ad.getMediaView().setVoiceOpen(true);
                } else {
                    voiceButton.setImageResource(ResourceIds.thirdResId);
                    ad.getMediaView().setVoiceOpen(false);
                }
            }
        }, 1000);
        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the static flag changes the default for later interstitials too.
                voiceOpen = !voiceOpen;
                if (voiceOpen){
                    voiceButton.setImageResource(ResourceIds.secondResId);
                    ad.getMediaView().setVoiceOpen(true);
                }else{
                    voiceButton.setImageResource(ResourceIds.thirdResId);
                    ad.getMediaView().setVoiceOpen(false);
                }
            }
        });
        mediaView = (VideoPlayerView) ad.getMediaView().getChildAt(0);
        // The receiver is created and registered once per manager, and only after mediaView is
        // set, since registerScreenListener needs both.
        if (screenReceiver==null){
            screenReceiver = new ScreenStateReceiver();
            registerScreenListener();
        }
        // The countdown runs for a length of 5000; when it ends, finished becomes true and the
        // close button replaces it.
        countDownView.setTimeLength(5000);
        countDownView.setCountDownTimerListener(new CircleCountdownView.CountDownListener() {
            @Override
            public void onStartCount() {

            }

            @Override
            public void onFinishCount() {
                if (countDownView!=null){
                    finished = true;
                    countDownView.setVisibility(View.GONE);
                    closeView.setVisibility(View.VISIBLE);
                    // The close button gets its click handler only here, so the ad can be closed
                    // by it only after the countdown ends; a click releases the ad, reports
                    // onAdClose and sends ImageCache's broadcast.
                    closeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            release();
                            listener.onAdClose();
                            ImageCache.sendActionBroadcast(context);
                        }
                    });
                }
            }
        });

        // Binds the layout to the ad so show, error and click events reach the caller's listener.
        ad.registerView(adLayout, new NativeAdLoader.AdActionListener() {
            @Override
            public void onShow() {
                listener.onAdShow();
            }

            @Override
            public void onError() {
                listener.onAdError();
            }

            @Override
            public void onClick() {
                listener.onAdClicked();
            }
        });

        // The layout is stored in ImageCache before the landing activity is started.
        ImageCache.setContainer(adLayout);
        Intent intent = new Intent(context, AdLandingActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise
        // Android throws.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // The logo view shows the bitmap loaded from the icon URL, falling back to ad.getLogo()
        // when there is no URL or loading fails; the icon view always shows ad.getLogo().
        if (ad.getIconUrl() != null) {
            ContentDecoder loader = new ContentDecoder(context);
            loader.load(ad.getIconUrl(), new ContentDecoder.LoadCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    logoView.setImageBitmap(bitmap);
                }

                @Override
                public void onFail() {
                    logoView.setImageBitmap(ad.getLogo());
                }
            });
        } else {
            logoView.setImageBitmap(ad.getLogo());
        }

        iconView.setImageBitmap(ad.getLogo());
        // A missing title or description hides its view rather than showing empty text.
        if (ad.getTittle() != null) {
            titleView.setText(ad.getTittle());
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (ad.getDesc() != null) {
            descView.setText(ad.getDesc());
        } else {
            descView.setVisibility(View.GONE);
        }
        // Keeps only the last two characters of the button text: for "ABCDE" the start is max(0,
        // 5-2)=3, giving "DE"; a one-character text gives max(0, -1)=0 and is kept whole; a null
        // text uses a decoded default.
        buttonView.setText(ad.getButtonDesc() != null ? ad.getButtonDesc().substring(Math.max(0, ad.getButtonDesc().length()-2)) : StringDecoder.decode(new byte[]{}, 75));
        // The value ImageCache.dpToPx returns for 20 is applied in raw pixel units because of
        // COMPLEX_UNIT_PX.
        buttonView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ImageCache.dpToPx(context, 20));
        // Download callbacks update the button text through ThreadUtils.runOnMainThread because
        // Android views may be changed only on the main thread.
        ad.setDownLoadListener(new NativeAdLoader.DownloadListener() {

            @Override
            public void onDownloadStart(String appName) {

            }

            @Override
            public void onDownloadFailed(String appName, String target) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        buttonView.setText(XorDecoder.decodeXor(new byte[]{}, 43));
                    }
                });
            }

            @Override
            public void onDownloading(final int progress, String appName) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the progress number followed by a decoded suffix, so a progress of
                        // 42 yields "42" plus that suffix.
                        buttonView.setText(progress + StringDecoder.decode(new byte[]{}, 241));
                    }
                });
            }

            @Override
            public void onInstalled(String appName, String target) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        buttonView.setText(StringDecoder.decode(new byte[]{}, 166));
                    }
                });
            }

            @Override
            public void onDownloadFinish(String appName) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        buttonView.setText(StringDecoder.decode(new byte[]{}, 38));
                    }
                });
            }
        });

    }

    /**
     * onAdClose comes from the close button or from teardown after the countdown finished;
     * onAdError comes from the ad's own error callback or from teardown before it finished.
     */
    public interface InterstitialListener{

        void onAdClicked();

        void onAdClose();

        void onAdError();

        void onAdShow();

    }
}
