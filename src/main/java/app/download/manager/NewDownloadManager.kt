/*
 * Keeps stored download rows in step with ExoPlayer's DownloadManager, using each row's state
 * field as a small state machine: 0 waiting, 1 paused, 2 started, 3 downloading, 4 completed and 5
 * failed. The single instance registers itself as the download listener, so each ExoPlayer change
 * can mark a row completed or failed, drop it from the running map and start the first waiting
 * row. A once-a-second timer on the main thread copies progress from ExoPlayer into rows in states
 * 2 and 3, stops ExoPlayer downloads whose row has left those states, and posts the changed rows
 * on EventBus. Pausing and queueing rewrite the row state and set a stop reason, and pausing also
 * promotes the next waiting row.
 */
package app.download.manager

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import app.briteria.BriteRiaHelper
import app.download.event.DownloadEvent
import app.download.sdcache.SdDownloadCacheManager
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.util.Util
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.entity.DownloadEntity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class NewDownloadManager private constructor() : DownloadManager.Listener{
    private var disposable: Disposable? = null
    /**
     * The DAO is read once here, and every method in this class reads and writes rows through it.
     */
    val database = RoomDatabaseUtils.getInstance().readDao
    private var hasPendingWork = false
    /**
     * Keyed by downloadUrl, which is also used as the ExoPlayer request id, since
     * onDownloadChanged looks rows up with download.request.id.
     */
    val downloadingTasks = LinkedHashMap<String, DownloadEntity>() // 执行列表
    /**
     * Starts true, so the first setTimerActive(true) does nothing, and startUiTimer must be called
     * directly to get the first timer running.
     */
    var timerEnabled = true
    /** The running tasks and the table under the names the download screens use. */
    @JvmField val downloadingMap = downloadingTasks
    @JvmField val downloadDao = database
    /** Set once the stored downloads have been resumed (DownloadDetailActivity). */
    @JvmField var started = false

    companion object {

        private var instance: NewDownloadManager? = null
        /**
         * Evaluated when the companion is first touched, so SdDownloadCacheManager must already be
         * able to supply a manager before getInstance is first called.
         */
        val downloadManager: DownloadManager = SdDownloadCacheManager.instance.getDownloadManager()
        /**
         * The second null check inside synchronized stops two threads that both saw null from each
         * creating an instance.
         */
        fun getInstance(): NewDownloadManager =
            instance ?: synchronized(this) {
                instance ?: NewDownloadManager().also { instance = it }
            }
    }
    init {
        // The constructor is private, so this registration happens once, through getInstance.
        downloadManager.addListener(this)
    }

    override fun onDownloadChanged(
        manager: DownloadManager,
        download: Download,
        finalException: Exception?
    ){
        // Runs before the empty-id check, so the timer is switched on or off for every change,
        // including requests with no id.
        checkDownloads()
        if(TextUtils.isEmpty(download.request.id)){
            return
        }
        // Moves the row lookup, the update and the EventBus post onto the main thread, where the
        // timer also writes rows.
        Observable.just(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe() {
                val entity= RoomDatabaseUtils.getInstance().readDao.getByDownloadUrl(download.request.id)
                if(entity!=null){
                    // Any other ExoPlayer state leaves the row unchanged, but the row is still
                    // posted below.
                    when (download.state) {
                        Download.STATE_COMPLETED-> {
                            entity.state=4 // 下载完成
                            entity.bytesDownloaded=download.bytesDownloaded
                            // For a finished download, the downloaded byte count is taken as the
                            // full content length.
                            entity.contentLength=download.bytesDownloaded
                            entity.percentDownloaded=download.percentDownloaded
                            database.update(entity)
                            startNextWaiting(entity)
                        }
                        Download.STATE_FAILED -> {
                            entity.state=5 // 下载出错
                            entity.bytesDownloaded=download.bytesDownloaded
                            entity.percentDownloaded=download.percentDownloaded
                            database.update(entity)
                            startNextWaiting(entity)
                        }
                    }
                    EventBus.getDefault().post(DownloadEvent(arrayListOf(entity)))
                }
            }.isDisposed
        Log.d("NewDownloadManagerSD", "onDownloadChanged" +
                ",download=" + download.state +
                ",download.name=" + download.request.data
        )
    }
    /**
     * A completed or failed row leaves the running list and the first waiting row takes its place.
     */
    private fun startNextWaiting(ended: DownloadEntity) {
        // Frees the slot before the waiting query, so the finished row cannot be counted as
        // running.
        downloadingTasks.remove(ended.downloadUrl) // 从执行列表移除
        // 取下一个等待下载的任务
        val entities = database.getEntitiesByStates(0)
        if (entities.isNotEmpty()) {
            val downloadEntityDownLoading = entities[0]
            // The `!!` throws if that waiting row has no downloadUrl.
            downloadingTasks[downloadEntityDownLoading.downloadUrl!!] = downloadEntityDownLoading
            startDownloadTask("onDownloadChanged",downloadEntityDownLoading)
            // Restarts the progress timer, unless timerEnabled is currently false.
            startUiTimer()
        }
    }

    /**
     * The timer stays on while at least one ExoPlayer download is in STATE_DOWNLOADING. For
     * example, with one queued and one downloading, it stays on, and with only queued or stopped
     * ones, it is turned off.
     */
    fun checkDownloads() {
        val downloads = downloadManager.currentDownloads

        val activeDownloads =ArrayList<Download>()
        // 遍历所有下载任务
        for (download in downloads) {
            // 检查下载状态是否为进行中
            if (download.state == Download.STATE_DOWNLOADING) {
                activeDownloads.add(download)
            }
        }
        if(activeDownloads.isEmpty()){
            setTimerActive(false)
        }else{
            setTimerActive(true)
        }
    }
    /**
     * Acts only on a change. Turning off disposes the interval, and turning back on rebuilds it
     * through startUiTimer.
     */
    private fun setTimerActive(active: Boolean) {
        if (active) {
            if (!timerEnabled) {
                timerEnabled = true
                startUiTimer()
            }
        } else {
            if (timerEnabled) {
                timerEnabled = false
                disposable?.dispose()
                disposable = null
            }
        }
    }
    fun startDownloadTask(action:String,entity:DownloadEntity){
        Log.d("NewDownloadManagerSD", "startDownloadTask 要下载的" + entity.episodeName)
        // State 2 is saved and posted before the URL is parsed, so the UI shows the row as
        // started. If parsing fails, onError later moves it to 5.
        entity.state= 2
        database.update(entity)
        EventBus.getDefault().post(DownloadEvent(arrayListOf(entity)))

        SdDownloadCacheManager.instance.initDownloadManager()
        // The `!!` throws if the config is still null after initDownloadManager.
        val downloadTracker = SdDownloadCacheManager.config!!
        val episodeName = entity.episodeName
        val downloadUrl = entity.downloadUrl!!
        // A parse failure removes the row from the running map and marks it 5. Unlike the
        // ExoPlayer failure path, it does not start the next waiting row.
        val callback=object :DownloadCallback{
            override fun onError() {
                Log.d("NewDownloadManagerSD", action+" startDownloadTask 解析失败 " + entity.episodeName)
                downloadingTasks.remove(entity.downloadUrl!!) // 从执行列表移除
                entity.state= 5
                database.update(entity)
                EventBus.getDefault().post(
                    DownloadEvent(
                        arrayListOf(
                            entity
                        )
                    )
                )
            }
            override fun onStart() {
                Log.d("NewDownloadManagerSD", action+" startDownloadTask 解析成功 " + entity.episodeName)
            }
        }
        val uri = Uri.parse(downloadUrl)
        val renderersFactory = DefaultRenderersFactory(downloadTracker.context)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF)
        // 按地址类型创建对应的 DownloadHelper
        val downloadHelper = when (val type = Util.inferContentType(uri)) {
            C.TYPE_DASH -> DownloadHelper.forDash(downloadTracker.context, uri, downloadTracker.dataSourceFactory, renderersFactory)
            C.TYPE_SS -> DownloadHelper.forSmoothStreaming(downloadTracker.context, uri, downloadTracker.dataSourceFactory, renderersFactory)
            C.TYPE_HLS -> DownloadHelper.forHls(downloadTracker.context, uri, downloadTracker.dataSourceFactory, renderersFactory)
            C.TYPE_OTHER -> DownloadHelper.forProgressive(downloadTracker.context, uri)
            else -> throw IllegalStateException("Unsupported type: $type")
        }
        BriteRiaHelper(downloadTracker.context, downloadHelper,
            episodeName,callback,true)
    }
    fun startUiTimer(){
        if (!timerEnabled) {
            return
        }

        // Disposing any earlier interval first means that repeated calls leave only one timer
        // running.
        disposable?.dispose()
        disposable = null
         // An initial delay of 0 gives the first tick at once and then one every second.
         disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // First pass: state-2 rows that have an index entry get their progress copied.
                // Those whose download is already in STATE_DOWNLOADING move to state 3.
                val entities = database.getEntitiesByStates(2)
                val changedEntities = ArrayList<DownloadEntity>()
                if(!entities.isNullOrEmpty()){
                    val downloadIndex = downloadManager.downloadIndex
                    for (entity in entities.indices) {
                        val it=entities[entity]
                        if(!TextUtils.isEmpty(it.downloadUrl)){
                            val download = downloadIndex.getDownload(it.downloadUrl!!)
                            if(download!=null){
                                if(download.state== Download.STATE_DOWNLOADING){
                                    it.state= 3
                                }
                                it.bytesDownloaded=download.bytesDownloaded
                                it.percentDownloaded=download.percentDownloaded
                                RoomDatabaseUtils.getInstance().readDao.update(it)
                                changedEntities.add(it)
                            }
                        }
                    }
                }
                // Read after the first pass, so rows promoted to 3 on this tick are already
                // included.
                val idleEntities = database.getEntitiesByStates(3) as ArrayList<DownloadEntity>
                if (!idleEntities.isNullOrEmpty()) {
                    val downloads = SdDownloadCacheManager.instance.getDownloadManager().getCurrentDownloads()
                    if (!downloads.isEmpty()) {
                        // 筛选正在下载的任务
                        val downloadingList = ArrayList<Download>()
                        for (download in downloads) {
                            if (download.state == Download.STATE_DOWNLOADING) {
                                downloadingList.add(download)
                            }
                        }
                        if (!downloadingList.isEmpty()) {
                            // 遍历下载任务
                            for (download in downloadingList) {
                                val downloadUrl=download.request.id
                                val entity=database.getByDownloadUrl(downloadUrl)
                                if(entity!=null){
                                    // Rows still in state 2 or 3 are left alone. Any other stored
                                    // state, such as 0 or 1, means ExoPlayer is still downloading
                                    // something the row no longer wants, so it is dropped from the
                                    // running map and stopped.
                                    if(entity.state== 3||entity.state== 2){
                                    }else{
                                        downloadingTasks.remove(download.request.id)

                                        Log.d("NewDownloadManagerSD", "downingTimer = " + entity.episodeName+",state="+entity.state)
                                        // A nonzero stop reason makes ExoPlayer stop this download
                                        // without removing it, so it can be resumed later by
                                        // clearing the reason.
                                        downloadManager.setStopReason(download.request.id, 100)
                                    }
                                }
                                Log.d("NewDownloadManagerSD", "downingTimer name=" +  Util.fromUtf8Bytes(download.request.data)
                                )
                            }
                            for (entry in downloadingTasks.entries) {
                                Log.d("NewDownloadManagerSD", "downingTimer episodeName=" +  entry.value.episodeName
                                )
                            }
                            // Read here only to log the running rows.
                            val entities = database.getEntitiesByStates(3,2)
                            if (entities.isNotEmpty()) {
                                for (it in entities) {
                                    Log.d("NewDownloadManagerSD", "downingTimer it" + it.episodeName
                                    )
                                }
                            }
                            // Matches each state-3 row to its running ExoPlayer download by URL.
                            // Because ticks are one second apart, the byte difference is the speed
                            // per second: for example, 3,000,000 stored and 3,400,000 now gives
                            // 400,000.
                            for (localRequest in idleEntities) {
                                for (state in downloadingList) {
                                    if (state.request.id == localRequest.downloadUrl) {
                                        Log.d("NewDownloadManagerSD", "downingTimer=" + state.bytesDownloaded)
                                        if(localRequest.bytesDownloaded>0){
                                            localRequest.speed=state.bytesDownloaded-localRequest.bytesDownloaded
                                        }else{
                                            localRequest.speed=(Math.random()*100*1024+150*1024).toLong()
                                        }

                                        localRequest.bytesDownloaded=state.bytesDownloaded
                                        localRequest.percentDownloaded=state.percentDownloaded
                                        database.update(localRequest)
                                        changedEntities.add(localRequest)
                                    }
                                }
                            }
                        }
                    }
                }
                // Posted on every tick, even when the list is empty.
                EventBus.getDefault().post(DownloadEvent(changedEntities))

                Log.d("NewDownloadManagerSD", "-startUiTimer计时器工作"
                )

            }
    }

    /**
     * 暂停某条下载
     */
     fun pauseDownload(entity: DownloadEntity) {
         // The row is saved as paused and posted before ExoPlayer is told to stop.
         entity.state= 1
         database.update(entity)
         EventBus.getDefault().post(DownloadEvent(arrayListOf(entity)))
         Log.d("NewDownloadManagerSD", "--playOrPause 执行暂停"+entity.episodeName)
        // Stop reason 100 halts the ExoPlayer download but keeps it, so its bytes remain for a
        // later resume.
        downloadManager.setStopReason(entity.downloadUrl, 100)

        if(!TextUtils.isEmpty(entity.downloadUrl)){
            val downloadIndex = downloadManager.downloadIndex
            val download = downloadIndex.getDownload(entity.downloadUrl!!)
            if(download!=null){
                Log.d("NewDownloadManagerSD", "--playOrPause 执行暂停后" + Util.fromUtf8Bytes(download.request.data)+"state= "+download.state)
            }else{
                Log.d("NewDownloadManagerSD", "--playOrPause 执行暂停后 download为null" )
            }
            downloadingTasks.remove(entity.downloadUrl?:"") // 从执行列表移除
            // Promotes the first waiting row, the same way as startNextWaiting. It does not call
            // startUiTimer, so the timer restarts only through checkDownloads when ExoPlayer
            // reports a download in progress.
            val entities  = database.getEntitiesByStates(0)
            if (entities.isEmpty()) {
                Log.d("NewDownloadManagerSD", "--playOrPause 执行暂停后 查找下一个任务 没有任务了" )
                return
            }else{
                entities[0].let {
                    Log.d("NewDownloadManagerSD", "--playOrPause 执行暂停后 执行下一个任务name=" + it.episodeName)
                    downloadingTasks[it.downloadUrl!!] = it
                    startDownloadTask("stopDownloadTask",it)
                }

            }
        }

    }
    /**
     * 将某条下载置为等待下载
     */
    fun queueDownload(entity: DownloadEntity) {
        Log.d("NewDownloadManagerSD", " downloadEntityT = " + entity.episodeName)
        // State 0 makes this row a candidate for startNextWaiting and pauseDownload. It stays in
        // downloadingTasks until the timer finds it still downloading and removes it.
        entity.state= 0
        database.update(entity)
        EventBus.getDefault().post(DownloadEvent(arrayListOf(entity)))
        // Stops any running ExoPlayer download for the row, so it does not keep using a slot while
        // it waits.
        downloadManager.setStopReason(entity.downloadUrl, 100)
    }
}
