/*
 * Loads one native ad through NativeAdLoader and keeps it only if its render type matches a
 * decoded value, then wires the ad's video callbacks to a CircleCountdownView, the cover image and
 * a VideoAdListener. showAd inflates a layout and puts the ad's media view into a container,
 * taking that view's first child as the player. It registers a broadcast receiver that pauses or
 * resumes playback, fills in the icon, title, description and button, and starts
 * AdLandingActivity. loadAd must have stored an ad before showAd runs, because showAd reads adData
 * straight away. The close button calls release, which clears the ad and most view fields, while
 * the static voiceOpen flag carries the mute choice on to later controllers.
 */
package ads.nativevideo;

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
import com.player.VideoPlayerView;
import com.landing.AdLandingActivity;

import app.common.AppResIds;
import app.common.ImageCache;
import app.common.ContentDecoder;
import app.common.ResourceIds;
import app.common.SplashIds;
import ads.render.NativeAd;
import ads.render.NativeAdLoader;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import app.ads.log.ThreadUtils;

import java.util.List;

public class NativeVideoAdController {

    /**
     * Set only by the constructors from decoded strings; tag labels the Log.e calls and
     * targetAction is one more action that ScreenReceiver treats as a signal to resume.
     */
    private  String tag;
    private  Context context;
    private  String placementId;
    private  String targetAction;

    public interface AdLoadListener {
        void onAdLoaded();
        void onAdLoadFail(String lossReason);
    }
    public interface VideoAdListener {
        void onVideoShow();
        void onVideoStart();
        /**
         * 暂停播放
         */
        void onVideoPause();
        void onVideoError();
        void onVideoFinished();
        void onAdClicked();
        void onAdClose();
    }

    private NativeAd adData;
    /**
     * Static, so it is shared by every controller in the process and a mute chosen on one ad
     * carries over to the next; it starts as true, meaning sound on.
     */
    private static boolean voiceOpen=true;
    private FrameLayout rootView;
    private FrameLayout mediaContainer;
    private VideoPlayerView player;
    private CircleCountdownView countDownView;
    private ImageView voiceButton;
    private TextView buttonView;
    private TextView titleView;
    private TextView descView;
    private ImageView logoView;
    private ImageView coverView;
    private ImageView closeButton;
    /**
     * Records that registerReceiver succeeded, so release only unregisters a receiver that was
     * actually registered.
     */
    private boolean receiverRegistered;
    private VideoAdListener listener;
    private ScreenReceiver screenReceiver;

