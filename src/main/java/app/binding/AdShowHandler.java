/*
 * Ties pause ads to the play state. When playback starts, it hands the controller's ad container
 * to AdPauseManager so the ad there is paused. When playback stops, it asks the player for a pause
 * ad through VideoPlayerView.requestPauseAd.
 */
package app.binding;

import com.sollano.videoplayer.VideoControllerView;
import com.sollano.videoplayer.VideoPlayerView;

import ad.multiple.AdPauseManager;
import app.player.callback.OnPlayStatusListener;

/**
 * 播放状态变化的回调。
 *
 * @property videoPlayer 当前播放器视图实例。
 */
public final class AdShowHandler implements OnPlayStatusListener {
    public final VideoPlayerView videoPlayer;

    public AdShowHandler(VideoPlayerView videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void onPlayStatus(boolean isPlaying) {
        if (isPlaying) {
            AdPauseManager companion = AdPauseManager.Companion.getInstance();
            VideoControllerView controller = (VideoControllerView) videoPlayer.findCachedView(ResourceIds.controller);
            companion.pauseAd(controller != null ? controller.getAdRoot() : null);
        } else {
            VideoPlayerView.requestPauseAd(videoPlayer);
        }
    }
}
