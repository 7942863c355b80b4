/*
 * Runs when the ad configuration arrives: it stores the AdContent2 in ReOpenAdTools.adConfig and
 * only then attaches ReOpenAdTools to the process lifecycle and to activity callbacks, so
 * foreground and background handling never start before a config is known.
 * ReOpenAdTools.initialize passes this singleton to an AdLoadHandler when no config is cached yet.
 */
package com.obleza.adutils.utils;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import adlib.common.core.AppHolder;
import adlib.common.core.db.bean.AdContent2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * <pre>
 *     desc   : 获取配置回调
 * </pre>
 */
public final class ConfigCallback extends Lambda<Unit> implements Function1<AdContent2, Unit> {
    public static final ConfigCallback INSTANCE = new ConfigCallback();

    public ConfigCallback() {
        super(1);
    }

    @Override
    public Unit invoke(AdContent2 adContent2) {
        AdContent2 adContent22 = adContent2;
        ReOpenAdTools reOpenAdTools = ReOpenAdTools.INSTANCE;
        // The config must be set before addObserver, because a process that is already started
        // delivers ON_START to the new observer at once, and onAppForeground reads adConfig.
        ReOpenAdTools.adConfig = adContent22;
        LifecycleOwner lifecycleOwner = ProcessLifecycleOwner.get();
        lifecycleOwner.getLifecycle().addObserver(reOpenAdTools);
        Application application = AppHolder.appContext;
        application.registerActivityLifecycleCallbacks(reOpenAdTools);
        return Unit.INSTANCE;
    }
}
