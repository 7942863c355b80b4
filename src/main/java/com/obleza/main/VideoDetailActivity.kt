/*
 * Runs a single video's detail page: it reads a positive "videoId" extra, loads the detail through
 * VideoDetailPresenter, and drives VideoPlayerView through the episodes of one play_info source at
 * a time. Playback state is shared with the presenter: playInfoIndex picks the source,
 * watchedEpisode the zero-based episode and watchProgress the start position, while
 * playedSourceIds and isSourceSwitching steer error handling. applySource refreshes the episode
 * grid and calls resumePlayback. resumePlayback either shows the unlock panel (when
 * presenter.canWatchEpisode is true) or goes through playCurrentEpisode into startPlayback. Player
 * errors and empty sources lead to switchToNextSource, which tries untried sources in index order
 * and shows dialog type 6 once none remain.
 */
package com.obleza.main

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.exoplayer2.ExoPlaybackException
import app.binding.BackClickListener
import com.sollano.videoplayer.VideoControllerView
import com.sollano.videoplayer.VideoPlayerView
import app.player.callback.OnEpisodeClickListener
import app.player.callback.OnPlayNextListener
import app.player.callback.OnScreenStatusChangedListener
import app.player.callback.OnSpeedChangedListener
import com.sollano.videoplayer.player.ExoPlayerView
import com.orhanobut.logger.Logger
import com.umeng.analytics.MobclickAgent
import ad.multiple.InterstitialAdManager
import ad.multiple.MultipleAdLoader
import ads.base.AdListener
import analytics.AnalysisContextHolder
import analytics.VideoAnalytics
import com.obleza.common.base.BaseApplication
import app.ui.base.BaseActivity
import app.ui.base.OnNoDoubleClickListener
import app.ui.dialog.CommonDialog
import app.util.RxHelper
import app.util.getActivity
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.entity.AdContent
import com.obleza.db.entity.EpisodesResponse
import com.obleza.db.entity.PlayInfoResponse
import com.obleza.db.entity.VideoDetailModel
import app.ui.adapter.EpisodeAdapter
import app.ui.adapter.SourceAdapter
import app.main.callback.CountCallback
import app.main.callback.CheckedCallback
import app.main.ui.VideoDetailObserver
import app.main.ui.VideoDetailToggleHandler
import app.main.ui.VideoRecommendObserver
import app.util.CommonUtils
import app.home.tab.BooleanDefaultFalseHandler
import app.home.tab.BooleanDefaultTrueHandler
import app.home.tab.ErrorToFalseCallback
import app.home.tab.ErrorToFalseNotifier
import app.home.tab.FavoriteCheckEmitter
import app.home.tab.FavoriteToggleEmitter
import app.home.tab.VideoRecommendCacheAction
import app.home.tab.RecordHistoryAction
import com.obleza.main.present.VideoDetailPresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_video_detail.*
import org.greenrobot.eventbus.EventBus
import com.sollano.videoplayer.R as PlayerR

/**
 * ARouter registers the activity under this path; callers pass the video id as the long extra
 * "videoId", which onCreate and onNewIntent read.
 */
@Route(path = "/activity_main_module/videodetail")
class VideoDetailActivity : BaseActivity(), CheckedCallback, OnNoDoubleClickListener {

    /**
     * Holds play_info indices (presenter.playInfoIndex values) already tried in the current
     * failure chain, not source ids. It is cleared on prepare, on completion and on each new
     * episode, so a later failure can retry every source again.
     */
    val playedSourceIds by lazy { ArrayList<Int>() }
    /**
     * Stays 0 until read from the intent; a missing or non-positive extra leads to dialog type 0
     * before the presenter is first touched.
     */
    @JvmField var videoId: Long = 0
    /**
     * The lazy presenter captures videoId on first access, so onNewIntent assigns
     * presenter.videoId itself when the activity is reused for another video.
     */
    val presenter by lazy { VideoDetailPresenter(videoId) }
    /**
     * While this is null, the source and episode helpers behave as if there were no sources, and
     * the description click does nothing.
     */
    var videoDetail: VideoDetailModel? = null

    /**
     * When true and presenter.canWatchEpisode holds, resumePlayback and the completion handler
     * play straight away instead of showing the unlock panel; playEpisode, onPlayNext and the
     * unlock click reset it to false.
     */
    var pendingAdUnlock = false
    /**
     * Stamped in startPlayback and read once in onPrepared, then zeroed, so a later prepare with
     * no new startPlayback logs no second timing.
     */
    var prepareStartTime = 0L

    var episodeAdapter: EpisodeAdapter? = null
    var sourceAdapter: SourceAdapter? = null
    var episodes: ArrayList<EpisodesResponse>? = null

    /**
     * Set in onPause and cleared in onResume; while true, resumeVideoIfAllowed will not bring the
     * controller back.
     */
    var isPaused: Boolean = false
    /**
     * Mirrors the favorite icon; a tap on the favorite button derives the requested state by
     * negating this value.
     */
    var isFavorited = false
    /**
     * True only while a source the user picked from the source list is loading. In that state an
     * error or an empty source shows a failure instead of switching on its own, and
     * showErrorDialog reverts to presenter.selectedIndex. It is cleared on prepare, on completion
     * and on error.
     */
    var isSourceSwitching = false
    /**
     * The banner loader is created on the first loadAd that finds ad content, and onNewIntent and
     * onDestroy clear its ads.
     */
    var adManager: MultipleAdLoader? = null
    var savedTime = 0L

    fun findViewCached(id: Int): View? = findViewById(id)

    override fun onClick(v: View?) = CommonUtils.dispatchClick(this, v)

    /**
     * Has a side effect: an out-of-range playInfoIndex is reset to 0 before the lookup. For
     * example, with 2 sources and index 3 the index becomes 0 and source 0 is returned. An empty
     * or null play_info gives null and leaves the index as it is.
     */
    val currentPlayInfo: PlayInfoResponse?
        get() {
            val playInfo = videoDetail?.play_info
            if (playInfo.isNullOrEmpty()) return null
            if (playInfo.size <= presenter.playInfoIndex) presenter.playInfoIndex = 0
            return videoDetail?.play_info!!.get(presenter.playInfoIndex)
        }

