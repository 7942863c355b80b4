/*
 * Routes download deletion, status checks, play/pause toggles and timer control to one of two
 * managers, DownloadController or NewDownloadManager, and sets up the storage directory for
 * SdDownloadCacheManager. Most methods pick the manager from DownloadPathStore.isDefaultPath().
 * deleteDownloadEntities instead decides for each entity from where its file lies. When
 * DownloadPathStore.instance is still null, these methods build it from
 * DownloadPathStore.application, which must then be non-null. The class holds no state of its own;
 * getInstance hands out one shared object.
 */
package app.download.manager

import android.app.Application
import android.os.storage.StorageManager
import android.text.TextUtils
import android.util.Log
import app.db.dao.DownloadDaoImpl
import app.download.prefs.DownloadPathStore
import app.download.sdcache.SdDownloadCacheManager
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.entity.DownloadEntity
import java.io.File
import java.lang.reflect.InvocationTargetException
import com.google.android.exoplayer2.util.Util

/**
 * 下载队列管理器
 * 负责管理下载任务的队列，包括任务的添加、移除、状态查询等操作
 */
class DownloadQueueManager private constructor() {

    /**
     * Deletes each entity's database row and in-memory task from the manager that owns it,
     * matching the task by downloadUrl; an entity with an empty downloadUrl only loses its row.
     * Example: with filesDir /data/user/0/pkg/files, a path /data/user/0/pkg/files/a.mp4 goes to
     * DownloadController, while /storage/sd/a.mp4 goes to NewDownloadManager.
     */
    fun deleteDownloadEntities(dataBeans: ArrayList<DownloadEntity>) {
        for (downloadEntity in dataBeans) {
            // 路径为空或位于应用默认目录时由DownloadController处理
            var flag = true
            // 先删除下载的文件
            if (downloadEntity.dlVersion == 1) {
                // Only entities with dlVersion 1 have their file removed here; the exists() check
                // turns a missing file into a no-op.
                if (downloadEntity.filePath != null && File(downloadEntity.filePath!!).exists()) {
                    File(downloadEntity.filePath!!).delete()
                }
            }
            // Creates the shared DownloadPathStore when none exists yet; like the directory reads
            // below, this needs DownloadPathStore.application to be non-null.
            if (DownloadPathStore.instance == null) {
                DownloadPathStore.instance = DownloadPathStore(DownloadPathStore.application!!)
            }
            val pathFile = downloadEntity.filePath
            if (!TextUtils.isEmpty(pathFile)) {
                // getExternalFilesDir(null) can return null when shared storage is unavailable;
                // the empty string then makes isInDir false, so only filesDir can claim the path.
                val filePath: String =
                    DownloadPathStore.application!!.getExternalFilesDir(null)?.absolutePath ?: ""
                val filePath2 = DownloadPathStore.application!!.filesDir.absolutePath
                // The path is compared against the two app directories. A path that is neither one
                // of them nor inside one of them sends the entity to NewDownloadManager.
                if (!isInDir(pathFile!!, filePath) && !isInDir(pathFile, filePath2)) {
                    flag = false
                }
            }

            // An empty path or one inside an app directory goes to DownloadController; the
            // database row and the in-memory task must be removed from the same manager.
            if (flag) {
                val manager = DownloadController.getInstance()
                // The cast requires the manager's DAO to be a DownloadDaoImpl; any other
                // implementation throws ClassCastException here.
                val dao = manager.downloadDao as DownloadDaoImpl
                dao.delete(downloadEntity)
                if (!TextUtils.isEmpty(downloadEntity.downloadUrl)) {
                    DownloadController.downloadManager.removeDownload(downloadEntity.downloadUrl!!)
                    manager.activeDownloads.remove(downloadEntity.downloadUrl!!)
                }
            } else {
                val manager = NewDownloadManager.getInstance()
                val dao = manager.database as DownloadDaoImpl
                dao.delete(downloadEntity)
                if (!TextUtils.isEmpty(downloadEntity.downloadUrl)) {
                    NewDownloadManager.downloadManager.removeDownload(downloadEntity.downloadUrl!!)
                    manager.downloadingTasks.remove(downloadEntity.downloadUrl!!)
                }
            }
        }
    }

    /**
     * 数据库中是否存在未完成的下载
     */
    fun hasPendingDownloads(): Boolean {
        // Asks RoomDatabaseUtils' readDao directly, without consulting DownloadPathStore or either
        // manager.
        val dao = RoomDatabaseUtils.getInstance().readDao
        val list = dao.getUnfinishedDownloads()
        return list.isNotEmpty()
    }

