/*
 * Hosts a player view and a controller view from one inflated layout, links them when inflation
 * finishes, and passes playback events to listeners kept in fields. playVideo starts a load,
 * resetPlayer clears playback and ad UI, and release runs resetPlayer before it tears down the
 * underlying player. For in-stream ads, adContent, adCache and lastShownAdValue are state shared
 * with ProgressHandler. That handler polls once a second on the main looper, counts down when an
 * ad slot nears, then shows a cached ad, which resetBufferAd later closes before polling resumes.
 * The companion functions request in-stream and pause ads through their managers.
 */
package com.sollano.videoplayer

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ad.multiple.AdPauseManager
import ad.multiple.InstreamAdManager
import app.logging.LogPrinter
import com.google.android.exoplayer2.ExoPlaybackException
import app.binding.AdLoadCallback
import app.binding.AdShowHandler
import app.binding.BufferingHandler
import app.binding.ClarityHandler
import app.binding.InstreamAdLoadCallback
import app.binding.PlayNextHandler
import app.binding.PlaybackCompleteHandler
import app.binding.PlayerErrorHandler
import app.binding.ScreenStatusHandler
import app.binding.VideoPreparedAdHandler
import app.player.callback.BufferAdView
import app.player.callback.OnEpisodeClickListener
import app.player.callback.OnPlayNextListener
import app.player.callback.OnScreenStatusChangedListener
import app.player.callback.OnSpeedChangedListener
import com.sollano.videoplayer.player.ExoPlayerView
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.entity.AdContent

import java.lang.ref.WeakReference

/**
 * Child views are looked up by id on every call instead of kept in fields, so each method depends
 * on the inflated layout holding them. Most lookups tolerate a missing view through safe calls,
 * but adLoading, layoutLock and the controller's buffer-ad views are read as non-null.
 */
class VideoPlayerView : RelativeLayout {

    /**
     * Each listener stays until it is replaced, and passing null clears it. Only the speed
     * listener is also pushed on to the controller; the others are read here or through the
     * getters.
     */
    private var onBufferingListener: BufferingListener? = null
    private var onEpisodeClickListener: OnEpisodeClickListener? = null
    private var onPlayNextListener: OnPlayNextListener? = null
    private var onScreenStatusChangedListener: OnScreenStatusChangedListener? = null
    private var onSpeedChangedListener: OnSpeedChangedListener? = null
    private var onVideoCompleteListener: VideoCompleteListener? = null
    private var onVideoErrorListener: VideoErrorListener? = null
    private var onVideoPrepareStopListener: VideoPrepareStopListener? = null
    private var onVideoPreparedListener: VideoPreparedListener? = null
    private var onVideoReadyToPlayListener: VideoReadyToPlayListener? = null

    /**
     * This is the only constructor, so the view is built from XML. Its layout is inflated into it
     * here, so the children already exist when onFinishInflate runs.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_video_playerview, this, true)
        setBackgroundColor(Color.BLACK)
    }

    fun setOnBufferingListener(listener: BufferingListener?) {
        this.onBufferingListener = listener
    }

    fun getOnBufferingListener() = onBufferingListener

    fun setOnEpisodeClickListener(listener: OnEpisodeClickListener?) {
        this.onEpisodeClickListener = listener
    }

    fun getOnEpisodeClickListener() = onEpisodeClickListener

    fun setOnPlayNextListener(listener: OnPlayNextListener?) {
        this.onPlayNextListener = listener
    }

    fun getOnPlayNextListener() = onPlayNextListener

    fun setOnScreenStatusChangedListener(listener: OnScreenStatusChangedListener?) {
        this.onScreenStatusChangedListener = listener
    }

    fun getOnScreenStatusChangedListener() = onScreenStatusChangedListener

    /**
     * The controller is updated too, so a listener set after inflation still reaches it; without a
     * controller only the field changes.
     */
    fun setOnSpeedChangedListener(listener: OnSpeedChangedListener?) {
        this.onSpeedChangedListener = listener
        findViewById<VideoControllerView>(R.id.controller)?.setOnSpeedChangedListener(listener)
    }

