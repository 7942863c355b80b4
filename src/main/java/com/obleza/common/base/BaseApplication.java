/*
 * Fills static holders with this application at the start of onCreate, before other code reads
 * them. Then it sets up logging, analytics, routing and mobile ads, and finally the shared OkHttp
 * client. The static getters return null until onCreate has run.
 */
package com.obleza.common.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.gms.ads.MobileAds;
import com.google.android.exoplayer2.util.Util;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;

import ad.multiple.MobileAdsInitListener;
import ads.AdManager;
import analytics.AnalysisContextHolder;
import app.db.AppContextHolder;
import app.download.cache.DownloadCacheManager;
import app.download.prefs.DownloadPathStore;
import app.download.sdcache.SdDownloadCacheManager;
import app.logging.LogPrinter;
import app.util.ChannelUtilsKt;
import app.net.CommonParamsInterceptor;
import app.net.NetworkCacheInterceptor;
import app.net.ServiceFactory;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * The application: starts ARouter and the Logger and sets the shared context holders that the
 * rest of the code reads.
 */
public class BaseApplication extends Application {

    /**
     * All four getters return this one object, set only in onCreate.
     */
    private static BaseApplication instance;

    /** The signed-in user's last answer from the server (sign-in or check-in); null until then. */
    public static com.obleza.common.bean.LoginModel loginModel;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static BaseApplication getApplication() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is assigned first, so code run later in onCreate can already call getInstance.
        instance = this;
        AdManager.appContext = this;
        AppContextHolder.appContext = this;
        // The chained assignment gives the same application to all three download classes, and the
        // next line gives them the same user agent.
        DownloadCacheManager.application = SdDownloadCacheManager.application = DownloadPathStore.application = this;
        DownloadCacheManager.userAgent = SdDownloadCacheManager.userAgent = Util.getUserAgent(this, getPackageName());
        // the SD card's download stack is set up on the folder chosen in DataPathActivity
        if (DownloadPathStore.getInstance().useNewDownloader()) {
            // This runs only after the download classes received the application above.
            app.download.manager.DownloadQueueManager.Companion.getInstance().initDownloadStorage(this, DownloadPathStore.getInstance().getDownloadPath());
        }
        AnalysisContextHolder.analysisContext = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
        n.i.a.e.a.b.add(new LogPrinter());
        // The app key is read with getMetaData under UMENG_APPKEY. The final null passes no push
        // secret.
        UMConfigure.init(this, ChannelUtilsKt.getMetaData(this, "UMENG_APPKEY"), ChannelUtilsKt.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
        ARouter.init(this);
        MobileAds.initialize(this, MobileAdsInitListener.instance);
        // The network comes last, once the channel and context holders are in place.
        startNetwork();
    }

    /** The client every service of ServiceFactory uses, and the version and channel it sends. */
    private void startNetwork() {
        try {
            // If the package lookup fails, appVersionCode keeps its previous value and startup
            // continues.
            ServiceFactory.appVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ServiceFactory.channel = ChannelUtilsKt.getChannel();
        // CommonParamsInterceptor runs before NetworkCacheInterceptor, in the order they were
        // added. Responses are cached on disk under cacheDir/http, up to 10 × 1024 × 1024 =
        // 10,485,760 bytes.
        ServiceFactory.httpClient = new OkHttpClient.Builder()
                .addInterceptor(new CommonParamsInterceptor())
                .addInterceptor(new NetworkCacheInterceptor())
                .cache(new Cache(new File(getCacheDir(), "http"), 10L * 1024 * 1024))
                .build();
    }
}
