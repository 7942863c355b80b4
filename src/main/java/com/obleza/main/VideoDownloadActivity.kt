/*
 * Lists a video's episodes for download, lets the user switch play source, and queues tapped
 * episodes as download records. onCreate reads the video id, registers for EventBus download
 * events and has VideoDetailPresenter load details through VideoDownloadObserver. The shared state
 * (playInfos, selectedIndex, episodeBeans) is built by bindEpisodes and updated by
 * refreshDownloadStates and onDownloadEvent. A tap goes through DownloadItemListener, which checks
 * permission, network, URL and storage path before addDownloadTask inserts a DownloadEntity and
 * starts it if fewer than three tasks run. freeSpace is computed from the disk when it is zero,
 * then lowered by each task's estimated size.
 */
package com.obleza.main

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Environment
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.orhanobut.logger.Logger
import com.obleza.common.base.BaseApplication
import com.obleza.common.widget.LoadingView
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.entity.DownloadEntity
import com.obleza.db.entity.PlayInfoResponse
import com.obleza.db.entity.VideoDetailModel
import com.obleza.main.model.VideoPlayBean
import com.obleza.main.model.VideoPlayBean.VideoUrlInfo
import com.obleza.main.present.VideoDetailPresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.ArrayList
import app.util.CommonUtils
import app.download.event.DownloadEvent
import app.download.manager.DownloadController
import app.download.manager.DownloadQueueManager
import app.download.manager.NewDownloadManager
import app.download.prefs.DownloadPathStore
import app.ui.base.BaseActivity
import app.ui.base.OnNoDoubleClickListener
import app.ui.dialog.CommonDialog
import app.ui.dialog.LoadingDialog
import app.util.FileUtils
import app.util.ToastHolder
import app.util.getActivity
import app.main.ui.DownloadDialogDismissListener
import app.main.ui.DownloadQualitySelectListener
import app.main.ui.LayoutRes
import app.main.ui.RomSizeConsumer
import app.main.ui.StringRes
import app.main.ui.VideoDownloadCloseListener
import app.main.ui.VideoDownloadObserver
import app.main.ui.VideoDownloadSettingsListener
import app.main.ui.VideoDownloadStoreSpaceSource
import app.main.ui.ViewIds
import app.home.tab.NoOpAction
import app.ui.adapter.VideoDownloadAdapter
import app.video.callback.BooleanCallback
import app.video.ui.VideoQualityDialog
import app.login.RewardAdDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Reachable through ARouter at this path; clicks reach onClick, which hands the view to
 * CommonUtils.dispatchClick.
 */
@Route(path = "/dl_activity/video_download")
class VideoDownloadActivity : BaseActivity(), OnNoDoubleClickListener {

    /**
     * Index into playInfos of the current play source, read by getCurrentVideoId, bindEpisodes and
     * refreshDownloadStates.
     */
    @JvmField var selectedIndex = 0

    /**
     * Bytes shown as left for downloads; zero makes updateStorageSpace recompute it from the disk
     * before subtracting.
     */
    @JvmField var freeSpace = 0L

    /**
     * Play sources of the video; null before loading, and an empty list makes
     * refreshDownloadStates skip its work.
     */
    @JvmField var playInfos: ArrayList<PlayInfoResponse>? = null

    /**
     * The storage-space query started in onResume; disposed before each new one and again in
     * onDestroy.
     */
    var subscription: Disposable? = null

    /**
     * Set to true only by the second callback of the ad shown in loadDownloadDetail.
     */
    var isDialogDismissed = false

    /**
     * Dismissed by that same ad callback.
     */
    @JvmField var downloadDialog: RewardAdDialog? = null
    var presenter: VideoDetailPresenter? = null
    /**
     * Passed to each new VideoDownloadAdapter in bindEpisodes, so a change takes effect only at
     * the next bind.
     */
    @JvmField var isEditMode = false

    /**
     * One bean per episode of the selected source; a bean's list index matches
     * DownloadEntity.episodeIndex.
     */
    var episodeBeans = ArrayList<VideoPlayBean>()
    var episodeAdapter: VideoDownloadAdapter? = null
    @JvmField var videoDetail: VideoDetailModel? = null
    /**
     * Built on the first quality tap and then reused, so its entries reflect playInfos at that
     * moment.
     */
    @JvmField var qualityDialog: VideoQualityDialog? = null
    /**
     * Taken from the intent extra; 0 or less stops onCreate at the notice dialog.
     */
    var videoId = 0L

