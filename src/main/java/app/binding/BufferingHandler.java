/*
 * Mirrors buffering changes onto the player. The controller's loading indicator follows the
 * buffering flag, and then the player's own buffering listener, if one is set, receives the same
 * flag.
 */
package app.binding;

import com.sollano.videoplayer.VideoControllerView;
import com.sollano.videoplayer.VideoPlayerView;

import app.player.callback.OnBufferingListener;

/**
 * 播放缓冲的回调。
 *
 * @property videoPlayer 当前播放器视图实例。
 */
public final class BufferingHandler implements OnBufferingListener {
    public final VideoPlayerView videoPlayer;

    public BufferingHandler(VideoPlayerView videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void onBuffering(boolean buffering) {
        // If no controller is cached, only the listener is told.
        VideoControllerView controller = (VideoControllerView) videoPlayer.findCachedView(ResourceIds.controller);
        if (controller != null) {
            controller.setLoadingVisible(buffering);
        }

        VideoPlayerView.BufferingListener onBufferingListener = videoPlayer.getOnBufferingListener();
        if (onBufferingListener != null) {
            onBufferingListener.onBuffering(buffering);
        }
    }
}