    fun getOnSpeedChangedListener() = onSpeedChangedListener

    fun setOnVideoCompleteListener(listener: VideoCompleteListener?) {
        this.onVideoCompleteListener = listener
    }

    fun getOnVideoCompleteListener() = onVideoCompleteListener

    fun setOnVideoErrorListener(listener: VideoErrorListener?) {
        this.onVideoErrorListener = listener
    }

    fun getOnVideoErrorListener() = onVideoErrorListener

    fun setOnVideoPrepareStopListener(listener: VideoPrepareStopListener?) {
        this.onVideoPrepareStopListener = listener
    }

    fun getOnVideoPrepareStopListener() = onVideoPrepareStopListener

    fun setOnVideoPreparedListener(listener: VideoPreparedListener?) {
        this.onVideoPreparedListener = listener
    }

    fun getOnVideoPreparedListener() = onVideoPreparedListener

    fun setOnVideoReadyToPlayListener(listener: VideoReadyToPlayListener?) {
        this.onVideoReadyToPlayListener = listener
    }

    fun getOnVideoReadyToPlayListener() = onVideoReadyToPlayListener

    /**
     * Calls findViewById directly; no cache is kept in this class.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * Gives 0 when the layout has no player view.
     */
    fun getCurrentProgress(): Long {
        val playerView = findViewById<ExoPlayerView>(R.id.playerView) ?: return 0L
        return playerView.getCurrentPosition()
    }

    /**
     * Reads ad-loading state only from the bar's visibility, so INVISIBLE and GONE both count as
     * not loading.
     */
    fun isAdLoading(): Boolean {
        val progressBar: ProgressBar = findViewById(R.id.adLoading)
        return progressBar.visibility == View.VISIBLE
    }

    /**
     * Hides both indicators, this view's ad bar and the controller's loading view, so neither
     * stays on screen.
     */
    fun hideAdLoading() {
        val progressBar: ProgressBar = findViewById(R.id.adLoading)
        progressBar.visibility = View.GONE
        val controller = findViewById<VideoControllerView>(R.id.controller)
        controller?.setLoadingVisible(false)
    }

    /**
     * Hiding the lock layout also resets the controller's playback state.
     */
    fun hideLayoutLock() {
        val layoutLock: ConstraintLayout = findViewById(R.id.layoutLock)
        layoutLock.visibility = View.GONE
        val controller = findViewById<VideoControllerView>(R.id.controller)
        controller?.resetPlaybackState()
    }

    /**
     * hideController passes false and showController passes true to the controller's setPlayState;
     * with no controller neither does anything.
     */
    fun hideController() {
        val controller = findViewById<VideoControllerView>(R.id.controller)
        controller?.setPlayState(false)
    }

    fun showController() {
        val controller = findViewById<VideoControllerView>(R.id.controller)
        controller?.setPlayState(true)
    }

    /**
     * Shows the controller's error layout and clears its loading indicator, so only the error
     * remains visible.
     */
    fun showError() {
        val controller = findViewById<VideoControllerView>(R.id.controller)
        controller?.findViewById<LinearLayout>(R.id.errorLayout)?.visibility = View.VISIBLE
        controller?.setLoadingVisible(false)
    }

