package app.download.sdcache;

import android.app.Application;

import com.google.android.exoplayer2.upstream.cache.Cache;

import java.io.File;
import java.io.IOException;

import m.z.t_2;

import n.f.b.b.g1.m_2;
import n.f.b.b.g1.n_2;
import n.f.b.b.g1.q_2;
import n.f.b.b.m1.c0.d;
import n.f.b.b.m1.k_2;
import n.f.b.b.m1.s_2;
import n.f.b.b.m1.v_2;
import n.f.b.b.n1.p_2;

/**
 * <pre>
 *     @desc   : 下载缓存管理
 * </pre>
 */
public final class SdDownloadCacheManager {

    public static boolean debugMode = true;
    /**
     * Used as the base directory only when sdDownloadDir is still null at first use.
     */
    public static String sdCardDirName = "sd";
    public static n.f.b.b.a1.a upstreamDatabase;
    /**
     * Set this before the first getCache call to choose the location. Once the cache exists,
     * changing it no longer moves the cache.
     */
    public static File sdDownloadDir;
    public static final SdDownloadCacheManager instance = new SdDownloadCacheManager();

    public static Application application;
    public static Cache cache;
    public static q_2 downloadManager;
    public static String userAgent;

    public static SdDownloadConfig config;

    public final k_2.a createHttpDataSourceFactory() {

        // 指定要使用的http数据源工厂
        n.f.b.b.m1.s_2 dataSoutceFactory = new s_2(userAgent, null, 8000, 8000, false);

        n.f.b.b.m1.q_2 cacheDataSourceFactory = new n.f.b.b.m1.q_2(application, dataSoutceFactory);

        return new d(getCache(), cacheDataSourceFactory, new v_2(),
                null, 2, null, null);
    }

    /**
     * A separate provider from the one held by DownloadCacheManager.
     */
    public final n.f.b.b.a1.a getDatabaseProvider() {
        if (upstreamDatabase == null) {
            upstreamDatabase = new n.f.b.b.a1.b(application);
        }
        return upstreamDatabase;
    }

    /**
     * Synchronized so that concurrent first calls create only one cache over the "downloads"
     * folder.
     */
    public final synchronized Cache getCache() {

        // 保证缓存只有一份
        if (cache == null) {
            // 指定下载文件的保存位置
            if (sdDownloadDir == null) {
                sdDownloadDir = new File(sdCardDirName);
            }
            File localCacheFile = new File(sdDownloadDir, "downloads");

            n.f.b.b.m1.c0.q_2 cacheEvictor = new n.f.b.b.m1.c0.q_2();

            // 创建缓存
            cache = new n.f.b.b.m1.c0.s_2(localCacheFile, cacheEvictor, getDatabaseProvider());
        }

        return cache;
    }

    public final q_2 getDownloadManager() {

        initDownloadManager();
        return downloadManager;

    }

    /**
     * Setup runs only while downloadManager is null; later calls change nothing.
     */
    public final synchronized void initDownloadManager() {
        if (downloadManager == null) {

            // 1.创建下载索引，并升级旧的actionFile
            m_2 downloadIndex = new m_2(getDatabaseProvider());

            // "actions" is imported with addNonTerminal false, "tracked_actions" with true.
            upgradeActionFile("actions", downloadIndex, false);
            upgradeActionFile("tracked_actions", downloadIndex, true);

            // 2.创建下载的缓存目录保存位置
            Cache downloadCache = getCache();

            // 3.创建下载器工厂
            s_2 httpDataSourceFactory = new s_2(userAgent, null, 8000, 8000, false);
            n.f.b.b.g1.v_2 downloaderHelper = new n.f.b.b.g1.v_2(downloadCache, httpDataSourceFactory);
            n_2 downloaderFactory = new n_2(downloaderHelper);

            // 4.创建downloadManager对象
            downloadManager = new q_2(application, downloadIndex, downloaderFactory);

            if (debugMode) {
                downloadManager.g(new n.f.b.b.h1.b(2));
            } else {
                downloadManager.g(new n.f.b.b.h1.b(1));
            }

            // 5.初始化DownloadConfig
            config = new SdDownloadConfig(application, createHttpDataSourceFactory());
        }
    }

    /**
     * 将旧的actionFile升级到下载索引中
     */
    public final void upgradeActionFile(String fileName, m_2 downloadIndex, boolean addNonTerminal) {

        // A failed upgrade is logged under "DownloadAppSD" and initialization continues.
        try {
            // Same fallback as getCache, so action files are read from the same base folder as the
            // cache.
            if (sdDownloadDir == null) {
                sdDownloadDir = new File(sdCardDirName);
            }
            File file = new File(sdDownloadDir, fileName);
            t_2.o1(file, null, downloadIndex, true, addNonTerminal);
        } catch (IOException e) {
            p_2.b("DownloadAppSD", "Failed to upgrade action file: " + fileName, e);
        }
    }

}
