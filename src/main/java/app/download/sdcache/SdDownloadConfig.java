/*
 * Immutable pair of the application context and the playback factory, created once by
 * SdDownloadCacheManager.initDownloadManager(); only the passed context's application context is
 * kept.
 */
package app.download.sdcache;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;

/**
 * <pre>
 *     @desc   : 下载配置，保存应用上下文和数据源工厂
 * </pre>
 */
public class SdDownloadConfig {
    public final Context context;
    public final DataSource.Factory dataSourceFactory;

    public SdDownloadConfig(Context context, DataSource.Factory dataSourceFactory) {
        this.context = context.getApplicationContext();
        this.dataSourceFactory = dataSourceFactory;
    }
}