    /**
     * Stops playback, reports the player view's position to the prepare-stop listener (0 when
     * there is no player view), empties adCache, closes the in-stream ad and pauses the pause ad,
     * then clears the controller UI. adContent and any queued ProgressHandler messages stay. With
     * adCache empty a later slot check sees zero slots and just polls again.
     */
    fun resetPlayer() {
        val playerView = findViewById<ExoPlayerView>(R.id.playerView)
        playerView?.stop(true)
        val progress = playerView?.getCurrentPosition() ?: 0L
        onVideoPrepareStopListener?.onPrepareStop(progress)
        adCache?.clear()
        val controller = findViewById<VideoControllerView>(R.id.controller)
        // false is the same flag that resetBufferAd computes as isUseCache.
        InstreamAdManager.getInstance().close(false, controller?.bufferAdRoot)
        AdPauseManager.getInstance().pauseAd(controller?.adRoot)
        // Puts the controller back to an empty state: progress 0, controls hidden, countdown text
        // cleared, both ad containers emptied, title cleared and multi-touch off.
        controller?.let {
            it.player?.stop(true)
            it.setProgress(0L)
            it.hideControllers()
            it.setLoadingVisible(false)
            val bufferAdTime: TextView = it.findViewById(R.id.tvBufferAdTime)
            bufferAdTime.setText(null)
            bufferAdTime.visibility = View.GONE
            val bufferAdRoot: RelativeLayout = it.findViewById(R.id.bufferAdRoot)
            bufferAdRoot.removeAllViews()
            bufferAdRoot.visibility = View.GONE
            it.setTitle("")
            it.findViewById<RelativeLayout>(R.id.pauseAdRoot).removeAllViews()
            it.isMultiTouch = false
        }
    }

    /**
     * Nothing fires while an ad is showing. Otherwise the ready-to-play listener fires only when
     * the user has not paused, and with no controller nothing fires.
     */
    fun onPlaybackEnded() {
        val controller = findViewById<VideoControllerView>(R.id.controller)
        if (controller != null && controller.isAdShowing()) {
            return
        }
        val controller2 = findViewById<VideoControllerView>(R.id.controller)
        if (controller2 != null && !controller2.userPaused) {
            onVideoReadyToPlayListener?.onReadyToPlay()
        }
    }

    /**
     * resetPlayer runs first, so listeners, ads and controller UI are cleared before the player
     * goes away. Track selector parameters and playback state are saved while the player still
     * exists. The listeners are then detached before release, and resetState runs even when there
     * was no player.
     */
    fun release() {
        resetPlayer()
        findViewById<ExoPlayerView>(R.id.playerView)?.let {
            it.stop(true)
            if (it.player != null) {
                // Parameters are copied before trackSelector is set to null below, which would
                // otherwise lose them.
                it.trackSelector?.let { trackSelector ->
                    it.trackSelectorParameters = trackSelector.parameters
                }
                it.savePlaybackState()
                it.playerEventListener?.let { listener -> it.player?.removeListener(listener) }
                it.eventLogger?.let { logger -> it.player?.removeAnalyticsListener(logger) }
                it.videoSizeListener?.let { listener -> it.player?.removeVideoListener(listener) }
                it.player?.release()
                it.player = null
                it.trackSelector = null
                it.playerEventListener = null
            }
            it.resetState()
        }
    }

    /**
     * A null or empty URL returns with nothing changed. Only the first flag of isLocalVideo is
     * read: playVideo(url, t, 5000) calls loadUrl(url), and playVideo(url, t, 0, true) calls
     * loadUrl(url, true). The start position is passed before the load begins.
     */
    fun playVideo(playUrl: String?, title: String?, startPosition: Long, vararg isLocalVideo: Boolean) {
        if (TextUtils.isEmpty(playUrl)) {
            return
        }

        val msg = "playUrl -> $playUrl"
        LogPrinter.log(6, null, msg)
        val playerView = findViewById<ExoPlayerView>(R.id.playerView)
        playerView?.setStartPosition(startPosition)
        if (isLocalVideo.isEmpty()) {
            findViewById<ExoPlayerView>(R.id.playerView)?.loadUrl(playUrl)
        } else {
            findViewById<ExoPlayerView>(R.id.playerView)?.loadUrl(playUrl, isLocalVideo[0])
        }
        // After the load is issued, the controller shows its video image, takes the title and
        // resets its playback state.
        val controller = findViewById<VideoControllerView>(R.id.controller)
        controller?.showVideoImage()
        val controller2 = findViewById<VideoControllerView>(R.id.controller)
        controller2?.setTitle(title)
        val controller3 = findViewById<VideoControllerView>(R.id.controller)
        controller3?.resetPlaybackState()
    }