    /**
     * Disposed in onDestroy together with subscription.
     */
    var disposables = CompositeDisposable()

    /**
     * 已缓存文件数量
     */
    var cachedCount = 0

    /** The open notice dialog (a missing id, the mobile-network question, a service error). */
    var alertDialog: CommonDialog? = null

    /** The views the screen's observers and listeners look up. */
    fun findViewCached(id: Int): View? = findViewById(id)

    companion object {
        // Gives outside listeners the notice dialog that is currently open.
        @JvmStatic
        fun getAlertDialog(activity: VideoDownloadActivity) = activity.alertDialog

        /** The rewarded dialog's confirm: show the ad that opens the downloads. */
        @JvmStatic
        fun handleDownloadClick(activity: VideoDownloadActivity) = activity.loadDownloadDetail()
    }

    /**
     * 本地存储路径可用
     */
    fun isStoragePathReady(): Boolean {
        // Both checks must pass: a non-empty stored path, and a directory or file that still
        // exists there.
        val path = DownloadPathStore.getInstance().downloadPath
        if (TextUtils.isEmpty(path)) {
            return false
        }

        // 存储路径已不存在
        if (!File(DownloadPathStore.getInstance().downloadPath).exists()) {
            return false
        }
        return true
    }

    /**
     * 设置字符串的颜色
     */
    fun highlightText(source: String, start: Int, end: Int): SpannableString {
        val matcherSpannable = SpannableString(source)
        // A reversed range returns the text with no span rather than calling setSpan.
        if (start > end) {
            return matcherSpannable
        }
        val orangeColor = ForegroundColorSpan(Color.parseColor("#FF6D2F"))
        // INCLUSIVE_EXCLUSIVE means text inserted at start would take the color, while text added
        // at end would not.
        matcherSpannable.setSpan(
            orangeColor,
            start,
            end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return matcherSpannable
    }

    override fun onClick(v: View?) {
        CommonUtils.dispatchClick(this, v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_video_download)
        // A missing extra reads as 0, which the check below treats as invalid.
        videoId = intent.getLongExtra("videoId", 0)
        if (videoId <= 0) {
            // Returns before the presenter exists and before EventBus registration, so nothing
            // loads and only the back action remains.
            alertDialog = showDialog(
                this,
                getString(StringRes.dl_dialog_tip),
                getString(StringRes.dl_dialog_videoId_null),
                getString(StringRes.dl_dialog_back),
                VideoDownloadCloseListener(this),
                null,
                null
            )
            return
        }
        presenter = VideoDetailPresenter(videoId)
        // The presenter is registered as a lifecycle observer so it receives this activity's
        // lifecycle events.
        lifecycle.addObserver(presenter!!)
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        findViewById<LoadingView>(ViewIds.loadingView).showLoading()
        // The loading view is shown first; VideoDownloadObserver receives the presenter's result.
        presenter?.loadVideoDetail(VideoDownloadObserver(this))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so episode states match the database after changes made on other
        // screens.
        refreshDownloadStates()
        // Any earlier query is disposed so only one storage-space stream is live.
        if (subscription != null) {
            subscription!!.dispose()
            subscription = null
        }
        // VideoDownloadStoreSpaceSource runs on an IO thread and RomSizeConsumer receives its
        // result on the main thread.
        subscription = Observable.create(VideoDownloadStoreSpaceSource<Any>(this))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RomSizeConsumer<Any>(this))
        // The queue is marked active only while this screen is resumed; onPause clears it.
        DownloadQueueManager.getInstance().setDownloadActive(true)
    }

