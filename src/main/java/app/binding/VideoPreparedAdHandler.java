/*
 * Runs when playback is prepared. It clears the controller's preparing state and notifies the
 * controller's and the player's prepared callbacks. It then plans in-stream ad slots from the
 * player's adContent: slot times in seconds go into player.adCache keyed by slot index, a final
 * slot too close to the end is dropped, and a slot the resume position has nearly reached is
 * marked in lastShownAdValue. Finally, the player's progress handler is asked to schedule ad
 * checks, and adContent is cleared whenever no valid plan exists.
 */
package app.binding;

import android.util.SparseIntArray;

import com.sollano.videoplayer.VideoControllerView;
import com.sollano.videoplayer.VideoPlayerView;
import com.sollano.videoplayer.player.ExoPlayerView;

import app.logging.LogPrinter;
import app.player.callback.OnPreparedListener;

/**
 * 播放器准备就绪的回调，主要处理广告相关的初始化。
 *
 * @property videoPlayer 当前播放器视图实例。
 */
public final class VideoPreparedAdHandler implements OnPreparedListener {
    public final VideoPlayerView videoPlayer;

    public VideoPreparedAdHandler(VideoPlayerView videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void onPrepared() {
        // The controller callbacks run before the player's listener, and both run before ad
        // planning.
        VideoControllerView controller = (VideoControllerView) videoPlayer.findCachedView(ResourceIds.controller);
        if (controller != null) {
            controller.dismissPreparing();
            VideoControllerView.PreparedCallback preparedCallback = controller.preparedCallback;
            if (preparedCallback != null) {
                preparedCallback.onPrepared();
            }
        }
        {
            VideoPlayerView.VideoPreparedListener onVideoPreparedListener = videoPlayer.getOnVideoPreparedListener();
            if (null != onVideoPreparedListener)
                onVideoPreparedListener.onPrepared();
            {
                // 准备好缓冲广告的信息
                VideoPlayerView player = videoPlayer;

                try {
                    LogPrinter.log(3, null, "开始处理缓冲广告", new Object[0]);
                    // Without adContent no planning happens, and adCache is left as it was.
                    if (player.adContent != null) {
                        long adRule;
                        long countdown;
                        adRule = player.adContent != null ?
                                player.adContent.adRule :
                                0L;
                        countdown = player.adContent != null ?
                                player.adContent.countdown :
                                0L;
                        LogPrinter.log(3, null, "插播广告的提示时间 -> " + countdown, new Object[0]);
                        // Both values must be positive. adRule is used as a divisor below, and a
                        // zero there would throw an ArithmeticException.
                        if (adRule <= 0 || countdown <= 0) {
                            LogPrinter.log(3, null, "adRule <= 0 无效的广告设置", new Object[0]);
                            player.adContent = null;
                        } else {
                            String s = "插播广告的adRule -> " + String.valueOf(adRule);
                            LogPrinter.log(3, null, s, new Object[0]);
                            ExoPlayerView exoPlayerView = (ExoPlayerView) player.findCachedView(ResourceIds.playerView);
                            // Duration is in milliseconds and is truncated to whole seconds,
                            // giving 0 when the player view is missing.
                            long duration = exoPlayerView != null ? exoPlayerView.getDuration() : 0;
                            long videoLengthInSeconds = (duration / 1000);
                            // 计算出可以插页展示几次广告，最后一次展示时间如果小于 adRule/2，则不进行展示。
                            if ((videoLengthInSeconds / 2) <= adRule) {
                                player.adContent = (null);
                                LogPrinter.log(3, null,
                                        "没有合适的展示广告的时机", new Object[0]);
                            } else {
                                // Example: a 250 s video with adRule 60 gives 4 slots and a
                                // remainder of 10. Since 10 < 30, the slot at 240 s is dropped and
                                // 3 remain.
                                int adCount = ((int) (videoLengthInSeconds / adRule));
                                long remainder = (videoLengthInSeconds - (adCount * adRule));
                                if (remainder < (adRule / 2)) {
                                    adCount--;
                                    LogPrinter.log(3, null,
                                            "最后一次广告展示到视频结束的时间长度 -> " + remainder + "，需要剔除最后一次广告展示",
                                            new Object[0]);
                                }
                                String s1 = "展示广告次数 -> " + String.valueOf(adCount);
                                LogPrinter.log(3, null, s1, new Object[0]);
                                // A fresh array replaces any earlier plan each time the player is
                                // prepared.
                                player.adCache = (new android.util.SparseIntArray());
                                int index = 0;
                                // index is incremented before the bound check, so keys run from 0
                                // to adCount-1 and values are adRule, 2*adRule and so on. With
                                // adCount 3 and adRule 60, the entries are 0→60, 1→120 and 2→180.
                                do {
                                    int value = ((int) ((++index) * adRule));
                                    if (index > adCount)
                                        break;
                                    SparseIntArray adCacheArr = player.adCache;
                                    if (null != adCacheArr)
                                        adCacheArr.put((index - 1), value);
                                }
                                while (true);

                                exoPlayerView = (ExoPlayerView) player.findCachedView(ResourceIds.playerView);
                                // A position under one second gives 0 here and skips the check for
                                // a nearly reached slot.
                                long videoProgressSeconds = (exoPlayerView != null ? exoPlayerView.getCurrentPosition() : 0L) / 1000;
                                if (videoProgressSeconds > 0L) {
                                    {
                                        String s2 = "播放器当前进度的位置 -> " + String.valueOf(videoProgressSeconds);
                                        LogPrinter.log(3, null, s2, new Object[0]);
                                        // Integer division finds the next slot: a position of 130
                                        // with adRule 60 gives index 2, whose value is 180.
                                        int index2 = ((int) (videoProgressSeconds / adRule));
                                        if (index2 < (player.adCache != null ? player.adCache.size()
                                                : 0)) {
                                            int value2 = (player.adCache != null ?
                                                    player.adCache.valueAt(index2)
                                                    : 0);
                                            // Continuing the example, 180 - 130 = 50 is not under
                                            // 30, so the slot stays. At position 170 the distance
                                            // would be 10 and the slot would be marked.
                                            long distance = (value2 - videoProgressSeconds);
                                            // 如果当前进度离最近一次广告展示的理论位置小于 adRule/2，则认为该次广告跳过了，直接不展示广告
                                            LogPrinter.log(3, null,
                                                    "距离最近一次展示广告还有 -> " + distance, new Object[0]);
                                            if (distance < (adRule / 2)) {
                                                LogPrinter.log(3, null,
                                                        "第" + value2 + "个插播广告不在展示", new Object[0]);
                                                // Records the slot's time in seconds, such as 180,
                                                // not its index.
                                                player.lastShownAdValue = (value2);
                                            }
                                        }
                                    }
                                }
                                // Scheduling comes after the plan and the mark are stored, so both
                                // are in place when checks start.
                                SparseIntArray adCacheArr = player.adCache;
                                if (adCacheArr != null) {
                                    player.getProgressHandler().scheduleAdCheck();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
