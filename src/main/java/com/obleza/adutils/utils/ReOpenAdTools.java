/*
 * Shows a full-screen ad when the whole app comes back to the foreground, going by the process
 * lifecycle rather than by single activities. initialize derives mainPackageName from the launcher
 * class name, then either registers the singleton at once or first fetches the ad config in the
 * background and lets ConfigCallback register it. While registered, onActivityStarted remembers a
 * started activity whose class name passes a check against mainPackageName, ON_STOP asks
 * OpenAdLoader or InterstitialAdLoader to load an ad for it, and ON_START shows the ad that loader
 * holds. All state is static and shared through INSTANCE.
 */
package com.obleza.adutils.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

import adlib.common.core.AppHolder;
import adlib.common.core.ads.AdShowListener;
import adlib.common.core.db.bean.AdConfig;
import adlib.common.core.db.bean.AdContent2;
import adlib.common.core.loader.AdCallbackHolder;
import adlib.common.core.loader.AdLoadHandler;
import adlib.common.core.loader.AdLoaderUtils;
import adlib.common.core.loader.AdRequest;
import adlib.common.core.loader.InterstitialAdLoader;
import adlib.common.core.loader.OpenAdLoader;
import adlib.common.core.rx.FailConsumer;
import adlib.common.core.rx.FailHandler;
import adlib.common.core.rx.ObservableCreator;
import adlib.common.core.rx.SuccessConsumer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import w.l.e;
import w.u.f;

/**
 * <pre>
 *     desc   : 热启动广告工具
 * </pre>
 */
