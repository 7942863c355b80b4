/*
 * Forwards a clarity change from the playback layer to the player's controller so that it can
 * display the current clarity.
 */
package app.binding;

import com.sollano.videoplayer.VideoControllerView;
import com.sollano.videoplayer.VideoPlayerView;

import app.player.callback.OnClarityChangedListener;

/**
 * 清晰度变化
 *
 * @property videoPlayer 当前播放器视图实例。
 */
public final class ClarityHandler implements OnClarityChangedListener {
    public final VideoPlayerView videoPlayer;

    public ClarityHandler(VideoPlayerView videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void onClarityChanged(VideoClarity clarity) {
        // Without a controller the change is ignored, and nothing else is notified.
        VideoControllerView controller = (VideoControllerView) videoPlayer.findCachedView(ResourceIds.controller);
        if (controller != null) {
            controller.setCurrentClarity(clarity);
        }
    }
}
