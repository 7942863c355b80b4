/*
 * Handles a switch between full screen and normal size. When leaving full screen while
 * AdPauseManager's visibility is 6, it lets the manager pause the ad in the controller's ad
 * container. It then forwards the new state to the player's own screen-status listener.
 */
package app.binding;

import android.view.ViewGroup;

import com.sollano.videoplayer.VideoControllerView;
import com.sollano.videoplayer.VideoPlayerView;

import ad.multiple.AdPauseManager;
import app.player.callback.OnScreenStatusChangedListener;

/**
 * 全屏和非全屏走的回调
 *
 * @property videoPlayer 当前播放器视图实例。
 */
public final class ScreenStatusHandler implements OnScreenStatusChangedListener {
    public final VideoPlayerView videoPlayer;

    public ScreenStatusHandler(VideoPlayerView videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public final void onScreenStatusChanged(boolean isFullScreen) {
        AdPauseManager companion = AdPauseManager.Companion.getInstance();
        VideoControllerView controller = (VideoControllerView) videoPlayer.findCachedView(ResourceIds.controller);
        ViewGroup adRoot = controller != null ? controller.getAdRoot() : null;
        // Entering full screen never touches the ad. Leaving it does so only when visibility
        // equals 6, the same value that makes AdLoadCallback show with argument 1001.
        if (!isFullScreen) {
            if (companion.visibility == 6) {
                companion.pauseAd(adRoot);
            }
        }
        // The listener is called for both directions, after any ad handling.
        OnScreenStatusChangedListener onScreenStatusChangedListener = videoPlayer.getOnScreenStatusChangedListener();
        if (onScreenStatusChangedListener != null) {
            onScreenStatusChangedListener.onScreenStatusChanged(isFullScreen);
        }
    }
}
