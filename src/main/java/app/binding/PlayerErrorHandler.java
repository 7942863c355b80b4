/*
 * Handles a playback error. It switches the player to its error display, hides the replay button,
 * dismisses the preparing state and the loading indicator, and finally passes the
 * ExoPlaybackException to the player's error listener. Each display step looks up the controller
 * again and is skipped when it is absent, while the listener is told either way.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.sollano.videoplayer.VideoControllerView;
import com.sollano.videoplayer.VideoPlayerView;

import app.player.callback.OnErrorListener;

/**
 * 播放失败的错误回调。
 *
 * @property videoPlayer 当前播放器视图实例。
 */
public final class PlayerErrorHandler implements OnErrorListener {
    public final VideoPlayerView videoPlayer;

    public PlayerErrorHandler(VideoPlayerView videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void onError(ExoPlaybackException error) {
        VideoControllerView controller1 = (VideoControllerView) videoPlayer.findCachedView(ResourceIds.controller);
        if (controller1 != null) {
            // showError is called on the player rather than the controller, but only when a
            // controller exists.
            videoPlayer.showError();
        }

        VideoControllerView controller2 = (VideoControllerView) videoPlayer.findCachedView(ResourceIds.controller);
        if (controller2 != null) {
            Button btnReplay = (Button) controller2.findCachedView(ResourceIds.btnReplay);
            // This hides the replay button that the completion handler makes visible, so that it
            // does not stay shown in the error state.
            btnReplay.setVisibility(View.GONE);
        }

        VideoControllerView controller = (VideoControllerView) videoPlayer.findCachedView(ResourceIds.controller);
        if (controller != null) {
            controller.dismissPreparing();
        }

        VideoControllerView controller3 = (VideoControllerView) videoPlayer.findCachedView(ResourceIds.controller);
        if (controller3 != null) {
            controller3.setLoadingVisible(false);
        }

        VideoPlayerView.VideoErrorListener onVideoErrorListener = videoPlayer.getOnVideoErrorListener();
        if (onVideoErrorListener != null) {
            onVideoErrorListener.onError(error);
        }
    }
}
