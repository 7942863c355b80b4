/*
 * Loads one video's detail for videoId, choosing between the Room cache and the network by a
 * stored version string, and reports the result through a ResultCallback. loadVideoDetail reads
 * the version row and cached detail. A version of "0" or a missing detail triggers a full fetch;
 * otherwise a version check runs. Either path parses play info, saves asynchronously through
 * action classes and fills watchedEpisode and watchProgress from history before onSuccess.
 * canWatchEpisode and isNormalCategory read that shared state, and reset clears it and disposes
 * subscriptions. The companion upserts version rows, with eviction at 500 rows, and requests
 * related videos.
 */
package com.obleza.main.present

import ad.multiple.MultipleAdLoader
import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.net.ConnectivityManager
import android.text.TextUtils
import androidx.room.RoomSQLiteQuery
import app.R
import app.api.VideoRecommendService
import app.api.VideoService
import app.db.dao.HistoryDaoImpl
import app.db.dao.VideoDetailDaoImpl
import app.db.dao.VideoRecommendDao
import app.db.dao.VideoVersionDaoImpl
import app.home.tab.AdGatedAction
import app.home.tab.ErrorLogForwarder
import app.home.tab.PresenterOwnerA
import app.home.tab.PresenterOwnerB
import app.home.tab.SaveVideoDetailAction
import app.home.tab.SaveVideoDetailPresenterAction
import app.home.tab.VideoDetailCallback
import app.home.tab.VideoRecommendSaveAction
import app.net.ServiceFactory
import app.net.callback.ResultCallback
import app.text.TextHelper
import app.util.RxHelper
import app.util.getChannel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.obleza.common.base.BaseApplication
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.entity.PlayInfoResponse
import com.obleza.db.entity.VideoDetailModel
import com.obleza.db.entity.VideoVersionEntity
import com.obleza.main.model.VideoVersionModel
import com.obleza.main.model.VideoVersionRequest

class VideoDetailPresenter : BasePresenter {
    /**
     * Chooses which play_info entry canWatchEpisode counts episodes from; reset returns it to 0.
     */
    @JvmField var playInfoIndex = 0

    var selectedIndex = 0

    var isDetailLoaded = false

    /**
     * Filled by loadWatchHistory and compared against lockEps in canWatchEpisode.
     */
    @JvmField var watchedEpisode = 0
    var watchProgress: Long = 0

    @JvmField var videoId: Long = 0L
    /**
     * Set from cache or network in loadVideoDetail; null means nothing is loaded.
     */
    @JvmField var detailModel: VideoDetailModel? = null

    internal constructor(videoId: Long) {
        this.videoId = videoId
    }

    fun reset() {
        isDetailLoaded = false
        watchedEpisode = 0
        playInfoIndex = 0
        // The play_info list is cleared before the reference is dropped, so any other holder of
        // the same list also sees it empty.
        detailModel?.play_info?.clear()
        detailModel = null
        if (disposables != null) {
            disposables!!.dispose()
        }
    }

    /**
     * Example: category 2 or no detail gives true; category 1 or 3 gives false.
     */
    val isNormalCategory: Boolean
        get() = detailModel == null || detailModel!!.category != 3 && detailModel!!.category != 1


    /**
     * Stays false until a caller sets isDetailLoaded to true, even when detailModel is filled.
     */
    val canWatchEpisode: Boolean
        get() {
            if (detailModel == null || !isDetailLoaded) {
                return false
            }
            val lockedCount = detailModel!!.lockEps
            // Example with lockEps 5: watchedEpisode 3 gives true, and 5 gives false.
            if (detailModel!!.category == 3) {
                // 锁集数不大于0或观看集数不小于锁集数时不能观看
                if (lockedCount <= 0 || watchedEpisode >= lockedCount) {
                    return false
                }
            } else {
                if (lockedCount <= 0) {
                    return false
                }
                // 总集数-已观看集数>锁集数时不能观看
                val episodeCount = detailModel!!.play_info?.get(playInfoIndex)?.episodes?.size ?: 0
                if (episodeCount - watchedEpisode > lockedCount) {
                    return false
                }
            }
            return true
        }

    /**
     * Tries adId first, with AdGatedAction carrying pauseAdId and fail. If that content is absent,
     * it falls back to pauseAdId with no activity and no fail handler. If both are absent,
     * onComplete runs at once.
     */
    internal fun showAd(activity: Activity?, adId: Long, pauseAdId: Long, onAdLoaded: () -> Unit,
                        onComplete: () -> Unit, fail: () -> Unit) {
        val dao = RoomDatabaseUtils.getInstance().getAdDao()
        val adContent = dao.getAdContent(adId)
        if (adContent != null) {
            // 播放广告
            val adLoader = MultipleAdLoader()
            adLoader.load(adContent, AdGatedAction(
                this, onAdLoaded, adLoader, pauseAdId, onComplete, fail), activity)
        } else {
            // 第一个广告不存在，加载第二个广告
            val pauseAdContent = dao.getAdContent(pauseAdId)
            if (pauseAdContent == null) {
                // 不播放广告
                onComplete()
                return
            }
            val adLoader = MultipleAdLoader()
            adLoader.load(pauseAdContent, VideoDetailCallback(this, onAdLoaded, adLoader, onComplete), null)
        }
    }

