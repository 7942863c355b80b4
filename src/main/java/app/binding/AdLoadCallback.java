/*
 * Reacts to the outcome of a pause-ad load for one player view. On dismissal it passes the
 * controller's ad container to the shared AdPauseManager singleton, which pauses the ad there.
 * When a result arrives and the player view exists but is not set to play, it picks the first
 * manager entry whose state is 2, makes the ad container visible, asks that entry's loader to show
 * into it and records the shown time. If that cannot happen, it reports failure code 14 to the
 * manager's listener.
 */
package app.binding;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.sollano.videoplayer.VideoControllerView;
import com.sollano.videoplayer.VideoPlayerView;
import com.sollano.videoplayer.player.ExoPlayerView;

import ad.multiple.AdPauseManager;
import ad.multiple.MultipleAdLoader;
import ads.base.AdListener;

/**
 * 暂停广告的加载回调
 *
 * @property videoPlayer 当前播放器视图实例。
 */
public final class AdLoadCallback extends AdListener {
    public final VideoPlayerView videoPlayer;

    public AdLoadCallback(VideoPlayerView videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void onDismissed() {
        AdPauseManager companion = AdPauseManager.Companion.getInstance();
        // The controller may be absent, and then a null container is passed to pauseAd.
        VideoControllerView controller = (VideoControllerView) videoPlayer.findCachedView(ResourceIds.controller);
        companion.pauseAd(controller != null ? controller.getAdRoot() : null);
    }

    @Override
    public void onResult(Object adInfo, int... tags) {
        // With no context, the result is only logged and nothing is shown.
        if (videoPlayer.getContext() == null) {
            AdPauseManager.Companion.getInstance();
            Log.d("ad", "newAd -> 统计加载成功但是没显示");
            return;
        }
        // Only a present player view that is not set to play when ready leads to showing. A
        // missing or playing player falls through to the log at the end.
        if ((ExoPlayerView) videoPlayer.findCachedView(ResourceIds.playerView) != null) {
            ExoPlayerView exoPlayerView = (ExoPlayerView) videoPlayer.findCachedView(ResourceIds.playerView);
            if (exoPlayerView == null || !exoPlayerView.getPlayWhenReady()) {
                AdPauseManager companion = AdPauseManager.Companion.getInstance();
                VideoControllerView controller = (VideoControllerView) videoPlayer.findCachedView(ResourceIds.controller);
                ViewGroup adRoot = controller != null ? controller.getAdRoot() : null;
                Log.e("pauseAd", "showAd......展示广告");
                if (adRoot != null) {
                    // 是否有状态为 2 的广告
                    boolean hasReadyAd = false;
                    AdPauseManager.AdEntry readyAd = null;
                    // Entries are scanned in order, and the scan stops at the first one with state
                    // 2, so when several qualify the earliest wins.
                    for (AdPauseManager.AdEntry item : companion.getEntries()) {
                        if (item.state == 2) {
                            hasReadyAd = true;
                            readyAd = item;
                            break;
                        }
                    }
                    if (hasReadyAd) {
                        adRoot.setVisibility(View.VISIBLE);
                        try {
                            AdPauseManager.AdEntry adItem = readyAd;
                            // The manager's visibility value selects the second argument to show:
                            // 1001 when it equals 6, and 8 otherwise.
                            if (companion.visibility == 6) {
                                MultipleAdLoader source = adItem.loader;
                                if (source != null) {
                                    source.show(adRoot, 1001);
                                }
                            } else {
                                MultipleAdLoader source = adItem.loader;
                                if (source != null) {
                                    source.show(adRoot, 8);
                                }
                            }
                            // The display time is stamped only after show returns without
                            // throwing.
                            adItem.shownAt = System.currentTimeMillis();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            AdListener adListener = companion.listener;
                            if (adListener != null) {
                                adListener.onFailed(14);
                            }
                            companion.pauseAd(adRoot);
                            return;
                        }
                    }
                }
                // Reached when the container is missing or no entry has state 2. Code 14 is
                // reported and the container's visibility is left unchanged.
                AdListener adListener = companion.listener;
                if (adListener != null) {
                    adListener.onFailed(14);
                }
                return;
            }
        }
        AdPauseManager.Companion.getInstance();
        Log.d("ad", "newAd -> 统计加载成功但是没显示");
    }
}
