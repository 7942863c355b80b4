package app.download.manager

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import app.db.dao.ReadDao
import app.briteria.BriteRiaHelper
import app.download.cache.DownloadCacheManager
import app.download.event.DownloadEvent
import com.google.android.exoplayer2.offline.DownloadHelper
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.entity.DownloadEntity
import n.f.b.b.a0
import n.f.b.b.g1.o_2
import n.f.b.b.g1.q_2
import n.f.b.b.n1.g0
import q.a.l_2
import q.a.z.f
import java.util.concurrent.TimeUnit

/**
 * Single listener on the shared download manager. Entity states used here: 0 queued, 1 paused, 2
 * started, 3 downloading, 4 complete, 5 failed. The 500 ms timer keeps states 2 and 3 in step with
 * the manager.
 */
class DownloadController : q_2.d {
    private var uiTimer: q.a.y.b? = null
    private val downloadDao: ReadDao = RoomDatabaseUtils.getDatabase().downloadDao
    private val activeDownloads = mutableMapOf<String, DownloadEntity>()
    /**
     * Starts true, but no timer runs until startUiTimer is called.
     */
    private var isTimerEnabled = true
    private var isSyncing = false

    companion object {
        var downloadManager: q_2 = DownloadCacheManager.instance.downloadManager

        private var instance: DownloadController? = null

        /**
         * Creates the instance only once, because init registers the listener and a second
         * instance would register it again.
         */
        fun getInstance(): DownloadController =
            instance ?: synchronized(this) {
                instance ?: DownloadController().also { instance = it }
            }
    }

    init {
        // From here on, every change on the shared manager is delivered to b().
        downloadManager.e.add(this)
    }

    override fun b(
        downloadManager: q_2,
        download: o_2
    ) {
        updateTimerState()
        // a_4 is matched against DownloadEntity.downloadUrl, so a download with an empty a_4 has
        // no row and is skipped.
        if (!TextUtils.isEmpty(download.a.a_4)) {
            // The lookup and update run on the q.a.x.a.a.a() scheduler, not on the caller's
            // thread.
            val disposable = l_2.just(1)
                .observeOn(
                    q.a.x.a.a.a()
                ).subscribe(object : f<Int> {
                    override fun accept(integer: Int?) {
                        val dao = RoomDatabaseUtils.getDatabase().downloadDao
                        val dbEntity: DownloadEntity? =
                            dao.getByDownloadUrl(download.a.a_4)

                        // If no row matches, nothing is written and no event is posted.
                        dbEntity?.let {
                            // For any other value of b, the row is left unchanged but the event
                            // below is still posted with it.
                            when (download.b) {
                                // 下载完成
                                3 -> {
                                    dbEntity.state = 4
                                    dbEntity.bytesDownloaded = download.h.a
                                    dbEntity.contentLength = download.h.a
                                    dbEntity.percentDownloaded = download.h.b
                                    downloadDao.update(dbEntity)
                                    // The finished entry leaves activeDownloads before the next
                                    // queued entity is started, so only one slot turns over.
                                    activeDownloads.remove(dbEntity.downloadUrl)
                                    //查询下一个要下载的任务
                                    val list =
                                        downloadDao.getEntitiesByStates(
                                            0
                                        )
                                    if (list.isNotEmpty()) {
                                        // Takes the first state-0 row in the order the DAO returns
                                        // them.
                                        val downloadEntity = list[0]
                                        activeDownloads[downloadEntity.downloadUrl!!] = downloadEntity
                                        startDownloadTask("onDownloadChanged", downloadEntity)
                                        startUiTimer()
                                    }
                                }
                                // 下载失败
                                4 -> {
                                    dbEntity.state = 5
                                    dbEntity.bytesDownloaded = download.h.a
                                    dbEntity.percentDownloaded = download.h.b
                                    downloadDao.update(dbEntity)
                                }
                            }

                            val entities = arrayListOf<DownloadEntity>()
                            entities.add(dbEntity)
                            v.a.a.c.b().j(DownloadEvent(entities)
                            )
                        }
                    }
                })
            disposable.isDisposed
            Log.d(
                "NewDownloadManager",
                "onDownloadChanged,download=" + download.b + ",download.name=" + download.a.f
            )
        }

    }