    /**
     * 初始化下载的文件存储位置设定
     */
    fun initDownloadStorage(app: Application, path: String?) {
        // Configures SdDownloadCacheManager with the first usable choice among: the given path if
        // it exists, <second volume>/Android/data/<package> on a mounted second volume, or no
        // directory name at all. Every configuring block makes the same calls in the same order:
        // application, debug mode (on when isNetPlay() is false), the optional directory name,
        // then a user agent from ExoPlayer's Util.getUserAgent.
        var filesFile: String? = null
        if (!TextUtils.isEmpty(path)) {
            // A path that does not exist on disk is ignored, and the second storage volume is
            // tried instead.
            if (File(path!!).exists()) {
                val downloadStore = DownloadPathStore.instance
                    ?: DownloadPathStore(DownloadPathStore.application!!).also { DownloadPathStore.instance = it }
                val debug = !downloadStore.isNetPlay()
                SdDownloadCacheManager.setApplication(app)
                SdDownloadCacheManager.setDebugMode(debug)
                if (!TextUtils.isEmpty(path)) {
                    SdDownloadCacheManager.setSdCardDirName(path!!)
                }
                SdDownloadCacheManager.setUserAgent(
                    Util.getUserAgent(
                        app,
                        app.packageName
                    )
                )
                return
            }
        }
        // 通过反射取第二个存储卷（外置存储卡）的路径
        val storageManager = app.getSystemService("storage") as StorageManager
        try {
            // If the lookup or the call throws one of the caught exceptions, filesFile stays null
            // and the method falls through to the setup without a directory.
            val getVolumePaths =
                StorageManager::class.java.getMethod("getVolumePaths", *arrayOfNulls(0))
            getVolumePaths.isAccessible = true
            val invoke = getVolumePaths.invoke(storageManager, *arrayOfNulls(0)) as Array<String>
            for (i in invoke.indices) {
                println(invoke[i])
            }
            // With only one volume listed, filesFile stays null.
            if (invoke.size > 1) {
                filesFile = invoke[1]
            }
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e2: IllegalArgumentException) {
            e2.printStackTrace()
        } catch (e3: IllegalAccessException) {
            e3.printStackTrace()
        } catch (e4: InvocationTargetException) {
            e4.printStackTrace()
        }

        if (!TextUtils.isEmpty(filesFile)) {
            var state: String? = null
            // Any failure while reading the volume state leaves state null, which fails the
            // mounted check below.
            try {
                val volumeStorageManager = app.getSystemService("storage") as StorageManager
                val getVolumeState = StorageManager::class.java.getMethod(
                    "getVolumeState",
                    *arrayOf(String::class.java)
                )
                getVolumeState.isAccessible = true
                state = getVolumeState.invoke(
                    volumeStorageManager, *arrayOf(
                        filesFile
                    )
                ) as String
            } catch (e5: Exception) {
            }
            if (!TextUtils.isEmpty(state) && TextUtils.equals(state, "mounted") && File(filesFile!!).exists()) {
                val fileName = "Android"
                // Example: volume /storage/sd and package com.x give
                // /storage/sd/Android/data/com.x.
                val appStoPath = StringBuilder(filesFile)
                    .append("${File.separator}")
                    .append(fileName)
                    .append("${File.separator}")
                    .append("data")
                    .append("${File.separator}")
                    .append(app.packageName).toString()
                val appStoFile = File(appStoPath)
                if (!appStoFile.exists()) {
                    appStoFile.mkdirs()
                }
                // Re-checking after mkdirs covers a directory that could not be created;
                // SdDownloadCacheManager is then configured without a directory name rather than
                // with appStoPath.
                if (!appStoFile.exists()) {
                    val downloadStore = DownloadPathStore.instance
                        ?: DownloadPathStore(DownloadPathStore.application!!).also { DownloadPathStore.instance = it }
                    val debug = !downloadStore.isNetPlay()
                    SdDownloadCacheManager.setApplication(app)
                    SdDownloadCacheManager.setDebugMode(debug)
                    if (!TextUtils.isEmpty(null)) {
                        SdDownloadCacheManager.setSdCardDirName(null)
                    }
                    SdDownloadCacheManager.setUserAgent(
                        Util.getUserAgent(
                            app,
                            app.packageName
                        )
                    )
                } else {
                    val downloadStore = DownloadPathStore.instance
                        ?: DownloadPathStore(DownloadPathStore.application!!).also { DownloadPathStore.instance = it }
                    val debug = !downloadStore.isNetPlay()
                    SdDownloadCacheManager.setApplication(app)
                    SdDownloadCacheManager.setDebugMode(debug)
                    if (!TextUtils.isEmpty(appStoPath)) {
                        SdDownloadCacheManager.setSdCardDirName(appStoPath)
                    }
                    SdDownloadCacheManager.setUserAgent(
                        Util.getUserAgent(
                            app,
                            app.packageName
                        )
                    )
                    return
                }
                return
            }
        }

        // This is the fallback when the given path is unusable and no mounted second volume was
        // found; it configures without a directory name.
        val downloadStore = DownloadPathStore.instance
            ?: DownloadPathStore(DownloadPathStore.application!!).also { DownloadPathStore.instance = it }
        val debug = !downloadStore.isNetPlay()
        SdDownloadCacheManager.setApplication(app)
        SdDownloadCacheManager.setDebugMode(debug)
        if (!TextUtils.isEmpty(null)) {
            SdDownloadCacheManager.setSdCardDirName(null)
        }
        SdDownloadCacheManager.setUserAgent(Util.getUserAgent(app, app.packageName))
    }