public final class ReOpenAdTools implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public static final ReOpenAdTools INSTANCE = new ReOpenAdTools();

    public static String launcherClassName;

    /**
     * Stays null when initialize gets an empty name; then onActivityStarted remembers no activity,
     * so onAppBackground finds none and loads nothing.
     */
    public static String mainPackageName;
    /**
     * Set by ConfigCallback; while it is null or its adInfo is empty, both loading and showing are
     * skipped.
     */
    public static AdContent2 adConfig;
    /**
     * Held weakly so a remembered activity can still be collected after it is destroyed; a cleared
     * reference yields null, which isActivityGone treats as gone.
     */
    public static WeakReference<Activity> activityRef;

    public static Object adHolder;

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
    }

    private ReOpenAdTools() {
    }

    public final void initialize(String str) {
        Log.d("wbAd", "reopen -> init...");
        launcherClassName = str;
        // With a null or empty name, mainPackageName keeps its previous value.
        if (!TextUtils.isEmpty(str)) {
            int i = 0;
            String str2 = launcherClassName;
            if (str2 != null) {
                i = f.q(str2, ".", 0, false, 6);
            }
            String str3 = launcherClassName;
            // mainPackageName becomes the part of the launcher name before the index i that f.q
            // returned.
            mainPackageName = String.valueOf(str3 != null ? str3.subSequence(0, i) : null);
        }
        // With no cached config, registration is deferred: the config is fetched on an io thread
        // and delivered on the main thread through an AdLoadHandler holding ConfigCallback, which
        // registers this object. The return keeps it from also registering here.
        if (adConfig == null) {
            Function1<AdContent2, Unit> onConfig = ConfigCallback.INSTANCE;
            AdCallbackHolder adCallbackHolder = AdCallbackHolder.INSTANCE;
            AdLoadHandler adLoadHandler = new AdLoadHandler(onConfig);
            FailHandler failHandler = FailHandler.INSTANCE;
            Observable.create(new ObservableCreator(adCallbackHolder, failHandler)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessConsumer(adLoadHandler), new FailConsumer(failHandler));
            return;
        }
        // A config is already cached, so registration happens right away.
        LifecycleOwner lifecycleOwner = ProcessLifecycleOwner.get();
        lifecycleOwner.getLifecycle().addObserver(INSTANCE);
        Application application = AppHolder.appContext;
        application.registerActivityLifecycleCallbacks(INSTANCE);
    }

    /**
     * null counts as gone, so callers can pass the result of a possibly cleared weak reference
     * straight in.
     */
    public final boolean isActivityGone(Activity activity) {
        return activity == null || activity.isDestroyed() || activity.isFinishing();
    }

    public final boolean hasAdReady() {
        ArrayList<AdConfig> arrayList;
        AdConfig adConfig2;
        AdContent2 adContent2 = adConfig;
        // The interstitial path applies only to adId 1100000000, and only when the AdConfig that
        // e.i returns from adInfo exists and has type 1.
        if (adContent2 == null || adContent2.adId != 1100000000) {
            return false;
        }
        if (!(adContent2 == null || (arrayList = adContent2.adInfo) == null || (adConfig2 = (AdConfig) e.i(arrayList)) == null || adConfig2.type != 1)) {
            return true;
        }
        return false;
    }

    /**
     * A null argument means the remembered activity is used. Example: with adId 1100000009 the ad
     * held by OpenAdLoader is shown; with adId 1100000000 and a type-1 entry the ad held by
     * InterstitialAdLoader is shown; with any other id nothing is shown.
     */
    public final void showAdIfAvailable(Activity activity) {
        Collection collection;
        AdContent2 adContent2 = adConfig;
        boolean z = false;
        if (adContent2 != null) {
            collection = adContent2.adInfo;
        } else {
            collection = null;
        }
        // z is true when there is no config or its adInfo is empty, and in that case the method
        // does nothing.
        if (collection == null || collection.isEmpty()) {
            z = true;
        }
        if (!z) {
            Activity activity2 = null;
            if (activity == null) {
                WeakReference<Activity> weakReference = activityRef;
                if (weakReference != null) {
                    activity2 = weakReference.get();
                }
                activity = activity2;
            }
            if (isActivityGone(activity)) {
                Log.d("wbAd", "reopen...activity not active");
                return;
            }
            Log.d("wbAd", "reopen...showAdIfAvailable...");
            AdContent2 adContent22 = adConfig;
            if (adContent22 == null || adContent22.adId != 1100000009) {
                if (hasAdReady()) {
                    AdShowListener adShowListener = InterstitialAdLoader.INSTANCE.currentAd;
                    if (adShowListener != null) {
                        // Shows only an ad that the loader already holds; if it has none, nothing
                        // happens and no load is started here.
                        adShowListener.show(activity);
                        return;
                    }
                    return;
                }
                return;
            }
            AdShowListener adShowListener2 = OpenAdLoader.INSTANCE.currentAd;
            if (adShowListener2 != null) {
                adShowListener2.show(activity);
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        // Every started activity is logged, whether or not it ends up remembered.
        Log.d("activity", "Started..." + activity.getClass().getName());
        if (!TextUtils.isEmpty(mainPackageName)) {
            String name = activity.getClass().getName();
            String str = mainPackageName;
            // Only activities passing the f.E check are remembered. The old reference is cleared
            // before it is replaced, so activityRef points at the most recently started one.
            if (f.E(name, str, false, 2)) {
                WeakReference<Activity> weakReference = activityRef;
                if (weakReference != null) {
                    weakReference.clear();
                }
                activityRef = new WeakReference<>(activity);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onAppBackground() {
        Collection collection;
        Log.d("wbAd", "reopen -> onAppBackground...");
        Log.d("wbAd", "reopen fetchAd...");
        WeakReference<Activity> weakReference = activityRef;
        Activity activity = null;
        if (weakReference != null) {
            activity = weakReference.get();
        }
        boolean isActivityGone = isActivityGone(activity);
        if (!isActivityGone) {
            boolean z = false;
            AdContent2 adContent2 = adConfig;
            if (adContent2 != null) {
                collection = adContent2.adInfo;
            } else {
                collection = null;
            }
            if (collection == null || collection.isEmpty()) {
                z = true;
            }
            if (!z) {
                Log.d("wbAd", "reopen 加载一个新广告");
                AdRequest adRequest = new AdRequest();
                AdContent2 adContent22 = adConfig;
                // This mirrors showAdIfAvailable: adId 1100000000 loads an interstitial, and any
                // other id, including 1100000009, loads an open ad.
                if (adContent22 == null || adContent22.adId != 1100000000) {
                    OpenAdLoader.INSTANCE.load(activity, adRequest);
                } else {
                    InterstitialAdLoader.INSTANCE.load(activity, adRequest);
                }
                return;
            }
        }
        // Reached when there is no live remembered activity or no adInfo; the log records whether
        // the activity was null.
        StringBuilder builder = new StringBuilder("reopen fetchAd...");
        builder.append(activity == null);
        Log.d("wbAd", builder.toString());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onAppDestroy() {
        // Undoes the registration made by initialize or ConfigCallback and releases both loaders.
        // Any exception is caught and printed, so this teardown does not throw to its caller.
        Log.d("wbAd", "reopen -> onAppDestroy...");
        try {
            LifecycleOwner lifecycleOwner = ProcessLifecycleOwner.get();
            lifecycleOwner.getLifecycle().removeObserver(INSTANCE);
            Application application = AppHolder.appContext;
            application.unregisterActivityLifecycleCallbacks(INSTANCE);
            WeakReference<Activity> weakReference = activityRef;
            if (weakReference != null) {
                weakReference.clear();
            }
            AdLoaderUtils.release(InterstitialAdLoader.INSTANCE, false, 1, null);
            AdLoaderUtils.release(OpenAdLoader.INSTANCE, false, 1, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onAppForeground() {
        // ON_START fires when the app's first activity starts, including at launch; passing null
        // makes showAdIfAvailable use the remembered activity.
        Log.d("wbAd", "reopen -> onAppForeground...");
        showAdIfAvailable(null);
    }
}
