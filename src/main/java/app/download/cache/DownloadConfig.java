/*
 * Immutable pair of the application context and the playback factory, built once by
 * DownloadCacheManager.initDownloadManager(); only the passed context's application context is
 * kept.
 */
package app.download.cache;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;

/**
 *<pre>
 *     @desc   : 下载配置，保存应用上下文和数据源工厂
 *</pre>
 */
public class DownloadConfig {
  public final Context context;
  public final DataSource.Factory dataSourceFactory;

  public DownloadConfig(Context context, DataSource.Factory dataSourceFactory) {
    this.context = context.getApplicationContext();
    this.dataSourceFactory = dataSourceFactory;
  }
}