    /**
     * The controller cannot work without a player, so if a controller exists but the player view
     * does not, an exception is thrown here. Then each player and controller event is routed to a
     * handler object that receives this view.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val controller = findViewById<VideoControllerView>(R.id.controller)
        controller?.let {
            val player = findViewById<ExoPlayerView>(R.id.playerView)
                ?: throw NullPointerException("null cannot be cast to non-null type com.sollano.videoplayer.interfaces.IPlayer")
            it.setPlayer(player)
        }

        // Prepared, complete, error, buffering and clarity events each go to their own handler
        // built around this view.
        findViewById<ExoPlayerView>(R.id.playerView)?.let { playerView ->
            playerView.setOnPreparedListener(VideoPreparedAdHandler(this))
            playerView.setOnCompleteListener(PlaybackCompleteHandler(this))
            playerView.setOnErrorListener(PlayerErrorHandler(this))
            playerView.setOnBufferingListener(BufferingHandler(this))
            playerView.setOnClarityChangedListener(ClarityHandler(this))
        }

        findViewById<VideoControllerView>(R.id.controller)?.let {
            it.setOnPlayStatusListener(AdShowHandler(this))
            it.setOnPlayNextListener(PlayNextHandler(this))
            it.setOnScreenStatusChangedListener(ScreenStatusHandler(this))
            // This passes the listener held at inflate time. A later setOnSpeedChangedListener
            // call passes its listener to the controller as well.
            it.setOnSpeedChangedListener(getOnSpeedChangedListener())
        }
    }

    /**
     * Created on first use by getProgressHandler.
     */
    private var progressHandler: ProgressHandler? = null

    /**
     * Creates the handler once and binds it to this view. The handler holds the view only weakly,
     * so messages waiting on the main looper do not keep it reachable. Once the view is collected,
     * every message handler returns early and the polling stops.
     */
    fun getProgressHandler(): ProgressHandler {
        var handler = progressHandler
        if (handler == null) {
            handler = ProgressHandler()
            progressHandler = handler
            handler.videoPlayerViewWeak = WeakReference(this)
        } else if (handler.videoPlayerViewWeak == null) {
            handler.videoPlayerViewWeak = WeakReference(this)
        }
        return progressHandler!!
    }

    /**
     * A null adContent turns the in-stream ad flow off: scheduleAdCheck, scheduleCountdown and
     * requestInstreamAd then do nothing.
     */
    @JvmField var adContent: AdContent? = null
    /**
     * Indexed by ad slot. A slot's value is the playback second its ad is due, and 0 or less means
     * that slot has no ad left.
     */
    @JvmField var adCache: SparseIntArray? = null
    /**
     * A slot whose value equals this is skipped once, and the field is put back to -1; nothing in
     * this class sets it to any value except -1.
     */
    @JvmField var lastShownAdValue = -1