    /**
     * The controller is shown only when no ad is on the player's controller view and the activity
     * is not paused. Callers are the prepare and ready-to-play callbacks and the end of an
     * interstitial, whether it failed or was dismissed.
     */
    fun resumeVideoIfAllowed() {
        Logger.d("allowVideoPlaying -> isShowingAd=${videoPlayer.findViewById<VideoControllerView>(PlayerR.id.controller)?.isAdShowing() ?: false}, isVideoPause=$isPaused")
        if (videoPlayer.findViewById<VideoControllerView>(PlayerR.id.controller)?.isAdShowing() == true || isPaused) return

        videoPlayer.showController()
    }

    /**
     * Hands a VideoRecommendCacheAction over the recommend DAO to presenter.checkVersion;
     * VideoRecommendObserver receives the outcome for this activity.
     */
    fun loadRecommendVideos() {
        val callback = VideoRecommendObserver(this)
        val typeId = presenter.videoId
        val videoDao = RoomDatabaseUtils.getInstance().getVideoRecommendDao()
        presenter.checkVersion(1000400003, VideoRecommendCacheAction(presenter, typeId, videoDao, callback))
    }

    /**
     * Only the icon and the flag change here; persisting the favorite happens through the
     * presenter emitters in loadInitialData and onNoDoubleClick.
     */
    fun setFavoriteState(favorite: Boolean) {
        isFavorited = favorite
        if (favorite) {
            btnFavorite.setBackgroundResource(R.drawable.ic_video_favorited)
        } else {
            btnFavorite.setBackgroundResource(R.drawable.ic_favorite)
        }
    }

