// Stands in for the Aliyun player UI com.aliyun.vodplayerview.widget.AliyunVodPlayerView: plays the source URL in an android.widget.VideoView and reports completion.
package com.aliyun.vodplayerview.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public class AliyunVodPlayerView extends FrameLayout {
    public enum Theme {
        /**
         * Orange is the only theme here, while the library's enum also has Blue, Green and Red.
         */
        Orange
    }

    private final VideoView videoView;
    private PlayerConfig playerConfig = new PlayerConfig();
    private IPlayer.OnCompletionListener completionListener;
    private boolean autoPlay, circlePlay;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(mp -> mp.setLooping(circlePlay));
        videoView.setOnCompletionListener(mp -> {
            if (completionListener != null) completionListener.onCompletion();
        });
    }

    // The renderer has no full-screen button, "more" menu, title bar, cache or themes: these change nothing.
    public void hideFullScreen() {
    }

    public void hideMore() {
    }

    public void hideMoreButton() {
    }

    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
    }

    public void setTheme(Theme theme) {
    }

    public void setTitleBarCanShow(boolean show) {
    }

    public void setControlBarCanShow(boolean show) {
        videoView.setMediaController(show ? new MediaController(getContext()) : null);
    }

    public void setCirclePlay(boolean circle) {
        circlePlay = circle;
    }

    public void setAutoPlay(boolean auto) {
        autoPlay = auto;
    }

    // Full turns the activity to landscape (reverse landscape when isReverse), Small back to portrait.
    public void changeScreenMode(AliyunScreenMode mode, boolean isReverse) {
        // Only the activity's orientation changes here. The library's player view also resizes
        // itself to fill the screen in Full mode.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(mode == AliyunScreenMode.Small ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    : isReverse ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public PlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    public void setPlayerConfig(PlayerConfig config) {
        playerConfig = config;
    }

    public void setLocalSource(UrlSource source) {
        videoView.setVideoURI(Uri.parse(source.getUri()));
        if (autoPlay) videoView.start();
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void onResume() {
        if (autoPlay) videoView.start();
    }

    public void onStop() {
        videoView.pause();
    }

    public void onDestroy() {
        videoView.stopPlayback();
    }
}
