package com.obleza.main

import kotlinx.android.synthetic.main.activity_video_detail.videoPlayer

/**
 * One outcome of the ad that unlocks an episode on the detail screen (VideoDetailPresenter.showAd):
 * 0 the ad has loaded, so its progress spinner goes; 1 the reward is earned (or no ad is
 * configured), so the episode is unlocked and plays; 2 the ad failed or was closed early, so the
 * spinner goes and the episode stays locked behind its unlock panel.
 */
class AdCallback(private val type: Int, private val activity: VideoDetailActivity) : () -> Unit {
    override fun invoke() {
        if (activity.isFinishing) return
        when (type) {
            0 -> activity.videoPlayer.hideAdLoading()
            1 -> {
                activity.pendingAdUnlock = true
                activity.playCurrentEpisode()
            }
            else -> activity.showUnlockPanel()
        }
    }
}
