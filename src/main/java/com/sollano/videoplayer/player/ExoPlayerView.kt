package com.sollano.videoplayer.player

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.getActivity
import app.logging.LogPrinter as LoggerHolder
import app.download.sdcache.SdDownloadCacheManager
import app.download.cache.DownloadCacheManager
import app.video.player.R
import app.binding.VideoClarity
import app.player.callback.OnBufferingListener
import app.player.callback.OnClarityChangedListener
import app.player.callback.OnCompleteListener
import app.player.callback.OnErrorListener
import app.player.callback.OnPreparedListener
import n.h.b.player.view.ClarityComparator
import n.h.b.player.view.PlayerView2
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import n.f.b.b.a0
import n.f.b.b.c1.j
import n.f.b.b.f0
import n.f.b.b.i1.d0
import n.f.b.b.i1.e0
import n.f.b.b.i1.l_2
import n.f.b.b.k0
import n.f.b.b.k1.c
import n.f.b.b.k1.h
import n.f.b.b.l0
import n.f.b.b.m1.o_2
import n.f.b.b.m1.q_2
import n.f.b.b.m1.s_2
import n.f.b.b.n1.g0
import n.f.b.b.n1.n_2
import n.f.b.b.o0
import n.f.b.b.u0
import n.f.b.b.y
import n.f.b.b.z0.i
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

/**
 * Puts the PlayerView from view_exoplayer behind the PlayerView2 API. The player is created on the
 * first loadUrl call, and until then every getter returns 0 or false.
 */
