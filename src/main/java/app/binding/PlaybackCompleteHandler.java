/*
 * Handles the end of playback. It reports the stop position to the player's prepare-stop listener,
 * then lets the player's complete listener decide whether to take over. Otherwise it shows the
 * controller's completion state with the replay button visible.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import com.sollano.videoplayer.VideoControllerView;
import com.sollano.videoplayer.VideoPlayerView;
import com.sollano.videoplayer.player.ExoPlayerView;

import app.player.callback.OnCompleteListener;

/**
 * 播放结束的回调。
 *
 * @property videoPlayer 当前播放器视图实例。
 */
public final class PlaybackCompleteHandler implements OnCompleteListener {
    public final VideoPlayerView videoPlayer;

    public PlaybackCompleteHandler(VideoPlayerView videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void onComplete() {
        ExoPlayerView exoPlayerView = (ExoPlayerView) videoPlayer.findCachedView(ResourceIds.playerView);
        // The current position is reported, not the duration. It is 0 when the player view is
        // missing.
        long duration = exoPlayerView != null ? exoPlayerView.getCurrentPosition() : 0;
        VideoPlayerView.VideoPrepareStopListener onVideoPrepareStopListener = videoPlayer.getOnVideoPrepareStopListener();
        if (onVideoPrepareStopListener != null) {
            onVideoPrepareStopListener.onPrepareStop(duration);
        }

        if (videoPlayer.getOnVideoCompleteListener() != null) {
            VideoPlayerView.VideoCompleteListener onVideoCompleteListener = videoPlayer.getOnVideoCompleteListener();
            // A complete listener that returns true consumes the event and leaves the controller
            // untouched. When it returns false, or no listener is set, the default completion
            // display runs.
            if (onVideoCompleteListener == null || onVideoCompleteListener.onComplete()) {
                return;
            }
        }

        VideoControllerView controller = (VideoControllerView) videoPlayer.findCachedView(ResourceIds.controller);
        if (controller != null) {
            controller.showComplete();
            Button btnReplay = (Button) controller.findCachedView(ResourceIds.btnReplay);
            // The controller is expected to hold the replay button in its view cache, because the
            // button is not null-checked.
            btnReplay.setVisibility(View.VISIBLE);
        }
    }
}
