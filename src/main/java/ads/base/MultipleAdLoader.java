/*
 * Base for ad loaders. showAd and requestAd validate the AdInfo, store the listener and ad type,
 * and can start a timeout; when the timer fires, it reports failure code 13 to the listener unless
 * cancel marked the request closed. Subclasses supply renderAd and can call logShowEvent to report
 * a show event for the stored ad type to the analytics service. State is shared through public
 * fields: the listener, the timer handle, and the timedOut and closed flags. release disposes the
 * timer and drops the listener, so no callback reaches it afterwards.
 */
package ads.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;
import com.obleza.db.entity.AdInfo;

import java.util.concurrent.TimeUnit;

import analytics.AnalysisContextHolder;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/** 抽象出来的一个超类 */
public abstract class MultipleAdLoader {
    /**
     * Set only by showAd or requestAd after validation, and cleared by release; the timer checks
     * it for null before calling back.
     */
    public AdListener listener;
    public Disposable timeoutTask;
    /**
     * Default delay in seconds; any positive AdInfo.timeout replaces it, and the new value is kept
     * for later requests.
     */
    public int timeoutSeconds = 10;
    public int adType;
    /**
     * Set by the timer when it fires, and reset to false at the start of each accepted request.
     */
    public boolean timedOut = false;
    /**
     * Set by cancel; if the timer fires while it is set, onFailed is skipped and the flag is
     * cleared.
     */
    public boolean closed = false;

    /** 打印展示广告事件 */
    public final void logShowEvent() {
        // 根据广告类型打印事件
        String event;
        // Maps ad type codes 1 to 9 to event names, so 4 gives event_interstitial_ad; any other
        // code, including the default 0 before any request, reports event_unknown_ad.
        switch (adType) {
            case 1:
                event = "event_nativeListAd";
                break;
            case 2:
                event = "event_nativeVideoAd";
                break;
            case 3:
                event = "event_nativeBannerAd";
                break;
            case 4:
                event = "event_interstitial_ad";
                break;
            case 5:
                event = "event_rewarded_ad";
                break;
            case 6:
                event = "event_bannerAd";
                break;
            case 7:
                event = "event_openAd";
                break;
            case 8:
                event = "event_pauseAd";
                break;
            case 9:
                event = "event_instream_ad";
                break;
            default:
                event = "event_unknown_ad";
                break;
        }

        // Uses whatever context AnalysisContextHolder holds at the time of the call.
        Context context = AnalysisContextHolder.analysisContext;
        MobclickAgent.onEvent(context, event, "adShowTimes");
        Log.d("analysis", event + " -> adShowTimes");
    }

    /** 释放资源 */
    public void release() {
        // Disposes the timer so it cannot call back after release; the timedOut and closed flags
        // are left as they are.
        if (null != timeoutTask) {
            timeoutTask.dispose();
        }

        listener = null;
    }

    /**
     * 广告位
     *
     * @return 广告位
     */
    public String getAdPosition(@NonNull AdInfo adInfo) {
        return adInfo.ad_position;
    }

    /**
     * 弹广告
     *
     * @param activity context
     * @param listener 回调
     */
    public void showAd(@NonNull Activity activity, @NonNull AdInfo adInfo, @Nullable AdListener listener) {
        // With a null listener nothing waits for a result, so the loader only releases its
        // resources.
        if (listener == null) {
            release();
        } else if (TextUtils.isEmpty(adInfo.ad_position)) {
            // An empty or null ad position fails at once with code 0, before any timer starts.
            listener.onFailed(0);
            release();
        } else {
            this.listener = listener;
            // Both flags are reset so state left by an earlier request does not affect this one.
            timedOut = false;
            closed = false;

            adType = adInfo.ad_type;
            final int timeout = adInfo.timeout;
            // A zero or negative timeout starts no timer here.
            if (timeout > 0) {
                timeoutSeconds = timeout;
                startTimeout();
            }
        }
    }

    public void requestAd(@NonNull AdInfo adInfo, @Nullable AdListener listener) {
        // Same validation and setup as showAd, for a request made without an Activity.
        if (listener == null) {
            release();
        } else if (TextUtils.isEmpty(adInfo.ad_position)) {
            listener.onFailed(0);
            release();
        } else {
            this.listener = listener;
            timedOut = false;
            closed = false;

            adType = adInfo.ad_type;
            final int timeout = adInfo.timeout;
            if (timeout > 0) {
                timeoutSeconds = timeout;
                startTimeout();
            }
        }
    }

    /** 关闭倒计时 */
    public void cancel() {
        // Stops the pending timer and marks the request closed, so the timeout is not reported as
        // a failure.
        if (null != timeoutTask) {
            timeoutTask.dispose();
        }
        closed = true;
    }

    /** 开始倒数 */
    public final void startTimeout() {
        Log.d("ad", "MultipleAd -> timeout=" + timeoutSeconds);
        // One timer per request: a second start (showAd then requestAd) replaces the first.
        if (null != timeoutTask) {
            timeoutTask.dispose();
        }
        // Emits once after timeoutSeconds and delivers on the main thread, so listener callbacks
        // run on the UI thread.
        timeoutTask = Flowable.timer(timeoutSeconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> {
                            Log.e("ad", "MultipleAd -> 超时");
                            timedOut = true;
                            // Example: with a timeout of 8, the listener gets onFailed(13) eight
                            // seconds after the request unless cancel ran first.
                            if (!closed) {
                                if (null != listener) {
                                    listener.onFailed(13);
                                }
                            } else {
                                closed = false;
                            }
                        },
                        throwable -> {
                            // A timer error is reported with the same timeout code 13, and then
                            // the loader is released.
                            throwable.printStackTrace();
                            if (null != listener) {
                                listener.onFailed(13);
                            }
                            release();
                        });
    }

    /**
     * 渲染
     *
     * @param container 容器
     * @param layoutRes 布局
     */
    public abstract void renderAd(@Nullable ViewGroup container, @LayoutRes int layoutRes);
}