    override fun onPause() {
        super.onPause()
        DownloadQueueManager.getInstance().setDownloadActive(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        subscription?.dispose()
        EventBus.getDefault().unregister(this)
    }

    override fun onStop() {
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadEvent(event: DownloadEvent) {
        // Keeps only entities for this video whose sourceWebUrl equals the current source id as
        // text, the value addDownloadTask stores.
        val filter = event.entities.filter { it.videoId.toLong() == videoId && it.sourceWebUrl == this.getCurrentVideoId().toString() }
        if (filter.isEmpty()) {
            return
        }

        // Each episode is matched against each entity by index; only a real state change triggers
        // a per-item redraw.
        episodeBeans.forEachIndexed { idx, bean ->
            filter.forEach { downloadEntity ->
                if (downloadEntity.episodeIndex == idx) {
                    if (downloadEntity.state != bean.state) {
                        bean.state = downloadEntity.state
                        episodeAdapter?.notifyItemChanged(idx)
                    }
                }
            }
        }
    }

    override fun onNoDoubleClick(v: View?) {
        // Views are compared by identity with the ones looked up from the layout.
        if (v == findViewById<LinearLayout>(ViewIds.linear_quality)) {
            if (qualityDialog == null) {
                // One entry per play info, carrying its id and a fixed height of 720.
                qualityDialog = VideoQualityDialog(this, 0, 2).apply {
                    val list = ArrayList<VideoUrlInfo>()
                    playInfos?.forEach {
                        list.add(VideoUrlInfo().apply {
                            id = it.id
                            height = 720
                        })
                    }
                    videoUrls = list
                    // The listener receives the same list the dialog shows, so positions line up.
                    itemClickListener = DownloadQualitySelectListener(this@VideoDownloadActivity, list)
                }
            }
            qualityDialog?.show()
        } else if (v == findViewById<LinearLayout>(ViewIds.linearToDownload)) {
            // The other button opens the download detail route.
            ARouter.getInstance().build("/dl_activity/download_detail").navigation()
        }
    }

    /**
     * 获取当前选中的播放源id
     */
    fun getCurrentVideoId(): Int {
        // Yields 0 while playInfos is null.
        return playInfos?.get(selectedIndex)?.id ?: 0
    }

    /**
     * Called through handleDownloadClick; shows a loading dialog, then asks the presenter to show
     * an ad with two callbacks and a no-op third action.
     */
    fun loadDownloadDetail() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this, 0, 2)
            loadingDialog?.show()
        }
        // By now the dialog exists, so this only re-shows one created earlier and later hidden.
        if (loadingDialog == null || !loadingDialog!!.isShowing) {
            loadingDialog?.show()
        }
        presenter?.showAd(
            this,
            1100000005L,
            1100000006L,
            {
                // Each callback touches dialogs only while the activity is neither finishing nor
                // destroyed.
                if (!isFinishing && !isDestroyed) {
                    loadingDialog?.dismiss()
                }
            },
            {
                if (!isFinishing && !isDestroyed) {
                    isDialogDismissed = true
                    downloadDialog?.dismiss()
                    loadingDialog?.dismiss()
                }
            },
            NoOpAction.INSTANCE
        )
    }

    /**
     * 更新已缓存文件数量
     */
    fun updateSelectCount() {
        val fullText = String.format(getString(StringRes.tv_cache_file), cachedCount)
        // Highlights from the seventh character to the end, an offset that relies on the formatted
        // string's fixed prefix.
        findViewById<TextView>(ViewIds.tvSelectCount).text =
            highlightText(fullText, 6, fullText.length)
    }

    fun updateStorageSpace(byteSize: Long) {
        if (!isStoragePathReady()) return
        // Example: 5,000,000,000 bytes free on disk and 1,000,000,000 unfinished gives
        // 4,000,000,000; adding a 300,000,000 task then leaves 3,700,000,000.
        if (freeSpace == 0L) {
            freeSpace = FileUtils.getAvailableBytes(
                File(DownloadPathStore.getInstance().downloadPath)
            )
            val totalUnfinishedSize =
                RoomDatabaseUtils.getInstance().downloadDao().getTotalUnfinishedSize() ?: 0L
            Logger.e("未完成的下载所占空间 -> $totalUnfinishedSize")
            freeSpace -= totalUnfinishedSize
        }
        freeSpace -= byteSize
        // Clamped at zero, which also makes the next call recompute from the disk.
        freeSpace = freeSpace.coerceAtLeast(0)
        val fullText = String.format(
            getString(StringRes.tv_download_store_space),
            CommonUtils.powerSize(freeSpace)
        )
        findViewById<TextView>(ViewIds.tvRomSize).text =
            highlightText(fullText, fullText.length - 6, fullText.length)
    }

    fun bindEpisodes() {
        val currentDetail = playInfos?.get(selectedIndex)
        if (currentDetail != null) {
            // The list is rebuilt in place, so its indices follow the selected source's episode
            // order.
            episodeBeans.clear()
            val episodes = currentDetail.episodes
            episodes?.forEach {
                val bean = VideoPlayBean()
                bean.url = it.url
                bean.id = currentDetail.id
                // Every bean built here is marked m3u8 and carries the source id and the video's
                // picture.
                bean.isM3u8 = true
                bean.title = it.title
                bean.imageUrl = videoDetail?.pic
                episodeBeans.add(bean)
            }
            // A fresh adapter is made on each bind and wired to DownloadItemListener.
            episodeAdapter = VideoDownloadAdapter(isEditMode, episodeBeans)
            episodeAdapter?.listener = DownloadItemListener()
            val recyclerEpisode = findViewById<RecyclerView>(ViewIds.recyclerEpisode)
            recyclerEpisode.adapter = episodeAdapter
            // Source id 14 gets the youtube_text label; any other id gets quality_3.
            findViewById<TextView>(ViewIds.tvVideoQuality).text = if (currentDetail.id == 14) {
                getString(StringRes.youtube_text)
            } else getString(StringRes.quality_3)
            findViewById<LinearLayout>(ViewIds.linear_quality).visibility = View.VISIBLE
            findViewById<RelativeLayout>(ViewIds.rootSelect).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.tvVideoQuality).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.tvVideoQualityTitle).visibility = View.VISIBLE
            // Shows a 1-based source number, so selectedIndex 0 displays as 1.
            findViewById<TextView>(ViewIds.tvVideoQualityTitle).text = String.format(
                getString(StringRes.tv_current_quality),
                selectedIndex + 1
            )
            // States are refreshed after binding so the new beans show their download progress.
            refreshDownloadStates()
        }
    }

    fun showServiceErrorDialog() {
        // Retry dismisses the dialog, shows loading and reloads details after 1000 ms; cancel only
        // dismisses it.
        alertDialog = showDialog(
            this,
            getString(StringRes.dl_dialog_tip),
            getString(StringRes.service_faild),
            getString(StringRes.dl_dialog_retry),
            View.OnClickListener {
                alertDialog?.dismiss()
                alertDialog = null
                findViewById<LoadingView>(ViewIds.loadingView).showLoading()
                findViewById<LoadingView>(ViewIds.loadingView).postDelayed({
                    presenter?.loadVideoDetail(VideoDownloadObserver(this@VideoDownloadActivity))
                }, 1000)
            },
            getString(StringRes.dl_dialog_cancel),
            View.OnClickListener {
                alertDialog?.dismiss()
                alertDialog = null
            }
        )
    }

    fun refreshDownloadStates() {
        // A null playInfos does not stop here; it continues with an empty source key.
        if (playInfos != null && playInfos!!.isEmpty()) {
            Logger.d("getAlbumDownloads 初始化未完成,无法判定当前是show哪个界面,不执行逻辑")
            return
        }

        // getOrNull turns an out-of-range index into the empty key instead of throwing.
        val sourceWebUrl = playInfos?.getOrNull(selectedIndex)?.id?.toString() ?: ""
        val parseId = videoId.toInt()
        val downloadedList =
            RoomDatabaseUtils.getInstance().downloadDao().queryListByWebUrl(sourceWebUrl, parseId)
        // The cached count is the number of database rows for this video and source.
        cachedCount = downloadedList.size
        updateSelectCount()
        val updateList = ArrayList<DownloadEntity>()
        episodeBeans.forEach {
            // All beans are reset to -1 first, so episodes with no row show as not downloaded.
            it.state = -1
        }
        if (downloadedList.isEmpty()) {
            episodeAdapter?.notifyDataSetChanged()
            return
        }
        // For each episode the last matching row wins; rows for index 2 with states 1 then 3 leave
        // bean 2 at 3.
        episodeBeans.forEachIndexed { idx, data ->
            updateList.clear()
            downloadedList.forEach {
                if (it.episodeIndex == idx) {
                    updateList.add(it)
                }
            }
            updateList.forEach {
                data.state = it.state
            }
        }
        episodeAdapter?.notifyDataSetChanged()
    }

    /**
     * 创建提示弹窗，宿主页面可用时显示并返回，否则返回null
     */
    private fun showDialog(
        context: Context,
        title: String?,
        msg: String,
        positiveText: String?,
        positiveListener: View.OnClickListener?,
        negativeText: String?,
        negativeListener: View.OnClickListener?
    ): CommonDialog? {
        // The dialog is filled in either way, but shown and returned only when the host activity
        // exists and is not finishing; otherwise callers get null.
        val dialog = CommonDialog(context, 0, 2)
        dialog.setContent(title, msg, positiveText, positiveListener, negativeText, negativeListener)
        val host = getActivity(context)
        if (host != null && !host.isFinishing) {
            dialog.show()
            return dialog
        }
        return null
    }

    /**
     * 复用同一个Toast显示消息
     */
    private fun showToast(context: Context?, message: String) {
        if (context == null) {
            return
        }
        try {
            // A single shared Toast is reused and built on the application context, so a new
            // message replaces the shown one.
            if (ToastHolder.toast == null) {
                ToastHolder.toast = Toast.makeText(context.applicationContext, message, Toast.LENGTH_LONG)
            } else {
                ToastHolder.toast?.setText(message)
            }
            ToastHolder.toast?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 点击视频item选集监听
     */
    inner class DownloadItemListener : VideoDownloadAdapter.VideoItemClickListener {
        override fun onVideoSelected(position: Int, videoPlayBean: VideoPlayBean) {
            // Either permission being denied counts as lacking access.
            val permissions = arrayOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
            var lacksPermission = false
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(this@VideoDownloadActivity, permission) == PackageManager.PERMISSION_DENIED) {
                    lacksPermission = true
                    break
                }
            }
            // 缺少读写权限且外部存储可用时才申请权限
            var needRequest = false
            // A request is made only when storage is mounted or non-removable and its directory
            // exists or can be created; otherwise the download starts directly.
            if (lacksPermission) {
                var storageAvailable = false
                if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
                    || !Environment.isExternalStorageRemovable()
                ) {
                    val storageDirectory = Environment.getExternalStorageDirectory()
                    if (storageDirectory != null) {
                        storageAvailable = if (storageDirectory.exists()) true else storageDirectory.mkdirs()
                    }
                }
                if (storageAvailable) {
                    needRequest = true
                }
            }
            if (needRequest) {
                // A denied request shows a toast and does not start the download.
                CommonUtils.checkStoragePermission(this@VideoDownloadActivity, object : BooleanCallback {
                    override fun onResult(result: Boolean) {
                        if (result) {
                            startDownload(videoPlayBean, position)
                        } else {
                            showToast(this@VideoDownloadActivity, getString(StringRes.alert_allow_sd_permission))
                        }
                    }
                })
            } else {
                startDownload(videoPlayBean, position)
            }
        }

        private fun startDownload(videoPlayBean: VideoPlayBean, position: Int) {
            // Without a connected active network the tap ends with a toast.
            val connectivityManager = BaseApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (!(networkInfo != null && networkInfo.isConnected)) {
                showToast(
                    this@VideoDownloadActivity,
                    BaseApplication.getContext().resources.getString(StringRes.error_net)
                )
                return
            }
            // Beans from bindEpisodes are always m3u8, so this rejects only beans built elsewhere.
            if (!videoPlayBean.isM3u8) {
                Logger.d("doDownloadM3u8 要下载的不是M3u8的视频！！！")
                showToast(this@VideoDownloadActivity, getString(StringRes.alert_video_canont_dl))
                return
            }
            if (TextUtils.isEmpty(videoPlayBean.url)) {
                showToast(this@VideoDownloadActivity, getString(StringRes.alert_video_canont_dl))
                return
            }
            //存储路径
            if (!isStoragePathReady()) {
                showToast(this@VideoDownloadActivity, getString(StringRes.local_storage_error))
                return
            }
            // The network is looked up again to tell whether it is a mobile connection.
            val mobileManager = BaseApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val mobileInfo = mobileManager?.activeNetworkInfo
            val isMobileNet = mobileInfo != null && mobileInfo.isConnected &&
                    mobileInfo.type == ConnectivityManager.TYPE_MOBILE
            if (isMobileNet) {
                // When the stored setting allows it, mobile downloads start without asking.
                if (DownloadPathStore.getInstance().isNetPlay) {
                    addDownloadTask(this@VideoDownloadActivity, videoPlayBean.url!!, videoPlayBean.title, position)
                } else {
                    // An open notice dialog is re-shown instead of stacking a new one; the new one
                    // offers settings or cancel.
                    if (null == alertDialog) {
                        if (!isFinishing) {
                            alertDialog = showDialog(
                                this@VideoDownloadActivity,
                                BaseApplication.getContext().resources.getString(StringRes.dl_dialog_tip),
                                BaseApplication.getContext().resources.getString(StringRes.phone_download_tips),
                                BaseApplication.getContext().resources.getString(StringRes.forward),
                                VideoDownloadSettingsListener(this@VideoDownloadActivity),
                                BaseApplication.getContext().resources.getString(StringRes.btn_cancel),
                                DownloadDialogDismissListener(this@VideoDownloadActivity)
                            )
                        }
                    } else {
                        if (!isFinishing) {
                            alertDialog?.show()
                        }
                    }
                }
            } else {
                // Non-mobile connections add the task directly.
                addDownloadTask(this@VideoDownloadActivity, videoPlayBean.url!!, videoPlayBean.title, position)
            }
        }
    }

    /**
     * 添加到下载数据库
     * 激活下载
     */
    private fun addDownloadTask(activity: VideoDownloadActivity, url: String, title: String?, position: Int) {
        // An empty title falls back to the position, so a null title at position 4 gives "4";
        // names are cut to 200 characters.
        var name = if (title.isNullOrEmpty()) "$position" else title
        if (name.length > 200) {
            name = name.substring(0, 200)
        }
        // A URL already in the database returns silently, with no toast.
        val bean = RoomDatabaseUtils.getInstance().downloadDao().getByDownloadUrl(url)
        if (bean != null) {
            Logger.d("任务已经添加,downloadName=" + bean.episodeName)
            return
        }
        // 预估大小：270MB 到 370MB 之间的随机值
        val downloadSize = (Math.random() * 104857600 + 283115520).toLong()
        // A task is refused when the estimate is at least freeSpace, so a freeSpace of 0 refuses
        // every task.
        if (activity.freeSpace - downloadSize <= 0) {
            showToast(activity, activity.getString(StringRes.dl_left_no_store))
            return
        }
        // Guards the bean lookup below against positions outside the episode list.
        if (position >= activity.episodeBeans.size) {
            showToast(activity, activity.getString(StringRes.alert_video_canont_dl))
            return
        }
        // The episode shows state 0 and the space and count update before the row is inserted.
        activity.episodeBeans[position].state = 0
        activity.episodeAdapter?.notifyItemChanged(position)
        activity.updateStorageSpace(downloadSize)
        activity.cachedCount++
        activity.updateSelectCount()
        val downloadPath = DownloadPathStore.getInstance().downloadPath
        val downloadBean = DownloadEntity()
        downloadBean.filePath = downloadPath
        downloadBean.downloadUrl = url
        downloadBean.episodeName = name
        downloadBean.videoName = activity.videoDetail?.name
        downloadBean.contentLength = downloadSize
        downloadBean.episodeIndex = position
        downloadBean.category = activity.videoDetail?.category ?: 0
        downloadBean.videoId = activity.videoId.toInt()
        // The current source id as text, the key onDownloadEvent and refreshDownloadStates match
        // on.
        downloadBean.sourceWebUrl = activity.getCurrentVideoId().toString()
        downloadBean.image = activity.videoDetail?.pic
        downloadBean.albumImage = activity.videoDetail?.pic
        DownloadController.getInstance()
        // The stored setting picks which manager receives the task; both paths insert the row the
        // same way.
        if (DownloadPathStore.getInstance().useNewDownloader()) {
            val manager = NewDownloadManager.getInstance()
            // The insert and the running-task count check happen under the manager's lock, keeping
            // them together against other code locking the same manager.
            synchronized(manager) {
                RoomDatabaseUtils.getInstance().downloadDao().insert(downloadBean)
                // 执行中的任务少于3个时立即加入
                if (manager.downloadingTasks.size < 3) {
                    manager.downloadingTasks[downloadBean.downloadUrl!!] = downloadBean
                    manager.startDownloadTask("insetTask", downloadBean)
                    manager.startUiTimer()
                }
            }
            // Returns so the other manager never also receives this task.
            return
        }
        val queueManager = DownloadController.getInstance()
        // Same steps on the other manager: insert, then start only when fewer than three are
        // active.
        synchronized(queueManager) {
            RoomDatabaseUtils.getInstance().downloadDao().insert(downloadBean)
            // 执行中的任务少于3个时立即加入
            if (queueManager.activeDownloads.size < 3) {
                queueManager.activeDownloads[downloadBean.downloadUrl!!] = downloadBean
                queueManager.startDownloadTask("insetTask", downloadBean)
                queueManager.startUiTimer()
            }
        }
    }
}
