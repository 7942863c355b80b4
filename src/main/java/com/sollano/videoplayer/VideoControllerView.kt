/*
 * A video control overlay that inflates its own layout, routes every button click through one
 * onClick dispatcher and turns fullscreen swipes into seek, volume and brightness changes shown in
 * small pass-through dialogs. What the show, hide and toggle methods reveal depends on a few
 * shared flags: isFullScreen, isLocked, isMultiTouch, screenMode and nextHide. A nested
 * main-thread handler refreshes the seek bar every second while the player plays, and hides the
 * controls three seconds after the last scheduleAutoHide call. A single tap is held back for the
 * double-tap window and then runs through the Runnable implementation, while a second tap inside
 * that window cancels it and flips play or pause instead. Entering fullscreen moves the player's
 * container view into the activity content view, and leaving puts it back with its saved parent
 * and height.
 */
package com.sollano.videoplayer

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Point
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Locale

import app.util.TimeFormatter
import app.util.getActivity
import app.util.getAppCompatActivity
import app.binding.ClarityItemClickListener
import app.binding.DismissProgressListener
import app.binding.EpisodeListUpdater
import app.binding.EpisodeTouchListener
import app.binding.ProgressSeekListener
import lib.video.player.R
import app.binding.SpeedItemClickListener
import app.binding.VideoClarity
import adapter.SpeedAdapter
import app.player.callback.OnEpisodeClickListener
import app.player.callback.OnPlayNextListener
import app.player.callback.OnPlayStatusListener
import app.player.callback.OnScreenStatusChangedListener
import app.player.callback.OnSpeedChangedListener
import app.player.callback.VideoPlayer
import n.h.b.control.ControllerView

/**
 * Acts as the click listener for every control and as the Runnable posted for delayed single taps.
 * Play, seek, speed and clarity actions all go through the nullable player field, so they do
 * nothing until setPlayer has been called.
 */
class VideoControllerView(context: Context, attributeSet: AttributeSet) : ControllerView(context, attributeSet), View.OnClickListener, Runnable {
    /**
     * Created in init and bound back to this view through a weak reference; outside callers use it
     * to restart the refresh loop and the auto-hide timer.
     */
    @JvmField var handler: ControllerHandler? = null
    private var volumeDialog: Dialog? = null
    private var volumeProgressBar: ProgressBar? = null
    private var volumeText: TextView? = null
    private var volumeIcon: ImageView? = null
    private var brightnessProgressBar: ProgressBar? = null
    private var brightnessText: TextView? = null
    private var brightnessDialog: Dialog? = null
    private var progressDialog: Dialog? = null
    /**
     * Assigned together the first time a seek swipe builds progressDialog, and only read after
     * that dialog exists, which keeps these lateinit reads valid.
     */
    private lateinit var mDialogProgressBar: ProgressBar
    private lateinit var mDialogSeekTime: TextView
    private lateinit var mDialogTotalTime: TextView
    private lateinit var mDialogIcon: ImageView
    @JvmField var player: VideoPlayer? = null
    private var screenStatusListener: OnScreenStatusChangedListener? = null
    private var playNextListener: OnPlayNextListener? = null
    private var playStatusListener: OnPlayStatusListener? = null
    private var speedChangedListener: OnSpeedChangedListener? = null
    /**
     * Set when the user pauses through the play button or a double tap, and cleared whenever
     * setPlayState starts playback.
     */
    var userPaused: Boolean = false
    /**
     * While true, the refresh loop in ControllerHandler stops on its next tick instead of
     * rescheduling.
     */
    @JvmField var progressSuspended = false
    /**
     * When true, the next-episode button stays hidden in fullscreen whatever the other state is.
     */
    var nextHide: Boolean = false
    /**
     * Holds the last value passed to setScreenStatus; SCREEN_STATUS_FULL pins the view in
     * fullscreen and makes toggleFullScreen return at once.
     */
    private var screenMode: Int = 0
    /**
     * Saved by toggleFullScreen when entering fullscreen, together with videoView and
     * originalHeight: the grandparent of this view, the parent being moved and that parent's
     * height. Leaving fullscreen uses them to put the container back in the same slot.
     */
    private var originalParent: ViewGroup? = null
    private var videoView: View? = null
    private var originalHeight: Int? = null
    /**
     * System UI flags captured before fullscreen adds its own, and restored on exit; null until
     * fullscreen has been entered once.
     */
    private var completeSystemUiVisibility: Int? = null
    /**
     * Formatted total duration shown after the slash in the time label; setProgress falls back to
     * 00:00 while this is null.
     */
    private var totalDurationText: String? = null
    var isFullScreen: Boolean = false
    var episodeFlag: Boolean = false
    var isLocked: Boolean = false
    /**
     * The episode index, count, flag and list are passed unchanged to EpisodeListUpdater when the
     * episode panel opens.
     */
    var episodeIndex: Int = 0
    var episodeCount: Int = 0
    var episodeList: ArrayList<String>? = null
    @JvmField var preparedCallback: PreparedCallback? = null
    var clarityList: ArrayList<String>? = null
    var onEpisodeClickListener: OnEpisodeClickListener? = null
    /**
     * In milliseconds: two ACTION_DOWN events this close together count as a double tap, and a
     * single tap waits out the rest of this window before toggling the controls.
     */
    val doubleTapInterval = 300 // 双击的间隔
    var isMultiTouch = false
    /**
     * Distance in pixels a finger must travel on either axis before a swipe is classified; it also
     * limits how far a seek or vertical swipe may drift on the other axis.
     */
    private val TOUCH_SLOP = 60
    /**
     * Uptime of the most recent ACTION_DOWN, used both to detect a double tap and to time the
     * delayed single tap.
     */
    private var lastTouchTime: Long = 0
    private var lastDelay: Long = 0
    /**
     * Start point of the current gesture. Every move measures its delta from here rather than from
     * the previous move, so all gesture values are offsets from the start.
     */
    private var beginX = 0f
    private var beginY = 0f

    /**
     * 是否调整了音量
     */
    private var volumeAdjust = false
    /**
     * 是否双击
     */
    private var doubleTap = false
    /**
     * 是否调整了亮度
     */
    private var brightAdjust = false
    /**
     * 是否调整了进度
     */
    private var progressAdjust = false
    /**
     * Brightness at the start of the gesture on a 0–255 scale, taken from the window when it
     * overrides brightness and from the system setting otherwise.
     */
    private var beginBright = 0f
    /**
     * Player position in milliseconds when a seek swipe begins.
     */
    private var beginDur: Long = 0
    /**
     * Music stream volume, in device steps, when a volume swipe begins.
     */
    private var curVolume = 0

