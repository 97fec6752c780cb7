/*
 * Wraps a VideoPlayerView that fills this FrameLayout and forwards playback, volume and frame-size
 * queries to it. The three-argument prepare stores the source, listener and key, reports readiness
 * at once and mutes the player. The no-arg prepare then hands those stored values to the player,
 * and play shows and starts it.
 */
package ads.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.player.VideoPlayerView;

/**
 * mini video view
 */
public class MiniVideoView extends FrameLayout {

    /**
     * Created in every constructor through initPlayer, so it is non-null after construction.
     */
    private VideoPlayerView player;
    private String source;
    private VideoListener listener;
    private String sourceKey;

    public MiniVideoView(Context context) {
        this(context,null);
    }

    public MiniVideoView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MiniVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPlayer(context);
    }

    private void initPlayer(Context context) {
        player = new VideoPlayerView(context);
        // MATCH_PARENT in both directions makes the player cover the whole view.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(player, params);
    }

    /**
     * 释放相关资源
     */
    public void release() {
        // Stops playback and drops the drawing cache; the player stays attached as a child view.
        if(player != null) {
            player.stop();
        }
        destroyDrawingCache();
    }

    /**
     * 开始播放
     */
    public void play() {
        player.setVisibility(VISIBLE);
        player.start();
    }

    /**
     * 获取当前视频的高度
     * @return 当前视频的高度
     */
    public int getMiniVideoHeight() {
        if(player != null) {
            // Decodes a frame on every call; returns 0 when no frame bitmap is available.
            Bitmap bitmap = player.decodeFrame();
            return bitmap != null ? bitmap.getHeight() : 0;
        } else {
            return 0;
        }
    }

    /**
     * 获取当前视频的宽度
     * @return 当前视频的宽度
     */
    public int getMiniVideoWidth()   {
        if(player != null) {
            Bitmap bitmap = player.decodeFrame();
            return bitmap != null ? bitmap.getWidth() : 0;
        } else {
            return 0;
        }
    }

    /**
     * 准备播放，此时并没有真正开始播放
     */
    public void prepare() {
        // Uses whatever the three-argument prepare stored; before that call all three values are
        // null.
        player.prepare(source, listener, sourceKey);
    }

    /**
     * 准备播放，此时并没有真正开始播放
     * @param source 视频路径
     * @param listener 准备完毕监听器
     * @param sourceKey 视频来源
     */
    public void prepare(String source, VideoListener listener, String sourceKey) {
        this.source = source;
        this.listener = listener;
        this.sourceKey = sourceKey;
        // onVideoPrepared fires immediately, before the player itself is prepared, and a null
        // listener throws here.
        listener.onVideoPrepared();
        // Each newly prepared source starts muted until setVoiceOpen(true) is called.
        player.setVolume(0,0);
    }

    /**
     * 设置声音
     * @param open 是否开启声音
     */
    public void setVoiceOpen(boolean open) {
        // 1.0f is full volume on both channels; 0 mutes both.
        if(open) {
            player.setVolume(1.0f, 1.0f);
        } else {
            player.setVolume(0, 0);
        }
    }
}