    fun loadVideoDetail(callback: ResultCallback<VideoDetailModel>) {
        val connectivityManager = BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // The connectivity check comes before any database work, so nothing is read or reset when
        // offline; the callback gets a NullPointerException with message "1".
        if (networkInfo == null || !networkInfo.isConnected) {
            // 网络不可用
            callback.onError(NullPointerException("1"))
            return
        }

        var versionDao: VideoVersionEntity? = null
        try {
            // The lookup result is stored in versionDao through also, so both branches see it.
            if ((RoomDatabaseUtils.getInstance().getWriteDao() as VideoVersionDaoImpl).getByVideoId(videoId)
                    .also { versionDao = it } == null) {
                // 未查找到版本号
                (RoomDatabaseUtils.getInstance().getVideoDetailDao() as VideoDetailDaoImpl).deleteVideoDetail(videoId)
                versionDao = VideoVersionEntity()
                versionDao!!.videoId = videoId
                versionDao!!.version = "0"
            } else {
                // 查找到版本号，读取缓存的详情数据，详情数据为空时重置版本号
                detailModel = (RoomDatabaseUtils.getInstance().getVideoDetailDao() as VideoDetailDaoImpl).getVideoDetail(videoId)
                // An unusable cache is recorded as version "0", so this call and later ones take
                // the full-fetch branch.
                if (detailModel == null || detailModel!!.id <= 0 || detailModel!!.play_info == null || detailModel!!.play_info.isEmpty()) {
                    versionDao!!.version = "0"
                    (RoomDatabaseUtils.getInstance().getWriteDao() as VideoVersionDaoImpl).insert(versionDao)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            (RoomDatabaseUtils.getInstance().getVideoDetailDao() as VideoDetailDaoImpl).deleteVideoDetail(videoId)
            versionDao = VideoVersionEntity()
            versionDao!!.videoId = videoId
            versionDao!!.version = "0"
            detailModel = null
        }

        // A null stored version is treated as "0".
        val version = versionDao!!.version ?: "0"
        if (version == "0" || detailModel == null) {
            // 版本号为0或详情数据不存在，重新获取
            subscribeSafely(ServiceFactory.instance.createService(VideoService::class.java)
                .fetchVideoDetail(videoId, "mobile-android", getChannel()), object : (VideoDetailModel) -> Unit {
                override fun invoke(data: VideoDetailModel) {
                    try {
                        // The raw playInfo string is parsed into the list, then cleared below so
                        // the saved model keeps only the parsed form.
                        data.play_info = parsePlayInfo(data.playInfo)
                        if (data.play_info == null || data.play_info.isEmpty()) {
                            // 播放信息不存在，不保存
                            callback.onError(NullPointerException("1001"))
                            return
                        }
                        data.playInfo = null
                        detailModel = data
                        // Saving is dispatched through RxHelper and not awaited. History is loaded
                        // before onSuccess so watchedEpisode and watchProgress are ready for the
                        // caller.
                        RxHelper.subscribeDefault(SaveVideoDetailAction(PresenterOwnerA(this@VideoDetailPresenter)))
                        loadWatchHistory()
                        callback.onSuccess(detailModel!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        callback.onError(e)
                    }
                }
            }, { callback.onError(it) })
        } else {
            // 数据库保存了版本号，且详情数据存在，获取动态版本号
            val versionRequest = VideoVersionRequest(version, "mobile-android", getChannel(), videoId)
            subscribeSafely(ServiceFactory.instance.createService(VideoService::class.java).updateVideoVersion(versionRequest),
                object : (VideoVersionModel) -> Unit {
                    override fun invoke(data: VideoVersionModel) {
                        // An empty version goes to TextHelper.reportNullPointer instead of
                        // onSuccess.
                        if (TextUtils.isEmpty(data.vodVersion)) {
                            // 版本号为空
                            TextHelper.reportNullPointer(callback)
                        } else if (data.vodVersion == "-1") {
                            // 版本号为-1，使用缓存的详情数据
                            loadWatchHistory()
                            callback.onSuccess(detailModel!!)
                        } else {
                            // 比较数据库版本号和获取版本号
                            try {
                                Logger.e("视频后台版本号 -> ${data.vodVersion}")
                                // Only play_info, version, eps, update_progress and lockEps are
                                // replaced; other cached fields stay. Missing eps or lockEps
                                // become 0. An equal version serves the cache unsaved.
                                if (data.vodVersion != version) {
                                    // 视频版本号改变，更新视频信息
                                    detailModel?.play_info = parsePlayInfo(data.data?.playInfo)
                                    if (detailModel?.play_info.isNullOrEmpty()) {
                                        // 播放信息不存在，不保存
                                        callback.onError(NullPointerException("1001"))
                                        return
                                    }
                                    detailModel?.version = data.vodVersion
                                    detailModel?.eps = data.data?.eps ?: 0
                                    detailModel?.update_progress = data.data?.update_progress
                                    detailModel?.lockEps = data.data?.lockEps ?: 0
                                    RxHelper.subscribeDefault(SaveVideoDetailPresenterAction(PresenterOwnerB(this@VideoDetailPresenter)))
                                }
                                loadWatchHistory()
                                callback.onSuccess(detailModel!!)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                callback.onError(e)
                            }
                        }
                    }
                }, { callback.onError(it) })
        }
    }

    /**
     * With no history row, watchedEpisode and watchProgress keep their current values, such as 0
     * after reset.
     */
    private fun loadWatchHistory() {
        (RoomDatabaseUtils.getInstance().getHistoryDao() as HistoryDaoImpl).findByVideoId(videoId).also {
            if (it != null) {
                watchedEpisode = it.episode
                watchProgress = it.progress
            }
        }
    }

    /**
     * Returns null for empty input or when the replacement throws. Gson parse errors are not
     * caught here and reach the callers' try blocks.
     */
    private fun parsePlayInfo(playInfo: String?): ArrayList<PlayInfoResponse>? {
        var realPlayInfo: ArrayList<PlayInfoResponse>? = null
        if (!TextUtils.isEmpty(playInfo)) {
            var playInfoDecode: String? = null
            try {
                // 将video_decode1替换为video_decode2后再解析
                playInfoDecode = playInfo!!.replace(BaseApplication.getContext().resources.getString(R.string.video_decode1), BaseApplication.getContext().resources.getString(R.string.video_decode2))
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }

            if (!TextUtils.isEmpty(playInfoDecode)) {
                // The result is cast unchecked to the list type taken from the TypeToken.
                realPlayInfo = Gson().fromJson<Any>(playInfoDecode, object : TypeToken<ArrayList<PlayInfoResponse>>() {}.type) as ArrayList<PlayInfoResponse>
            }
        }
        return realPlayInfo
    }

    companion object {

        /**
         * Looks up the row for presenter.videoId. If none exists, it may first evict a row, then
         * writes the new version through dao.insert.
         */
        @JvmStatic
        fun saveVersion(presenter: VideoDetailPresenter, version: String) {
            val dao = RoomDatabaseUtils.getInstance().getWriteDao() as VideoVersionDaoImpl
            var videoVersion = dao.getByVideoId(presenter.videoId)
            if (videoVersion == null) {
                // 保持存储的视频版本号数量最大是500
                val idQuery = RoomSQLiteQuery.acquire("SELECT videoId FROM VideoVersionEntity", 0)
                val cursor: Cursor? = dao.database.query(idQuery, null)
                // At 500 or more rows, the videoId at the cursor's last position is deleted,
                // keeping the table near the cap before the new row is added.
                if (cursor != null && cursor.count >= 500 && cursor.moveToLast()) {
                    val id = cursor.getLong(0)
                    // The delete runs in its own transaction. The statement is released in
                    // finally, so it returns to the DAO even if the update throws.
                    dao.database.assertNotSuspendingTransaction()
                    val deleteStatement = dao.deleteByIdStatement.acquire()
                    deleteStatement.bindLong(1, id)
                    dao.database.beginTransaction()
                    try {
                        deleteStatement.executeUpdateDelete()
                        dao.database.setTransactionSuccessful()
                    } finally {
                        dao.database.endTransaction()
                        dao.deleteByIdStatement.release(deleteStatement)
                    }
                }
                // The cursor is closed whether or not a deletion ran.
                cursor?.close()
                videoVersion = VideoVersionEntity()
                videoVersion.videoId = presenter.videoId
            }
            videoVersion.version = version
            dao.insert(videoVersion)
        }

        // 获取视频关联信息
        @JvmStatic
        fun fetchPlayInfo(presenter: VideoDetailPresenter, videoId: Long, dao: VideoRecommendDao,
                                           callback: ResultCallback<*>) {
            // Requests related videos for the videoId argument, not presenter.videoId. Results go
            // to VideoRecommendSaveAction with the dao and callback, and errors go through
            // ErrorLogForwarder.
            presenter.subscribeSafely(ServiceFactory.instance.createService(VideoRecommendService::class.java)
                    .fetchRelatedVideos(videoId, "mobile-android", getChannel()),
                    VideoRecommendSaveAction(dao, videoId, callback),
                    ErrorLogForwarder(callback))
        }
    }
}
