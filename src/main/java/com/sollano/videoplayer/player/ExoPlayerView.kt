/*
 * Wraps an ExoPlayer SimpleExoPlayer in a PlayerView2 subclass that plays a URL, reports playback
 * events to app listeners, offers a list of video resolutions and sizes the embedded PlayerView to
 * a chosen aspect. The first loadUrl builds the player, track selector and listeners. Each load
 * then picks a DASH, HLS or progressive source from the network or a download cache, seeks to any
 * saved position and prepares paused. PlayerEventListener turns ExoPlayer state changes into
 * onPrepared, onBuffering, onComplete and onError calls, and saves the position at the end and on
 * discontinuities that follow an error. It also builds the deduplicated resolution list that
 * setClarity turns into a selection override on the shared track selector, while VideoSizeListener
 * stores the video's size and reapplies the layout ratio. Calls reach ExoPlayer only after a load
 * has created the player, and setClarity needs the track list that arrives after that.
 */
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
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener

/**
 * Methods that reach ExoPlayer check player for null first, so before the first loadUrl they
 * return 0 or false or do nothing.
 */
class ExoPlayerView(
    context: Context,
    attributeSet: AttributeSet
) : PlayerView2(context, attributeSet) {

    /**
     * Created by the first loadUrl and reused by every later load.
     */
    var player: SimpleExoPlayer? = null
    /**
     * Shared by the player, the EventLogger, onTracksChanged and setClarity; setClarity changes
     * resolution only by writing new parameters into it.
     */
    var trackSelector: DefaultTrackSelector? = null
    private var dataSourceFactory: DefaultDataSourceFactory? = null
    var trackSelectorParameters: DefaultTrackSelector.Parameters? = null
    private var onCompleteListener: OnCompleteListener? = null
    private var onPreparedListener: OnPreparedListener? = null
    private var onBufferingListener: OnBufferingListener? = null
    private var onErrorListener: OnErrorListener? = null
    private var onClarityChangedListener: OnClarityChangedListener? = null
    /**
     * Set on the first STATE_READY after a load or stop, and cleared by stop, loadUrl and
     * STATE_ENDED; it gates the one-shot onPrepared call rather than tracking play-when-ready.
     */
    private var isPlaying = false
    /**
     * Window used by seekTo and by the prepare flags in loadUrl; a value of -1 makes seekTo skip
     * the seek and makes loadUrl ask prepare to reset the position. Only resetState and
     * savePlaybackState assign it.
     */
    private var savedWindowIndex = 0
    /**
     * Milliseconds; loadUrl seeks here before preparing whenever it is above 0, so a value from
     * setStartPosition, seekTo or savePlaybackState carries into the next load.
     */
    private var savedPosition = 0L
    /**
     * rendererDisabled, rendererIndex, trackSelectionOverride and trackGroupArray are captured by
     * onTracksChanged and written back by setClarity; resetState returns them to their defaults.
     */
    private var rendererDisabled = false
    private var rendererIndex = 0
    var playerEventListener: PlayerEventListener? = null
    var eventLogger: EventLogger? = null
    var videoSizeListener: VideoSizeListener? = null
    private var trackSelectionOverride: DefaultTrackSelector.SelectionOverride? = null
    private var trackGroupArray: TrackGroupArray? = null
    /**
     * Resolution choices offered to callers, one entry per height bucket after onTracksChanged;
     * null until tracks arrive and after resetState.
     */
    private var videoTrackInfoList: ArrayList<VideoClarity>? = null
    /**
     * Values 1 to 4 pick a layout branch in updateAspectRatio; 0 and any other value take the
     * default branch.
     */
    private var aspectMode = 0
    /**
     * Hold the video's own width and height once onVideoSizeChanged has run; init seeds them with
     * 16 and 9 so the default layout branch has a ratio before the first frame size is known.
     */
    private var videoWidthRatio = 0
    private var videoHeightRatio = 0

    companion object {
        /**
         * Stops the player through stop(false), which keeps the source and track
         * list. Keep-screen-on is turned off before the listener is notified.
         */
        private fun handlePlaybackError(holder: ExoPlayerView, error: ExoPlaybackException) {
            holder.stop(false)
            holder.setKeepScreenOn(false)

            if (null != holder.onErrorListener) {
                holder.onErrorListener!!.onError(error)
            }
        }
    }

    init {
        // Inflates the layout holding the PlayerView with id exoPlayerView, which loadUrl and
        // updateAspectRatio look up on each use.
        LayoutInflater.from(context)
            .inflate(R.layout.view_exoplayer, this, true)
        videoWidthRatio = 16
        videoHeightRatio = 9
    }

    override fun getPlayWhenReady(): Boolean {
        return if (null != player) player!!.getPlayWhenReady() else false
    }

    override fun retry(): Unit {
        if (null != player) {
            val mediaSource = player!!.getCurrentMediaItem()
            // The current source is prepared again only after an error or when the player is idle.
            if (mediaSource != null && (player!!.getPlayerError() != null || player!!.getPlaybackState() == Player.STATE_IDLE)) {
                // prepare() without arguments prepares again with the media already set, which
                // stop(false) in handlePlaybackError leaves in place.
                player!!.prepare()
            }
        }
    }

    override fun pause(): Unit {
        if (null != player) {
            // Only clears play-when-ready; the isPlaying field stays true, so isPlaying() still
            // reports the prepared state while paused.
            player!!.setPlayWhenReady(false)
        }
    }

    /**
     * Passing true clears the track list, override and window index and nulls the stored source E.
     * Passing false keeps all of them, so handlePlaybackError, which passes false, leaves the
     * source in place. isPlaying always drops to false, so the next STATE_READY callback fires
     * onPrepared again.
     */
    override fun stop(reset: Boolean): Unit {
        isPlaying = false
        if (reset) {
            resetState()
        }
        if (null != player) {
            // Stops the player; the flag also resets its state and drops the media source
            player!!.stop(reset)
        }
    }

    override fun start(): Unit {
        if (null != player) {
            // Can be called before STATE_READY; the player then begins as soon as it is ready.
            player!!.setPlayWhenReady(true)
        }
    }

    override fun isPlaying(): Boolean {
        // Reflects the onPrepared gate kept by PlayerEventListener, not ExoPlayer's own playing
        // state.
        return isPlaying
    }

    override fun seekTo(pos: Long): Unit {
        // The position is stored even with no player, so a later loadUrl seeks to it. Example:
        // seekTo(5000) before loading makes the next loadUrl seek window savedWindowIndex to 5000
        // ms before prepare.
        savedPosition = pos
        if (savedWindowIndex != -1) {
            if (null != player) {
                player!!.seekTo(savedWindowIndex, pos)
            }
        }
    }

    /**
     * Kept for the next loadUrl, which seeks there before preparing the source.
     */
    fun setStartPosition(position: Long) {
        savedPosition = position
    }

    override fun getDuration(): Long {
        return if (null != player) player!!.getDuration() else 0
    }

    override fun getCurrentPosition(): Long {
        return if (null != player) player!!.getCurrentPosition() else 0
    }

    override fun getBufferedPosition(): Long {
        return if (null != player) {
            player!!.getBufferedPosition()
        } else 0
    }

    override fun getBufferedPercentage(): Int {
        if (null != player) {
            val position = player!!.getBufferedPosition()
            val duration = player!!.getDuration()
            // Both values are compared with the sentinel the player returns for an unknown time,
            // and if either matches, 0 is reported. Example: 30000 ms buffered of 120000 ms gives
            // 3000000 / 120000 = 25; a zero duration reports 100 instead of dividing; results
            // outside 0..100 are clamped.
            return if (position != -9223372036854775807L && duration != -9223372036854775807L) {
                if (duration == 0L) 100 else Util.constrainValue(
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
     * Returns the height bucket of the current video selection by scanning renderers in order and
     * stopping at the first one of type 2.
     */
    fun getCurrentVideoTrackSelection(): Int {
        try {
            var rendererPosition: Int
            var rendererNum: Int
            val length = if (null != player) {
                player!!.getRendererCount()
            } else 0

            rendererPosition = 0
            rendererNum = length
            while (rendererPosition < rendererNum) {
                if (null != player && player!!.getRendererType(rendererPosition) == 2) {
                    var format: Format? = null
                    val selections: TrackSelectionArray? = if (null != player) {
                        player!!.getCurrentTrackSelections()
                    } else null
                    // Selections are indexed by renderer, so the entry at rendererPosition belongs
                    // to this renderer; a null entry leaves format null.
                    val trackSelection = if (null != selections) selections.get(rendererPosition) else null
                    if (null != trackSelection) format = (trackSelection as ExoTrackSelection).getSelectedFormat()
                    val height = run {
                        // run is inline, so this return leaves getCurrentVideoTrackSelection with
                        // 0 at once: a type-2 renderer with no selected format or a height of -1
                        // ends the scan without looking at later renderers.
                        if ((null == format || format!!.height == -1) || null == format) {
                            return 0
                        }
                        format!!.height
                    }

                    // Heights round down to the nearest listed bucket. For example, 1088 gives
                    // 1080 and 540 gives 480, while 240 falls below 360 and gives 0, the same
                    // value returned when nothing is found.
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
        try {
            // Pitch stays at 1.0 whatever the speed. A speed the parameters reject throws, is
            // printed, and leaves the previous speed in place.
            val speed1: PlaybackParameters = PlaybackParameters(speed, 1.0F)
            if (null != player) {
                player!!.setPlaybackParameters(speed1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setClarity(pos: Int): Unit {
        // A null list passes this check but then fails the size test below, since the size falls
        // back to 0, so nothing happens until onTracksChanged has built the list and
        // trackGroupArray.
        if (null == videoTrackInfoList || !videoTrackInfoList!!.isEmpty()) {
            if (pos < (videoTrackInfoList?.size ?: 0) && null != trackGroupArray) {
                // pos indexes the deduplicated list in the order ClarityComparator left it, so the
                // entry's stored groupIndex and trackIndex map back to the real track. Example: an
                // entry with groupIndex 0 and trackIndex 2 yields SelectionOverride(0, 2).
                val videoClarity = videoTrackInfoList?.get(pos)
                val rendererId = videoClarity?.groupIndex ?: 0
                trackSelectionOverride = DefaultTrackSelector.SelectionOverride(
                    rendererId, videoClarity!!.trackIndex
                )
                if (null != trackSelector) {
                    // Starts from the selector's current parameters so settings for other
                    // renderers survive; only the renderer captured as rendererIndex gets the
                    // disabled flag and the override.
                    val parametersBuilder: DefaultTrackSelector.ParametersBuilder = trackSelector!!.getParameters().buildUpon()
                    parametersBuilder.setRendererDisabled(
                        rendererIndex, rendererDisabled)
                    if (null != trackSelectionOverride) {
                        parametersBuilder.setSelectionOverride(
                            rendererIndex,
                            trackGroupArray!!,
                            trackSelectionOverride)
                    } else {
                        parametersBuilder.clearSelectionOverrides(rendererIndex)
                    }
                    if (null != trackSelector) {
                        // The selector then selects tracks again under the new override.
                        trackSelector!!.setParameters(parametersBuilder.build())
                    }
                }
            }
        }
    }

    override fun setOnCompleteListener(onCompleteListener: OnCompleteListener?) {
        this.onCompleteListener = onCompleteListener
    }

    override fun setRadio(radio: Int): Unit {
        // Applies the layout immediately; the mode holds until the next setRadio or loadUrl.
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

    fun resetState() {
        // Called by stop(true). savedPosition is left as it is, so a later loadUrl still seeks to
        // the last saved position.
        rendererDisabled = false
        rendererIndex = 0
        trackSelectionOverride = null
        trackGroupArray = null
        // Clears before nulling, so a caller still holding the list returned by
        // getVideoTrackInfoList sees it empty.
        videoTrackInfoList?.clear()
        videoTrackInfoList = null
        savedWindowIndex = 0
    }

    /**
     * isLocalVideo acts as an optional flag. With no argument the URL loads through the network
     * data source; with one, its first value picks the SD cache factory when true or the download
     * cache factory when false, and any further values are ignored.
     */
    fun loadUrl(url: String?, vararg isLocalVideo: Boolean): Unit {
        // aspectMode returns to 0 without calling updateAspectRatio, so the layout keeps its
        // current ratio until the next video size change or setRadio.
        aspectMode = 0
        isPlaying = false

        // The player, selector, data source factory and listeners are built only on the first
        // load; later loads reuse them and only prepare a new source.
        if (null == player) {
            trackSelector = DefaultTrackSelector(context)
            val userAgent = Util.getUserAgent(context, "movies")
            // HTTP requests use the user agent from Util.getUserAgent, 8000 ms connect and read
            // timeouts, and allow redirects across protocols; DefaultDataSourceFactory also
            // handles file, asset and content URIs around it.
            dataSourceFactory = DefaultDataSourceFactory(
                context,
                null,
                DefaultHttpDataSourceFactory(
                    userAgent,
                    null, 8000, 8000, true
                ))

            // Player with the default renderers factory, load control, bandwidth meter and analytics
            val renderersFactory = DefaultRenderersFactory(context)
            val loadControl = DefaultLoadControl()
            val bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context)
            // The player is bound to the calling thread's looper if it has one, else the main
            // looper, so later calls on it should come from that thread.
            val looper = Util.getCurrentOrMainLooper()
            val analyticsCollector = AnalyticsCollector(Clock.DEFAULT)
            val clock = Clock.DEFAULT
            val newPlayer = SimpleExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(trackSelector!!)
                .setLoadControl(loadControl)
                .setBandwidthMeter(bandwidthMeter)
                .setAnalyticsCollector(analyticsCollector)
                .setClock(clock)
                .setLooper(looper)
                .build()
            player = newPlayer

            // Default audio attributes, with audio focus handled by the player
            val audioAttributes = AudioAttributes.DEFAULT
            newPlayer.setAudioAttributes(audioAttributes, true)

            // The null checks reuse any listener instance already assigned to these public fields
            // instead of creating a new one.
            if (null == playerEventListener) {
                playerEventListener = PlayerEventListener()
            }
            if (null != player) {
                player!!.addListener(playerEventListener!!)
            }

            if (null == eventLogger) {
                eventLogger = EventLogger(trackSelector)
            }
            if (null != player) {
                player!!.addAnalyticsListener(eventLogger!!)
            }

            if (null == videoSizeListener) {
                videoSizeListener = VideoSizeListener()
            }
            if (null != player) {
                player!!.addVideoListener(videoSizeListener!!)
            }
            // The embedded PlayerView renders the frames with its controller turned off;
            // RESIZE_MODE_FILL here is only the starting mode that updateAspectRatio later
            // switches.
            findViewById<PlayerView>(R.id.exoPlayerView).setPlayer(player)
            findViewById<PlayerView>(R.id.exoPlayerView).setResizeMode(
                AspectRatioFrameLayout.RESIZE_MODE_FILL)
            findViewById<PlayerView>(R.id.exoPlayerView).setUseController(false)
            player?.setPlayWhenReady(false)
            trackSelectorParameters = DefaultTrackSelector.ParametersBuilder(context).build()
        }
        // The old list is emptied but kept, so getVideoTrackInfoList returns an empty list until
        // onTracksChanged builds one for the new source.
        videoTrackInfoList?.clear()
        // Every load starts paused. Within this class only start() sets play-when-ready.
        player?.setPlayWhenReady(false)
        if (isLocalVideo.isEmpty()) {
            // A null or empty URL loads nothing and leaves the previous source in the player.
            if (!TextUtils.isEmpty(url)) {
                var mediaSource: MediaSource? = null
                // inferContentType works from the URI path; for example, a path ending in .m3u8
                // gives HLS and one ending in .mpd gives DASH.
                val parse: Uri = Uri.parse(url)
                if (null != dataSourceFactory) {
                    // A DASH or HLS result builds that source, and anything else the generic source.
                    mediaSource = when (Util.inferContentType(parse, null)) {
                        C.TYPE_DASH -> {
                            DashMediaSource.Factory(dataSourceFactory!!).createMediaSource(parse)
                        }
                        C.TYPE_HLS -> {
                            HlsMediaSource.Factory(dataSourceFactory!!).createMediaSource(parse)
                        }
                        else -> {
                            // Progressive media uses the default extractors and load error policy,
                            // and checks whether to keep loading every 1048576 bytes (1 MiB).
                            ProgressiveMediaSource.Factory(dataSourceFactory!!, DefaultExtractorsFactory()).setLoadErrorHandlingPolicy(
                                DefaultLoadErrorHandlingPolicy()).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(parse)
                        }
                    }
                }

                if (null != mediaSource) {
                    // isLastFrame is true unless savedWindowIndex is -1, so prepare receives
                    // resetPosition false and keeps the position set by the seek, along with
                    // resetState true. Example: window 0 and savedPosition 5000 give seekTo(0,
                    // 5000), then prepare(source, false, true), starting at 5000 ms.
                    val isLastFrame = savedWindowIndex != -1
                    // The seek is issued before the source is passed to prepare, and it targets the
                    // savedWindowIndex from the last savePlaybackState.
                    if (savedPosition > 0) {
                        seekTo(savedPosition)
                    }
                    player?.prepare(mediaSource, !isLastFrame, true)
                }
            }
        } else {
            val isLocal = isLocalVideo[0]
            var mediaSource: MediaSource? = null
            if (!TextUtils.isEmpty(url)) {
                val parse: Uri = Uri.parse(url)
                val mediaSourceFactory = if (isLocal) {
                    // The factory the chosen cache manager returns serves every manifest type
                    // below, so manifests, segments and progressive files are all read through it.
                    SdDownloadCacheManager.getDownloadCacheMediaSourceFactory()
                } else {
                    DownloadCacheManager.getDownloadCacheMediaSourceFactory()
                }
                // Here only C.TYPE_OTHER builds the generic source. Any other unmatched result
                // leaves mediaSource null, and nothing is loaded.
                when (Util.inferContentType(parse, null)) {
                    C.TYPE_DASH -> {
                        mediaSource = DashMediaSource.Factory(mediaSourceFactory).createMediaSource(parse)
                    }
                    C.TYPE_HLS -> {
                        mediaSource = HlsMediaSource.Factory(mediaSourceFactory)
                        .createMediaSource(parse)
                    }
                    C.TYPE_OTHER -> {
                        mediaSource = ProgressiveMediaSource.Factory(mediaSourceFactory, DefaultExtractorsFactory()).setLoadErrorHandlingPolicy(
                            DefaultLoadErrorHandlingPolicy()).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(parse)
                    }
                }
                // Same seek-then-prepare order as the network path.
                if (null != mediaSource) {
                    val isLastFrame = savedWindowIndex != -1
                    if (savedPosition > 0) {
                        seekTo(savedPosition)
                    }
                    player?.prepare(mediaSource, !isLastFrame, true)
                }
            }
        }
    }

    private fun updateAspectRatio() {
        // Each branch sets the resize mode and builds a ConstraintLayout dimensionRatio string for
        // the PlayerView; only mode 4 uses zoom, and every other mode uses fill.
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
                // Modes 3 and 4 need the context to resolve to an Activity, since the window
                // manager is dereferenced with !!. Example: a 1080x2340 screen gives
                // "w,1080:2340".
                val screen: Activity? = getActivity(context)
                val wm: WindowManager? = screen?.windowManager
                val outSize = Point()
                wm!!.defaultDisplay.getSize(outSize)
                val wh = intArrayOf(outSize.x, outSize.y)
                "w," + wh[0] + ':' + wh[1]
            }
            4 -> {
                findViewById<PlayerView>(
                    R.id.exoPlayerView).setResizeMode(
                    AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
                val screen: Activity? = getActivity(context)
                val wm: WindowManager? = screen?.windowManager
                val outSize = Point()
                wm!!.defaultDisplay.getSize(outSize)
                val wh = intArrayOf(outSize.x, outSize.y)
                // The second term is the height that keeps the video's aspect at screen width.
                // Example: screen width 1080 and a 1920x1080 video give 1080 * 1080 / 1920 =
                // 607.5, so the string is "w,1080:607.5".
                val str1 = videoHeightRatio * 1.0F * wh[0] / videoWidthRatio
                "w," + wh[0] + ':' + str1
            }
            else -> {
                // Mode 0 and any unmatched value use the video's own size; for example, 1920x1080
                // gives "w,1920:1080", or "w,16:9" before any size is known.
                findViewById<PlayerView>(
                    R.id.exoPlayerView).setResizeMode(
                    AspectRatioFrameLayout.RESIZE_MODE_FILL)
                "w,$videoWidthRatio:$videoHeightRatio"
            }
        }
        val controlLayoutParams: ViewGroup.LayoutParams? =
            findViewById<PlayerView>(
                R.id.exoPlayerView).layoutParams
        // The cast requires the PlayerView's parent to be a ConstraintLayout; any other parent
        // makes it throw ClassCastException.
        val constraintLayoutParams = controlLayoutParams as ConstraintLayout.LayoutParams
        constraintLayoutParams.dimensionRatio = str
        // Reassigning the params makes the view request a new layout, so the ratio is applied.
        findViewById<PlayerView>(R.id.exoPlayerView).setLayoutParams(constraintLayoutParams)
    }


    /**
     * Records the window and the position, clamped to 0 or more, for the next seekTo or loadUrl;
     * it runs at STATE_ENDED and on discontinuities that follow an error.
     */
    fun savePlaybackState() {
        if (player != null) {
            player?.getPlayWhenReady()

            savedWindowIndex = if (player != null) player!!.getCurrentWindowIndex() else 0
            savedPosition = Math.max(0L, if (player != null) player!!.getCurrentPosition() else 0L)
        }
    }

    inner class PlayerEventListener : Player.EventListener {

        override fun onPositionDiscontinuity(reason: Int) {
            // State is saved on this callback only after a playback error.
            if (player?.getPlayerError() != null) {
                savePlaybackState()
            }
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            handlePlaybackError(this@ExoPlayerView, error)
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // onPrepared fires only on the first STATE_READY callback after isPlaying was cleared, so
            // later STATE_READY callbacks after buffering do not repeat it.
            if (!isPlaying && playbackState == Player.STATE_READY) {
                isPlaying = true
                this@ExoPlayerView.setKeepScreenOn(true)
                if (null != onPreparedListener) {
                    onPreparedListener!!.onPrepared()
                }
            } else if (Player.STATE_ENDED == playbackState) {
                isPlaying = false
                this@ExoPlayerView.setKeepScreenOn(false)
                if (null != trackSelector) {
                    // Copies the selector's final parameters into the public
                    // trackSelectorParameters field when playback ends.
                    trackSelectorParameters = trackSelector!!.getParameters()
                }

                // Saves the end position, so a later loadUrl not preceded by setStartPosition or
                // seekTo seeks to that position.
                savePlaybackState()

                onCompleteListener?.onComplete()
            }
            // Buffering is reported on every state callback, and is true only for STATE_BUFFERING.
            if (null != onBufferingListener) {
                onBufferingListener!!.onBuffering(playbackState == Player.STATE_BUFFERING)
            }
        }

        /**
         * Rebuilds the clarity list from the first video renderer index, then the
         * break below ends the search. The rendererIndex, trackGroupArray, rendererDisabled and
         * default override captured here are what setClarity later writes back.
         */
        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
            // trackSelections holds one entry per renderer, so i2 is a renderer index; the block
            // runs for each renderer of type 2 that has a selected format.
            val rendererCount: Int = trackSelections.length
            for (i2 in 0 until rendererCount) {
                val selection = trackSelections.get(i2)
                if ((null != selection && null != (selection as ExoTrackSelection).getSelectedFormat()) &&
                    null != player && player!!.getRendererType(i2) == 2
                ) {
                    if (null != trackSelector) {
                        val mappedTrackInfo = trackSelector!!.getCurrentMappedTrackInfo()
                        if (null != mappedTrackInfo) {
                            val mappedRendererCount: Int = mappedTrackInfo.getRendererCount()
                            for (i in 0 until mappedRendererCount) {
                                if (null != player && player!!.getRendererType(i) == 2) {
                                    // The mapped renderer index found here is the one setClarity
                                    // later updates, even if it differs from i2.
                                    rendererIndex = i
                                    trackGroupArray = mappedTrackInfo.getTrackGroups(i)
                                    val defaultBundle = if (null != trackSelector) {
                                        trackSelector!!.getParameters()
                                    } else null
                                    // Takes the disabled flag and any existing override from the
                                    // selector's current parameters, so a later setClarity starts
                                    // from what is already set.
                                    rendererDisabled = if (null != defaultBundle) defaultBundle.getRendererDisabled(rendererIndex) else false
                                    trackSelectionOverride = if (null != defaultBundle) {
                                        defaultBundle.getSelectionOverride(
                                            rendererIndex,
                                            trackGroupArray!!)
                                    } else {
                                        null
                                    }
                                    val groupCount = if (null != trackGroupArray) trackGroupArray!!.length else 0
                                    var j = 0
                                    videoTrackInfoList?.clear()
                                    // Sized by the number of groups, though each group can add
                                    // several tracks; the list grows as needed.
                                    videoTrackInfoList = ArrayList(groupCount)
                                    while (j < groupCount) {
                                        val group: TrackGroup? = if (null != trackGroupArray) trackGroupArray!!.get(j) else null
                                        val len0: Int = if (null != group) group.length else 0
                                        for (l in 0 until len0) {
                                            val temp = VideoClarity()

                                            val height0 = run {
                                                val format: Format? = if (null != group) group.getFormat(l) else null
                                                // A missing format or a height of -1 becomes 0 for
                                                // the label.
                                                if ((null != format && format.height == -1) || null == format) {
                                                    0
                                                } else {
                                                    format.height
                                                }
                                            }


                                            temp.label = VideoClarity.heightLabel(height0)
                                            // Unlike height0, this keeps a height of -1 as it is;
                                            // such an entry then lands in the below-360 bucket of
                                            // the pass below, while entries of height 0 are passed
                                            // over there.
                                            temp.height = (
                                                if (null != group && group.getFormat(l) != null)
                                                    group.getFormat(l).height
                                                else
                                                    0)
                                            temp.bitrate = if (null != group) group.getFormat(l).bitrate else 0
                                            // trackIndex and groupIndex record where the track
                                            // sits in trackGroupArray, and setClarity turns them
                                            // into an override.
                                            temp.trackIndex = l
                                            temp.groupIndex = j


                                            if (null != videoTrackInfoList) videoTrackInfoList?.add(temp)
                                        }
                                        j++
                                    }
                                    if (null != videoTrackInfoList && videoTrackInfoList!!.size > 1) {
                                        // Sorted with ClarityComparator before deduplication, so
                                        // the track that survives for each bucket depends on that
                                        // comparator's order.
                                        videoTrackInfoList!!.sortWith(ClarityComparator())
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
                                    // Walks the sorted list, keeping the first entry in each
                                    // height bucket and removing later ones, while all entries of
                                    // height 0 are kept. Example: heights 1080, 1080, 720, 0, 0
                                    // become 1080, 720, 0, 0.
                                    while (null != iterator && iterator!!.hasNext()) {
                                        val next = iterator!!.next()

                                        val element = next.height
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
                                    // The break exits only the mapped-renderer loop; the outer
                                    // loop goes on, so each further selected renderer of type 2
                                    // rebuilds the list again from the same mapped info.
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    inner class VideoSizeListener : VideoListener {

        override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
            LoggerHolder.log(3, null, "onVideoSizeChanged......$width x $height")
            // The decoded size replaces the 16:9 seed, so from here on the default layout and mode
            // 4 follow the real video shape.
            videoWidthRatio = width
            videoHeightRatio = height
            // The listener gets a new VideoClarity holding only the label and height; bitrate and
            // track indexes are not set here.
            val clarity = VideoClarity()
            clarity.label = VideoClarity.heightLabel(this@ExoPlayerView.videoHeightRatio)
            clarity.height = this@ExoPlayerView.videoHeightRatio
            if (null != onClarityChangedListener)
                onClarityChangedListener!!.onClarityChanged(clarity)

            // The layout is recomputed on every size change, which is also how the aspectMode that
            // loadUrl reset to 0 takes effect.
            updateAspectRatio()
        }
    }

}