    fun updateTimerState() {
        // b == 2 is the same manager status that moves an entity from 2 to 3 in the timer.
        val hasDownloadingTasks = downloadManager.n_3.any { it.b == 2 }

        if(isTimerEnabled) {
            // Changes the timer only when this flag and the manager disagree, so repeated calls do
            // nothing.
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
     * Passing the current value does nothing. Disabling disposes the timer; enabling starts a new
     * one.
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

    fun startDownloadTask(reason: String, downloadEntity: DownloadEntity) {
        Log.d("NewDownloadManager", "startDownloadTask 要下载的${downloadEntity.episodeName}")

        // State 2 is saved and announced before the helper is built, so an unsupported type throws
        // with the row already at 2.
        downloadEntity.state = 2
        downloadDao.update(downloadEntity)
        var entityList = arrayListOf(downloadEntity)
        v.a.a.c.b().j(
            DownloadEvent(entityList)
        )

        DownloadCacheManager.instance.initDownloadManager()
        val config = DownloadCacheManager.config!!
        val uri = Uri.parse(downloadEntity.downloadUrl!!)
        val renderersFactory = a0(config.context)
        renderersFactory.b = 0
        // 根据链接类型创建对应的 DownloadHelper
        val helper = when (val contentType = g0.Q(uri)) {
            0 -> DownloadHelper.b(uri, config.dataSourceFactory, renderersFactory)
            1 -> DownloadHelper.e(uri, config.dataSourceFactory, renderersFactory)
            2 -> DownloadHelper.c(uri, config.dataSourceFactory, renderersFactory)
            3 -> DownloadHelper.d(uri)
            else -> throw IllegalStateException("Unsupported type: $contentType")
        }

        BriteRiaHelper(
            config.context,
            helper,
            downloadEntity.episodeName,
            object : DownloadCallback {
                override fun onStop() {
                    Log.d(
                        "NewDownloadManager",
                        reason + " startDownloadTask 解析成功 " + downloadEntity.episodeName
                    )
                }

                // This is the failure path. The entry leaves activeDownloads and is saved as state
                // 5, so the timer stops polling it.
                override fun onStart() {
                    Log.d(
                        "NewDownloadManager",
                        reason + " startDownloadTask 解析失败 " + downloadEntity.episodeName
                    )
                    activeDownloads.remove(downloadEntity.downloadUrl!!)
                    downloadEntity.state = 5
                    downloadDao.update(downloadEntity)
                    v.a.a.c.b().j(
                        DownloadEvent(
                            arrayListOf(downloadEntity)
                        )
                    )
                }
            }, false
        )
    }
    fun startUiTimer() {
        if(!isTimerEnabled) {
            return
        }

        // Disposes any earlier subscription, so at most one timer ever runs.
        uiTimer?.dispose()
        uiTimer = null
        // Fires right away and then every 500 ms.
        uiTimer = l_2.interval(
            0,
            500,
            TimeUnit.MILLISECONDS
        ).observeOn(q.a.x.a.a.a()).subscribe(object : f<Long> {
            override fun accept(aLong: Long?) {
                //定时读取数据库中已开始下载的任务并更新进度
                val list = downloadDao.getEntitiesByStates(2)
                val entities = arrayListOf<DownloadEntity>()
                if (list.isNotEmpty()) {
                    val downloadIndex = downloadManager.b
                    list.forEach { downloadEntity ->
                        if (!TextUtils.isEmpty(downloadEntity.downloadUrl)) {
                            val download: o_2? = downloadIndex.d(
                                downloadEntity.downloadUrl!!
                            )
                            download?.let {
                                // A started row becomes state 3 only once the manager reports b ==
                                // 2. Bytes and percent are copied on every tick.
                                if (download.b == 2) {
                                    downloadEntity.state = 3
                                }
                                downloadEntity.bytesDownloaded =
                                    download.h.a
                                downloadEntity.percentDownloaded =
                                    download.h.b
                                RoomDatabaseUtils.getDatabase().downloadDao.update(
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
                    val tasks = DownloadCacheManager.instance.downloadManager.n_3
                    //判断是否有当前下载任务
                    if (tasks.isNotEmpty()) {
                        // Any of these tasks whose row is no longer 2 or 3 (paused, queued,
                        // finished or failed) is stopped here with the same call pauseDownload
                        // uses.
                        val downingList = tasks.filter {
                            it.b == 2
                        }
                        if(!downingList.isNullOrEmpty()) {
                            //判断是那个任务在下载停止其他任务
                            for(task in downingList) {
                                val dbEntity: DownloadEntity? =
                                    downloadDao.getByDownloadUrl(task.a.a_4)
                                dbEntity?.let {
                                    if(dbEntity.state != 3
                                        && dbEntity.state != 2) {
                                        activeDownloads.remove(task.a.a_4)
                                        Log.d("NewDownloadManager", "downingTimer = ${dbEntity.episodeName},state=${dbEntity.state}")
                                        downloadManager.h(
                                            task.a.a_4,
                                            100
                                        )
                                    }
                                }
                                Log.d(
                                    "NewDownloadManager",
                                    "downingTimer name=" + g0.w(
                                        task.a.f
                                    )
                                )
                            }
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
                                    if (task.a.a_4 == downloadEntity.downloadUrl) {
                                        Log.d(
                                            "NewDownloadManager",
                                            "downingTimer=" + task.h.a
                                        )
                                        // Speed is the byte delta over one 500 ms tick and must be
                                        // computed before bytesDownloaded is overwritten. For
                                        // example, 2,000,000 stored and 2,150,000 reported gives
                                        // 150,000. With nothing stored yet, it is a random value
                                        // in [153600, 256000).
                                        if (downloadEntity.bytesDownloaded > 0) {
                                            downloadEntity.speed = task.h.a - downloadEntity.bytesDownloaded
                                        } else {
                                            downloadEntity.speed = (Math.random() * 102400 + 153600).toLong()
                                        }
                                        downloadEntity.bytesDownloaded =
                                            task.h.a
                                        downloadEntity.percentDownloaded =
                                            task.h.b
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

                // Posted on every tick, even when entities is empty.
                v.a.a.c.b().j(
                    DownloadEvent(entities)
                )
                Log.d("NewDownloadManager", "-startUiTimer计时器工作")
            }
        })

    }

    fun pauseDownload(downloadEntity: DownloadEntity) {
        // State 1 is saved first, so the timer sees the row as neither 2 nor 3 and stops the task
        // if it still runs.
        downloadEntity.state = 1
        downloadDao.update(downloadEntity)
        var entityList = arrayListOf(downloadEntity)
        v.a.a.c.b().j(
            DownloadEvent(entityList)
        )

        Log.d("NewDownloadManager", "--playOrPause 执行暂停" + downloadEntity.episodeName)
        downloadManager.h(
            downloadEntity.downloadUrl,
            100
        )
        val download: o_2? =
            if (TextUtils.isEmpty(downloadEntity.downloadUrl)) {
                null
            } else {
                downloadManager.b.d(
                    downloadEntity.downloadUrl!!
                )
            }
        if (download != null) {
            Log.d(
                "NewDownloadManager",
                "--playOrPause 执行暂停后" + g0.w(download.a.f) + "state= " + download.b
            )
        } else {
            Log.d(
                "NewDownloadManager",
                "--playOrPause 执行暂停后 download为null"
            )
        }

        activeDownloads.remove(downloadEntity.downloadUrl)
        //查询下一个要下载的任务
        val list = downloadDao.getEntitiesByStates(0)
        // With no queued rows, the pause leaves nothing running.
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
        // The next queued entity takes the freed slot, so pausing one download starts another.
        activeDownloads[entity.downloadUrl!!] = entity
        startDownloadTask("stopDownloadTask", entity)
    }

    fun resetDownload(downloadEntity: DownloadEntity) {
        Log.d(
            "NewDownloadManager",
            " downloadEntityT = " + downloadEntity.episodeName
        )
        // State 0 only queues the entity. It starts after a completion or a pause picks the first
        // queued row.
        downloadEntity.state = 0
        downloadDao.update(downloadEntity)
        var entityList = arrayListOf(downloadEntity)
        v.a.a.c.b().j(
            DownloadEvent(entityList)
        )

        downloadManager.h(
            downloadEntity.downloadUrl,
            100
        )
    }
}