class ExoPlayerView(
    context: Context,
    attributeSet: AttributeSet
) : PlayerView2(context, attributeSet) {

    private var player: u0? = null
    private var trackSelector: c? = null
    private var dataSourceFactory: q_2? = null
    private var trackSelectorParameters: c.d? = null
    private var onCompleteListener: OnCompleteListener? = null
    private var onPreparedListener: OnPreparedListener? = null
    private var onBufferingListener: OnBufferingListener? = null
    private var onErrorListener: OnErrorListener? = null
    private var onClarityChangedListener: OnClarityChangedListener? = null
    private var isPlaying = false
    private var savedWindowIndex = 0
    private var savedPosition = 0L
    private var rendererDisabled = false
    private var rendererIndex = 0
    private var playerEventListener: PlayerEventListener? = null
    private var eventLogger: n_2? = null
    private var videoSizeListener: VideoSizeListener? = null
    private var trackSelectionOverride: c.f? = null
    private var trackGroupArray: e0? = null
    private var videoTrackInfoList: ArrayList<VideoClarity>? = null
    private var aspectMode = 0
    private var videoWidthRatio = 0
    private var videoHeightRatio = 0

    companion object {
        /**
         * Clears play-when-ready through setPlayWhenReady(false), which keeps the source and track
         * list. Keep-screen-on is turned off before the listener is notified.
         */
        private fun handlePlaybackError(holder: ExoPlayerView, error: ExoPlaybackException) {
            holder.setPlayWhenReady(false)
            holder.setKeepScreenOn(false)

            if (null != holder.onErrorListener) {
                holder.onErrorListener!!.onError(error)
            }
        }
    }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_exoplayer, this, true)
        // This 16:9 default is what updateAspectRatio uses until the first video size callback.
        videoWidthRatio = 16
        videoHeightRatio = 9
    }

    override fun isPlayWhenReady(): Boolean {
        return if (null != player) player!!.q0() else false
    }

    override fun pause(): Unit {
        if (null != player) {
            player!!.o()

            val mediaSource = player!!.E
            // The stored source E is handed back to f only when s0() is non-null or g0() returns
            // 1.
            if (mediaSource != null && (player!!.s0() != null || player!!.g0() == 1)) {
                player!!.f(mediaSource, false, false)
            }
        }
    }

    override fun release(): Unit {
        if (null != player) {
            player!!.j0(false)
        }
    }

    /**
     * Passing true clears the track list, override and window index and nulls the stored source E.
     * Passing false keeps all of them, so handlePlaybackError, which passes false, leaves the
     * source in place. isPlaying always drops to false, so the next state-3 callback fires
     * onPrepared again.
     */
    override fun setPlayWhenReady(playWhenReady: Boolean): Unit {
        isPlaying = false
        if (playWhenReady) {
            resetState()
        }
        if (null != player) {
            // Stops the player; the flag also resets its state and drops the media source
            player!!.o()
            player!!.o.e(player!!.q0(), 1)
            val playerImpl = player!!.c
            val playbackInfo: k0 = playerImpl.d(playWhenReady, playWhenReady, playWhenReady, 1)
            playerImpl.o = playerImpl.o + 1
            playerImpl.f.g.a(6, if (playWhenReady) 1 else 0, 0).sendToTarget()
            playerImpl.r(playbackInfo, false, 4, 1, false)

            val mediaSource = player!!.E
            if (null != mediaSource) {
                mediaSource.g(player!!.m_3)
                player!!.m_3.Y()
                if (playWhenReady) {
                    player!!.E = null
                }
            }
            player!!.F = Collections.emptyList()
        }
    }

    override fun start(): Unit {
        if (null != player) {
            player!!.j0(true)
        }
    }

    override fun isPlaying(): Boolean {
        return isPlaying
    }

    /**
     * The position is stored even with no player, so loadUrl can apply it once a source exists. A
     * savedWindowIndex of -1 skips the seek but still records pos.
     */
    override fun seekTo(pos: Long): Unit {
        savedPosition = pos
        if (savedWindowIndex != -1) {
            if (null != player) {
                player!!.o0(savedWindowIndex, pos)
            }
        }
    }

    override fun getDuration(): Long {
        return if (null != player) player!!.a() else 0
    }

    override fun getCurrentPosition(): Long {
        return if (null != player) player!!.m0() else 0
    }

    override fun getBufferedPosition(): Long {
        return if (null != player) {
            player!!.o()
            player!!.c.c()
        } else 0
    }

    override fun getBufferedPercentage(): Int {
        if (null != player) {
            val position = player!!.d()
            val duration = player!!.getDuration()
            // Either value equal to -9223372036854775807 gives 0, and a zero duration counts as
            // fully buffered. For example, 30000 of 120000 gives 25, clamped to 0..100.
            return if (position != -9223372036854775807L && duration != -9223372036854775807L) {
                if (duration == 0L) 100 else g0.o(
                    (position * 100 / duration).toInt(), 0, 100
                )
            } else {
                0
            }
        }
        return 0
    }

    override fun getVideoTrackInfoList(): ArrayList<VideoClarity>? {
        return videoTrackInfoList
    }

    /**
     * Returns the bucketed height selected on the first renderer index where J0 returns 2. Returns
     * 0 when there is no such renderer or anything throws.
     */
    fun getCurrentVideoTrackSelection(): Int {
        try {
            var rendererPosition: Int
            var rendererNum: Int
            val length = if (null != player) {
                player!!.o()
                player!!.c.c.size
            } else 0

            rendererPosition = 0
            rendererNum = length
            while (rendererPosition < rendererNum) {
                if (null != player && player!!.J0(rendererPosition) == 2) {
                    var format: f0? = null
                    val selections: h? = if (null != player) {
                        player!!.o()
                        player!!.c.t.i.c
                    } else null
                    val trackSelection = if (null != selections) selections.b[rendererPosition] else null
                    if (null != trackSelection) format = trackSelection.j()
                    // The return inside run leaves the whole function. A missing format or a
                    // height of -1 on the first matching renderer therefore yields 0 without
                    // checking later renderers.
                    val height = run {
                        if ((null == format || format!!.o == -1) || null == format) {
                            return 0
                        }
                        format!!.o
                    }

                    // Rounds down to a standard height: 1088 gives 1080, 719 gives 480 and 300
                    // gives 0.
                    return when {
                        height >= 2160 -> {
                            2160
                        }
                        height >= 1440 -> {
                            1440
                        }
                        height >= 1080 -> {
                            1080
                        }
                        height >= 720 -> {
                            720
                        }
                        height >= 480 -> {
                            480
                        }
                        height >= 360 -> {
                            360
                        }
                        else -> {
                            0
                        }
                    }
                }
                rendererPosition++
            }

            return 0
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }

    override fun setSpeed(speed: Float): Unit {
        // Exceptions are printed and swallowed, so callers never see a failed speed change.
        try {
            val speed1: l0 = l0(speed, 1.0F, false)
            if (null != player) {
                player!!.h(speed1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * pos indexes getVideoTrackInfoList(), which is in sorted, bucket-deduplicated order. The
     * entry's groupIndex and trackIndex map it back to the track group. Nothing changes until a
     * tracks-changed callback has set trackGroupArray.
     */
    override fun setClarity(pos: Int): Unit {
        if (null == videoTrackInfoList || !videoTrackInfoList!!.isEmpty()) {
            if (pos < (videoTrackInfoList?.size ?: 0) && null != trackGroupArray) {
                val videoClarity = videoTrackInfoList?.get(pos)
                val rendererId = videoClarity?.groupIndex ?: 0
                trackSelectionOverride = c.f(
                    rendererId, videoClarity!!.trackIndex
                )
                if (null != trackSelector) {
                    // The builder starts from the selector's current parameters, so only the
                    // disabled flag and the override for rendererIndex change.
                    val parametersBuilder: c.e = trackSelector!!.e().a()
                    parametersBuilder.d(
                        rendererIndex, rendererDisabled)
                    if (null != trackSelectionOverride) {
                        parametersBuilder.e(
                            rendererIndex,
                            trackGroupArray!!,
                            trackSelectionOverride)
                    } else {
                        val overrides = parametersBuilder.z
                        val rendererOverrides = overrides.get(rendererIndex)
                        if (null != rendererOverrides && !rendererOverrides.isEmpty()) {
                            overrides.remove(rendererIndex)
                        }
                    }
                    if (null != trackSelector) {
                        trackSelector!!.k(parametersBuilder.b())
                    }
                }
            }
        }
    }

    override fun setOnCompleteListener(onCompleteListener: OnCompleteListener?) {
        this.onCompleteListener = onCompleteListener
    }

    override fun setRadio(radio: Int): Unit {
        aspectMode = radio
        updateAspectRatio()
    }


    override fun setOnPreparedListener(preparedListener: OnPreparedListener?) {
        this.onPreparedListener = preparedListener
    }


    override fun setOnBufferingListener(onBufferingListener: OnBufferingListener?) {
        this.onBufferingListener = onBufferingListener
    }

    override fun setOnErrorListener(errorListener: OnErrorListener?) {
        this.onErrorListener = errorListener
    }

    override fun setOnClarityChangedListener(onClarityChangedListener: OnClarityChangedListener?) {
        this.onClarityChangedListener = onClarityChangedListener
    }

    override fun setSurface(surface: Surface): Unit {
    }

    /**
     * savedPosition is not reset here, so a later loadUrl still seeks to the old position when it
     * is above 0.
     */
    private fun resetState() {
        rendererDisabled = false
        rendererIndex = 0
        trackSelectionOverride = null
        trackGroupArray = null
        videoTrackInfoList?.clear()
        videoTrackInfoList = null
        savedWindowIndex = 0
    }

    fun loadUrl(url: String?, vararg isLocalVideo: Boolean): Unit {
        // Each load resets the aspect mode to 0, so a mode chosen with setRadio does not carry
        // over to the next video.
        aspectMode = 0
        isPlaying = false

        // The player, track selector and data source factory are built once and reused by later
        // calls. The null checks below keep each listener from being added twice.
        if (null == player) {
            trackSelector = c(context)
            val userAgent = g0.O(context, "movies")
            dataSourceFactory = q_2(
                context,
                null,
                s_2(
                    userAgent,
                    null, 8000, 8000, true
                ))

            // Player with the default renderers factory, load control, bandwidth meter and analytics
            val renderersFactory = a0(context)
            AtomicReference(c.d.b(context))
            val loadControl = y()
            val bandwidthMeter = o_2.k(context)
            val looper = g0.C()
            val analyticsCollector = n.f.b.b.y0.a(n.f.b.b.n1.h.a)
            val clock = n.f.b.b.n1.h.a
            m.z.t_2.v(true)
            m.z.t_2.v(true)
            val newPlayer = u0(
                context,
                renderersFactory,
                trackSelector!!,
                loadControl,
                bandwidthMeter,
                analyticsCollector,
                clock,
                looper)
            player = newPlayer

            // Default audio attributes, with audio focus handled by the player
            val audioAttributes = i.f
            newPlayer.o()
            if (!newPlayer.L) {
                if (!g0.b(newPlayer.C, audioAttributes)) {
                    newPlayer.C = audioAttributes
                    for (renderer in newPlayer.b) {
                        if (renderer.x() == 1) {
                            val message = newPlayer.c.b(renderer)
                            message.e(3)
                            m.z.t_2.v(!message.j)
                            message.e = audioAttributes
                            message.c()
                        }
                    }
                    for (audioListener in newPlayer.g) {
                        audioListener.h(audioAttributes)
                    }
                }
                val audioFocusManager = newPlayer.o
                if (!g0.b(audioFocusManager.d, audioAttributes)) {
                    audioFocusManager.d = audioAttributes
                    // Usages 1 and 14 map to 1. The check below passes only for a result of 1 or
                    // 0, so usages mapping to 2, 3 or 4 do not pass it.
                    val focusGain: Int = when (audioAttributes.c) {
                        0 -> {
                            Log.w("AudioFocusManager",
                                "Specify a proper usage in the audio attributes for audio focus handling. Using AUDIOFOCUS_GAIN by default.")
                            1
                        }
                        1, 14 -> 1
                        2, 4 -> 2
                        3 -> 0
                        11 -> if (audioAttributes.a == 1) 2 else 3
                        5, 6, 7, 8, 9, 10, 12, 13 -> 3
                        16 -> if (g0.a_4 >= 19) 4 else 2
                        else -> {
                            Log.w("AudioFocusManager",
                                "Unidentified audio usage: " + audioAttributes.c)
                            0
                        }
                    }
                    audioFocusManager.f = focusGain
                    m.z.t_2.g(focusGain == 1 || focusGain == 0,
                        "Automatic handling of audio focus is only available for USAGE_MEDIA and USAGE_GAME.")
                }
                val playWhenReady = newPlayer.q0()
                newPlayer.n(playWhenReady, newPlayer.o.e(playWhenReady, newPlayer.g0()))
            }

            if (null == playerEventListener) {
                playerEventListener = PlayerEventListener()
            }
            if (null != player) {
                player!!.o()
                player!!.c.h.addIfAbsent(n.f.b.b.t_2.a(playerEventListener!!))
            }

            if (null == eventLogger) {
                eventLogger = n_2(trackSelector)
            }
            if (null != player) {
                player!!.o()
                player!!.m_3.a.add(eventLogger!!)
            }

            if (null == videoSizeListener) {
                videoSizeListener = VideoSizeListener()
            }
            if (null != player) {
                player!!.f.add(videoSizeListener!!)
            }
            findViewById<PlayerView>(R.id.exoPlayerView).setPlayer(player)
            findViewById<PlayerView>(R.id.exoPlayerView).setResizeMode(
                AspectRatioFrameLayout.RESIZE_MODE_FILL)
            findViewById<PlayerView>(R.id.exoPlayerView).setUseController(false)
            player?.j0(false)
            trackSelectorParameters = c.e().b()
        }
        // The stale list is emptied at once; the next tracks-changed callback replaces it.
        videoTrackInfoList?.clear()
        // Every load starts with j0(false). Within this class only start() calls j0(true).
        player?.j0(false)
        // An empty vararg loads through dataSourceFactory. Any argument switches to the download
        // caches, and its first value picks the SD cache when true or the regular cache when
        // false.
        if (isLocalVideo.isEmpty()) {
            if (!TextUtils.isEmpty(url)) {
                var mediaSource: l_2? = null
                val parse: Uri = Uri.parse(url)
                if (null != dataSourceFactory) {
                    // A result of 0 builds a DASH source, 2 an HLS source, and anything else the
                    // generic source.
                    mediaSource = when (g0.R(parse, null)) {
                        0 -> {
                            DashMediaSource.Factory(dataSourceFactory!!).b(parse)
                        }
                        2 -> {
                            HlsMediaSource.Factory(dataSourceFactory!!).b(parse)
                        }
                        else -> {
                            n.f.b.b.i1.x(
                                parse, dataSourceFactory, n.f.b.b.d1.f(), j.a, n.f.b.b.m1.t_2(), null, 1048576, null)
                        }
                    }
                }

                if (null != mediaSource) {
                    val isLastFrame = savedWindowIndex != -1
                    // The seek is issued before the source is passed to f, and it targets the
                    // savedWindowIndex from the last savePlaybackState.
                    if (savedPosition > 0) {
                        seekTo(savedPosition)
                    }
                    player?.f(mediaSource, !isLastFrame, true)
                }
            }
        } else {
            val isLocal = isLocalVideo[0]
            var mediaSource: l_2? = null
            if (!TextUtils.isEmpty(url)) {
                val parse: Uri = Uri.parse(url)
                val mediaSourceFactory = if (isLocal) {
                    SdDownloadCacheManager.getDownloadCacheMediaSourceFactory()
                } else {
                    DownloadCacheManager.getDownloadCacheMediaSourceFactory()
                }
                // Here only 3 builds the generic source. Any other unmatched result leaves
                // mediaSource null, and nothing is loaded.
                when (g0.R(parse, null)) {
                    0 -> {
                        mediaSource = DashMediaSource.Factory(mediaSourceFactory).b(parse)
                    }
                    2 -> {
                        mediaSource = HlsMediaSource.Factory(mediaSourceFactory)
                        .b(parse)
                    }
                    3 -> {
                        mediaSource = n.f.b.b.i1.x(
                            parse, mediaSourceFactory, n.f.b.b.d1.f(), j.a, n.f.b.b.m1.t_2(), null, 1048576, null)
                    }
                }
                if (null != mediaSource) {
                    val isLastFrame = savedWindowIndex != -1
                    if (savedPosition > 0) {
                        seekTo(savedPosition)
                    }
                    player?.f(mediaSource, !isLastFrame, true)
                }
            }
        }
    }

    /**
     * In ConstraintLayout's dimensionRatio string, the "w," prefix makes width the side computed
     * from the height. Mode 0 and unknown modes use the video's own width:height, which is 16:9
     * until the first size callback.
     */
    private fun updateAspectRatio() {
        val str: String = when (aspectMode) {
            1 -> {
                findViewById<PlayerView>(
                    R.id.exoPlayerView).setResizeMode(
                    AspectRatioFrameLayout.RESIZE_MODE_FILL)
                "w,4:3"
            }
            2 -> {
                findViewById<PlayerView>(
                    R.id.exoPlayerView).setResizeMode(
                    AspectRatioFrameLayout.RESIZE_MODE_FILL)
                "w,16:9"
            }
            3 -> {
                findViewById<PlayerView>(
                    R.id.exoPlayerView).setResizeMode(
                    AspectRatioFrameLayout.RESIZE_MODE_FILL)
                // Modes 3 and 4 need a context that resolves to an Activity, otherwise wm!!
                // throws.
                val screen: Activity? = context.getActivity()
                val wm: WindowManager? = screen?.windowManager
                val outSize = Point()
                wm!!.defaultDisplay.getSize(outSize)
                val wh = intArrayOf(outSize.x, outSize.y)
                "w," + wh[0] + ':' + videoHeightRatio
            }
            4 -> {
                findViewById<PlayerView>(
                    R.id.exoPlayerView).setResizeMode(
                    AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
                val screen: Activity? = context.getActivity()
                val wm: WindowManager? = screen?.windowManager
                val outSize = Point()
                wm!!.defaultDisplay.getSize(outSize)
                val wh = intArrayOf(outSize.x, outSize.y)
                // Rescales the video ratio to the screen width. A 1080-wide screen with a
                // 1920x1080 video gives 1080 * 1080 / 1920 = 607.5, so the ratio is
                // "w,1080:607.5".
                val str1 = videoHeightRatio * 1.0F * wh[0] / videoWidthRatio
                "w," + wh[0] + ':' + str1
            }
            else -> {
                findViewById<PlayerView>(
                    R.id.exoPlayerView).setResizeMode(
                    AspectRatioFrameLayout.RESIZE_MODE_FILL)
                "w,$videoWidthRatio:$videoHeightRatio"
            }
        }
        val controlLayoutParams: ViewGroup.LayoutParams? =
            findViewById<PlayerView>(
                R.id.exoPlayerView).layoutParams
        // The cast throws unless the PlayerView's layout params are ConstraintLayout.LayoutParams,
        // which holds only when its parent is a ConstraintLayout.
        val constraintLayoutParams = controlLayoutParams as ConstraintLayout.LayoutParams
        constraintLayoutParams.dimensionRatio = str
        findViewById<PlayerView>(R.id.exoPlayerView).setLayoutParams(constraintLayoutParams)
    }


    private fun savePlaybackState() {
        if (player != null) {
            player?.q0()

            savedWindowIndex = if (player != null) player!!.H0() else 0
            // Clamping to 0 keeps a negative position from being saved, since loadUrl seeks only
            // when the value is above 0.
            savedPosition = Math.max(0L, if (player != null) player!!.m0() else 0L)
        }
    }

    private inner class PlayerEventListener : o0.a {

        override fun f(reason: Int) {
            // State is saved on this callback only when s0() is non-null.
            if (player?.s0() != null) {
                savePlaybackState()
            }
        }

        override fun m(error: ExoPlaybackException) {
            handlePlaybackError(this@ExoPlayerView, error)
        }

        override fun d(playWhenReady: Boolean, playbackState: Int) {
            // onPrepared fires only on the first state-3 callback after isPlaying was cleared, so
            // later state-3 callbacks after buffering do not repeat it.
            if (!isPlaying && playbackState == 3) {
                isPlaying = true
                this@ExoPlayerView.setKeepScreenOn(true)
                if (null != onPreparedListener) {
                    onPreparedListener!!.onPrepared()
                }
            } else if (4 == playbackState) {
                isPlaying = false
                this@ExoPlayerView.setKeepScreenOn(false)
                if (null != trackSelector) {
                    trackSelectorParameters = trackSelector!!.e()
                }

                savePlaybackState()

                onCompleteListener?.onComplete()
            }
            // Buffering is reported on every state callback, and is true only for state 2.
            if (null != onBufferingListener) {
                onBufferingListener!!.onBuffering(playbackState == 2)
            }
        }

        /**
         * Rebuilds the clarity list from the first renderer index for which J0 returns 2, then the
         * break below ends the search. The rendererIndex, trackGroupArray, rendererDisabled and
         * default override captured here are what setClarity later writes back.
         */
        override fun v(trackGroups: e0, trackSelections: h) {
            val rendererCount: Int = trackSelections.a
            for (i2 in 0 until rendererCount) {
                val selection = trackSelections.b[i2]
                if ((null != selection && null != selection.j()) &&
                    null != player && player!!.J0(i2) == 2
                ) {
                    if (null != trackSelector) {
                        val mappedTrackInfo = trackSelector!!.c_3
                        if (null != mappedTrackInfo) {
                            val mappedRendererCount: Int = mappedTrackInfo.a
                            for (i in 0 until mappedRendererCount) {
                                if (null != player && player!!.J0(i) == 2) {
                                    rendererIndex = i
                                    trackGroupArray = mappedTrackInfo.c[i]
                                    val defaultBundle = if (null != trackSelector) {
                                        trackSelector!!.e()
                                    } else null
                                    rendererDisabled = if (null != defaultBundle) defaultBundle.c(rendererIndex) else false
                                    trackSelectionOverride = if (null != defaultBundle) {
                                        defaultBundle.d(
                                            rendererIndex,
                                            trackGroupArray!!)
                                    } else {
                                        null
                                    }
                                    val groupCount = if (null != trackGroupArray) trackGroupArray!!.a else 0
                                    var j = 0
                                    while (j < groupCount) {
                                        val group: d0? = if (null != trackGroupArray) trackGroupArray!!.b[j] else null
                                        videoTrackInfoList?.clear()
                                        videoTrackInfoList = ArrayList(groupCount)
                                        val len0: Int = if (null != group) group.a else 0
                                        for (l in 0 until len0) {
                                            val temp = VideoClarity()

                                            val height0 = run {
                                                val format: f0? = if (null != group) group.b[l] else null
                                                if ((null != format && format.o == -1) || null == format) {
                                                    0
                                                } else {
                                                    format.o
                                                }
                                            }


                                            temp.label = n.f.c.r.j.p0(height0)
                                            // The raw format height is kept here, -1 included,
                                            // while the label above is built from 0 in that case.
                                            temp.height = (
                                                if (null != group && group.b[l] != null)
                                                    group.b[l].o
                                                else
                                                    0)
                                            temp.trackIndex = l
                                            temp.groupIndex = j


                                            if (null != videoTrackInfoList) videoTrackInfoList?.add(temp)
                                        }
                                        j++
                                    }
                                    if (null != videoTrackInfoList && videoTrackInfoList!!.size > 1) {
                                        // Sorting runs before the bucket pass, so the comparator's
                                        // order decides which track survives in each bucket.
                                        n.f.c.r.j.j1(videoTrackInfoList!!, ClarityComparator())
                                    }
                                    // Keep only the first track of each resolution bucket
                                    var iterator = if (null != videoTrackInfoList) videoTrackInfoList!!.iterator() else null
                                    var isHave2160 = false
                                    var isHave1440 = false
                                    var isHave1080 = false
                                    var isHave720 = false
                                    var isHave480 = false
                                    var isHave360 = false
                                    var isHaveOther = false
                                    // Buckets match getCurrentVideoTrackSelection. For sorted
                                    // heights 1080, 1080, 720, 540 the list keeps 1080, 720 and
                                    // 540, because 540 is the first entry in the 480 bucket. All
                                    // heights below 360 share one bucket.
                                    while (null != iterator && iterator!!.hasNext()) {
                                        val next = iterator!!.next()

                                        val element = next.height
                                        // Entries of height 0 are never deduplicated. A stored
                                        // height of -1 is not skipped, so it falls into the
                                        // below-360 bucket.
                                        if (element == 0) {
                                            continue
                                        }

                                        if (element >= 2160) {
                                            if (isHave2160) {
                                                iterator!!.remove()
                                            } else {
                                                isHave2160 = true
                                            }
                                        } else if (element >= 1440) {
                                            if (isHave1440) {
                                                iterator!!.remove()
                                            } else {
                                                isHave1440 = true
                                            }
                                        } else if (element >= 1080) {
                                            if (isHave1080) {
                                                iterator!!.remove()
                                            } else {
                                                isHave1080 = true
                                            }
                                        } else if (element >= 720) {
                                            if (isHave720) {
                                                iterator!!.remove()
                                            } else {
                                                isHave720 = true
                                            }
                                        } else if (element >= 480) {
                                            if (isHave480) {
                                                iterator!!.remove()
                                            } else {
                                                isHave480 = true
                                            }
                                        } else if (element >= 360) {
                                            if (isHave360) {
                                                iterator!!.remove()
                                            } else {
                                                isHave360 = true
                                            }
                                        } else if (isHaveOther) {
                                            iterator!!.remove()
                                        } else {
                                            isHaveOther = true
                                        }
                                    }
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private inner class VideoSizeListener : n.f.b.b.o1.s_2 {

        /**
         * Stores pixel dimensions, not a reduced ratio: 1920x1080 makes the default ratio
         * "w,1920:1080", the same shape as 16:9. The layout is then recomputed for the current
         * aspectMode.
         */
        override fun a(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
            LoggerHolder.log(3, null, "onVideoSizeChanged......$width x $height")
            videoWidthRatio = width
            videoHeightRatio = height
            val clarity = VideoClarity()
            clarity.label = n.f.c.r.j.p0(this@ExoPlayerView.videoHeightRatio)
            clarity.height = this@ExoPlayerView.videoHeightRatio
            if (null != onClarityChangedListener)
                onClarityChangedListener!!.onClarityChanged(clarity)

            updateAspectRatio()
        }
    }

}
