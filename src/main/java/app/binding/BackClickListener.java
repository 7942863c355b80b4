/*
 * Turns a click on the player's back button into a back press on the activity resolved from the
 * player's context.
 */
package app.binding;

import android.app.Activity;
import android.view.View;

import com.sollano.videoplayer.VideoPlayerView;

import app.util.ActivityUtilsKt;

/**
 * 返回点击回调
 * 监听返回按钮的点击
 *
 * @property videoPlayer 持有自定义视频播放器的实例，用于在按钮点击事件中触发逻辑。
 */
public final class BackClickListener implements View.OnClickListener {
    public final VideoPlayerView videoPlayer;

    public BackClickListener(VideoPlayerView videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public final void onClick(View it) {
        // If the context resolves to no activity, the click does nothing.
        Activity activity = ActivityUtilsKt.getActivity(videoPlayer.getContext());
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
