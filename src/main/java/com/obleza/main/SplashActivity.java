/*
 * Splash screen that routes on launch. If the launching intent carries a positive numeric
 * "videoId" extra, it opens the video-detail route with that id and finishes at once. Otherwise it
 * starts a 2000 ms timer whose tick calls navigateToMain, which opens the main route and finishes.
 * timerDisposable is shared by startDelayTimer, navigateToMain and onDestroy: it is disposed
 * before navigating and on destroy, so a pending tick cannot navigate after the screen is gone.
 * Any exception while reading the extra sends the user straight to the main route.
 */
package com.obleza.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;

import java.util.concurrent.TimeUnit;

import app.ui.base.BaseActivity;
import app.main.R;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableDoOnEach;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.util.SuccessConsumer;

/**
 * 闪屏
 */
@Route(path = "/activity_main_module/splash")
public final class SplashActivity extends BaseActivity {

    /**
     * Null until startDelayTimer subscribes. Each reader checks for null before disposing.
     */
    public Disposable timerDisposable;
    public final long delayMillis = 2000L;

    /**
     * Static bridge that the local SuccessCallback class in startDelayTimer uses to reach
     * navigateToMain.
     */
    public static final void access$navigateToMain(SplashActivity splashActivity) {
        splashActivity.navigateToMain();
    }

    /**
     * Disposes the timer before navigating, so that reaching main by another path, such as the
     * catch block, does not also fire the timer's navigation.
     */
    public final void navigateToMain() {
        Disposable disposable = this.timerDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        ARouter.getInstance().build("/activity_main_module/main").navigation();
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        SystemClock.uptimeMillis();
        try {
            Intent intent = getIntent();
            Bundle extras = intent != null ? intent.getExtras() : null;
            if (extras != null) {
                // Example: "42" parses to 42 and opens video detail. "0" or "-5" falls back to the
                // timer, as does a missing or empty extra. "abc" makes parseLong throw, and the
                // catch goes to main immediately.
                String string = extras.getString("videoId");
                String str = "splash -> notification -> " + string;
                String obj = str.toString();
                Object[] objArr = new Object[0];
                Logger.d(obj, objArr);
                if (!TextUtils.isEmpty(string)) {
                    long parseLong = Long.parseLong(string);
                    if (parseLong > 0) {
                        Disposable disposable = this.timerDisposable;
                        if (disposable != null) {
                            disposable.dispose();
                        }
                        ARouter.getInstance().build("/activity_main_module/videodetail").withLong("videoId", parseLong).navigation();
                        finish();
                    } else {
                        startDelayTimer();
                    }
                } else {
                    startDelayTimer();
                }
            } else {
                startDelayTimer();
            }
        } catch (Exception e) {
            e.printStackTrace();
            navigateToMain();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending timer when the splash is destroyed early, for example by Back, so it
        // does not open the main screen afterwards.
        Disposable disposable = this.timerDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Builds a one-shot pipeline: Flowable.timer emits a single 0L after delayMillis. doOnEach
     * runs the no-op SplashNoOpCallback as its onNext side effect. subscribeOn starts the timer on
     * the io scheduler, and observeOn hands the tick to the main thread, where SuccessCallback
     * navigates. Because navigateToMain calls finish, it must run on the UI thread. Errors go to
     * RxJava's ON_ERROR_MISSING handler, and the subscriber requests without bound.
     */
    public final void startDelayTimer() {
        long delayMillis = this.delayMillis;
        SplashNoOpCallback noOpCallback = SplashNoOpCallback.instance;
        // Ignores the emitted value apart from unboxing it, then navigates to main.
        final class SuccessCallback extends Lambda<Unit> implements Function1<Long, Unit> {
            SuccessCallback() {
                super(1);
            }

            @Override
            public Unit invoke(Long value) {
                value.longValue();
                SplashActivity.access$navigateToMain(SplashActivity.this);
                return Unit.INSTANCE;
            }
        }
        SuccessCallback successCallback = new SuccessCallback();
        Flowable<Long> flowable = Flowable.timer(delayMillis, TimeUnit.MILLISECONDS);
        SuccessConsumer onNext = new SuccessConsumer<>(noOpCallback);
        Consumer<Object> onError = Functions.emptyConsumer();
        Action emptyAction = Functions.EMPTY_ACTION;
        ObjectHelper.requireNonNull(onNext, "onNext is null");
        ObjectHelper.requireNonNull(onError, "onError is null");
        ObjectHelper.requireNonNull(emptyAction, "onComplete is null");
        ObjectHelper.requireNonNull(emptyAction, "onAfterTerminate is null");
        FlowableDoOnEach<Long> doOnEach = new FlowableDoOnEach<>(flowable, onNext, onError, emptyAction, emptyAction);
        Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        Disposable disposable = new FlowableSubscribeOn<>(doOnEach, scheduler, true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<>(successCallback), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION,
                        FlowableInternalHelper.RequestMax.INSTANCE);
        // Kept so that navigateToMain and onDestroy can cancel the timer.
        this.timerDisposable = disposable;
    }
}
