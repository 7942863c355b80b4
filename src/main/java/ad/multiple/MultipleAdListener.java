/*
 * Sits between one ad source and its MultipleAdLoader: each event is forwarded to the loader's
 * listener and recorded as an analytics event named by the loader's current adType. Failures drive
 * the fallback chain by asking the loader to try the next queued AdInfo with the same Activity.
 * Only when the queue is empty is the failure passed on and the loader cleared. Load outcomes are
 * also reported with their duration through reportLoadResult.
 */
package ad.multiple;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import ads.base.AdListener;
import analytics.AnalysisContextHolder;

public final class MultipleAdListener extends AdListener {
    public final MultipleAdLoader loader;
    /**
     * Kept so a fallback attempt loads the same way as the first: null means requestAd, non-null
     * means showAd.
     */
    public final Activity activity;

    public MultipleAdListener(MultipleAdLoader multipleAdLoader, Activity activity) {
        this.loader = multipleAdLoader;
        this.activity = activity;
    }

    @Override
    public void onReady() {
        AdListener adListener = this.loader.listener;
        if (adListener != null) {
            adListener.onReady();
        }
        // The event name comes from adType, which loadNextAd sets per attempt, so the event is
        // filed under the type of the source that fired it.
        String eventName = this.loader.getEventName();
        Context context = AnalysisContextHolder.analysisContext;
        // onReady is recorded as adClick.
        MobclickAgent.onEvent(context, eventName, "adClick");
        Log.d("analysis", eventName + " -> adClick");
    }

    @Override
    public void onDismissed() {
        AdListener adListener = this.loader.listener;
        if (adListener != null) {
            adListener.onDismissed();
        }
    }

    @Override
    public void onFailed(int i) {
        Log.d("ad", "MultipleAd -> onAdLoadFailed " + i + " adType -> " + this.loader.adType + ' ');
        // Reports the failure code before any retry, so each failed attempt appears in analytics;
        // code 13 is recorded as timeout and any other code as fail.
        MultipleAdLoader.reportLoadResult(this.loader, i);
        // Example: with two AdInfo entries queued, the first failure finds one left and tries it;
        // a failure of that one finds the queue empty and ends the chain.
        if (this.loader.cacheAds.size() > 0) {
            Log.d("ad", "MultipleAd -> 还有其他广告可供选择，继续执行加载");
            this.loader.loadNextAd(this.activity);
            return;
        }
        Log.d("ad", "MultipleAd -> 广告都已经执行，依然失败，不在请求，给返回失败回调");
        AdListener adListener = this.loader.listener;
        if (adListener != null) {
            adListener.onFailed(i);
        }
        // Releases the last source after the listener has been notified.
        this.loader.clearAds();
    }

    @Override
    public void onResult(Object result, int... tag) {
        Log.d("ad", "MultipleAd -> onAdLoaded adType -> " + this.loader.adType + ' ' + (this.loader.listener == null));
        // 0 is recorded as ok, together with the time since loadNextAd started this attempt.
        MultipleAdLoader.reportLoadResult(this.loader, 0);
        // Only the first tag is forwarded and any further tags are dropped; with no tags the
        // one-argument onResult is called.
        if (tag.length == 0) {
            AdListener adListener = this.loader.listener;
            if (adListener != null) {
                adListener.onResult(result);
                return;
            }
            return;
        }
        AdListener adListener2 = this.loader.listener;
        if (adListener2 != null) {
            adListener2.onResult(result, tag[0]);
        }
    }

    @Override
    public void onShown() {
        AdListener adListener = this.loader.listener;
        if (adListener != null) {
            adListener.onShown();
        }
        String eventName = this.loader.getEventName();
        Context context = AnalysisContextHolder.analysisContext;
        // onShown is recorded as adSDKShowTimes.
        MobclickAgent.onEvent(context, eventName, "adSDKShowTimes");
        Log.d("analysis", eventName + " -> adSDKShowTimes");
    }

    @Override
    public void onProgress(int progress) {
        AdListener adListener = this.loader.listener;
        if (adListener != null) {
            adListener.onProgress(progress);
        }
        String eventName = this.loader.getEventName();
        Context context = AnalysisContextHolder.analysisContext;
        // onProgress is recorded as adUserEarnedReward.
        MobclickAgent.onEvent(context, eventName, "adUserEarnedReward");
        Log.d("analysis", eventName + " -> adUserEarnedReward");
    }
}
