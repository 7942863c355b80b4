/*
 * Receives in-stream ad load events for one player. It calls resetBufferAd with true after the ad
 * is dismissed and with false after loading fails. A successful load is only logged.
 */
package app.binding;

import com.sollano.videoplayer.VideoPlayerView;

import ads.base.AdListener;
import app.logging.LogPrinter;

/**
 * 加载插播广告的回调
 *
 * @property videoPlayer 当前播放器视图实例。
 */
public final class InstreamAdLoadCallback extends AdListener {
    public final VideoPlayerView videoPlayer;

    public InstreamAdLoadCallback(VideoPlayerView videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void onDismissed() {
        VideoPlayerView.resetBufferAd(videoPlayer, true);
    }

    @Override
    public void onFailed(int code) {
        LogPrinter.log(3, null, "instreamAd -> onAdLoadFailed..." + code, new Object[0]);
        // The failure code goes to the log only and is not passed to the player.
        VideoPlayerView.resetBufferAd(videoPlayer, false);
    }

    @Override
    public void onResult(Object ad, int... tags) {
        LogPrinter.log(3, null, "instreamAd -> onAdLoaded...", new Object[0]);
    }
}