    /**
     * This uses the store's isDefaultPath() setting rather than each entity's file location, which
     * deleteDownloadEntities uses, so tasks held by the other manager are not counted.
     */
    fun hasActiveDownloads() = if ((DownloadPathStore.instance
            ?: DownloadPathStore(DownloadPathStore.application!!).also { DownloadPathStore.instance = it }
        ).isDefaultPath()
    ) {
        val manager = DownloadController.getInstance()
        manager.activeDownloads.size > 0
    } else {
        val manager = NewDownloadManager.getInstance()
        manager.downloadingTasks.size > 0
    }

    /**
     * Pauses the entity if its URL is already a key in the selected manager's map. Otherwise it
     * adds and starts the entity, first displacing one entry when three or more are held. Example:
     * with A, B and C held, toggling D removes the key that comes first in the map's iteration
     * order, say A, leaving B, C and D. The displaced entity is reset under DownloadController and
     * queued under NewDownloadManager. downloadUrl must be non-null whenever the entity is not
     * already in the map.
     */
    fun togglePlayOrPause(downloadEntity: DownloadEntity) {
        val downloadStore = DownloadPathStore.instance
            ?: DownloadPathStore(DownloadPathStore.application!!).also { DownloadPathStore.instance = it }
        if (downloadStore.isDefaultPath()) {
            val manager = DownloadController.getInstance()
            // Holding the manager's monitor keeps the containsKey check, the eviction and the
            // insertion together against any other code that locks the same manager.
            synchronized(manager) {
                if (manager.activeDownloads.containsKey(downloadEntity.downloadUrl)) {
                    Log.d(
                        "NewDownloadManager", "--playOrPause已经在现在集合中，执行暂停"
                                + downloadEntity.episodeName
                    )
                    manager.pauseDownload(downloadEntity)
                } else {
                    //如果集合队列中不少于3个，就取出第0个
                    if (manager.activeDownloads.size >= 3) {
                        val get = manager.activeDownloads.keys.elementAt(0)
                        val get1 = manager.activeDownloads[get]
                        if (get1 != null) {
                            manager.activeDownloads.remove(get)
                            manager.resetDownload(get1)
                        }
                    }
                    manager.activeDownloads[downloadEntity.downloadUrl!!] = downloadEntity
                    manager.startDownloadTask("playOrPause", downloadEntity)
                }
                // The UI timer is started after both a pause and a start.
                manager.startUiTimer()
            }
        } else {
            val manager = NewDownloadManager.getInstance()
            synchronized(manager) {
                if (manager.downloadingTasks.containsKey(downloadEntity.downloadUrl)) {
                    Log.d(
                        "NewDownloadManagerSD", "--playOrPause已经在现在集合中，执行暂停"
                                + downloadEntity.episodeName
                    )
                    manager.pauseDownload(downloadEntity)
                } else {
                    //如果集合队列中不少于3个，就取出第0个
                    if (manager.downloadingTasks.size >= 3) {
                        val get = manager.downloadingTasks.keys.elementAt(0)
                        val get1 = manager.downloadingTasks[get]
                        if (get1 != null) {
                            manager.downloadingTasks.remove(get)
                            manager.queueDownload(get1)
                        }
                    }
                    manager.downloadingTasks[downloadEntity.downloadUrl!!] = downloadEntity
                    manager.startDownloadTask("playOrPause", downloadEntity)
                }
                manager.startUiTimer()
            }
        }
    }

    /**
     * Passing true starts the UI timer only while the manager's enabled flag is still off, so
     * repeated true calls start it once. Passing false leaves the decision to updateTimerState or
     * checkDownloads on the selected manager.
     */
    fun setDownloadActive(hasDownloadActive: Boolean) {
        val downloadStore = DownloadPathStore.instance
            ?: DownloadPathStore(DownloadPathStore.application!!).also { DownloadPathStore.instance = it }
        if (downloadStore.isDefaultPath()) {
            val manager = DownloadController.getInstance()
            if (hasDownloadActive) {
                if (!manager.isTimerEnabled) {
                    manager.isTimerEnabled = true
                    manager.startUiTimer()
                }
            } else {
                manager.updateTimerState()
            }
        } else {
            val manager = NewDownloadManager.getInstance()
            if (hasDownloadActive) {
                if (!manager.timerEnabled) {
                    manager.timerEnabled = true
                    manager.startUiTimer()
                }
            } else {
                manager.checkDownloads()
            }
        }
    }

    /**
     * An empty dir never matches. The separator check keeps sibling names apart: dir /a/files
     * matches /a/files and /a/files/x.mp4 but not /a/files2/x.mp4.
     */
    private fun isInDir(path: String, dir: String): Boolean =
        dir.isNotEmpty() && (path == dir || path.startsWith(dir + File.separator))

    companion object {
        private var instance: DownloadQueueManager? = null

        // The instance is created lazily and re-checked inside the companion lock, so concurrent
        // first calls create only one.
        fun getInstance(): DownloadQueueManager {
            return instance ?: synchronized(this) {
                instance ?: DownloadQueueManager().also { instance = it }
            }
        }
    }
}