    /**
     * Static helpers, visible to Java through JvmStatic, that take the view as an argument.
     */
    companion object {
        @JvmStatic
        fun requestInstreamAd(videoPlayerView: VideoPlayerView) {
            videoPlayerView.adContent?.let { content ->
                val manager = InstreamAdManager.getInstance()
                val callback = InstreamAdLoadCallback(videoPlayerView)
                manager.adContent = content
                manager.multipleAdListener = callback
                if (manager.loading) {
                    Log.e("ad", "instreamAd -> 正在加载广告")
                } else if (!manager.isReady()) {
                    Log.e("ad", "instreamAd -> 加载一个新的广告")
                    manager.loadAd()
                } else {
                    Log.e("ad", "instreamAd -> 有广告缓存")
                    if (manager.instreamCallback == null) {
                        manager.instreamCallback = manager.InstreamCallback()
                    }
                    manager.instreamCallback?.listener = callback
                    callback.onResult(null)
                }
            }
        }

        @JvmStatic
        fun requestPauseAd(videoPlayerView: VideoPlayerView) {
            val adPauseManager = AdPauseManager.getInstance()
            val adLoadCallback = AdLoadCallback(videoPlayerView)
            val controller: VideoControllerView? = videoPlayerView.findViewById(R.id.controller)
            val isFullScreen = controller?.isFullScreen ?: false
            adPauseManager.listener = adLoadCallback
            if (adPauseManager.adContent == null) {
                adPauseManager.adContent = RoomDatabaseUtils.getInstance().getAdDao().getAdContent(1100000002L)
                if (adPauseManager.adContent?.adInfo.isNullOrEmpty()) {
                    adPauseManager.adContent = null
                } else {
                    adPauseManager.useCache = adPauseManager.adContent!!.adInfo.first().isCache
                    adPauseManager.visibility = adPauseManager.adContent!!.adInfo.first().ad_type
                }
            }
            // an ad_type of 6 is only shown in full screen
            if (adPauseManager.adContent != null && (adPauseManager.visibility != 6 || isFullScreen)) {
                // Example: an ad type of 3 in windowed mode passes the check above, while 6 in
                // windowed mode skips all of this.
                val size = adPauseManager.entries.size
                Log.e("pauseAd", "当前广告个数 -> $size")
                when (size) {
                    0 -> {
                        Log.e("pauseAd", "加载一个新的广告")
                        adPauseManager.loadAd()
                    }
                    1 -> when (adPauseManager.entries.first().state) {
                        1 -> Log.e("pauseAd", "status = LOADING, 正在加载广告")
                        2 -> {
                            Log.e("pauseAd", "status = LOADED, 直接展示广告")
                            adLoadCallback.onResult(null)
                        }
                        else -> {
                            Log.e("pauseAd", "status = NONE, 加载新的广告")
                            adPauseManager.loadAd()
                        }
                    }
                    2 -> {
                        Log.e("pauseAd", "直接展示广告")
                        adLoadCallback.onResult(null)
                    }
                    else -> {
                        Log.e("pauseAd", "未知的状态, 删除所有广告, 重新加载")
                        adPauseManager.entries.forEach { it.loader?.clearAds() }
                        adPauseManager.entries.clear()
                        adPauseManager.loadAd()
                    }
                }
            }
        }

        @JvmStatic
        fun resetBufferAd(videoPlayerView: VideoPlayerView, isClose: Boolean) {
            try {
                val controllerView: VideoControllerView? = videoPlayerView.findViewById(R.id.controller)
                controllerView?.bufferAdTimeTextView?.setText(null)
                controllerView?.bufferAdTimeTextView?.visibility = View.GONE
                controllerView?.isMultiTouch = false
                if (isClose) {
                    val playerView: ExoPlayerView? = videoPlayerView.findViewById(R.id.playerView)
                    // Position is in milliseconds and is turned into whole seconds to match
                    // adRule. Missing adContent makes adRule 0, and then no slot is checked.
                    val playTime = (playerView?.getCurrentPosition() ?: 0L) / 1000
                    val adRule = videoPlayerView.adContent?.adRule ?: 0L
                    // Example: adRule 300 and a position of 650000 ms give playTime 650 and
                    // nextIndex 650 / 300 + 1 = 3. isUseCache is true only if adCache has at least
                    // 4 slots and slot 3 holds a positive value.
                    val nextIndex = if (adRule > 0) (playTime / adRule).toInt() + 1 else -1
                    // The slot after the current one decides whether close() keeps the cached ad.
                    // An index past the end of adCache counts as no cached ad.
                    val isUseCache = nextIndex in 0 until (videoPlayerView.adCache?.size() ?: 0) &&
                        (videoPlayerView.adCache?.valueAt(nextIndex) ?: 0) > 0
                    LogPrinter.log(3, null, "instreamAd -> isUseCache = $isUseCache")
                    val layoutView = controllerView?.bufferAdRoot
                    InstreamAdManager.getInstance().close(isUseCache, layoutView)
                }
                // The slot check, stopped while the ad was shown, runs again for the next slots.
                videoPlayerView.getProgressHandler().scheduleAdCheck()
                videoPlayerView.onVideoReadyToPlayListener?.onReadyToPlay()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs on the main looper as a small state machine. A check message repeats each second; near
     * an ad, a countdown message repeats each second; at zero, a play message shows the ad.
     * remainingAdSeconds carries the count from the check into the countdown.
     */
    class ProgressHandler : Handler(Looper.getMainLooper()) {
        var remainingAdSeconds: Int = 0
        val msgCheckAd = 2
        val msgPlayCachedAd = 3
        val msgCountdown = 4
        var videoPlayerViewWeak: WeakReference<VideoPlayerView>? = null

        /**
         * This is the "no ad right now" path taken before each reschedule. It clears and hides the
         * countdown text and the buffer-ad root, then calls showBufferAd on the controller.
         */
        fun hideAdViews(controllerView: BufferAdView?) {
            controllerView?.bufferAdTimeTextView?.setText(null)
            controllerView?.bufferAdTimeTextView?.visibility = View.GONE
            controllerView?.bufferAdRoot?.visibility = View.GONE
            controllerView?.showBufferAd()
        }

        /**
         * The pending check is removed first, so at most one is queued. A collected view or a null
         * adContent stops the polling.
         */
        fun scheduleAdCheck() {
            removeMessages(msgCheckAd)
            val view = videoPlayerViewWeak?.get() ?: return
            if (view.adContent != null) {
                sendEmptyMessageDelayed(msgCheckAd, 1000)
            }
        }

        /**
         * Works like scheduleAdCheck: one countdown tick at a time, one second apart.
         */
        fun scheduleCountdown() {
            removeMessages(msgCountdown)
            val view = videoPlayerViewWeak?.get() ?: return
            if (view.adContent != null) {
                sendEmptyMessageDelayed(msgCountdown, 1000)
            }
        }

        /**
         * A null message, a collected view or a missing player view returns without rescheduling,
         * which ends the current loop.
         */
        override fun handleMessage(msg: Message?) {
            msg ?: return
            super.handleMessage(msg)
            val view = videoPlayerViewWeak?.get() ?: return
            val playerView = view.findViewById<ExoPlayerView>(R.id.playerView) ?: return
            val controllerView = view.findViewById<VideoControllerView>(R.id.controller)

            if (msg.what == msgCheckAd) {
                try {
                    // While paused, the check keeps polling each second but shows nothing.
                    if (!playerView.isPlaying()) {
                        hideAdViews(controllerView)
                        scheduleAdCheck()
                        return
                    }
                    val adRule = view.adContent?.adRule ?: 0L
                    val adCacheCount = view.adCache?.size() ?: 0
                    val currentPosition = playerView.getCurrentPosition() / 1000
                    // index of the ad slot the current playback second falls into
                    val adIndex = (currentPosition / adRule).toInt()
                    // An index outside adCache falls to the else branch below and just polls
                    // again.
                    if (adIndex in 0..(adCacheCount - 1)) {
                        val adOffset = view.adCache?.valueAt(adIndex) ?: 0
                        if (adOffset <= 0) {
                            LogPrinter.log(3, null, "已经没有广告要展示")
                            hideAdViews(controllerView)
                            scheduleAdCheck()
                            return
                        }
                        if (adOffset == view.lastShownAdValue) {
                            hideAdViews(controllerView)
                            scheduleAdCheck()
                            view.lastShownAdValue = -1
                            return
                        }
                        // Example: slot value 660 with countdown 3. At second 647, 13 seconds
                        // remain, which is within 3 + 10, so a load is requested if none is ready
                        // or loading. At second 657, 3 remain, so the countdown starts if an ad is
                        // ready; otherwise polling goes on.
                        val remainingSeconds = adOffset - currentPosition
                        if (remainingSeconds <= 0) {
                            hideAdViews(controllerView)
                            scheduleAdCheck()
                        } else {
                            // 3 is used when adContent gives no countdown.
                            val maxRemainingSeconds = view.adContent?.countdown ?: 3L
                            // start loading the ad shortly before the countdown begins
                            if (!InstreamAdManager.getInstance().isReady && !InstreamAdManager.getInstance().loading
                                && remainingSeconds <= maxRemainingSeconds + 10) {
                                requestInstreamAd(view)
                            }
                            if (remainingSeconds > maxRemainingSeconds) {
                                hideAdViews(controllerView)
                                scheduleAdCheck()
                            } else {
                                LogPrinter.log(3, null, "instreamAd -> 开始展示广告倒计时")
                                if (!InstreamAdManager.getInstance().isReady) {
                                    hideAdViews(controllerView)
                                    scheduleAdCheck()
                                } else {
                                    // Once this branch starts the countdown, it schedules no
                                    // further check, so polling pauses until resetBufferAd
                                    // restarts it.
                                    remainingAdSeconds = maxRemainingSeconds.toInt()
                                    controllerView?.bufferAdTimeTextView?.setText(String.format("(%d秒)后插播广告", remainingAdSeconds))
                                    controllerView?.bufferAdTimeTextView?.visibility = View.VISIBLE
                                    controllerView?.enterMultiTouchMode()
                                    scheduleCountdown()
                                }
                            }
                        }
                    } else {
                        hideAdViews(controllerView)
                        scheduleAdCheck()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    hideAdViews(controllerView)
                    scheduleAdCheck()
                }
            } else if (msg.what == msgCountdown) {
                try {
                    if (!InstreamAdManager.getInstance().isReady) {
                        hideAdViews(controllerView)
                        scheduleAdCheck()
                        return
                    }
                    // Example: starting from 3, ticks show 2 and then 1. The tick that reaches 0
                    // sends the play message, so the ad starts about three seconds after the
                    // countdown begins. If the ad stops being ready, the flow goes back to
                    // polling.
                    remainingAdSeconds--
                    if (remainingAdSeconds > 0) {
                        controllerView?.bufferAdTimeTextView?.setText(String.format("(%d秒)后插播广告", remainingAdSeconds))
                        controllerView?.bufferAdTimeTextView?.visibility = View.VISIBLE
                        controllerView?.enterMultiTouchMode()
                        scheduleCountdown()
                        return
                    }
                    // Any queued play message is removed first so only one is sent. It is sent
                    // with no delay, and only while adContent is set.
                    removeMessages(msgPlayCachedAd)
                    val videoView = videoPlayerViewWeak?.get() ?: return
                    if (videoView.adContent != null) {
                        sendEmptyMessage(msgPlayCachedAd)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    hideAdViews(controllerView)
                    scheduleAdCheck()
                }
            } else if (msg.what == msgPlayCachedAd) {
                // If the ad is gone, resetBufferAd closes it, restarts polling and signals
                // ready-to-play. If the ad is ready, the countdown is cleared, the controller is
                // hidden and the ad is shown in bufferAdRoot; polling is not restarted on this
                // path.
                try {
                    if (!InstreamAdManager.getInstance().isReady) {
                        resetBufferAd(view, true)
                        return
                    }
                    controllerView?.bufferAdTimeTextView?.setText(null)
                    controllerView?.bufferAdTimeTextView?.visibility = View.GONE
                    view.hideController()
                    LogPrinter.log(6, null, "使用缓存的广告。。。")
                    InstreamAdManager.getInstance().show(controllerView?.bufferAdRoot)
                } catch (e: Exception) {
                    e.printStackTrace()
                    resetBufferAd(view, true)
                }
            }
        }
    }

    /**
     * Listener types for the fields at the top of this class.
     */
    interface BufferingListener {
        fun onBuffering(isBuffering: Boolean)
    }

    /**
     * Receives the position read in resetPlayer.
     */
    interface VideoPrepareStopListener {
        fun onPrepareStop(position: Long)
    }

    interface VideoPreparedListener {
        fun onPrepared()
    }

    interface VideoCompleteListener {
        fun onComplete(): Boolean
    }

    interface VideoErrorListener {
        fun onError(error: ExoPlaybackException)
    }

    /**
     * Fired from onPlaybackEnded when the user has not paused, and from resetBufferAd after an ad
     * closes.
     */
    interface VideoReadyToPlayListener {
        fun onReadyToPlay()
    }
}
