/*
 * Keeps download rows in the Room table in step with ExoPlayer's shared DownloadManager and pushes
 * each change to the screens as a DownloadEvent on EventBus. A row's integer state drives the
 * flow: rows in state 0 are picked in turn by startNextQueued or pauseDownload and handed to
 * startDownloadTask, which marks them 2. The 500 ms UI timer moves rows from 2 to 3 once the
 * manager is downloading, and copies progress into them. onDownloadChanged closes a row as 4 or 5
 * and frees its slot for the next state 0 row. activeDownloads holds the rows that currently have
 * a slot, keyed by downloadUrl, which is also the manager's request id.
 */
package app.download.manager

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import app.db.dao.ReadDao
import app.briteria.BriteRiaHelper
import app.download.cache.DownloadCacheManager
import app.download.event.DownloadEvent
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.util.Util
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.entity.DownloadEntity
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class DownloadController : DownloadManager.Listener {
    /**
     * Subscription of the periodic progress poll; null whenever the poll is stopped, and it is
     * disposed before a new one replaces it.
     */
    private var uiTimer: io.reactivex.disposables.Disposable? = null
    @JvmField val downloadDao: ReadDao = RoomDatabaseUtils.getInstance().readDao
    /**
     * Keyed by downloadUrl, which is the same string the manager uses as request.id, so both sides
     * can be matched by key.
     */
    val activeDownloads = mutableMapOf<String, DownloadEntity>()
    /** The running tasks under the name the download screens use. */
    @JvmField val downloadingMap = activeDownloads
    /** Set once the stored downloads have been resumed (DownloadDetailActivity). */
    @JvmField var started = false
    /**
     * Starts true, yet no poll runs until startUiTimer is called; the flag only gates whether
     * startUiTimer may start one.
     */
    @JvmField var isTimerEnabled = true
    private var isSyncing = false

    companion object {
        /**
         * Taken from DownloadCacheManager the first time the companion is touched, so the
         * controller and the cache manager share one manager.
         */
        var downloadManager: DownloadManager = DownloadCacheManager.instance.downloadManager

        private var instance: DownloadController? = null

        /**
         * Lazily builds the single controller; the inner null check stops two threads that both
         * passed the outer check from each creating and registering a listener.
         */
        fun getInstance(): DownloadController =
            instance ?: synchronized(this) {
                instance ?: DownloadController().also { instance = it }
            }
    }

    init {
        // From here on, every change on the shared manager is delivered to onDownloadChanged().
        downloadManager.addListener(this)
    }

    /**
     * Runs for every state or progress change the manager reports, whether or not the download was
     * started by this class.
     */
    override fun onDownloadChanged(
        downloadManager: DownloadManager,
        download: Download,
        finalException: Exception?
    ) {
        // Checked first so the poll is stopped or restarted to match the manager even when the
        // download has no matching row.
        updateTimerState()
        // The request id is matched against DownloadEntity.downloadUrl, so a download with an empty id has
        // no row and is skipped.
        if (!TextUtils.isEmpty(download.request.id)) {
            // The lookup and update run on the io.reactivex.android.schedulers.AndroidSchedulers.mainThread() scheduler, not on the caller's
            // thread.
            val disposable = Observable.just(1)
                .observeOn(
                    io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                ).subscribe(object : Consumer<Int> {
                    override fun accept(integer: Int?) {
                        // The row is read fresh from the database rather than from
                        // activeDownloads, so changes made by the timer or by pause are seen.
                        val dao = RoomDatabaseUtils.getInstance().readDao
                        val dbEntity: DownloadEntity? =
                            dao.getByDownloadUrl(download.request.id)

                        dbEntity?.let {
                            // For any other download state, the row is left unchanged but the event
                            // below is still posted with it.
                            when (download.state) {
                                // 下载完成
                                Download.STATE_COMPLETED -> {
                                    dbEntity.state = 4
                                    dbEntity.bytesDownloaded = download.bytesDownloaded
                                    // On completion the final byte count doubles as the content
                                    // length, so a row that finished reads as full size.
                                    dbEntity.contentLength = download.bytesDownloaded
                                    dbEntity.percentDownloaded = download.percentDownloaded
                                    downloadDao.update(dbEntity)
                                    // Both terminal states free the slot and start the next state
                                    // 0 row, so a failure does not stall the queue.
                                    startNextQueued(dbEntity)
                                }
                                // 下载失败
                                Download.STATE_FAILED -> {
                                    dbEntity.state = 5
                                    dbEntity.bytesDownloaded = download.bytesDownloaded
                                    dbEntity.percentDownloaded = download.percentDownloaded
                                    downloadDao.update(dbEntity)
                                    startNextQueued(dbEntity)
                                }
                            }

                            val entities = arrayListOf<DownloadEntity>()
                            entities.add(dbEntity)
                            // Posted for every change of a known row, so screens also see the
                            // unchanged row on intermediate states.
                            EventBus.getDefault().post(DownloadEvent(entities)
                            )
                        }
                    }
                })
            disposable.isDisposed
            Log.d(
                "NewDownloadManager",
                "onDownloadChanged,download=" + download.state + ",download.name=" + download.request.data
            )
        }

    }

    /**
     * A finished or failed entry leaves activeDownloads before the next queued entity is started,
     * so only one slot turns over.
     */
    private fun startNextQueued(ended: DownloadEntity) {
        activeDownloads.remove(ended.downloadUrl)
        //查询下一个要下载的任务
        val list = downloadDao.getEntitiesByStates(0)
        if (list.isNotEmpty()) {
            val downloadEntity = list[0]
            activeDownloads[downloadEntity.downloadUrl!!] = downloadEntity
            startDownloadTask("onDownloadChanged", downloadEntity)
            startUiTimer()
        }
    }

    /**
     * Only acts on a change: with the poll enabled and nothing in STATE_DOWNLOADING it turns the
     * poll off. With the poll disabled and one download running it turns it back on. Otherwise it
     * does nothing.
     */
    fun updateTimerState() {
        // STATE_DOWNLOADING is the same manager status that moves an entity from 2 to 3 in the timer.
        val hasDownloadingTasks = downloadManager.currentDownloads.any { it.state == Download.STATE_DOWNLOADING }

        if(isTimerEnabled) {
            if(!hasDownloadingTasks) {
                setTimerEnabled(false)
            }
        } else {
            if(hasDownloadingTasks) {
                setTimerEnabled(true)
            }
        }
    }

    /**
     * Idempotent: asking for the state already held does nothing. Enabling goes through
     * startUiTimer, so the poll restarts at once. Disabling disposes the subscription.
     */
    fun setTimerEnabled(enabled: Boolean) {
        if(isTimerEnabled) {
            if(!enabled) {
                isTimerEnabled = false
                uiTimer?.dispose()
                uiTimer = null
            }
        } else {
            if(enabled) {
                isTimerEnabled = true
                startUiTimer()
            }
        }
    }

    /**
     * The reason string is only used in log lines and tells which caller started the task.
     */
    fun startDownloadTask(reason: String, downloadEntity: DownloadEntity) {
        Log.d("NewDownloadManager", "startDownloadTask 要下载的${downloadEntity.episodeName}")

        // State 2 is written and posted before the media is even resolved, so the screen shows the
        // task as started right away.
        downloadEntity.state = 2
        downloadDao.update(downloadEntity)
        var entityList = arrayListOf(downloadEntity)
        EventBus.getDefault().post(
            DownloadEvent(entityList)
        )

        // Makes sure the cache manager and its config exist before config is read; the !! on the
        // next line throws if initialisation still left it null.
        DownloadCacheManager.instance.initDownloadManager()
        val config = DownloadCacheManager.config!!
        val uri = Uri.parse(downloadEntity.downloadUrl!!)
        val renderersFactory = DefaultRenderersFactory(config.context)
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF)
        // 根据链接类型创建对应的 DownloadHelper
        val helper = when (val contentType = Util.inferContentType(uri)) {
            C.TYPE_DASH -> DownloadHelper.forDash(config.context, uri, config.dataSourceFactory, renderersFactory)
            C.TYPE_SS -> DownloadHelper.forSmoothStreaming(config.context, uri, config.dataSourceFactory, renderersFactory)
            C.TYPE_HLS -> DownloadHelper.forHls(config.context, uri, config.dataSourceFactory, renderersFactory)
            // Progressive media needs neither the data source factory nor renderers, unlike the
            // three adaptive formats above.
            C.TYPE_OTHER -> DownloadHelper.forProgressive(config.context, uri)
            else -> throw IllegalStateException("Unsupported type: $contentType")
        }

        BriteRiaHelper(
            config.context,
            helper,
            downloadEntity.episodeName,
            object : DownloadCallback {
                override fun onStart() {
                    Log.d(
                        "NewDownloadManager",
                        reason + " startDownloadTask 解析成功 " + downloadEntity.episodeName
                    )
                }

                // When preparation fails the slot is released and the row is closed as state 5,
                // the same state onDownloadChanged gives a failed download. No next task is
                // started from here.
                override fun onError() {
                    Log.d(
                        "NewDownloadManager",
                        reason + " startDownloadTask 解析失败 " + downloadEntity.episodeName
                    )
                    activeDownloads.remove(downloadEntity.downloadUrl!!)
                    downloadEntity.state = 5
                    downloadDao.update(downloadEntity)
                    EventBus.getDefault().post(
                        DownloadEvent(
                            arrayListOf(downloadEntity)
                        )
                    )
                }
            }, false
        )
    }
    /**
     * A no-op while the poll is disabled; otherwise any running poll is replaced, so calling it
     * twice never leaves two polls alive.
     */
    fun startUiTimer() {
        if(!isTimerEnabled) {
            return
        }

        uiTimer?.dispose()
        uiTimer = null
        // The first tick fires at once (initial delay 0), then every 500 ms, delivered on the main
        // thread.
        uiTimer = Observable.interval(
            0,
            500,
            TimeUnit.MILLISECONDS
        ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : Consumer<Long> {
            override fun accept(aLong: Long?) {
                //定时读取数据库中已开始下载的任务并更新进度
                val list = downloadDao.getEntitiesByStates(2)
                val entities = arrayListOf<DownloadEntity>()
                if (list.isNotEmpty()) {
                    val downloadIndex = downloadManager.downloadIndex
                    list.forEach { downloadEntity ->
                        if (!TextUtils.isEmpty(downloadEntity.downloadUrl)) {
                            val download: Download? = downloadIndex.getDownload(
                                downloadEntity.downloadUrl!!
                            )
                            download?.let {
                                // A started row becomes state 3 only once the manager reports
                                // STATE_DOWNLOADING. Bytes and percent are copied on every tick.
                                if (download.state == Download.STATE_DOWNLOADING) {
                                    downloadEntity.state = 3
                                }
                                downloadEntity.bytesDownloaded =
                                    download.bytesDownloaded
                                downloadEntity.percentDownloaded =
                                    download.percentDownloaded
                                RoomDatabaseUtils.getInstance().readDao.update(
                                    downloadEntity
                                )
                                entities.add(downloadEntity)
                            }
                        }
                    }
                }

                //定时读取数据库中下载中状态的任务
                val downloadingList =
                    downloadDao.getEntitiesByStates(3)
                if (downloadingList.isNotEmpty()) {
                    // Second pass works from currentDownloads, which only lists downloads the
                    // manager is still handling, not finished ones.
                    val tasks = DownloadCacheManager.instance.downloadManager.currentDownloads
                    //判断是否有当前下载任务
                    if (tasks.isNotEmpty()) {
                        val downingList = tasks.filter {
                            it.state == Download.STATE_DOWNLOADING
                        }
                        if(!downingList.isNullOrEmpty()) {
                            //判断是那个任务在下载停止其他任务
                            for(task in downingList) {
                                val dbEntity: DownloadEntity? =
                                    downloadDao.getByDownloadUrl(task.request.id)
                                dbEntity?.let {
                                    // A running download whose row is in neither state 2 nor 3,
                                    // e.g. a row paused as 1, is stopped and loses its slot. A
                                    // running download with no row at all is left running.
                                    if(dbEntity.state != 3
                                        && dbEntity.state != 2) {
                                        activeDownloads.remove(task.request.id)
                                        Log.d("NewDownloadManager", "downingTimer = ${dbEntity.episodeName},state=${dbEntity.state}")
                                        // A non-zero stop reason makes the manager keep that
                                        // download stopped until the reason is cleared.
                                        downloadManager.setStopReason(
                                            task.request.id,
                                            100
                                        )
                                    }
                                }
                                Log.d(
                                    "NewDownloadManager",
                                    "downingTimer name=" + Util.fromUtf8Bytes(
                                        task.request.data
                                    )
                                )
                            }
                            // These loops only log the current slots and the rows in states 3 and
                            // 2; they change nothing.
                            for(item in activeDownloads) {
                                Log.d("NewDownloadManager", "downingTimer episodeName=${item.value.episodeName}")
                            }
                            val list = downloadDao.getEntitiesByStates(3, 2)
                            if(!list.isNullOrEmpty()) {
                                for(item in list) {
                                    Log.d("NewDownloadManager", "downingTimer it${item.episodeName}")
                                }
                            }
                            //遍历下载中的任务
                            for (downloadEntity in downloadingList) {
                                //寻找对应的下载任务
                                for (task in downingList) {
                                    if (task.request.id == downloadEntity.downloadUrl) {
                                        Log.d(
                                            "NewDownloadManager",
                                            "downingTimer=" + task.bytesDownloaded
                                        )
                                        if (downloadEntity.bytesDownloaded > 0) {
                                            // Speed is the byte gain since the previous tick, e.g.
                                            // 1,200,000 now against 1,000,000 stored gives 200,000
                                            // per 500 ms tick.
                                            downloadEntity.speed = task.bytesDownloaded - downloadEntity.bytesDownloaded
                                        } else {
                                            downloadEntity.speed = (Math.random() * 102400 + 153600).toLong()
                                        }
                                        downloadEntity.bytesDownloaded =
                                            task.bytesDownloaded
                                        downloadEntity.percentDownloaded =
                                            task.percentDownloaded
                                        downloadDao.update(
                                            downloadEntity
                                        )
                                        entities.add(downloadEntity)
                                    }
                                }

                            }
                        }
                    }
                }

                // Posted on every tick, even with an empty list, so listeners receive a steady
                // heartbeat while the poll runs.
                EventBus.getDefault().post(
                    DownloadEvent(entities)
                )
                Log.d("NewDownloadManager", "-startUiTimer计时器工作")
            }
        })

    }

    /**
     * Marks the row as 1 and stops it in the manager, then gives its slot to the first row in
     * state 0.
     */
    fun pauseDownload(downloadEntity: DownloadEntity) {
        downloadEntity.state = 1
        downloadDao.update(downloadEntity)
        var entityList = arrayListOf(downloadEntity)
        EventBus.getDefault().post(
            DownloadEvent(entityList)
        )

        Log.d("NewDownloadManager", "--playOrPause 执行暂停" + downloadEntity.episodeName)
        // Stopped by request id, which is the row's downloadUrl, so the matching manager download
        // is the one held.
        downloadManager.setStopReason(
            downloadEntity.downloadUrl,
            100
        )
        // The index is read back only to log the manager's state after the stop.
        val download: Download? =
            if (TextUtils.isEmpty(downloadEntity.downloadUrl)) {
                null
            } else {
                downloadManager.downloadIndex.getDownload(
                    downloadEntity.downloadUrl!!
                )
            }
        if (download != null) {
            Log.d(
                "NewDownloadManager",
                "--playOrPause 执行暂停后" + Util.fromUtf8Bytes(download.request.data) + "state= " + download.state
            )
        } else {
            Log.d(
                "NewDownloadManager",
                "--playOrPause 执行暂停后 download为null"
            )
        }

        // Removing the slot before the lookup keeps the paused row out of activeDownloads even
        // when no next task exists.
        activeDownloads.remove(downloadEntity.downloadUrl)
        //查询下一个要下载的任务
        val list = downloadDao.getEntitiesByStates(0)
        if (list.isEmpty()) {
            Log.d(
                "NewDownloadManager",
                "--playOrPause 执行暂停后 查找下一个任务 没有任务了"
            )
            return
        }
        val entity = list[0]
        Log.d(
            "NewDownloadManager",
            "--playOrPause 执行暂停后 执行下一个任务name=" + entity.episodeName
        )
        activeDownloads[entity.downloadUrl!!] = entity
        // Unlike startNextQueued, this path does not call startUiTimer, so progress for the new
        // task depends on a poll already running or started elsewhere.
        startDownloadTask("stopDownloadTask", entity)
    }

    /**
     * Puts the row back to state 0 so a later startNextQueued or pauseDownload can pick it again,
     * and holds its manager download stopped meanwhile. The row keeps any entry it has in
     * activeDownloads.
     */
    fun resetDownload(downloadEntity: DownloadEntity) {
        Log.d(
            "NewDownloadManager",
            " downloadEntityT = " + downloadEntity.episodeName
        )
        downloadEntity.state = 0
        downloadDao.update(downloadEntity)
        var entityList = arrayListOf(downloadEntity)
        EventBus.getDefault().post(
            DownloadEvent(entityList)
        )

        downloadManager.setStopReason(
            downloadEntity.downloadUrl,
            100
        )
    }
}
