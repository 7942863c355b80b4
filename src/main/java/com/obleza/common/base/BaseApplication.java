package com.obleza.common.base;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.gms.ads.MobileAds;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import ad.multiple.MobileAdsInitListener;
import ads.AdManager;
import analytics.AnalysisContextHolder;
import app.db.AppContextHolder;

/**
 * The application: starts ARouter and the Logger and sets the shared context holders that the
 * rest of the code reads.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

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
        instance = this;
        AdManager.appContext = this;
        AppContextHolder.appContext = this;
        AnalysisContextHolder.analysisContext = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
        ARouter.init(this);
        MobileAds.initialize(this, MobileAdsInitListener.instance);
    }
}