    /**
     * Indexed by the position reported for a speed selection, so position 2 sets 1.25x; the array
     * has five entries, 0 through 4.
     */
    private val speedValues = arrayOf(0.75f, 1.0f, 1.25f, 1.5f, 2.0f)
    private var audioManager: AudioManager? = null

    /**
     * The layout must be inflated before any findViewById call below. The closing calls start the
     * view with the controls hidden and the preview image shown, apply any fixed fullscreen state
     * and attach the speed and clarity selection callback.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_video_control, this, true)
        requestFocusFromTouch()
        handler = ControllerHandler()
        handler?.setController(this)
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        findViewById<Button>(R.id.btnLock).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.viewBack).setOnClickListener(this)
        findViewById<TextView>(R.id.tvVideoTitle).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.layoutPlay).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.layoutZoom).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSpeed).setOnClickListener(this)
        findViewById<TextView>(R.id.tvRadio).setOnClickListener(this)
        findViewById<TextView>(R.id.tvClarity).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.errorLayout).setOnClickListener(this)
        findViewById<Button>(R.id.btnReplay).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.layoutNext).setOnClickListener(this)
        findViewById<TextView>(R.id.tvEpisode).setOnClickListener(this)
        // The seek bar and the episode list get helper listeners that each hold a reference to
        // this view.
        findViewById<SeekBar>(R.id.seekBar).setOnSeekBarChangeListener(ProgressSeekListener(this))
        findViewById<ControllerEpisodeListView>(R.id.episodeView).setOnEpisodeToucheListener(
            EpisodeTouchListener(this))

        hideControllers()
        showVideoImage()
        updateZoomLayout()
        bindSpeedClarityListener()
    }

    /**
     * 获取播放速度
     */
    override fun getPlaySpeed(): String {
        // Returns the raw label text, suffix included, unlike getSpeed.
        return findViewById<TextView>(R.id.tvSpeed).text.toString()
    }

