package ads.render;

/**
 * 视频播放器的状态回调
 */
public interface VideoListener {

    void onVideoPrepared();

    void onVideoStartPlay();

    void onVideoPause();

    void onVideoFinish();

    void onVideoError(String message);
}
