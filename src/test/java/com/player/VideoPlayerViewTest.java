package com.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import ads.render.VideoListener;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerViewTest {

    static class QuietListener implements VideoListener {
        @Override public void onVideoPrepared() { }
        @Override public void onVideoStartPlay() { }
        @Override public void onVideoPause() { }
        @Override public void onVideoFinish() { }
        @Override public void onVideoError(String message) { }
    }

    @Test
    public void itStartsAgainAfterStopWithOneTextureViewThatStillHandsItsSurfaceOn() {
        String video = "/sdcard/ad.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(5000, 0));
        VideoPlayerView player = new VideoPlayerView(RuntimeEnvironment.getApplication());
        player.prepare(video, new QuietListener(), "video");
        shadowOf(Looper.getMainLooper()).idle();
        player.start();

        player.stop();
        player.start();

        assertEquals(1, player.getChildCount());
        TextureView textureView = (TextureView) player.getChildAt(0);
        assertNotNull(textureView.getSurfaceTextureListener());
    }

    @Test
    public void hidingThePlayerPausesIt() {
        String video = "/sdcard/hidden.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(5000, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        VideoPlayerView player = new VideoPlayerView(activity);
        parent.addView(player);
        final int[] pauses = {0};
        player.prepare(video, new QuietListener() {
            @Override public void onVideoPause() { pauses[0]++; }
        }, "video");
        shadowOf(Looper.getMainLooper()).idle();
        player.start();

        parent.setVisibility(View.GONE);

        assertEquals(1, pauses[0]);
    }
}
