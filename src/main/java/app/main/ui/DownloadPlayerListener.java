/*
 * Shows the player's controls once the download screen's video reports it is ready to play,
 * finding the player view through the activity's cached view lookup.
 */
package app.main.ui;

import com.sollano.videoplayer.VideoPlayerView;
import com.obleza.main.DownloadPlayerActivity;

public final class DownloadPlayerListener implements VideoPlayerView.VideoReadyToPlayListener {
    public final DownloadPlayerActivity activity;

    public DownloadPlayerListener(DownloadPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReadyToPlay() {
        ((VideoPlayerView) this.activity.findCachedViewById(ViewIds.videoPlayer)).showController();
    }
}
