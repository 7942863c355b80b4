package app.download.cache;

import android.content.Context;

import n.f.b.b.m1.k_2;

/**
 *<pre>
 *     @desc   : 下载配置，保存应用上下文和数据源工厂
 *</pre>
 */
public class DownloadConfig {
  public final Context context;
  public final k_2.a dataSourceFactory;

  public DownloadConfig(Context context, k_2.a dataSourceFactory) {
    // Keeps the application context, so the config never holds a shorter-lived context.
    this.context = context.getApplicationContext();
    this.dataSourceFactory = dataSourceFactory;
  }
}
