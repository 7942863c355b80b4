/*
 * Second, independent copy of the download stack, rooted at a configurable folder rather than the
 * default one. Its cache, database provider and DownloadManager live in their own static fields.
 * resolveSdDir() picks the root once from sdCardDirName: an absolute name is used as is, and a
 * relative one goes under the external or internal app files dir. The static setters must run
 * before the first getCache(), upgradeActionFile() or initDownloadManager(), because the folder,
 * requirements and downloader factory are fixed when first built.
 */
package app.download.sdcache;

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
 * <pre>
 *     @desc   : 下载缓存管理
 * </pre>
 */
public final class SdDownloadCacheManager {

    public static boolean debugMode = true;
    /**
     * Example: "sd" yields <externalFilesDir>/sd, with the cache in
     * <externalFilesDir>/sd/downloads; "/mnt/card/media" keeps its cache in
     * /mnt/card/media/downloads.
     */
    public static String sdCardDirName = "sd";
    public static DatabaseProvider upstreamDatabase;
    public static File sdDownloadDir;
    public static final SdDownloadCacheManager instance = new SdDownloadCacheManager();

    public static Application application;
    public static Cache cache;
    public static DownloadManager downloadManager;
    public static String userAgent;

    public static SdDownloadConfig config;

    /**
     * Same as the default manager's playback factory but over this cache. Cached spans are read
     * from files, and misses are fetched over HTTP (8 s timeouts) and not written back, since the
     * write sink factory is null.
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
     * Synchronized so only one SimpleCache is made for this folder; ExoPlayer rejects a second
     * instance on a folder already in use.
     */
    public final synchronized Cache getCache() {

        // 保证缓存只有一份
        if (cache == null) {
            // 指定下载文件的保存位置
            if (sdDownloadDir == null) {
                // Resolved lazily here or in upgradeActionFile(), whichever runs first; later
                // changes to sdCardDirName do not move it.
                sdDownloadDir = resolveSdDir();
            }
            File localCacheFile = new File(sdDownloadDir, "downloads");

            NoOpCacheEvictor cacheEvictor = new NoOpCacheEvictor();

            // 创建缓存
            cache = new SimpleCache(localCacheFile, cacheEvictor, getDatabaseProvider());
        }

        return cache;
    }

    public final DownloadManager getDownloadManager() {

        initDownloadManager();
        return downloadManager;

    }

    /**
     * Builds once under the instance lock; the nested getCache() and createHttpDataSourceFactory()
     * calls re-enter the same lock.
     */
    public final synchronized void initDownloadManager() {
        if (downloadManager == null) {

            // 1.创建下载索引，并升级旧的actionFile
            DefaultDownloadIndex downloadIndex = new DefaultDownloadIndex(getDatabaseProvider());

            // These upgrades run before getCache() in this method, which is why
            // upgradeActionFile() resolves the folder itself.
            upgradeActionFile("actions", downloadIndex, false);
            upgradeActionFile("tracked_actions", downloadIndex, true);

            // 2.创建下载的缓存目录保存位置
            Cache downloadCache = getCache();

            // 3.创建下载器工厂
            DefaultHttpDataSourceFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, null, 8000, 8000, false);
            // This downloader factory keeps the default cache write sink, so downloads fill the
            // cache that playback reads.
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
            config = new SdDownloadConfig(application, createHttpDataSourceFactory());
        }
    }

    /**
     * 将旧的actionFile升级到下载索引中
     */
    public final void upgradeActionFile(String fileName, DefaultDownloadIndex downloadIndex, boolean addNonTerminal) {

        try {
            if (sdDownloadDir == null) {
                sdDownloadDir = resolveSdDir();
            }
            File file = new File(sdDownloadDir, fileName);
            ActionFileUpgradeUtil.upgradeAndDelete(file, null, downloadIndex, true, addNonTerminal);
        } catch (IOException e) {
            Log.e("DownloadAppSD", "Failed to upgrade action file: " + fileName, e);
        }
    }

    /**
     * The player's source for downloaded media: reads the download cache, else the network.
     */
    public static DataSource.Factory getDownloadCacheMediaSourceFactory() {
        // Makes sure config has been assigned, which happens only in initDownloadManager(); the
        // first call builds the full stack.
        instance.initDownloadManager();
        return config.dataSourceFactory;
    }

    /**
     * A relative name needs application to be set, since the base dir comes from it;
     * getExternalFilesDir returns null when external storage is unavailable.
     */
    private static File resolveSdDir() {
        File dir = new File(sdCardDirName);
        if (dir.isAbsolute()) {
            return dir;
        }
        File base = application.getExternalFilesDir(null);
        if (base == null) {
            base = application.getFilesDir();
        }
        return new File(base, sdCardDirName);
    }

    public static void setApplication(Application app) {
        application = app;
    }

    /**
     * Only read when the DownloadManager is first built.
     */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setSdCardDirName(String dirName) {
        sdCardDirName = dirName;
    }

    /**
     * Read each time a data source factory is built, so it must be set before
     * initDownloadManager() for the downloader to use it.
     */
    public static void setUserAgent(String agent) {
        userAgent = agent;
    }
}