    /**
     * Does nothing until both the receiver and the player exist, and registers on the player's
     * context. If a registration is already recorded, it unregisters first so the same receiver is
     * not added twice. The filter holds three decoded actions plus targetAction.
     */
    public void registerScreenListener(){
        if (screenReceiver == null || player == null){
            return;
        }
        if (receiverRegistered){
            unregisterScreenListener();
            receiverRegistered = false;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(new byte[]{}, 33));
        filter.addAction(StringDecoder.decode(new byte[]{}, 27));
        filter.addAction(XorDecoder.decodeXor(new byte[]{}, 52));
        filter.addAction(targetAction);
        player.getContext().registerReceiver(screenReceiver, filter);
        receiverRegistered = true;
    }
    /**
     * Leaves receiverRegistered unchanged, so callers must reset it. It uses the player's context,
     * so it must run before player is set to null, which is the order release follows.
     */
    public void unregisterScreenListener(){
        if (screenReceiver == null){
            return;
        }
        if (player != null){
            player.getContext().unregisterReceiver(screenReceiver);
        }
    }
    /**
     * An inner class, so it reads the controller's current player, countDownView and tag. The
     * first matching action is only logged. The second pauses the player and stops the countdown.
     * The third, or targetAction, resumes playback only when player.isShow() returns true, and
     * restarts the countdown from player.getCurrentProgress() so the ring stays in step with the
     * video.
     */
    public class ScreenReceiver extends BroadcastReceiver {
        /**
         * Overwritten by each broadcast, so it only ever holds the last action received.
         */
        private String action = null;
        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if (XorDecoder.decodeXor(new byte[]{}, 70).equals(action)){

                Log.e(tag, StringDecoder.decode(new byte[]{}, 7));
            }else if (XorDecoder.decodeXor(new byte[]{}, 205).equals(action)){
                Log.e(tag, StringDecoder.decode(new byte[]{}, 59));
                if(player!=null){
                    player.pause();
                    if(countDownView!=null)
                        countDownView.stop();
                }
            }else if ( StringDecoder.decode(new byte[]{}, 190).equals(action)|| targetAction.equals(action)){
                Log.e(tag, StringDecoder.decode(new byte[]{}, 251));
                if(player!=null && player.isShow()){
                    player.start();
                    if(countDownView!=null)
                        countDownView.start(player.getCurrentProgress());
                }
            }
        }
    }

    /**
     * The order matters: the receiver is unregistered while player still gives a context, then the
     * player is stopped and the ad is destroyed before the references are cleared. Because adData
     * ends up null, loadAd has to succeed again before another showAd.
     */
    private void release(){
        Log.e(tag,StringDecoder.decode(new byte[]{}, 54));
        if (receiverRegistered) {
            unregisterScreenListener();
            receiverRegistered = false;
        }
        if(player!=null){
            player.stop();
        }
        if (adData != null){
            adData.destroyAd(true);
        }
        adData=null;
        rootView=null;
        mediaContainer=null;
        listener=null;
        logoView=null;
        titleView=null;
        descView=null;
        buttonView=null;
        coverView=null;
        player=null;
        this.countDownView=null;
    }

    /**
     * Sets only tag and targetAction; context and placementId stay null, and the constructor is
     * usable only from inside this class.
     */
    private NativeVideoAdController(){
        tag=XorDecoder.decodeXor(new byte[]{}, 15);
        targetAction=XorDecoder.decodeXor(new byte[]{}, 161);
    }

    public NativeVideoAdController(Context context, String placementId){
        tag=StringDecoder.decode(new byte[]{}, 111);
        targetAction=XorDecoder.decodeXor(new byte[]{}, 18);
        this.context=context;
        this.placementId=placementId;
    }

    /**
     * Requests one ad. Inside these callbacks, a bare listener means the AdLoadListener parameter,
     * while NativeVideoAdController.this.listener is the VideoAdListener stored by showAd.
     * onAdLoaded is not sent from loadSuccess but later, from onVideoLoaded.
     */
    public void loadAd(final AdLoadListener listener) {

        NativeAdLoader loadManager = new NativeAdLoader(context, placementId);
        loadManager.loadAd(1, new NativeAdLoader.NativeListLoadCallback() {
            @Override
            public void loadSuccess(List<NativeAd> list) {
                // A null or empty list, or a null first element, is reported as a failure with a
                // decoded message.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    adData = list.get(0);
                    // adData has already been assigned at this point, so an ad whose render type
                    // is rejected still stays in the field.
                    if (adData.getRenderType().equals(XorDecoder.decodeXor(new byte[]{}, 137))) {
                        adData.setVideoListener(new NativeAdLoader.VideoListener() {
                            @Override
                            public void onVideoPause() {
                                if(countDownView!=null)
                                    countDownView.stop();
                                if(NativeVideoAdController.this.listener!=null)
                                    NativeVideoAdController.this.listener.onVideoPause();
                            }
                            @Override
                            public void onVideoPlayStart() {
                                if(NativeVideoAdController.this.listener!=null)
                                    NativeVideoAdController.this.listener.onVideoStart();

                                if(countDownView!=null && player!=null) {
                                    countDownView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The duration is read again here, the video seeks to
                                            // 0 and the ring starts from 0, so both begin together
                                            // even if playback had moved on.
                                            countDownView.setTimeLength(player.getDuration());
                                            player.seekTo(0L);
                                            countDownView.start(0L);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onVideoPlayFinish() {
                                if(countDownView!=null) {
                                    countDownView.stop();
                                    countDownView.setEndText(StringDecoder.decode(new byte[]{}, 129));
                                    countDownView.setVisibility(View.GONE);
                                    coverView.setVisibility(View.VISIBLE);
                                }

                                if(player!=null) {
                                    Bitmap bitmap = player.decodeFrame();
                                    if (bitmap != null) {
                                        Log.e(tag,StringDecoder.decode(new byte[]{}, 247));
                                        ImageView imageView =new ImageView(context);
                                        imageView.setImageBitmap(bitmap);
                                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                        mediaContainer.addView(imageView,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                                        mediaContainer.removeView(player);
                                        player.pause();
                                    }
                                }
                                if (NativeVideoAdController.this.listener!=null)
                                    NativeVideoAdController.this.listener.onVideoFinished();
                            }

                            @Override
                            public void onVideoLoaded() {
                                listener.onAdLoaded();
                            }

                            @Override
                            public void onVideoLoadFailed(String failMessage) {
                                listener.onAdLoadFail(failMessage);
                            }

                            @Override
                            public void onVideoPlayError(String playerMessage) {
                                if(player!=null)
                                    player.start();
                            }
                        });
                    } else {
                        listener.onAdLoadFail(StringDecoder.decode(new byte[]{}, 179));
                    }
                } else {
                    listener.onAdLoadFail(StringDecoder.decode(new byte[]{}, 54));
                }
            }

            @Override
            public void loadFailed(String lossMsg) {
                listener.onAdLoadFail(lossMsg);
            }
        });

    }

    /**
     * Requires a successful loadAd (adData non-null) and a layout that contains every looked-up
     * id. The media view is prepared before the layout is inflated.
     */
    public void showAd(VideoAdListener listener) {
        adData.getMediaView().prepare();
        this.listener = listener;
        rootView = (FrameLayout) LayoutInflater.from(context).inflate(SplashIds.splashContainer, null);
        mediaContainer = rootView.findViewById(AppResIds.iconSkip);
        countDownView = rootView.findViewById(AppResIds.buttonPrimary);
        logoView = rootView.findViewById(AppResIds.layoutContent);
        coverView = rootView.findViewById(AppResIds.textHint);
        titleView = rootView.findViewById(AppResIds.viewContainer);
        descView = rootView.findViewById(AppResIds.viewDivider);
        buttonView = rootView.findViewById(AppResIds.viewOverlay);
        voiceButton = rootView.findViewById(AppResIds.buttonSecondary);
        closeButton = rootView.findViewById(AppResIds.layoutRoot);
        // The media view fills the container. The cast on the next line throws ClassCastException
        // if the view's first child is not a VideoPlayerView.
        mediaContainer.addView(adData.getMediaView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        player= (VideoPlayerView)adData.getMediaView().getChildAt(0);
        // This first length is set from the player's current duration, and onVideoPlayStart sets
        // it again once playback starts.
        countDownView.setTimeLength(player.getDuration());
        // The receiver is created and registered only on the first showAd of this instance.
        if (screenReceiver == null){
            screenReceiver = new ScreenReceiver();
            registerScreenListener();
        }
        // Applies the shared voiceOpen state to both the icon and the media view.
        if (voiceOpen){
            voiceButton.setImageResource(ResourceIds.secondResId);
            adData.getMediaView().setVoiceOpen(true);
        }else {
            voiceButton.setImageResource(ResourceIds.thirdResId);
            adData.getMediaView().setVoiceOpen(false);
        }
        // Applies the same state again 1000 ms later on the button's queue, so any change made to
        // the media view's audio in between is overwritten by voiceOpen.
        voiceButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (voiceOpen) {
                    voiceButton.setImageResource(ResourceIds.secondResId);
                    adData.getMediaView().setVoiceOpen(true);
                } else {
                    voiceButton.setImageResource(ResourceIds.thirdResId);
                    adData.getMediaView().setVoiceOpen(false);
                }
            }
        },1000);
        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the static flag changes the default for every later ad too.
                voiceOpen = !voiceOpen;
                if (voiceOpen) {
                    voiceButton.setImageResource(ResourceIds.secondResId);
                    adData.getMediaView().setVoiceOpen(true);
                } else {
                    voiceButton.setImageResource(ResourceIds.thirdResId);
                    adData.getMediaView().setVoiceOpen(false);
                }
            }
        });

        // When the countdown ends, it produces the same end state as onVideoPlayFinish (ring
        // hidden, cover shown) but leaves the player alone.
        countDownView.setCountDownTimerListener(new CircleCountdownView.CountDownListener() {
            @Override
            public void onStartCount() {

            }

            @Override
            public void onFinishCount() {
                if(countDownView!=null) {
                    countDownView.setEndText(XorDecoder.decodeXor(new byte[]{}, 10));
                    countDownView.setVisibility(View.GONE);
                    coverView.setVisibility(View.VISIBLE);
                }
            }
        });


        // Show, error and click events go to the VideoAdListener passed into showAd.
        adData.registerView(rootView, new NativeAdLoader.AdActionListener() {
            @Override
            public void onShow() {
                listener.onVideoShow();
            }

            @Override
            public void onError() {
                listener.onVideoError();
            }

            @Override
            public void onClick() {
                listener.onAdClicked();
            }
        });
        ImageCache.setContainer(rootView);

        Intent intent=new Intent(context, AdLandingActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required when the given context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        // With a URL, the icon is loaded asynchronously and the ad's logo is used if that fails.
        // Without a URL, the logo is set at once.
        if(adData.getIconUrl()!=null) {
            ContentDecoder imageLoadTask = new ContentDecoder(context);
            imageLoadTask.load(adData.getIconUrl(), new ContentDecoder.LoadCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    logoView.setImageBitmap(bitmap);
                }

                @Override
                public void onFail() {
                    logoView.setImageBitmap(adData.getLogo());
                }
            });
        }else{
            logoView.setImageBitmap(adData.getLogo());
        }

        coverView.setImageBitmap(adData.getLogo());

        // Only null hides the title or the description; an empty string is still set and stays
        // visible.
        if(adData.getTittle()!=null){
            titleView.setText(adData.getTittle());
        }else{
            titleView.setVisibility(View.GONE);
        }
        if(adData.getDesc()!=null){
            descView.setText(adData.getDesc());
        }else{
            descView.setVisibility(View.GONE);
        }
        if (adData.getButtonDesc() != null) {
            // Keeps only the last two characters. For example, "Install" (length 7) gives
            // substring(5), which is "ll". For "A" (length 1), Math.max turns -1 into 0, so the
            // whole string is kept.
            buttonView.setText(adData.getButtonDesc().substring(Math.max(0, adData.getButtonDesc().length()-2)));
        } else {
            buttonView.setText(XorDecoder.decodeXor(new byte[]{}, 163));
        }
        // The size is passed as COMPLEX_UNIT_PX because ImageCache.dpToPx has already done the
        // conversion from 20 dp.
        buttonView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ImageCache.dpToPx(context, 20.0F));
        // release clears only the listener field, so the parameter captured here can still receive
        // onAdClose afterwards. The broadcast is sent last.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                release();
                listener.onAdClose();
                ImageCache.sendActionBroadcast(context);
            }
        });
        // Each callback sets the button text through ThreadUtils.runOnMainThread, because Android
        // views must be changed on the UI thread.
        adData.setDownLoadListener(new NativeAdLoader.DownloadListener() {
            @Override
            public void onDownloadStart(String downloadUrl) {
            }

            @Override
            public void onDownloading(final int progress, String downloadUrl) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the raw progress number followed by a decoded suffix.
                        buttonView.setText(progress + StringDecoder.decode(new byte[]{}, 238));
                    }
                });
            }

            @Override
            public void onDownloadFinish(String downloadUrl) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        buttonView.setText(StringDecoder.decode(new byte[]{}, 198));
                    }
                });
            }

            @Override
            public void onInstalled(String packageName, String appName) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        buttonView.setText(XorDecoder.decodeXor(new byte[]{}, 151));
                    }
                });
            }

            @Override
            public void onDownloadFailed(String downloadUrl, String errorInfo) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        buttonView.setText(StringDecoder.decode(new byte[]{}, 193));
                    }
                });
            }
        });
    }
}