    /**
     * 获取当前播放速度
     */
    fun getSpeed(): String {
        // Turns the speed label into a whole percent: a label of 1.25X loses its X, parses as
        // 1.25, becomes 125 and is returned as "125". An empty label or one that fails to parse
        // keeps the default "100".
        val text: String? = findViewById<TextView>(R.id.tvSpeed).text?.toString()?.replace("X", "")
        var speed = "100"
        if (!TextUtils.isEmpty(text)) {
            try {
                speed = (text!!.toFloat() * 100).toInt().toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return speed
    }

    override fun showBufferAd() {
        // Only clears multi-touch mode, so the fullscreen-only buttons come back the next time
        // their visibility is worked out.
        isMultiTouch = false
    }

    /**
     * 隐藏所有控制器
     */
    fun hideControllers() {
        // The main bar is made INVISIBLE rather than GONE, so it keeps its place in the layout.
        if (findViewById<LinearLayout>(R.id.layoutController).visibility != View.INVISIBLE) {
            findViewById<LinearLayout>(R.id.layoutController).visibility = View.INVISIBLE
        }
        findViewById<Button>(R.id.btnLock).visibility = View.INVISIBLE
        // The top bar stays visible while playback is stopped or paused and is hidden only while
        // the player is playing.
        if (player?.isPlaying() == true) {
            findViewById<RelativeLayout>(R.id.layoutVideoTop).visibility = View.INVISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.layoutVideoTop).visibility = View.VISIBLE
        }
        if (isSpeedClarityShowing()) {
            hideSpeedClarityView()
        }

        // Also closes the volume dialog, hides the preview image and removes the episode panel, so
        // every caller ends in the same hidden state.
        dismissVolumeDialog()
        hideVideoImage()
        findViewById<ControllerEpisodeListView>(R.id.episodeView).setVisibility(View.GONE)
    }

    private fun hideVideoImage() {
        findViewById<ImageView>(R.id.ivVideo).visibility = View.GONE
    }

    private fun dismissVolumeDialog() {
        // Any exception thrown while dismissing is printed and swallowed.
        try {
            volumeDialog?.apply {
                if (isShowing) {
                    dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissBrightnessDialog() {
        // Does nothing until a brightness swipe has created the dialog.
        brightnessDialog?.dismiss()
    }

    private fun updateClarityVisibility() {
        // The clarity, speed and radio labels share one rule: they are shown only in fullscreen
        // and outside multi-touch mode.
        if (findViewById<TextView>(R.id.tvClarity).text == null) return
        findViewById<TextView>(R.id.tvClarity).visibility =
            if (isFullScreen && !isMultiTouch) View.VISIBLE else View.GONE
    }

    /**
     * 控制栏（锁定时为锁按钮）是否显示
     */
    private fun isControllerVisible(): Boolean {
        // When locked, the lock button is the only control on screen, so its visibility stands for
        // the whole controller; multi-touch mode overrides the lock and the main bar is checked
        // instead.
        if (isLocked && !isMultiTouch) {
            if (findViewById<Button>(R.id.btnLock).visibility == View.VISIBLE) {
                return true
            }
        } else {
            if (findViewById<LinearLayout>(R.id.layoutController).visibility == View.VISIBLE) {
                return true
            }
        }
        return false
    }

    private fun isSpeedClarityShowing(): Boolean = findViewById<RightControllerView>(R.id.speedClarityView).visibility == View.VISIBLE

    private fun updateRadioVisibility() {

        findViewById<TextView>(R.id.tvRadio).visibility = if (isFullScreen && !isMultiTouch) View.VISIBLE else View.GONE
    }

    private fun updateSpeedVisibility() {
        findViewById<TextView>(R.id.tvSpeed).visibility = if (isFullScreen && !isMultiTouch) View.VISIBLE else View.GONE
    }

    private fun updateLockButton() {
        // In fullscreen the lock button is shown unless multi-touch mode is on; outside fullscreen
        // it is removed. In fullscreen with multi-touch on, it is left as it was.
        if (isFullScreen && findViewById<Button>(R.id.btnLock).visibility != View.VISIBLE && !isMultiTouch) {
            findViewById<Button>(R.id.btnLock).visibility = View.VISIBLE
        } else if (!isFullScreen && findViewById<Button>(R.id.btnLock).visibility != View.GONE) {
            findViewById<Button>(R.id.btnLock).visibility = View.GONE
        }
    }

    private fun hideSpeedClarityView() {
        findViewById<RightControllerView>(R.id.speedClarityView).visibility = View.GONE
    }

    /**
     * 按键点击事件
     */
    override fun onClick(v: View) {
        // Any click restarts the progress refresh and pushes the auto-hide timer back three
        // seconds. The clicked view is compared by identity with a fresh lookup of each id, and
        // the first branch that matches wins.
        handler?.scheduleAutoHide()

        when (v) {
            findViewById<Button>(R.id.btnLock) -> {
                // Locking works only in fullscreen. The controls are toggled, the lock is flipped,
                // and then the controls are shown again, so the new lock state decides whether the
                // bar or only the lock button appears.
                if (!isFullScreen) {
                    return
                }
                toggleControllers()
                isLocked = !isLocked
                showControllers()
                if (isLocked) {
                    findViewById<Button>(R.id.btnLock)
                        .setBackgroundResource(R.drawable.video_ic_lock_screen)
                } else {
                    findViewById<Button>(R.id.btnLock)
                        .setBackgroundResource(R.drawable.video_ic_unlock_screen)
                }
            }
            findViewById<View>(R.id.viewBack) -> {
                // The back area and the title both trigger back navigation in the hosting
                // activity.
                getActivity(context)?.onBackPressed()
            }
            findViewById<TextView>(R.id.tvVideoTitle) -> {
                getActivity(context)?.onBackPressed()
            }
            findViewById<View>(R.id.layoutPlay) -> {
                // The state is read before it is changed. If the player was set to play,
                // userPaused becomes true and setPlayState(false) pauses; otherwise playback
                // starts. The listener receives the new playing state.
                userPaused = player?.getPlayWhenReady() == true
                setPlayState(!userPaused)
                playStatusListener?.onPlayStatus(!userPaused)
            }
            findViewById<RelativeLayout>(R.id.layoutZoom) -> {
                toggleFullScreen()
            }
            findViewById<TextView>(R.id.tvSpeed) -> {
                // The speed, radio and clarity buttons all hide the controls and the pause ad and
                // then open the same side panel.
                hideControllers()
                findViewById<RightControllerView>(R.id.speedClarityView).visibility =
                    View.VISIBLE
                findViewById<RelativeLayout>(R.id.pauseAdRoot).visibility = View.GONE
            }
            findViewById<TextView>(R.id.tvRadio) -> {
                hideControllers()
                findViewById<RightControllerView>(R.id.speedClarityView).visibility =
                    View.VISIBLE
                findViewById<RelativeLayout>(R.id.pauseAdRoot).visibility = View.GONE
            }
            findViewById<TextView>(R.id.tvClarity) -> {
                // Without a player or a track list there is nothing to choose from, so the click
                // is ignored.
                if (player == null || player!!.getVideoTrackInfoList() == null) {
                    return
                }
                hideControllers()
                findViewById<RightControllerView>(R.id.speedClarityView).visibility =
                    View.VISIBLE
                findViewById<RelativeLayout>(R.id.pauseAdRoot).visibility = View.GONE
            }
            findViewById<LinearLayout>(R.id.errorLayout) -> {
                // Retry acts only while the error layout is visible: it shows the spinner, hides
                // the error and asks the player to try again.
                if (findViewById<LinearLayout>(R.id.errorLayout).visibility
                    == View.VISIBLE
                ) {
                    setLoadingVisible(true)
                    findViewById<LinearLayout>(R.id.errorLayout).visibility = View.GONE
                    player?.retry()
                    findViewById<RelativeLayout>(R.id.pauseAdRoot).visibility = View.GONE
                }
            }
            findViewById<Button>(R.id.btnReplay) -> {
                // The seek bar and time label are reset to zero before seeking, so they do not
                // keep showing the finished position while the player restarts.
                if (findViewById<Button>(R.id.btnReplay).visibility == View.VISIBLE) {
                    // 隐藏replay按钮
                    setProgress(0)
                    setLoadingVisible(true)
                    findViewById<Button>(R.id.btnReplay).visibility = View.GONE
                    player?.seekTo(0)
                    player?.start()
                }
            }
            findViewById<RelativeLayout>(R.id.layoutNext) -> {
                playNextListener?.onPlayNext()
                findViewById<RelativeLayout>(R.id.pauseAdRoot).visibility = View.GONE
            }
            findViewById<TextView>(R.id.tvEpisode) -> {
                // The panel opens only for a non-empty episode list. Its contents are filled by a
                // posted EpisodeListUpdater, which runs on a later pass of the UI message loop
                // after the panel has been made visible. The pause ad is hidden even when the list
                // is empty.
                if (episodeList != null && !episodeList!!.isEmpty()) {
                    hideControllers()
                    findViewById<ControllerEpisodeListView>(R.id.episodeView).setVisibility(
                        View.VISIBLE)
                    findViewById<ControllerEpisodeListView>(R.id.episodeView).post(
                        EpisodeListUpdater(findViewById<ControllerEpisodeListView>(R.id.episodeView), episodeList!!, episodeIndex, episodeFlag, episodeCount))
                    findViewById<ControllerEpisodeListView>(R.id.episodeView).setOnEpisodeClickListener(
                            onEpisodeClickListener)
                }
                findViewById<RelativeLayout>(R.id.pauseAdRoot).visibility = View.GONE
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // When a player is set but not playing, every event is refused here, so swipes, taps and
        // double taps do nothing while playback is stopped; with no player set, touches are still
        // handled.
        if (player != null && !player!!.isPlaying()) return false
        if (event == null) return false
        val curX = event.x
        val curY = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                beginX = curX
                beginY = curY
                volumeAdjust = false
                brightAdjust = false
                progressAdjust = false
                // A second down within doubleTapInterval of the previous one marks a double tap
                // and removes the single-tap runnable posted on the last ACTION_UP.
                if (SystemClock.uptimeMillis() - lastTouchTime <= doubleTapInterval) {
                    doubleTap = true
                    removeCallbacks(this)
                }
                lastTouchTime = SystemClock.uptimeMillis()
            }
            MotionEvent.ACTION_MOVE -> {
                // Once a double tap is detected, moves are ignored until ACTION_UP resolves it.
                if (doubleTap) {
                    return false
                }
                // In multi-touch mode, any open gesture overlays are closed and moves are not
                // handled.
                if (isMultiTouch) {
                    dismissVolumeDialog()
                    dismissBrightnessDialog()
                    progressDialog?.dismiss()
                    return false
                }
                if (!isFullScreen) {
                    return false
                }

                if (isSpeedClarityShowing()) return false
                if (isLocked) return false
                val deltX = curX - beginX
                val deltY = curY - beginY
                val absDeltX = Math.abs(deltX)
                val absDeltY = Math.abs(deltY)
                val activity = getActivity(context)
                // The screen size is read on every move; screenRect holds the width and then the
                // height in pixels.
                val windowManager = activity?.windowManager!!
                val point = Point()
                windowManager.defaultDisplay.getSize(point)
                val screenRect = intArrayOf(point.x, point.y)
                // A gesture is classified once, on the first move that passes TOUCH_SLOP on either
                // axis; the chosen flag then stays set until the next ACTION_DOWN resets all
                // three.
                if (!progressAdjust && !volumeAdjust && !brightAdjust && (absDeltX > TOUCH_SLOP || absDeltY > TOUCH_SLOP)) {
                    hideSpeedClarityView()
                    hideVideoImage()
                    hideControllers()
                    val screenW = screenRect[0]
                    val screenH = screenRect[1]
                    // A seek swipe must start in the upper 80 percent of the height, stay within
                    // TOUCH_SLOP vertically and start between 5 and 95 percent of the width; on a
                    // 1920x1080 screen that is beginY at most 864 and beginX from 96 to 1824. All
                    // pending handler messages are cleared, which stops the hide timer and the
                    // refresh loop until scheduleAutoHide restarts them below.
                    if (beginY <= screenH * 0.8 && absDeltY < TOUCH_SLOP && beginX >= (0.05 * screenW) && beginX <= 0.95 * screenW) { //横向移动
                        handler?.removeCallbacksAndMessages(null)
                        beginDur = player?.getCurrentPosition() ?: 0L
                        progressAdjust = true
                    } else {                         // 纵向移动
                        // A vertical swipe adjusts brightness if it starts in the left 40 percent
                        // and volume if it starts right of 55 percent. On a 1920-wide screen that
                        // is x below 768 or above 1056, and a swipe starting in between adjusts
                        // nothing.
                        if (absDeltX < TOUCH_SLOP && beginX < screenW * 0.4) {    //进行亮度合成
                            brightAdjust = true
                            val activity = getActivity(context)
                            val lp = activity?.window?.attributes
                            val origBright = lp!!.screenBrightness    //现在活动页面亮度
                            // A negative window brightness means the window follows the system
                            // setting, so the start value is read from Settings.System on its
                            // 0–255 scale. Otherwise the window's 0–1 value is scaled up to match.
                            // If the setting is missing, beginBright keeps its previous value.
                            if (origBright < 0) {
                                try {
                                    beginBright = Settings.System.getInt(context.contentResolver,
                                        SCREEN_BRIGHTNESS).toFloat()     // 获取屏幕亮度值
                                } catch (e: Settings.SettingNotFoundException) {
                                    e.printStackTrace()
                                }
                            } else {
                                beginBright = (255 * origBright)
                            }
                        } else if (absDeltX < TOUCH_SLOP && beginX > screenW * 0.55) run {
                            //进行音量合成
                            volumeAdjust = true
                            curVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
                        }
                    }
                }
                if (progressAdjust) {
                    val screenW = screenRect[0]
                    val duration = player?.getDuration() ?: 0L
                    // One full screen-width drag moves 600000 ms, which is ten minutes, relative
                    // to the start position. For example, with screenW 1920 and deltX 480,
                    // 480/1920 × 600000 = 150000 ms is added to beginDur, and the result is then
                    // capped at the duration.
                    var toPosition = (deltX / screenW * 600000L + beginDur).toLong()
                    if (toPosition > duration) {
                        toPosition = duration
                    }
                    val currentTime: String = TimeFormatter.formatDuration(toPosition)
                    val totalTime: String = TimeFormatter.formatDuration(duration)
                    // The dialog and its four views are built once and reused for every later seek
                    // swipe.
                    if (progressDialog == null) {
                        val localView = LayoutInflater.from(context).inflate(R.layout.jz_dialog_progress, null)
                        mDialogProgressBar = localView.findViewById(R.id.duration_progressbar)
                        mDialogSeekTime = localView.findViewById(R.id.tv_current)
                        mDialogTotalTime = localView.findViewById(R.id.tv_duration)
                        mDialogIcon = localView.findViewById(R.id.duration_image_tip)
                        progressDialog = createDialog(localView)
                    }
                    try {
                        if (progressDialog != null && !progressDialog!!.isShowing) {
                            progressDialog!!.show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    mDialogSeekTime.text = currentTime
                    mDialogTotalTime.text = " / $totalTime"
                    // Percent of the duration for the dialog bar: toPosition 150000 with duration
                    // 600000 shows 25. A duration of zero or less shows 0 and avoids dividing by
                    // zero.
                    mDialogProgressBar.progress = if (duration <= 0) 0 else (toPosition * 100 / duration).toInt()
                    // The direction icon follows the sign of the offset from the gesture start,
                    // not from the previous move.
                    if (deltX > 0) {
                        mDialogIcon.setBackgroundResource(R.drawable.jz_forward_icon)
                    } else {
                        mDialogIcon.setBackgroundResource(R.drawable.jz_backward_icon)
                    }
                    // Restarts the hide timer and the refresh loop that were cleared when the seek
                    // swipe began.
                    handler?.scheduleAutoHide()
                    // Replacing the dismiss listener on every move means the latest target
                    // position is the one handed over when ACTION_UP dismisses the dialog.
                    progressDialog?.setOnDismissListener(DismissProgressListener(this, toPosition))
                }
                if (volumeAdjust) {
                    // Moving up gives a negative deltY, so it is negated to make up mean louder.
                    // For example, with a screen height of 1080 and a maximum of 15, a finger
                    // moved 540 px up adds 7.5 steps; from curVolume 5 the stream is set to 12
                    // (12.5 truncated) and the dialog shows 83 percent.
                    val deltY1 = -deltY
                    val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)!!
                    val deltVolume = deltY1 / screenRect[1] * maxVolume    // deltY 可以为负数？ ，结果可能是负数，所以需要进一步判断
                    audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, (curVolume + deltVolume).toInt(), 0)
                    var volumePercent = ((curVolume + deltVolume) * 100 / maxVolume).toInt()
                    if (volumeDialog == null) {
                        val localView = LayoutInflater.from(context).inflate(R.layout.jz_dialog_volume, null)
                        volumeIcon = localView.findViewById(R.id.volume_image_tip)
                        volumeText = localView.findViewById(R.id.tv_volume)
                        volumeProgressBar = localView.findViewById(R.id.volume_progressbar)
                        volumeDialog = createDialog(localView)
                    }
                    if (volumeDialog != null && !volumeDialog!!.isShowing) {
                        volumeDialog?.show()
                    }

                    // The icon is chosen from the unclamped percent; the clamp to 0..100 that
                    // follows affects only the label and the bar.
                    if (volumePercent <= 0) {
                        volumeIcon?.setBackgroundResource(R.drawable.jz_close_volume)
                    } else {
                        volumeIcon?.setBackgroundResource(R.drawable.jz_add_volume)
                    }
                    if (volumePercent > 100) {
                        volumePercent = 100
                    } else if (volumePercent < 0) {
                        volumePercent = 0
                    }
                    volumeText?.text = "$volumePercent%"
                    volumeProgressBar?.progress = volumePercent
                }
                if (brightAdjust) {
                    // A full-height upward drag adds 255 to the start brightness. For example,
                    // starting at 128, a finger moved 270 px up on a 1080 px screen adds 63.75, so
                    // the window gets 191.75/255 ≈ 0.75 and the dialog shows 75 percent.
                    val deltBright = -deltY / screenRect[1] * 255f
                    val activity = getActivity(context)
                    if (activity != null) {
                        val lp = activity.window.attributes
                        val newBright = beginBright + deltBright
                        // The value written to the window is kept within 0.01..1, with 0.01 as the
                        // floor rather than 0.
                        if (newBright / 255 >= 1) {
                            lp?.screenBrightness = 1f
                        } else if (newBright / 255 <= 0) {
                            lp?.screenBrightness = 0.01f
                        } else {
                            lp?.screenBrightness = newBright / 255
                        }
                        // Assigning the attributes back to the window is what applies the new
                        // brightness.
                        activity.window.attributes = lp
                        var briPercent = ((beginBright + deltBright) * 100 / 255).toInt()
                        if (brightnessDialog == null) {
                            val localView = LayoutInflater.from(context).inflate(R.layout.jz_dialog_brightness, null)
                            brightnessText = localView.findViewById(R.id.tv_brightness)
                            brightnessProgressBar = localView.findViewById(R.id.brightness_progressbar)
                            brightnessDialog = createDialog(localView)
                        }
                        if (brightnessDialog != null && !brightnessDialog!!.isShowing) {
                            brightnessDialog?.show()
                        }
                        if (briPercent > 100) {
                            briPercent = 100
                        } else if (briPercent < 0) {
                            briPercent = 0
                        }
                        brightnessText?.text = "$briPercent%"
                        brightnessProgressBar?.progress = briPercent
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                // Every release closes all three overlay dialogs, and closing the progress dialog
                // fires its dismiss listener with the last seek target.
                dismissVolumeDialog()
                dismissBrightnessDialog()
                progressDialog?.dismiss()
                // A double tap flips playback based on playWhenReady at release time, and the
                // listener gets the new playing state; it has no effect while locked or in
                // multi-touch mode.
                if (doubleTap && !isLocked) {
                    doubleTap = false
                    if (!isMultiTouch) {
                        val playWhenReady = player?.getPlayWhenReady() ?: false
                        if (playWhenReady) {
                            userPaused = true
                            setPlayState(false)
                        } else {
                            userPaused = false
                            setPlayState(true)
                        }
                        // Only controls that are already visible get their hide timer restarted;
                        // hidden ones stay hidden.
                        if (isControllerVisible()) {
                            handler?.scheduleAutoHide()
                        }
                        playStatusListener?.onPlayStatus(!playWhenReady)
                    }
                } else if (findViewById<ControllerEpisodeListView>(R.id.episodeView).visibility != View.GONE) {
                    findViewById<ControllerEpisodeListView>(R.id.episodeView).visibility = View.GONE
                } else {
                    // The single tap runs doubleTapInterval after its ACTION_DOWN. For example, a
                    // release 100 ms after the down posts it 200 ms later; a press held longer
                    // than 300 ms gives a negative delay and runs at once.
                    lastDelay = SystemClock.uptimeMillis() - lastTouchTime
                    // 延迟执行单击，双击时取消
                    this.postDelayed(this, (doubleTapInterval - lastDelay))
                }
            }
            else -> {
            }
        }
        // Returning true keeps the rest of the gesture coming to this view after ACTION_DOWN.
        return true
    }

    private fun createDialog(localView: View): Dialog {
        // The three window flags make the overlay neither focusable nor touchable, so touches keep
        // reaching this view while a swipe goes on. The dialog is centered at the size of its
        // content.
        val outDialog = Dialog(context, R.style.jz_style_dialog_progress)
        outDialog.setContentView(localView)
        val window = outDialog.window!!
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        val lp = window.attributes
        lp.gravity = Gravity.CENTER
        window.attributes = lp
        return outDialog
    }

    /**
     * 暂停广告或缓冲广告是否显示
     */
    fun isAdShowing(): Boolean {
        // True when either the pause ad root or the buffer ad root is visible.
        if (findViewById<RelativeLayout>(R.id.pauseAdRoot).visibility != View.VISIBLE) {
            if (findViewById<RelativeLayout>(R.id.bufferAdRoot).visibility != View.VISIBLE) {
                return false
            }
        }
        return true
    }

    /**
     * 进入多点触控模式，只保留缩放按钮
     */
    fun enterMultiTouchMode() {
        // This mode stays on until showBufferAd clears it. All visibility updates check
        // it.
        isMultiTouch = true
        findViewById<RelativeLayout>(R.id.layoutZoom).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.layoutPlay).visibility = View.GONE
        findViewById<SeekBar>(R.id.seekBar).visibility = View.GONE
        findViewById<TextView>(R.id.tvVideoTime).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layoutNext).visibility = View.GONE
        findViewById<TextView>(R.id.tvEpisode).visibility = View.GONE
        findViewById<TextView>(R.id.tvClarity).visibility = View.GONE
        findViewById<TextView>(R.id.tvSpeed).visibility = View.GONE
        findViewById<TextView>(R.id.tvRadio).visibility = View.GONE
        findViewById<Button>(R.id.btnLock).visibility = View.GONE
    }

    /**
     * When locked, only the lock button is shown and the bar is hidden. When unlocked, the bar and
     * top bar are shown, and the lock button appears only in fullscreen.
     */
    private fun showControllers() {
        if (isLocked) {
            findViewById<Button>(R.id.btnLock).visibility = View.VISIBLE
            if (findViewById<LinearLayout>(R.id.layoutController).visibility != View.INVISIBLE) {
                findViewById<LinearLayout>(R.id.layoutController).visibility = View.INVISIBLE
            }
        } else {
            if (findViewById<LinearLayout>(R.id.layoutController).visibility != View.VISIBLE) {
                findViewById<LinearLayout>(R.id.layoutController).visibility = View.VISIBLE
            }
            if (isFullScreen) {
                if (findViewById<Button>(R.id.btnLock).visibility != View.VISIBLE) {
                    findViewById<Button>(R.id.btnLock).visibility = View.VISIBLE
                }
            } else {
                findViewById<Button>(R.id.btnLock).visibility = View.INVISIBLE
            }
            findViewById<RelativeLayout>(R.id.layoutVideoTop).visibility = View.VISIBLE
        }
        hideVideoImage()
    }

    /**
     * Runs for a delayed single tap. lastDelay is measured from the last ACTION_DOWN, so a press
     * held longer than 1000 ms toggles nothing, and neither does a tap that turned into a seek,
     * volume or brightness swipe.
     */
    override fun run() {
        lastDelay = SystemClock.uptimeMillis() - lastTouchTime
        if (lastDelay > 1000) return
        if (!volumeAdjust && !brightAdjust && !progressAdjust) {
            toggleControllers()
        }
    }

    fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * Takes the loading state down once the player is ready and starts the progress refresh.
     */
    fun dismissPreparing() {
        setLoadingVisible(false)
        handler?.scheduleAutoHide()
    }

    /**
     * Shows the controls with the play icon once the video has played to its end.
     */
    fun showComplete() {
        findViewById<View>(R.id.viewPlay).setBackgroundResource(R.drawable.video_ic_play)
        showControllers()
    }

    fun setLoadingVisible(flag: Boolean) {
        if (flag) {
            findViewById<ProgressBar>(R.id.loading).visibility = View.VISIBLE
        } else {
            findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
        }
    }

    override fun setCurrentClarity(bean: VideoClarity?) {
        // A null clarity hides the clarity button. Otherwise the label list is rebuilt from the
        // player's tracks, skipping tracks without a label, and then reversed, so panel position p
        // refers to entry size-1-p; onItemSelected undoes the reversal.
        if (bean == null) {
            findViewById<TextView>(R.id.tvClarity).visibility = View.GONE
            return
        }
        if (player == null) return
        val list: List<VideoClarity>? = player?.getVideoTrackInfoList()
        if (list == null) return
        val size = list.size
        // The button label is set first, and the button is shown here only in fullscreen.
        findViewById<TextView>(R.id.tvClarity).text = bean.label
        if (isFullScreen) {
            findViewById<TextView>(R.id.tvClarity).visibility = View.VISIBLE
        }
        clarityList = ArrayList(size)
        clarityList?.let {
            list.forEachIndexed { index, videoClarity ->
                videoClarity.label?.let {
                    clarityList?.add(it)
                }
            }
            Collections.reverse(it)
        }

        findViewById<RightControllerView>(R.id.speedClarityView).apply {
            // An empty label list removes every child view of the panel.
            if (clarityList?.isEmpty() == true) {
                this.removeAllViews()
            } else {
                clarities = clarityList as? ArrayList<String>
                // The speed list is rebuilt here too, from the panel's own speeds and speedIndex;
                // both lists scroll horizontally.
                if (findViewById<RecyclerView>(R.id.speedRecycler) != null) {
                    findViewById<RecyclerView>(R.id.speedRecycler).layoutManager =
                        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    findViewById<RecyclerView>(R.id.speedRecycler).setHasFixedSize(true)

                    val adapter = SpeedAdapter(speedIndex, speeds.toMutableList() as ArrayList<String>)
                    adapter.listener = SpeedItemClickListener(this, adapter)
                    findViewById<RecyclerView>(R.id.speedRecycler).adapter = adapter
                    if (clarityList!!.size > 0) {
                        findViewById<RecyclerView>(R.id.clarityRecycler).layoutManager =
                            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        findViewById<RecyclerView>(R.id.clarityRecycler).setHasFixedSize(true)

                        // The clarity adapter always starts with its first row selected, which
                        // after the reversal is the last label gathered from the player.
                        val clarityAdapter = SpeedAdapter(0, clarityList!!)
                        clarityAdapter.listener = ClarityItemClickListener(
                            this, clarityAdapter, clarityList!!)
                        findViewById<RecyclerView>(R.id.clarityRecycler).adapter = clarityAdapter
                    }
                }
            }
        }

        // Binds the selection callback again after the panel's contents have been replaced.
        bindSpeedClarityListener()
    }

    fun bindSpeedClarityListener() {
        // 速度、清晰度选择回调
        findViewById<RightControllerView>(R.id.speedClarityView).setOnSpeedClarityClickListener(object : RightControllerView.SpeedClarityListener {
            // Type 0 is speed, 1 is clarity and 2 is radio. Speed maps the position through
            // speedValues. Clarity undoes the reversal, so with 3 labels position 0 becomes index
            // 2. Radio passes the position unchanged. After any selection, the immersive
            // fullscreen flags are set again on the activity's decor view.
            override fun onItemSelected(type: Int, position: Int, param: String) {
                if (type == 0) {
                    findViewById<TextView>(R.id.tvSpeed).text = param
                    hideSpeedClarityView()
                    player?.setSpeed(speedValues[position])
                    speedChangedListener?.onSpeedChanged(speedValues[position])
                } else if (type == 1) {
                    findViewById<TextView>(R.id.tvClarity).text = param
                    val defaultIndex = clarityList!!.size - 1 - position
                    player?.setClarity(defaultIndex)
                } else if (type == 2) {
                    findViewById<TextView>(R.id.tvRadio).text = param

                    player?.setRadio(position)
                }
                val activity: Activity = getActivity(context)!!
                try {
                    val decorView = (activity.window.decorView)
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun setDuration(duration: Long) {
        // The seek bar maximum is the duration in milliseconds, so setProgress can pass positions
        // directly. A duration of zero or less keeps the previous maximum but still updates the
        // text.
        totalDurationText = TimeFormatter.formatDuration(duration)

        if (duration > 0) {
            findViewById<SeekBar>(R.id.seekBar).max = duration.toInt()
        }
    }

    override fun setOnPlayNextListener(listener: OnPlayNextListener?) {
        playNextListener = listener
    }

    override fun setOnPlayStatusListener(listener: OnPlayStatusListener?) {
        playStatusListener = listener
    }

    override fun setOnScreenStatusChangedListener(listener: OnScreenStatusChangedListener?) {
        screenStatusListener = listener
    }

    override fun setOnSpeedChangedListener(listener: OnSpeedChangedListener?) {
        speedChangedListener = listener
    }

    override fun setPlayer(player: VideoPlayer) {
        this.player = player
    }

    override fun setProgress(position: Long) {
        // The time label reads current/total. The secondary progress shows the buffered position
        // in the same millisecond units, or 0 when there is no player.
        val format = String.format(Locale.getDefault(),
            "%s/%s", TimeFormatter.formatDuration(position), totalDurationText ?: "00:00")
        findViewById<TextView>(R.id.tvVideoTime).text = format
        findViewById<SeekBar>(R.id.seekBar).progress = position.toInt()
        val secondaryProgress: Int = player?.getBufferedPosition()?.toInt() ?: 0
        findViewById<SeekBar>(R.id.seekBar).secondaryProgress = secondaryProgress
    }

    override fun setScreenStatus(status: Int) {
        // Only SCREEN_STATUS_FULL changes state here, setting fullscreen and hiding the next
        // button; any other value is stored but does not leave fullscreen.
        screenMode = status
        if (status == SCREEN_STATUS_FULL) {
            findViewById<RelativeLayout>(R.id.layoutNext).visibility = View.GONE
            isFullScreen = true
        }
        updateZoomLayout()
    }

    override fun setTitle(title: String?) {
        // Every call also resets the radio label to its default text.
        findViewById<TextView>(R.id.tvVideoTitle).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvVideoTitle).text = title
        findViewById<TextView>(R.id.tvRadio).text = "自动"
    }

    override fun setUserPause(paused: Boolean) {
        userPaused = paused
    }

    override fun getBufferAdRoot(): ViewGroup {
        return findViewById<RelativeLayout>(R.id.bufferAdRoot)
    }

    override fun getBufferAdTimeTextView(): TextView {
        return findViewById<TextView>(R.id.tvBufferAdTime)
    }

    override fun getAdRoot(): ViewGroup {
        return findViewById<RelativeLayout>(R.id.pauseAdRoot)
    }

    /**
     * Returns the view to its loading state, hiding the replay button, the error layout, the side
     * panel and the volume and brightness dialogs.
     */
    fun resetPlaybackState() {
        setLoadingVisible(true)
        hideSpeedClarityView()
        findViewById<Button>(R.id.btnReplay).visibility = View.GONE
        findViewById<LinearLayout>(R.id.errorLayout).visibility = View.GONE
        dismissVolumeDialog()
        dismissBrightnessDialog()
    }

    /**
     * 切换到全屏时，重新设置视频布局
     */
    private fun updateZoomLayout() {
        // Acts only when the screen status is fixed fullscreen: it applies the fullscreen labels
        // and the lock button, and removes the zoom and episode controls.
        if (screenMode == SCREEN_STATUS_FULL) {
            isFullScreen = true
            updateClarityVisibility()
            updateSpeedVisibility()
            updateRadioVisibility()
            findViewById<View>(R.id.viewZoom).setBackgroundResource(
                if (isFullScreen) R.drawable.video_ic_zoom_small else R.drawable.video_ic_zoom_full)
            updateLockButton()
            findViewById<TextView>(R.id.tvEpisode).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.layoutZoom).visibility = View.GONE
        }
    }

    fun showVideoImage() {
        findViewById<ImageView>(R.id.ivVideo).visibility = View.VISIBLE
    }

    /**
     * Keeps the icon and the player in step. Starting clears userPaused and hides the pause ad;
     * pausing only swaps the icon and pauses, so callers that record a user pause set userPaused
     * themselves.
     */
    fun setPlayState(isStart: Boolean) {
        if (isStart) {
            userPaused = false
            findViewById<View>(R.id.viewPlay).setBackgroundResource(R.drawable.video_ic_pause)
            player?.start()
            findViewById<RelativeLayout>(R.id.pauseAdRoot).visibility = View.GONE
        } else {
            findViewById<View>(R.id.viewPlay).setBackgroundResource(R.drawable.video_ic_play)
            player?.pause()
        }
    }

    /**
     * An open side panel is closed first, and that counts as the whole toggle. Otherwise visible
     * controls are hidden and hidden ones are shown, with the same per-button rules either way:
     * multi-touch mode keeps only the bar, top bar and zoom, and normal mode shows play, the seek
     * bar and the time, plus the fullscreen buttons.
     */
    private fun toggleControllers() {
        if (isSpeedClarityShowing()) {
            hideSpeedClarityView()
            return
        }

        if (isControllerVisible()) {
            hideControllers()
            if (isMultiTouch) {
                findViewById<RelativeLayout>(R.id.layoutNext).visibility = View.GONE
                findViewById<TextView>(R.id.tvEpisode).visibility = View.GONE
                findViewById<TextView>(R.id.tvClarity).visibility = View.GONE
                findViewById<TextView>(R.id.tvSpeed).visibility = View.GONE
                findViewById<TextView>(R.id.tvRadio).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layoutPlay).visibility = View.GONE
                findViewById<SeekBar>(R.id.seekBar).visibility = View.GONE
                findViewById<TextView>(R.id.tvVideoTime).visibility = View.GONE
            } else {
                findViewById<RelativeLayout>(R.id.layoutPlay).visibility = View.VISIBLE
                findViewById<SeekBar>(R.id.seekBar).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvVideoTime).visibility = View.VISIBLE
                if (isFullScreen) {
                    // The next button is hidden when nextHide is set or fullscreen is fixed; the
                    // episode button is hidden only when fullscreen is fixed.
                    if (nextHide || (screenMode == SCREEN_STATUS_FULL)) {
                        findViewById<RelativeLayout>(R.id.layoutNext).visibility = View.GONE
                    } else {
                        findViewById<RelativeLayout>(R.id.layoutNext).visibility = View.VISIBLE
                    }
                    if (screenMode == SCREEN_STATUS_FULL) {
                        findViewById<TextView>(R.id.tvEpisode).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.tvEpisode).visibility = View.VISIBLE
                    }
                    findViewById<TextView>(R.id.tvClarity).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvSpeed).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvRadio).visibility = View.VISIBLE
                }
            }
        } else {
            if (isMultiTouch) {
                findViewById<LinearLayout>(R.id.layoutController).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.layoutVideoTop).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.layoutZoom).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.layoutPlay).visibility = View.GONE
                findViewById<SeekBar>(R.id.seekBar).visibility = View.GONE
                findViewById<TextView>(R.id.tvVideoTime).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layoutNext).visibility = View.GONE
                findViewById<TextView>(R.id.tvEpisode).visibility = View.GONE
                findViewById<TextView>(R.id.tvClarity).visibility = View.GONE
                findViewById<TextView>(R.id.tvSpeed).visibility = View.GONE
                findViewById<TextView>(R.id.tvRadio).visibility = View.GONE
                findViewById<Button>(R.id.btnLock).visibility = View.GONE
            } else {
                findViewById<RelativeLayout>(R.id.layoutPlay).visibility = View.VISIBLE
                findViewById<SeekBar>(R.id.seekBar).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvVideoTime).visibility = View.VISIBLE
                if (isFullScreen) {
                    if (nextHide || (screenMode == SCREEN_STATUS_FULL)) {
                        findViewById<RelativeLayout>(R.id.layoutNext).visibility = View.GONE
                    } else {
                        findViewById<RelativeLayout>(R.id.layoutNext).visibility = View.VISIBLE
                    }
                    if (screenMode == SCREEN_STATUS_FULL) {
                        findViewById<TextView>(R.id.tvEpisode).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.tvEpisode).visibility = View.VISIBLE
                    }
                    findViewById<TextView>(R.id.tvClarity).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvSpeed).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvRadio).visibility = View.VISIBLE
                }
                showControllers()
            }
            // Showing the controls starts the three-second hide timer and the progress refresh.
            handler?.scheduleAutoHide()
        }
    }

    /**
     * 切换全屏
     */
    fun toggleFullScreen() {
        // Fixed fullscreen cannot be left, and an open side panel is closed instead of toggling.
        if (screenMode == SCREEN_STATUS_FULL) {
            return
        }
        if (isSpeedClarityShowing()) {
            hideSpeedClarityView()
            return
        }
        // Leaving fullscreen restores the saved system UI flags, portrait orientation and window
        // flags. The player container then goes back into its original parent at index 0, with the
        // saved height or 0 if none was saved.
        if (isFullScreen) {
            try {
                val activity = getAppCompatActivity(context)
                if (activity != null) {
                    if (completeSystemUiVisibility != null) {
                        activity.window.decorView.systemUiVisibility = completeSystemUiVisibility!!
                    }
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    val attributes = activity.window.attributes
                    attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
                    activity.window.attributes = attributes
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

                    val content = activity.findViewById<ViewGroup>(android.R.id.content)
                    content.removeView(videoView)
                    val params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, originalHeight ?: 0)
                    originalParent?.addView(videoView, 0, params)
                    isFullScreen = false
                    findViewById<RelativeLayout>(R.id.layoutNext).visibility = View.GONE
                    findViewById<TextView>(R.id.tvEpisode).visibility = View.GONE
                    findViewById<ControllerEpisodeListView>(R.id.episodeView).setVisibility(View.GONE)
                    // 回调全屏事件
                    screenStatusListener?.onScreenStatusChanged(false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            findViewById<RelativeLayout>(R.id.pauseAdRoot).animate().scaleX(1f).start()
            findViewById<RelativeLayout>(R.id.pauseAdRoot).animate().scaleY(1f).start()
        } else {
            try {
                // The original system UI flags are captured before the immersive flags are added,
                // and the parent, grandparent and height are captured before the parent is
                // removed, because leaving fullscreen relies on all four.
                val activity: Activity? = getActivity(context)
                activity?.apply {
                    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    completeSystemUiVisibility =
                        window.decorView.systemUiVisibility
                    val uiOptions = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    window.decorView.systemUiVisibility = uiOptions
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)

                    val content = findViewById<ViewGroup>(android.R.id.content)
                    // The view moved is this view's parent, and its own parent is where it returns
                    // later; the content view takes it at full size.
                    originalParent = this@VideoControllerView.parent.parent as ViewGroup
                    videoView = this@VideoControllerView.parent as View
                    originalHeight = videoView?.height
                    originalParent?.removeView(videoView)
                    val params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT)
                    content.addView(videoView, params)
                    isFullScreen = true
                    if (!isMultiTouch) {
                        this@VideoControllerView.findViewById<TextView>(R.id.tvEpisode).visibility = View.VISIBLE
                    }

                    // The next button follows nextHide; in multi-touch mode neither the next nor
                    // the episode button is shown.
                    if (nextHide) {
                        this@VideoControllerView.findViewById<RelativeLayout>(R.id.layoutNext).visibility = View.GONE
                    } else if (isFullScreen && !isMultiTouch) {
                        this@VideoControllerView.findViewById<RelativeLayout>(R.id.layoutNext).visibility = View.VISIBLE
                    }
                    // 回调全屏事件
                    screenStatusListener?.onScreenStatusChanged(true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The pause ad is scaled to 1.2 in fullscreen and back to 1 on exit.
            findViewById<RelativeLayout>(R.id.pauseAdRoot).animate().scaleX(1.2f).start()
            findViewById<RelativeLayout>(R.id.pauseAdRoot).animate().scaleY(1.2f).start()
        }
        // Both paths end by working out the fullscreen-only buttons, the zoom icon and the lock
        // button again from the new isFullScreen.
        updateClarityVisibility()
        updateSpeedVisibility()
        updateRadioVisibility()
        findViewById<View>(R.id.viewZoom).setBackgroundResource(
            if (isFullScreen) R.drawable.video_ic_zoom_small else R.drawable.video_ic_zoom_full)
        updateLockButton()
    }


    /**
     * Runs on the main looper and holds the controller through a weak reference, so a pending
     * message holds no strong reference to the view; a message that arrives after the view has
     * been collected is dropped.
     */
    class ControllerHandler : Handler(Looper.getMainLooper()) {
        private var controllerWeak: WeakReference<VideoControllerView?>? = null
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            val controller = controllerWeak?.get() ?: return
            when (msg.what) {
                MSG_HIDE_CONTROLLER -> {
                    // Hiding also clears every pending message, which stops the refresh loop until
                    // the next scheduleAutoHide.
                    controller.hideControllers()
                    removeCallbacksAndMessages(null)
                }
                REFRESH_PROGRESS -> {
                    val player = controller.player ?: return
                    // The refresh loop ends when playback stops or progressSuspended is set. It
                    // reschedules itself every 1000 ms only while both checks pass.
                    if (!player.isPlaying() || controller.progressSuspended) {
                        return
                    }
                    // Each tick copies the player's position and duration into the seek bar and
                    // the time label.
                    val positionGlobal = player.getCurrentPosition()
                    val durationGlobal = player.getDuration()
                    controller.setProgress(positionGlobal)
                    controller.setDuration(durationGlobal)
                    sendEmptyMessageDelayed(REFRESH_PROGRESS, 1000)
                }
                else -> {
                }
            }
        }

        fun setController(controller: VideoControllerView) {
            controllerWeak = WeakReference(controller)
        }

        fun scheduleAutoHide() {
            // Restarts the refresh loop at once and replaces any pending hide with one three
            // seconds from now, so repeated calls keep pushing the hide back. Removing before
            // sending keeps a single refresh chain running.
            this.removeMessages(REFRESH_PROGRESS)
            sendEmptyMessage(REFRESH_PROGRESS)
            this.removeMessages(MSG_HIDE_CONTROLLER)
            sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, 3000)
        }

        companion object {
            private const val REFRESH_PROGRESS = 1
            private const val MSG_HIDE_CONTROLLER = 0
        }
    }

    /**
     * Single-method callback type of the preparedCallback field.
     */
    interface PreparedCallback {
        fun onPrepared()
    }

    companion object {
        /**
         * Settings.System key read when the window does not override brightness.
         */
        const val SCREEN_BRIGHTNESS = "screen_brightness"
        /**
         * setScreenStatus value that fixes the view in fullscreen.
         */
        private const val SCREEN_STATUS_FULL = 1
    }
}
