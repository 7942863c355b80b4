/*
 * Relays the play-next event from the playback layer to the play-next listener registered on the
 * player.
 */
package app.binding;

import com.sollano.videoplayer.VideoPlayerView;

import app.player.callback.OnPlayNextListener;

/**
 * 播放下一个视频的回调。
 *
 * @property videoPlayer 当前播放器视图实例。
 */
public final class PlayNextHandler implements OnPlayNextListener {
    public final VideoPlayerView videoPlayer;

    public PlayNextHandler(VideoPlayerView videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void onPlayNext() {
        // With no listener registered, the event is a no-op.
        OnPlayNextListener onPlayNextListener = videoPlayer.getOnPlayNextListener();
        if (onPlayNextListener != null) {
            onPlayNextListener.onPlayNext();
        }
    }
}
