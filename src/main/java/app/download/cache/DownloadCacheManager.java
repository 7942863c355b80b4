/*
 * Builds and holds the ExoPlayer download stack for the app's default download folder, in static
 * fields shared by every caller. The stack is a database provider, a SimpleCache under
 * <downloadDir>/downloads, a DownloadManager that fills that cache, and a DownloadConfig carrying
 * a read-only cache factory for playback. Each piece is created lazily on first use and then
 * reused. initDownloadManager() must run before config is read, which
 * getDownloadCacheMediaSourceFactory() ensures. application must be assigned first, since
 * getDownloadDirectory() calls methods on it.
 */
package app.download.cache;

import android.app.Application;

import com.google.android.exoplayer2.upstream.cache.Cache;

import java.io.File;
import java.io.IOException;

import com.google.android.exoplayer2.offline.ActionFileUpgradeUtil;
import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Log;

/**
 *<pre>
 *     @desc   : 下载缓存管理
 *</pre>
 */
public final class DownloadCacheManager {

    /**
     * Read only when the DownloadManager is first built, to choose its Requirements; changing it
     * later leaves the existing manager as it is.
     */
    public static boolean debugMode = true;
    public static DatabaseProvider upstreamDatabase;
    public static File downloadDir;
    public static final DownloadCacheManager instance = new DownloadCacheManager();

    public static Application application;
    public static Cache cache;
    public static DownloadManager downloadManager;
    public static String userAgent;

    public static DownloadConfig config;

    /**
     * Each call makes a new playback factory over the shared cache. Cached spans are read from
     * files, and the rest comes through DefaultDataSourceFactory (HTTP with 8 s connect and read
     * timeouts, no cross-protocol redirects). Because the write sink factory is null, fetched data
     * is not stored in the cache.
     */
    public final DataSource.Factory createHttpDataSourceFactory() {
        // 指定要使用的http数据源工厂
        DefaultHttpDataSourceFactory dataSoutceFactory = new DefaultHttpDataSourceFactory(userAgent, null, 8000, 8000, false);

        DefaultDataSourceFactory cacheDataSourceFactory = new DefaultDataSourceFactory(application, dataSoutceFactory);

        return new CacheDataSource.Factory().setCache(getCache()).setUpstreamDataSourceFactory(cacheDataSourceFactory).setCacheReadDataSourceFactory(new FileDataSource.Factory())
                .setCacheWriteDataSinkFactory(null).setFlags(2);
    }

    public final DatabaseProvider getDatabaseProvider() {
        if (upstreamDatabase == null) {
            upstreamDatabase = new ExoDatabaseProvider(application);
        }
        return upstreamDatabase;
    }

    /**
     * Synchronized so two threads cannot each build a SimpleCache; ExoPlayer allows only one
     * SimpleCache per folder.
     */
    public final synchronized Cache getCache() {

        // 保证缓存只有一份
        if (cache == null) {
            // 指定下载文件的保存位置
            File localCacheFile = new File(getDownloadDirectory(), "downloads");

            // NoOpCacheEvictor never removes content, so downloads stay until they are deleted
            // explicitly.
            NoOpCacheEvictor cacheEvictor = new NoOpCacheEvictor();

            // 创建缓存
            cache = new SimpleCache(localCacheFile, cacheEvictor, getDatabaseProvider());

        }
        return cache;
    }

    /**
     * 优先使用externalFilesDir，应用卸载时数据会清除
     */
    public final File getDownloadDirectory() {
        // Resolved once and kept: the external app files dir when storage is available
        // (getExternalFilesDir returns null otherwise), else the internal files dir.
        if (downloadDir == null) {

            //获取应用程序的Externalfiles目录下
            downloadDir = application.getExternalFilesDir(null);

            if (downloadDir == null) {

                //获取app的内建存储目录路径 data/data
                downloadDir = application.getFilesDir();
            }
        }

        return downloadDir;
    }

    public final DownloadManager getDownloadManager() {

        initDownloadManager();
        return downloadManager;

    }

    /**
     * Runs its body once; getCache() and createHttpDataSourceFactory() re-enter the same lock,
     * which Java allows for the thread already holding it.
     */
    public final synchronized void initDownloadManager() {
        if (downloadManager == null) {

            // 1.创建下载索引，并升级旧的actionFile
            DefaultDownloadIndex downloadIndex = new DefaultDownloadIndex(getDatabaseProvider());

            // Legacy action files are merged into the index before the DownloadManager reads it.
            // The fourth argument deletes a file even if its upgrade fails, and the last one, true
            // only for tracked_actions, adds new downloads as completed.
            upgradeActionFile("actions", downloadIndex, false);
            upgradeActionFile("tracked_actions", downloadIndex, true);

            // 2.创建下载的缓存目录保存位置
            Cache downloadCache = getCache();

            // 3.创建下载器工厂
            DefaultHttpDataSourceFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, null, 8000, 8000, false);
            // Unlike the playback factory, this one keeps the default cache write sink, so
            // downloaded bytes go into the cache.
            CacheDataSource.Factory downloaderHelper = new CacheDataSource.Factory().setCache(downloadCache).setUpstreamDataSourceFactory(httpDataSourceFactory);
            DefaultDownloaderFactory downloaderFactory = new DefaultDownloaderFactory(downloaderHelper);

            // 4.创建downloadManager对象
            downloadManager = new DownloadManager(application, downloadIndex, downloaderFactory);

            if (debugMode) {
                downloadManager.setRequirements(new Requirements(2));
            } else {
                downloadManager.setRequirements(new Requirements(1));
            }

            // 5.初始化DownloadConfig
            config = new DownloadConfig(application, createHttpDataSourceFactory());
        }
    }

    /**
     * 将旧的actionFile升级到下载索引中
     */
    public final void upgradeActionFile(String fileName, DefaultDownloadIndex downloadIndex, boolean addNonTerminal) {

        try {
            File file = new File(getDownloadDirectory(), fileName);
            ActionFileUpgradeUtil.upgradeAndDelete(file, null, downloadIndex, true, addNonTerminal);
        } catch (IOException e) {
            Log.e("DownloadApp", "Failed to upgrade action file: " + fileName, e);
        }
    }

    /**
     * The player's source for downloaded media: reads the download cache, else the network.
     */
    public static DataSource.Factory getDownloadCacheMediaSourceFactory() {
        // config is assigned only inside initDownloadManager(), so this call must come before the
        // read; the first call here also builds the whole download stack.
        instance.initDownloadManager();
        return config.dataSourceFactory;
    }
}
