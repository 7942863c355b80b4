package app.download.sdcache;

import android.content.Context;

import n.f.b.b.m1.k_2;

/**
 * <pre>
 *     @desc   : 下载配置，保存应用上下文和数据源工厂
 * </pre>
 */
public class SdDownloadConfig {
    public final Context context;
    public final k_2.a dataSourceFactory;

    public SdDownloadConfig(Context context, k_2.a dataSourceFactory) {
        // Keeps the application context, so the config never holds a shorter-lived context passed
        // in by a caller.
        this.context = context.getApplicationContext();
        this.dataSourceFactory = dataSourceFactory;
    }
}
