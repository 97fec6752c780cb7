/*
 * Wraps an IjkMediaPlayer in a FrameLayout that holds a full-size TextureView, gives the player
 * the texture's Surface once it exists, and reports prepare, start, pause, finish and error events
 * to a VideoListener. Callers call prepare with a source, listener and mode string. The mode
 * decides looping, whether prepareAsync runs in prepare or in start, and whether the stall
 * watchdog runs. A Handler polls the position: message 0x01 repeats until playback has moved past
 * zero and then fires the start callback, and message 0x02 checks each second for a frozen
 * position. stop releases the player and view and clears every flag, so a later start that passes
 * canStart rebuilds both through initPlayer and prepare.
 */
package com.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import ads.render.VideoListener;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import app.ads.log.LogUtils;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 描述：视频播放view
 */
public class VideoPlayerView extends FrameLayout {

    private String logTag = XorDecoder.decodeXor(new byte[]{}, 173);
    private IjkMediaPlayer mediaPlayer;
    private TextureView textureView;
    /**
     * True once initPlayer has built the player and TextureView; stop clears it, which makes start
     * rebuild them.
     */
    private boolean initialized = false;
    /**
     * Set only by the onPrepared callback and cleared by initPlayer and stop; prepare returns
     * early while it is true, and start uses it to choose between prepareAsync and start.
     */
    private boolean prepared;
    /**
     * Set on attach and when the view turns VISIBLE, cleared on detach; it lets the start callback
     * fire even when isShown is false.
     */
    private boolean attached = false;
    private boolean playing = false;
    /**
     * Set only by the completion listener and cleared only by stop, so after playback ends,
     * canStart refuses every start or restart until stop runs.
     */
    private boolean completed = false;
    private VideoListener listener;
    private Surface surface;
    private String mode;
    private String dataSource;
    /**
     * Watchdog state for message 0x02: how many ticks in a row have read the same position, and
     * that position.
     */
    private int stallCount;
    private long lastProgress;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0x01:
                    // Each start sends 0x01 again, so pending copies are dropped to keep a single
                    // polling chain.
                    handler.removeMessages(0x01);
                    long position = getCurrentProgress();
                    LogUtils.logDebugSimple(logTag, StringDecoder.decode(new byte[]{}, 209) + position);
                    // A position of 0 means nothing has played yet, so the else branch resends
                    // 0x01 with no delay until the position moves.
                    if (position > 0) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                // Runs later on the view's queue, so the view may have left the
                                // window by then; the callback fires only if it is attached or
                                // shown.
                                if (attached || isShown()) {
                                    if (listener != null) {
                                        listener.onVideoStartPlay();
                                    }

                                    Log.i(logTag, XorDecoder.decodeXor(new byte[]{}, 22));
                                    // Only for one mode value does a confirmed start also begin
                                    // the once-a-second stall watchdog.
                                    if (!TextUtils.isEmpty(mode) && mode.equals(StringDecoder.decode(new byte[]{}, 189))) {
                                        handler.sendEmptyMessage(0x02);
                                    }
                                }
                            }
                        });
                    } else {
                        handler.sendEmptyMessage(0x01);
                    }
                    break;

                case 0x02:
                    handler.removeMessages(0x02);
                    long progress = getCurrentProgress();
                    // 进度连续3次未变化则重新播放
                    if (progress == lastProgress) {
                        stallCount++;
                    } else {
                        stallCount = 0;
                        lastProgress = progress;
                    }

                    // While the view is hidden the count keeps growing and polling goes on, so the
                    // restart happens on the first tick after it is shown.
                    if (stallCount >= 3 && isShown()) {
                        // The watchdog is not rescheduled here; restart calls start, which sends
                        // 0x01 again, and that path starts 0x02 anew for the same mode.
                        restart();
                        stallCount = 0;
                        lastProgress = 0;
                    } else {
                        handler.sendEmptyMessageDelayed(0x02, 1000);
                    }

                    LogUtils.logDebugSimple(logTag, XorDecoder.decodeXor(new byte[]{}, 39) + progress);
                    break;
            }
        }
    };

    /**
     * Copies the frame the TextureView is showing into a Bitmap.
     */
    public Bitmap decodeFrame() {
        return textureView.getBitmap();
    }

    public boolean isShow() {
        return attached && isShown();
    }

    /**
     * 获取视频播放进度
     */
    public long getCurrentProgress() {
        // After stop the player is null, so this returns 0, which the 0x01 loop treats as not yet
        // playing.
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * 获取视频总时长
     */
    public long getDuration() {
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPlayer();
    }

    private void initPlayer() {
        if (!initialized) {
            initialized = true;
            prepared = false;
            if (mediaPlayer != null) {
                stop();
            }

            mediaPlayer = new IjkMediaPlayer();
            mediaPlayer.setLogEnabled(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            // A new TextureView is made on each init because stop removes the old one from this
            // layout.
            textureView = new TextureView(getContext());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            this.addView(textureView, layoutParams);
            textureView.setSurfaceTextureListener(surfaceListener);
        }
    }

    /**
     * 布局初始化完成后
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Log.i(logTag, StringDecoder.decode(new byte[]{}, 161) + dataSource);
        attached = true;
        // After a 100 ms delay, devices on API 22 or lower start playback on attach unless the
        // mode equals either of two excluded values.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && mode != null && !mode.equals(XorDecoder.decodeXor(new byte[]{}, 77)) && !mode.equals(StringDecoder.decode(new byte[]{}, 85))) {
                    start();
                }

            }
        }, 100);
    }

    /**
     * 从布局上移除后
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        Log.i(logTag, StringDecoder.decode(new byte[]{}, 105) + dataSource);
        attached = false;
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // INVISIBLE and GONE both pause; VISIBLE marks the view attached and tries start, which
        // canStart may still refuse.
        if (visibility == View.INVISIBLE) {
            Log.i(logTag, StringDecoder.decode(new byte[]{}, 91));
            pause();
        } else if (visibility == View.VISIBLE) {
            Log.i(logTag, XorDecoder.decodeXor(new byte[]{}, 16));
            attached = true;
            start();
        } else {
            Log.i(logTag, XorDecoder.decodeXor(new byte[]{}, 251));
            pause();
        }
    }

    /**
     * 准备播放视频
     */
    public void prepare(String dataSource, final VideoListener listener, final String mode) {
        // Ignored once prepared; after stop, prepared is false and start calls this again with the
        // saved source, listener and mode.
        if (!prepared) {
            this.listener = listener;
            this.mode = mode;
            this.dataSource = dataSource;
            try {
                // reset returns the player to its idle state so setDataSource can be called on a
                // player that was used before.
                mediaPlayer.reset();
                mediaPlayer.setDisplay(null);

                // Two mode values make playback loop; every other mode, including an empty one,
                // plays once.
                if (!TextUtils.isEmpty(mode) && (mode.equals(StringDecoder.decode(new byte[]{}, 11)) || mode.equals(StringDecoder.decode(new byte[]{}, 250)))) {
                    mediaPlayer.setLooping(true);
                } else {
                    mediaPlayer.setLooping(false);
                }
                mediaPlayer.setDataSource(dataSource);
                mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(IMediaPlayer iMediaPlayer) {
                        Log.i(logTag, XorDecoder.decodeXor(new byte[]{}, 81) + mediaPlayer.getDuration());
                        prepared = true;
                        // For a non-empty mode other than one value, the listener is told and
                        // decides when to start; otherwise the player starts at once only if start
                        // has already set playing.
                        if (!TextUtils.isEmpty(mode) && !mode.equals(StringDecoder.decode(new byte[]{}, 97))) {
                            // 视频准备完毕
                            if (VideoPlayerView.this.listener != null) {
                                VideoPlayerView.this.listener.onVideoPrepared();
                            }
                        } else {
                            if (playing) {
                                mediaPlayer.start();
                            }
                        }
                    }
                });
                mediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                        // 播放过程中出现error回调
                        if (VideoPlayerView.this.listener != null) {
                            VideoPlayerView.this.listener.onVideoError(StringDecoder.decode(new byte[]{}, 30) + what + StringDecoder.decode(new byte[]{}, 250) + extra);
                        }
                        LogUtils.logDebugSimple(logTag, XorDecoder.decodeXor(new byte[]{}, 166) + what + XorDecoder.decodeXor(new byte[]{}, 233) + extra);
                        return false;
                    }
                });

                // If the texture became available before prepare, its Surface is attached here;
                // otherwise the texture listener attaches it when it is created.
                if (surface != null) {
                    this.mediaPlayer.setSurface(surface);
                }

                // For this mode no prepareAsync is issued here and the listener is told it is
                // prepared at once.
                if (!TextUtils.isEmpty(mode) && mode.equals(XorDecoder.decodeXor(new byte[]{}, 231))) {
                    this.listener.onVideoPrepared();
                } else {
                    // prepareAsync is issued only when a listener was passed in.
                    if (listener != null) {
                        mediaPlayer.prepareAsync();
                    }
                }

            } catch (Exception e) {
                this.listener.onVideoError(StringDecoder.decode(new byte[]{}, 125));
            }
        }
    }

    /**
     * 开始播放
     */
    public void start() {
        LogUtils.logDebugSimple(logTag, XorDecoder.decodeXor(new byte[]{}, 91) + surface);
        LogUtils.logDebugSimple(logTag, XorDecoder.decodeXor(new byte[]{}, 144) + mediaPlayer);
        LogUtils.logDebugSimple(logTag, XorDecoder.decodeXor(new byte[]{}, 28) + mode);
        LogUtils.logDebugSimple(logTag, XorDecoder.decodeXor(new byte[]{}, 136) + playing);
        LogUtils.logDebugSimple(logTag, XorDecoder.decodeXor(new byte[]{}, 242) + completed);

        if (!canStart()) {
            return;
        }

        // After stop the player and view are gone, so they are rebuilt and the saved source is
        // prepared again.
        if (!initialized) {
            initPlayer();
            prepare(dataSource, listener, mode);
        }

        if (mediaPlayer != null) {
            // Set on each start, replacing the previous listener; it ends the watchdog and sets
            // completed, which blocks later starts.
            mediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                    // 播放完成，播放完自动调用
                    LogUtils.logDebugAlt(logTag, XorDecoder.decodeXor(new byte[]{}, 117));
                    handler.removeMessages(0x02);
                    if (listener != null) {
                        listener.onVideoFinish();
                    }
                    playing = false;
                    completed = true;
                }
            });

            // Begins polling for the first moved position 10 ms from now.
            handler.sendEmptyMessageDelayed(0x01, 10);

            // Set before prepareAsync so that onPrepared, in its branch that checks playing,
            // starts the player itself.
            playing = true;

            // For this mode, an unprepared player is only prepared here; a prepared one starts
            // only once a Surface exists.
            if (!TextUtils.isEmpty(mode) && mode.equals(StringDecoder.decode(new byte[]{}, 61))) {

                if (!prepared && initialized) {
                    mediaPlayer.prepareAsync();
                } else {
                    if (surface != null) {
                        mediaPlayer.start();
                    }
                }

            } else {
                mediaPlayer.start();
            }
            Log.i(logTag, StringDecoder.decode(new byte[]{}, 165));
        }
    }

    /**
     * Always notifies the listener and clears playing, even when nothing was playing, so a later
     * start passes canStart.
     */
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        if (listener != null) {
            listener.onVideoPause();
        }
        playing = false;
    }

    public void seekTo(long millisecond) {

        if (mediaPlayer != null) {
            mediaPlayer.seekTo(millisecond);
        }
    }

    public void setVolume(float leftVolume, float rightVolume) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    /**
     * Messages are removed first so no pending poll reads the player after release; the texture
     * view is dropped as well, and initialized false makes start rebuild everything.
     */
    public void stop() {
        if (mediaPlayer != null) {
            LogUtils.logDebugAlt(logTag, XorDecoder.decodeXor(new byte[]{}, 230));
            handler.removeMessages(0x01);
            handler.removeMessages(0x02);
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            if (textureView != null) {
                textureView.setSurfaceTextureListener(null);
                textureView.destroyDrawingCache();
                removeView(textureView);
                textureView = null;
            }

            if (surface != null) {
                surface = null;
            }
            initialized = false;
            playing = false;
            completed = false;
            prepared = false;
            destroyDrawingCache();
        }

    }

    /**
     * Example: mode non-empty, playing false, completed false gives true; an empty or null mode,
     * active playback, or a finished video gives false.
     */
    public boolean canStart() {
        return !TextUtils.isEmpty(mode) && !playing && !completed;
    }

    /**
     * Does nothing after natural completion; clearing playing lets canStart pass so start resumes
     * the player.
     */
    public void restart() {
        if (!completed) {
            playing = false;
            start();
        }

    }

    private TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int surfaceWidth, int surfaceHeight) {
            Log.i(logTag, StringDecoder.decode(new byte[]{}, 232));
            // A new Surface wraps the texture each time it becomes available; the player gets it
            // now if it exists, otherwise prepare attaches it.
            VideoPlayerView.this.surface = new Surface(surface);
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(VideoPlayerView.this.surface);
            }
        }


        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            Log.i(logTag, XorDecoder.decodeXor(new byte[]{}, 76));
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            Log.i(logTag, XorDecoder.decodeXor(new byte[]{}, 30));
            // Returning true tells the TextureView to release the SurfaceTexture itself once this
            // callback returns.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

}