    /**
     * Called from onCreate and again from onNewIntent, after the state has been reset, so the
     * callbacks act on the new video's presenter state.
     */
    fun bindPlayerListeners() {
        linearDes.setOnClickListener(this)
        btnFavorite.setOnClickListener(this)
        btnDl.setOnClickListener(this)
        videoPlayer.setOnVideoPreparedListener(object : VideoPlayerView.VideoPreparedListener {
            override fun onPrepared() {
                // Once a source prepares, the saved resume position has been used and the source
                // works, so the progress and the list of tried sources are cleared and any manual
                // switch has ended.
                presenter.watchProgress = 0
                playedSourceIds.clear()
                isSourceSwitching = false

                resumeVideoIfAllowed()

                // Example: a start stamp of 1000 and a current time of 3500 give 2500 ms, which
                // goes through VideoAnalytics.durationBucket before logging; a zero or negative
                // difference is not logged and the stamp is kept.
                if (prepareStartTime > 0) {
                    val time = System.currentTimeMillis() - prepareStartTime
                    if (time > 0) {
                        prepareStartTime = 0
                        VideoAnalytics.logVideoDetail("video_prepared_time", VideoAnalytics.durationBucket(time))
                    }
                }
            }
        })

        videoPlayer.setOnVideoCompleteListener(object : VideoPlayerView.VideoCompleteListener {
            // Returns true when it moved on to the next episode and false when there is no current
            // source or this was the last episode. For example, with 10 episodes and
            // watchedEpisode 9, 10 - 1 > 9 fails, so the method returns false.
            override fun onComplete(): Boolean {
                Logger.d("OnVideoCompleteListener...")
                presenter.watchProgress = 0
                playedSourceIds.clear()
                isSourceSwitching = false
                val size = currentPlayInfo?.episodes?.size ?: return false
                if (size - 1 > presenter.watchedEpisode) {
                    Logger.d("endAd -> 还有下一集播放")
                    try {
                        videoPlayer.resetPlayer()
                        // The size is read again after resetPlayer, and the advance happens only
                        // if there is still a later episode.
                        val s = currentPlayInfo?.episodes?.size ?: 0
                        if (s - 1 > presenter.watchedEpisode) {
                            presenter.watchedEpisode += 1
                            episodeAdapter?.currentEpisode = presenter.watchedEpisode
                            episodeAdapter?.notifyDataSetChanged()
                            // This follows the same three-way choice as resumePlayback: play
                            // straight away after an ad unlock, hide the lock while an ad is
                            // loading, or otherwise show the unlock panel.
                            if (presenter.canWatchEpisode) {
                                if (pendingAdUnlock) {
                                    playCurrentEpisode()
                                } else if (videoPlayer.isAdLoading()) {
                                    videoPlayer.hideLayoutLock()
                                } else {
                                    showUnlockPanel()
                                }
                            } else {
                                Logger.d("endAd -> 继续播放下一集，并继续请求插屏广告")
                                // With presenter.canWatchEpisode false, the next episode plays at
                                // once and an interstitial is requested alongside it.
                                playCurrentEpisode()
                                showInterstitialAd()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // After an exception the code still tries to play watchedEpisode, which
                        // may already have been advanced above.
                        playCurrentEpisode()
                    }
                } else {
                    Logger.d("endAd -> 最后一集了")
                    return false
                }
                return true
            }
        })
        videoPlayer.setOnVideoPrepareStopListener(object : VideoPlayerView.VideoPrepareStopListener {
            override fun onPrepareStop(currentPosition: Long) {
                Logger.d("onVideoPrepareStop -> $currentPosition")
                // Only a manual source switch keeps the position, so the new source resumes at the
                // same point through presenter.watchProgress in startPlayback.
                if (isSourceSwitching) {
                    presenter.watchProgress = currentPosition
                }
            }
        })
        videoPlayer.setOnVideoErrorListener(object : VideoPlayerView.VideoErrorListener {
            override fun onError(error: ExoPlaybackException) {
                Logger.d("videoPlayer onError..........是否手动切换视频源 -> ${isSourceSwitching}")
                val manager =
                    BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = manager.activeNetworkInfo
                // With no network the next source would fail as well, so the error is shown
                // without switching and any manual switch is ended.
                if (networkInfo == null || !networkInfo.isConnected) {
                    videoPlayer.showError()
                    isSourceSwitching = false
                    return
                }

                // Captured before switchToNextSource changes playInfoIndex, so the analytics below
                // name the source that failed.
                val failedIndex = presenter.playInfoIndex
                // A failed manual pick is reported to the user. An automatic failure moves on to
                // the next untried source.
                if (isSourceSwitching) {
                    videoPlayer.showError()
                    isSourceSwitching = false
                } else {
                    switchToNextSource()
                }
                videoDetail?.let { videoDetail ->
                    val videoName = videoDetail.name ?: "unknown"
                    val sourceId = failedIndex
                    // Reported one-based: watchedEpisode 0 is logged as episode 1.
                    val epi = presenter.watchedEpisode + 1
                    val errorMsg = error?.message ?: "unknown"
                    val map = HashMap<String, String>().apply {
                        put(
                            "video_error_msg",
                            "videoName=%s, sourceId=%d, epi=%d, errorMsg=%s".format(
                                videoName, sourceId, epi, errorMsg
                            )
                        )
                    }
                    MobclickAgent.onEvent(AnalysisContextHolder.analysisContext, "event_video_detail", map)
                    Log.d("analysis", "event_video_detail -> $map")
                    // Only source-type ExoPlayer errors carry a sourceException, so the extra
                    // report is limited to them; exceptions thrown while building it are printed
                    // and dropped.
                    if (error != null && error.type == ExoPlaybackException.TYPE_SOURCE) {
                        try {
                            VideoAnalytics.logVideoError(
                                videoDetail.name,
                                videoDetail.play_info?.get(failedIndex)?.id ?: 0,
                                error.sourceException.message
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        })
        videoPlayer.setOnVideoReadyToPlayListener(object : VideoPlayerView.VideoReadyToPlayListener {
            override fun onReadyToPlay() {
                resumeVideoIfAllowed()
            }
        })
        // Moves forward one episode and does nothing on the last one. Because pendingAdUnlock is
        // cleared first, resumePlayback shows the unlock panel whenever presenter.canWatchEpisode
        // is true.
        videoPlayer.setOnPlayNextListener(object : OnPlayNextListener {
            override fun onPlayNext() {
                pendingAdUnlock = false
                presenter.watchProgress = 0
                playedSourceIds.clear()
                val size = currentPlayInfo?.episodes?.size ?: return
                if (size - 1 > presenter.watchedEpisode) {
                    videoPlayer.resetPlayer()
                    presenter.watchedEpisode += 1
                    episodeAdapter?.currentEpisode = presenter.watchedEpisode
                    episodeAdapter?.notifyDataSetChanged()
                    resumePlayback()
                    // As on completion, an interstitial is requested only when
                    // presenter.canWatchEpisode is false.
                    if (!presenter.canWatchEpisode) showInterstitialAd()
                }
            }
        })
        videoPlayer.setOnEpisodeClickListener(object : OnEpisodeClickListener {
            override fun onEpisodeClicked(number: Int, isAd: Boolean) {
                Logger.e("OnEpisodeClickListener -> $number")
                playEpisode(number, isAd)
            }
        })
        videoPlayer.setOnScreenStatusChangedListener(object : OnScreenStatusChangedListener {
            override fun onScreenStatusChanged(fullScreen: Boolean) {
                if (fullScreen) {
                    MobclickAgent.onEvent(AnalysisContextHolder.analysisContext, "event_video_detail", "fullScreen")
                    Log.d("analysis", "event_video_detail -> fullScreen")
                    // The details below the player are hidden in full screen and shown again when
                    // the player leaves it.
                    scrollVideo.visibility = View.GONE
                } else {
                    scrollVideo.visibility = View.VISIBLE
                }
            }
        })
        // Speed changes are only reported to analytics; see SpeedChangeListener.
        videoPlayer.setOnSpeedChangedListener(SpeedChangeListener())
    }

    /**
     * Applies presenter.playInfoIndex: it highlights the source, rebuilds the episode grid and
     * resumes. If the index is out of range or the source has no episodes, handleSourceFailure
     * runs instead.
     */
    fun applySource() {
        if (hasCurrentSource() && !currentPlayInfo?.episodes.isNullOrEmpty()) {
            sourceAdapter?.selectedIndex = presenter.playInfoIndex
            sourceAdapter?.notifyDataSetChanged()
            refreshEpisodeList()
            resumePlayback()
        } else {
            handleSourceFailure()
        }
    }

    /**
     * Types 2 to 5 are source failures. Outside a manual switch they first switch sources while
     * untried ones remain. For example, with 3 sources and one tried the code switches and shows
     * no dialog; with all 3 tried it shows the dialog.
     */
    fun showErrorDialog(type: Int) {
        if (isFinishing) return
        // Types 2 and 4 have no branch of their own in the when below, so they get the generic
        // network message and a confirm button that finishes the activity.
        if (type == 2 || type == 3 || type == 5 || type == 4) {
            if (!isSourceSwitching) {
                val sourceSize = videoDetail?.play_info?.size ?: 0
                val playedSize = playedSourceIds.size
                if (sourceSize > 1 && playedSize < sourceSize) {
                    Logger.d("vimeo播放失败，自动切换视频源。。。")
                    switchToNextSource()
                    return
                }
                Logger.d("视频源都尝试过了。。。")
            } else {
                // A failed manual pick restores the source that was selected before the switch,
                // which showSourceList saved in presenter.selectedIndex.
                presenter.playInfoIndex = presenter.selectedIndex
                sourceAdapter?.selectedIndex = presenter.playInfoIndex
            }
        }
        try {
            hideLoading()
            val title = getString(R.string.dialog_title_tip)
            var message: String? = null
            var positiveContent: String? = null
            val positiveListener: View.OnClickListener
            var negativeContent: String? = null
            var negativeListener: View.OnClickListener? = null
            // Each type picks a message and DialogButtonListener types: types 0, 1 and 2 and the
            // fallback finish the activity, types 3, 4 and 5 only dismiss, and types 1 and 7 also
            // offer a retry.
            when (type) {
                0 -> {
                    message = getString(R.string.error_id_null)
                    positiveContent = getString(R.string.btn_confirm)
                    positiveListener = DialogButtonListener(DialogButtonListener.TYPE_0, this)
                }

                1 -> {
                    val manager =
                        BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo = manager.activeNetworkInfo
                    // Type 1 tells a missing network apart from a video that did not load.
                    message = if (networkInfo == null || !networkInfo.isConnected) {
                        getString(R.string.error_no_network)
                    } else {
                        getString(R.string.error_video_null)
                    }

                    positiveContent = getString(R.string.btn_retry)
                    positiveListener = object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            mCommonDialog?.dismiss()
                            showLoading()
                            // The retry dismisses the dialog and reloads the detail after one
                            // second, calling showLoading again in case something hid the loader
                            // in the meantime.
                            loadView.postDelayed({
                                showLoading()
                                presenter.loadVideoDetail(VideoDetailObserver(this@VideoDetailActivity))
                            }, 1000)

                        }
                    }

                    negativeContent = getString(R.string.btn_back)
                    negativeListener = DialogButtonListener(DialogButtonListener.TYPE_2, this)
                }

                3 -> {
                    message = getString(R.string.error_vimeo_info_null)
                    positiveContent = getString(R.string.btn_confirm)
                    positiveListener = DialogButtonListener(DialogButtonListener.TYPE_3, this)
                }

                5 -> {
                    message = getString(R.string.error_video_source_null)
                    positiveContent = getString(R.string.btn_confirm)
                    // Type 5 (no episodes on the source) only dismisses the dialog, so the user
                    // stays on the page with the source list.
                    positiveListener = DialogButtonListener(DialogButtonListener.TYPE_4, this)
                }

                6 -> {
                    message = getString(R.string.error_video_all_source_failed)
                    positiveContent = getString(R.string.btn_confirm)
                    // Type 6 (every source failed) only dismisses, leaving the source list that
                    // switchToNextSource opened.
                    positiveListener = DialogButtonListener(DialogButtonListener.TYPE_5, this)
                }

                7 -> {
                    message = getString(R.string.error_no_network)
                    positiveContent = getString(R.string.btn_retry)
                    positiveListener = object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            mCommonDialog?.dismiss()
                            showLoading()
                            loadView.postDelayed({
                                showLoading()
                                presenter.loadVideoDetail(VideoDetailObserver(this@VideoDetailActivity))
                            }, 1000)
                        }
                    }

                    negativeContent = getString(R.string.btn_cancel)
                    // Cancel on the offline dialog finishes the activity through TYPE_1.
                    negativeListener = DialogButtonListener(DialogButtonListener.TYPE_1, this)
                }

                else -> {
                    message = getString(R.string.error_net)
                    positiveContent = getString(R.string.btn_confirm)
                    // Types 2 and 4 and any unknown type arrive here and finish the activity on
                    // confirm.
                    positiveListener = DialogButtonListener(DialogButtonListener.TYPE_6, this)
                }
            }
            // A held dialog shows the content it was created with, so it is replaced by a new one
            // with the content computed above. If the activity is finishing, mCommonDialog stays
            // null so a later call can build the dialog.
            if (mCommonDialog == null) {
                if (isFinishing) return
                val dialog = CommonDialog(this, 0, 2)
                dialog.setContent(
                    title,
                    message,
                    positiveContent,
                    positiveListener,
                    negativeContent,
                    negativeListener
                )
                var shownDialog: CommonDialog? = null
                val activity = getActivity(this)
                if (activity != null && !activity.isFinishing) {
                    dialog.show()
                    shownDialog = dialog
                }
                mCommonDialog = shownDialog
            } else {
                if (isFinishing) return
                // The old dialog is dismissed before its replacement is built, so two dialogs
                // never stack.
                mCommonDialog?.dismiss()
                mCommonDialog = CommonDialog(this, 0, 2)
                mCommonDialog?.setContent(title, message, positiveContent, positiveListener, negativeContent, negativeListener)
                mCommonDialog?.show()
            }
        } catch (e: Exception) {
            // If building or showing the dialog throws, the exception is only printed and no
            // dialog appears.
            e.printStackTrace()
        }
    }

    /**
     * A manual pick of an empty source reports it through dialog 5, whose source-failure branch
     * reverts the index. Otherwise the next untried source is tried.
     */
    fun handleSourceFailure() {
        if (isSourceSwitching) {
            showErrorDialog(5)
        } else {
            switchToNextSource()
        }
    }

    /**
     * Shows dialog 7 and loads nothing when offline. Otherwise it starts the detail load, requests
     * an interstitial and checks the favorite state in the background.
     */
    fun loadInitialData() {
        val manager =
            BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = manager.activeNetworkInfo
        if (networkInfo == null || !networkInfo.isConnected) {
            showErrorDialog(7)
            return
        }

        // Set to whether the ad DAO holds content for either of the two ad ids that
        // showUnlockPanel later passes to presenter.showAd.
        presenter.isDetailLoaded =
            RoomDatabaseUtils.getInstance().getAdDao().getAdContent(1100000003L) != null ||
                    RoomDatabaseUtils.getInstance().getAdDao().getAdContent(1100000004L) != null

        showLoading()
        presenter.loadVideoDetail(VideoDetailObserver(this))
        showInterstitialAd()

        val favoriteCallback: (Boolean) -> Unit = { setFavoriteState(it) }
        val callback = FavoriteCheckEmitter(presenter)
        val success = BooleanDefaultFalseHandler(favoriteCallback)
        val fail = ErrorToFalseNotifier(favoriteCallback)
        // Exceptions thrown by the emitter become onError, so ErrorToFalseNotifier reports false.
        // The disposable is handed to the presenter, which can dispose of it.
        val disposable = Observable.create<Boolean> { emitter ->
            try {
                callback.invoke(emitter)
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success.invoke(it) }, { fail.invoke(it) })
        presenter.addDisposable(disposable)
    }

    /**
     * watchedEpisode is clamped to the current source: for example, episode index 12 on a source
     * with 10 episodes becomes 9. An empty source calls handleSourceFailure and leaves the
     * previous episodes list in place.
     */
    fun refreshEpisodeList() {
        val playEpisodes = currentPlayInfo?.episodes

        if (playEpisodes.isNullOrEmpty()) {
            handleSourceFailure()
        } else {
            if (presenter.watchedEpisode > playEpisodes.size - 1) {
                presenter.watchedEpisode = playEpisodes.size - 1
            }
            episodes = playEpisodes
            if (playEpisodes.isEmpty()) {
                handleSourceFailure()
            }
        }

        val canWatchEpisode = presenter.canWatchEpisode
        val totalEpisodes = episodes?.size ?: 0

        // The first call builds the adapter with the lock count from the detail. Later calls only
        // swap the list and the highlighted episode.
        if (episodeAdapter == null) {
            if (episodes != null) {
                episodeAdapter = EpisodeAdapter(
                    videoId,
                    canWatchEpisode,
                    videoDetail?.lockEps ?: 0,
                    episodes!!
                ).apply {
                    listener = this@VideoDetailActivity
                }
                // More than 16 episodes (four full rows in the 4-column grid) fixes the list
                // height at 207 dp. For example, a density of 3 gives 3 × 207 + 0.5 = 621.5, which
                // truncates to 621 px.
                if (totalEpisodes > 16) {
                    val params = episodeRecyclerView.layoutParams
                    if (params != null) {
                        val resources = BaseApplication.getContext().resources
                        params.height = (resources.displayMetrics.density * 207F + 0.5F).toInt()
                    }
                    episodeRecyclerView.layoutParams = params
                }

                val layoutManager = GridLayoutManager(this, 4)
                episodeRecyclerView.layoutManager = layoutManager
                episodeRecyclerView.setHasFixedSize(true)
                episodeRecyclerView.adapter = episodeAdapter
            }
        } else {
            Logger.d("episodeListAdapter -> notifyDataSetChanged")
            episodeAdapter?.episodes = episodes!!
            episodeAdapter?.currentEpisode = presenter.watchedEpisode
            episodeAdapter?.notifyDataSetChanged()

        }
    }

    /**
     * Does nothing with one source or none. On first use it sorts play_info in place by episode
     * count, so playInfoIndex and playedSourceIds refer to the sorted order from then on.
     */
    fun showSourceList() {
        val sources = videoDetail?.play_info ?: return
        if (sources.size <= 1) return
        if (sourceAdapter == null) {
            if (sources.size > 1) {
                sources.sortWith(EpisodeCountComparator())
            }
            sourceAdapter = SourceAdapter(presenter.playInfoIndex, sources)
            recyclerSource.adapter = sourceAdapter
            // On a pick, the switch is flagged, the current position is kept for the new source,
            // and the old index goes into selectedIndex so a failure can restore it.
            sourceAdapter?.selectListener = object : CountCallback {
                override fun onCount(position: Int) {
                    isSourceSwitching = true
                    presenter.watchProgress =
                        videoPlayer.getCurrentProgress()
                    presenter.selectedIndex = presenter.playInfoIndex
                    presenter.playInfoIndex = position
                    applySource()

                    // Read after applySource, so the logged id is that of the newly selected
                    // source.
                    val getSourceId = currentPlayInfo?.id?.toString() ?: "null"
                    val map = HashMap<String, String>().apply {
                        put("source", getSourceId)
                    }
                    MobclickAgent.onEvent(AnalysisContextHolder.analysisContext, "event_video_detail", map)
                    Log.d("analysis", "event_video_detail -> $map")
                }
            }
        } else {
            sourceAdapter?.selectedIndex = presenter.playInfoIndex
            sourceAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Only a bounds and null check. Unlike currentPlayInfo it never resets the index: for example,
     * with 2 sources and index 2 it returns false.
     */
    fun hasCurrentSource(): Boolean {
        val playInfo = videoDetail?.play_info
        return playInfo.orEmpty().size > presenter.playInfoIndex &&
                playInfo?.get(presenter.playInfoIndex) != null
    }

    /**
     * Loads the banner only when the ad DAO has content with a non-empty adInfo; AdBannerCallback
     * shows it once it arrives.
     */
    fun loadAd() {
        val adContent =
            RoomDatabaseUtils.getInstance().getAdDao().getAdContent(1600000007L)
        if (adContent == null || adContent.adInfo.isNullOrEmpty()) return
        if (adManager == null) adManager = MultipleAdLoader()
        adManager?.load(adContent, AdBannerCallback(adContent, this), this)
    }

    /**
     * When a result arrives and presenter.canWatchEpisode is false, the interstitial is rendered
     * through the loader's current source. With no loader, or if rendering throws, the ad is
     * reported as loaded but not shown, and rendering failures also call onFailed(0) on the
     * listener.
     */
    fun showInterstitialAd() {
        InterstitialAdManager.getInstance().requestAd(object : AdListener() {
            override fun onResult(data: Any?, vararg args: Int) {
                if (isFinishing) return
                if (!presenter.canWatchEpisode) {
                    val adLoadHelper = InterstitialAdManager.getInstance()
                    val manager = adLoadHelper.adLoader
                    if (manager == null) {
                        adLoadHelper.reportAdLoadedNotShown()
                    } else {
                        try {
                            manager.currentSource?.renderAd(null, -1)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            adLoadHelper.reportAdLoadedNotShown()
                            adLoadHelper.listener?.onFailed(0)
                        }
                    }
                }
            }

            override fun onFailed(errorCode: Int) {
                Logger.d("InterstitialAd -> showAd 插屏广告关闭 errorCode=$errorCode")
                // The failure callback does nothing once the activity is finishing or before any
                // detail has loaded; otherwise the controller comes back as it does after a
                // dismissal.
                if (isFinishing || videoDetail == null) return
                resumeVideoIfAllowed()
            }

            override fun onDismissed() {
                resumeVideoIfAllowed()
            }
        })
    }

    /**
     * Entered from the episode grid and from the player's episode picker with a zero-based index.
     * The player, the progress and the tried sources are reset first, and the banner ad is
     * reloaded after every pick.
     */
    fun playEpisode(number: Int, isAd: Boolean) {
        pendingAdUnlock = false
        videoPlayer.resetPlayer()
        presenter.watchProgress = 0
        playedSourceIds.clear()
        presenter.watchedEpisode = number

        if (hasCurrentSource()) {
            episodeAdapter?.currentEpisode = number
            episodeAdapter?.notifyDataSetChanged()

            // An ad-marked episode shows the unlock panel; any other episode plays at once with an
            // interstitial requested alongside.
            if (isAd) {
                showUnlockPanel()
            } else {
                videoPlayer.hideLayoutLock()
                showInterstitialAd()
                playCurrentEpisode()
            }
        } else {
            switchToNextSource()
        }
        loadAd()
    }

    /**
     * When presenter.canWatchEpisode is true, playback waits for an ad unlock unless
     * pendingAdUnlock is already set; if an ad is loading, only the lock layer is hidden. When it
     * is false, the current episode plays directly.
     */
    fun resumePlayback() {
        if (presenter.canWatchEpisode) {
            if (pendingAdUnlock) {
                playCurrentEpisode()
            } else if (videoPlayer.isAdLoading()) {
                videoPlayer.hideLayoutLock()
            } else {
                showUnlockPanel()
            }
            return
        }
        playCurrentEpisode()
    }

    /**
     * Marks the current source as tried, then picks the lowest untried index. For example, with 3
     * sources, tried {1} and current 0, the tried set becomes {1, 0} and index 2 is chosen.
     */
    fun switchToNextSource() {
        if (!playedSourceIds.contains(presenter.playInfoIndex)) {
            playedSourceIds.add(presenter.playInfoIndex)
        }
        val size = videoDetail?.play_info?.size ?: 0
        var playIndex = -1
        for (index in 0 until size) {
            if (!playedSourceIds.contains(index)) {
                playIndex = index
                break
            }
        }
        if (playIndex != -1) {
            presenter.playInfoIndex = playIndex
            Logger.d("切换视频源 ${presenter.playInfoIndex}")
            applySource()
        } else {
            Logger.d("所有视频源都尝试过了 ${presenter.playInfoIndex}")
            videoPlayer.showError()
            showErrorDialog(6)
            showSourceList()
        }
    }

    /**
     * The id parameter is the episode URL and the title parameter is the display name. Playback
     * starts from presenter.watchProgress, which a manual source switch fills and prepare clears.
     */
    fun startPlayback(id: String, title: String, titles: ArrayList<String>) {
        val showLockCount = videoDetail?.lockEps ?: 0
        val video = videoPlayer
        val isNormalCategory = presenter.isNormalCategory
        val episodeIndex = presenter.watchedEpisode
        val controller = video.findViewById<VideoControllerView>(PlayerR.id.controller)
        if (controller != null) {
            // For example, 8 titles and episode index 7 mark the last episode, which hides the
            // next button; otherwise the button is shown again only in full screen.
            val isLastEpisode = episodeIndex + 1 == titles.size
            controller.nextHide = isLastEpisode
            controller.episodeCount = showLockCount
            if (isLastEpisode) {
                controller.findViewById<RelativeLayout>(PlayerR.id.layoutNext)?.visibility = View.GONE
            } else if (controller.isFullScreen) {
                controller.findViewById<RelativeLayout>(PlayerR.id.layoutNext)?.visibility = View.VISIBLE
            }
            controller.episodeFlag = isNormalCategory
            controller.episodeIndex = episodeIndex
            controller.episodeList = titles
            controller.onEpisodeClickListener = video.getOnEpisodeClickListener()
            controller.findViewById<View>(PlayerR.id.episodeView)?.visibility = View.GONE
        }
        prepareStartTime = System.currentTimeMillis()
        videoPlayer.playVideo(
            id,
            title,
            presenter.watchProgress
        )
    }

    /**
     * Selections from the episode grid adapter take the same path as those from the player's
     * picker.
     */
    override fun onCheckedChange(number: Int, isAd: Boolean) {
        playEpisode(number, isAd)
    }

    /**
     * Clears per-video state when the activity is reused (onNewIntent) or destroyed. Setting both
     * adapters to null makes refreshEpisodeList and showSourceList build fresh ones for the next
     * video.
     */
    fun resetPlaybackState() {
        videoId = 0
        presenter.watchProgress = 0
        videoDesView.visibility = View.GONE
        isFavorited = false
        isSourceSwitching = false
        episodes?.clear()
        episodes = null
        episodeAdapter?.notifyDataSetChanged()
        episodeAdapter = null
        sourceAdapter?.notifyDataSetChanged()
        sourceAdapter = null
        scrollVideo.scrollTo(0, 0)
        playedSourceIds.clear()
        presenter.reset()
    }

    fun showLoading() {
        loadView.showLoading()
    }

    fun hideLoading() {
        loadView.hideAll()
    }

    /**
     * Clears the lock and ad-loading layers, shows dialog 5 for a source with no episodes, clamps
     * the episode index and starts playback. Any exception on the way is only printed.
     */
    fun playCurrentEpisode() {
        try {
            videoPlayer.hideLayoutLock()
            videoPlayer.hideAdLoading()

            val episodesList = currentPlayInfo?.episodes
            if (episodesList.isNullOrEmpty()) {
                showErrorDialog(5)
                return
            }

            if (presenter.watchedEpisode >= episodesList.size) {
                presenter.watchedEpisode = episodesList.size - 1
            }

            val episodeData = episodesList[presenter.watchedEpisode]
            // Other categories pass an empty title, so the display name becomes the video name
            // followed by a space.
            val episodeTitle = if (presenter.isNormalCategory) {
                episodeData?.title
            } else {
                ""
            }

            // This local shadows the videoId field; it is the display title passed to
            // startPlayback.
            val videoId = "${videoDetail?.name} $episodeTitle"
            val videoUrl = episodeData?.url ?: ""
            val titles = ArrayList<String>()
            episodesList.forEach { titles.add(it.title) }

            startPlayback(videoUrl, videoId, titles)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the lock layer over the player. A tap hides it, resets the controller, shows the ad
     * spinner and asks the presenter to show an ad from the two ad ids, with three AdCallback
     * instances numbered 0 to 2.
     */
    fun showUnlockPanel() {
        val video = videoPlayer
        video.hideAdLoading()

        val clickListener = { video: VideoPlayerView ->
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    MobclickAgent.onEvent(AnalysisContextHolder.analysisContext, "event_unlock_episode", "click")
                    Log.d("analysis", "event_unlock_episode -> click")
                    pendingAdUnlock = false
                    video.findViewById<ConstraintLayout>(PlayerR.id.lockUIContainer).visibility =
                        View.GONE
                    video.findViewById<VideoControllerView>(PlayerR.id.controller)?.resetPlaybackState()

                    video.findViewById<ProgressBar>(PlayerR.id.adLoading).visibility = View.VISIBLE

                    presenter.showAd(
                        this@VideoDetailActivity,
                        1100000003L,
                        1100000004L,
                        AdCallback(0, this@VideoDetailActivity),
                        AdCallback(1, this@VideoDetailActivity),
                        AdCallback(2, this@VideoDetailActivity)
                    )
                }
            }
        }
        // The listener is attached only when none exists yet, so repeated calls reuse the first
        // handler instead of rebinding.
        if (!video.findViewById<ConstraintLayout>(PlayerR.id.layoutUnLock).hasOnClickListeners()) {
            video.findViewById<ConstraintLayout>(PlayerR.id.layoutUnLock).setOnClickListener(
                clickListener.invoke(video)
            )
        }
        video.findViewById<ConstraintLayout>(PlayerR.id.lockUIContainer).visibility = View.VISIBLE
        video.findViewById<ConstraintLayout>(PlayerR.id.layoutLock).visibility = View.VISIBLE
        if (!video.findViewById<FrameLayout>(PlayerR.id.view_lock_back_ic).hasOnClickListeners()) {
            video.findViewById<FrameLayout>(PlayerR.id.view_lock_back_ic)
                .setOnClickListener(BackClickListener(video))
        }
    }

    /**
     * Handles back in order: ignored while the controller is locked, then leaves full screen, then
     * closes the description panel, then either opens the main screen or goes back normally.
     */
    override fun onBackPressed() {
        val video = videoPlayer
        val controller = video.findViewById<VideoControllerView>(PlayerR.id.controller)
        val fullScreen = controller?.isFullScreen == true
        val isLock = video.findViewById<VideoControllerView>(PlayerR.id.controller)?.isLocked == true
        if (!isLock) {
            if (fullScreen) {
                video.findViewById<VideoControllerView>(PlayerR.id.controller)?.toggleFullScreen()
                return
            }
        } else {
            return
        }

        if (videoDesView.visibility == View.VISIBLE) {
            videoDesView.visibility = View.GONE
            return
        }

        // Counts the activities in this task, using appTasks from Android M on and getRunningTasks
        // before that; an exception or a missing task counts as 1.
        val taskCount = try {
            val manager =
                getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val appTasks = manager.appTasks
                appTasks?.firstOrNull()?.taskInfo?.numActivities ?: 1
            } else {
                val runningTasks = manager.getRunningTasks(1)
                runningTasks?.firstOrNull()?.numActivities ?: 1
            }
        } catch (e: Exception) {
            e.printStackTrace()
            1
        }

        // When this is the only activity in its task, the main screen opens before finishing, so
        // back never leaves the app from here.
        if (taskCount <= 1) {
            ARouter.getInstance()
                .build("/activity_main_module/main")
                .navigation()
            finish()
            return
        }

        super.onBackPressed()
    }

    override fun onNoDoubleClick(v: View?) {
        if (v == null) return
        if (v == linearDes) {
            // Fills the description view from the loaded detail; before the detail loads the click
            // does nothing.
            val videoDetail = videoDetail ?: return
            videoDesView?.let { desView ->
                val name = videoDetail.name
                val director = videoDetail.director
                val actors = videoDetail.actor
                val description = videoDetail.description
                desView.title = name
                desView.director = director
                desView.actors = actors
                desView.synopsis = description
                if (desView.findViewById<TextView?>(R.id.tv_info_title) != null) {
                    val directorText = "导演：$director"
                    val actorsText = "演员：$actors"
                    val desText = "简介：$description"
                    desView.findViewById<TextView>(R.id.tv_info_title).text = name
                    // The span runs from index 3 to the end, which is the text after the
                    // three-character label such as "导演：".
                    desView.findViewById<TextView>(R.id.tv_info1).text = desView.applyGraySpan(
                        directorText, 3, directorText.length
                    )

                    desView.findViewById<TextView>(R.id.tv_info2).text = desView.applyGraySpan(
                        actorsText, 3, actorsText.length
                    )

                    desView.findViewById<TextView>(R.id.tv_des).text = desView.applyGraySpan(
                        desText, 3, desText.length
                    )
                }
            }
            videoDesView?.visibility = View.VISIBLE
        } else if (v == btnFavorite) {
            // Without presenter.detailModel the handler is given the old state, so the icon stays
            // unchanged. Otherwise FavoriteToggleEmitter stores the new state off the main thread.
            val favorite = !isFavorited
            val observer = VideoDetailToggleHandler(this)
            if (presenter.detailModel == null) {
                observer.invoke(!favorite)
                return
            }

            val callback = FavoriteToggleEmitter(presenter, favorite)
            val success = BooleanDefaultTrueHandler(observer)
            val fail = ErrorToFalseCallback(observer)
            val disposable = Observable.create<Boolean> { emitter ->
                try {
                    callback.invoke(emitter)
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ success.invoke(it) }, { fail.invoke(it) })
            presenter.addDisposable(disposable)
        } else if (v == btnDl) {
            // Opens the download screen for presenter.videoId, which onNewIntent keeps up to date.
            ARouter.getInstance()
                .build("/dl_activity/video_download")
                .withLong("videoId", presenter.videoId)
                .navigation()
        }
    }

    /**
     * Reuses the activity for another video: it stops the player, clears state and ads, then reads
     * the new id and repeats the onCreate start-up sequence without re-adding the lifecycle
     * observer.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger.d("onNewIntent -> $videoId")
        setIntent(intent)
        scrollVideo.visibility = View.GONE
        videoPlayer.resetPlayer()
        val controller = videoPlayer.findViewById<VideoControllerView>(PlayerR.id.controller)
        controller?.showVideoImage()
        resetPlaybackState()
        presenter.reset()
        adManager?.clearAds()

        // A missing extra gives -1, and the null case also becomes -1; both fail the check below.
        val videoId = intent?.getLongExtra("videoId", -1)
        this.videoId = videoId ?: -1
        if (this.videoId <= 0) {
            showErrorDialog(0)
            return
        }

        presenter.videoId = this.videoId
        bindPlayerListeners()
        loadInitialData()
        loadAd()
    }

    /**
     * With an invalid id, only the error dialog is shown, and the presenter, listeners and loads
     * are never set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_detail)
        val videoId = intent?.getLongExtra("videoId", -1)
        this.videoId = videoId ?: -1
        if (this.videoId <= 0) {
            showErrorDialog(0)
            return
        }

        // The presenter is added as a lifecycle observer only here, after the id has passed the
        // check.
        lifecycle.addObserver(presenter)

        val video = videoPlayer
        val controller = video.findViewById<VideoControllerView>(PlayerR.id.controller)
        controller?.showVideoImage()

        // Sources are listed horizontally in a single row.
        recyclerSource.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        recyclerSource.setHasFixedSize(true)

        bindPlayerListeners()
        loadInitialData()
        loadAd()
    }

    /**
     * Marks the activity as paused, hides the controller and saves a play-history record of the
     * current episode and position.
     */
    override fun onPause() {
        super.onPause()
        isPaused = true
        videoPlayer.hideController()
        val video = videoPlayer
        // The position is recorded whether the player is playing or paused; before it is prepared it is 0.
        val progress = video.getCurrentProgress()

        Logger.d("excSaveHistory -> 保存播放记录，episodeIndex=${presenter.watchedEpisode}, progress=$progress")

        // Written at once: onDestroy resets the presenter, which a write left for later would no longer find.
        Observable.create<Int> { RecordHistoryAction(presenter, progress).invoke(it) }.subscribe()
    }

    /**
     * Clears the pause flag, calls the player's onPlaybackEnded and then sets system UI to match
     * the controller: immersive in full screen, visible otherwise.
     */
    override fun onResume() {
        super.onResume()
        isPaused = false
        if (videoPlayer == null) return
        videoPlayer.onPlaybackEnded()
        val video = videoPlayer
        val controller = video.findViewById<VideoControllerView>(PlayerR.id.controller)
        val fullScreen = controller?.isFullScreen ?: false
        if (fullScreen) {
            try {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The description panel is hidden before super.onDestroy. The player is released before
     * resetPlaybackState, which clears the adapters and resets the presenter.
     */
    override fun onDestroy() {
        videoDesView.visibility = View.GONE
        super.onDestroy()
        videoPlayer.release()
        resetPlaybackState()
        EventBus.getDefault().unregister(this)
        adManager?.clearAds()
    }

    /**
     * Landscape gets the same immersive flags as a full-screen resume, and portrait restores the
     * visible system UI; failures are only printed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            try {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reports each playback speed as a "speed" event under event_video_detail.
     */
    class SpeedChangeListener : OnSpeedChangedListener {
        override fun onSpeedChanged(speed: Float) {
            val value: String = speed.toString()
            val map = HashMap<String, String>().apply { put("speed", value) }
            MobclickAgent.onEvent(
                AnalysisContextHolder.analysisContext,
                "event_video_detail",
                map
            )
            Log.d("analysis", "event_video_detail -> $map")
        }
    }

    /**
     * The type chosen by showErrorDialog decides whether a tap only dismisses the dialog (types 3
     * to 5) or also finishes the activity (types 0, 1, 2 and 6). Any other type throws
     * NullPointerException on click.
     */
    class DialogButtonListener(
        private val type: Int,
        private val activity: VideoDetailActivity
    ) : View.OnClickListener {
        companion object {
            const val TYPE_0 = 0
            const val TYPE_1 = 1
            const val TYPE_2 = 2
            const val TYPE_3 = 3
            const val TYPE_4 = 4
            const val TYPE_5 = 5
            const val TYPE_6 = 6
        }

        override fun onClick(v: View?) {
            when (type) {
                TYPE_0, TYPE_1, TYPE_2, TYPE_6 -> {
                    activity.mCommonDialog?.dismiss()
                    activity.finish()
                }

                TYPE_3, TYPE_4, TYPE_5 -> {
                    activity.mCommonDialog?.dismiss()
                }

                else -> {
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * Once the banner loads, its container is shown and the loader renders into it using the
     * stored ad type; nothing happens if the activity is finishing.
     */
    class AdBannerCallback(
        private val adContent: AdContent,
        private val activity: VideoDetailActivity
    ) : AdListener() {
        override fun onResult(data: Any?, vararg args: Int) {
            if (activity.isFinishing) return
            activity.adBannerRoot.visibility = View.VISIBLE
            activity.adManager?.show(activity.adBannerRoot, adContent.adType)
        }
    }

    // Orders sources by episode count, most episodes first.
    class EpisodeCountComparator<T> : Comparator<T> {
        /**
         * The arguments are read in swapped order to sort in descending order. For example, sizes
         * 10 (o1) and 20 (o2) give compareValues(20, 10) > 0, which puts the 20-episode source
         * first. compareValues ranks null below any number, so sources without episodes go last.
         */
        override fun compare(o1: T, o2: T): Int {
            val firstEpisodes = (o2 as PlayInfoResponse?)?.episodes?.size
            val secondEpisodes = (o1 as PlayInfoResponse?)?.episodes?.size
            return compareValues(firstEpisodes, secondEpisodes)
        }
    }
}
