/*
 * Loads a portrait app-open ad into appOpenAd and later shows it inside a caller's ViewGroup. Both
 * showAd and requestAd end in requestAd. requestAd stores the listener and gives AppOpenAd.load a
 * callback that reports through that field. renderAd then wraps the stored ad in an AppOpenAdView.
 * A result that arrives with timedOut set is dropped: the flag is cleared and the adapter released
 * without telling the listener. release clears appOpenAd, so renderAd works only after a
 * successful load and before any release.
 */
package ads.admob;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.obleza.db.entity.AdInfo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAdPresentationCallback;
import com.google.android.gms.ads.appopen.AppOpenAdView;

import ads.AdManager;
import ads.base.AdListener;
import ads.base.MultipleAdLoader;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdAdapter extends MultipleAdLoader {

    public AppOpenAd appOpenAd;

    @Override
    public void release() {
        super.release();
        // Dropping the reference sends any later renderAd down its failure branch until a new load
        // succeeds.
        this.appOpenAd = null;
    }

    @Override
    public void showAd(Activity activity, AdInfo adInfo, AdListener adListener) {
        // An app-open ad needs no activity to load: the waterfall's activity path loads it too.
        this.requestAd(adInfo, adListener);
    }

    @Override
    public void requestAd(AdInfo adInfo, AdListener adListener) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        super.requestAd(adInfo, adListener);
        // A request the base class refused (no listener, or no ad position: code 0) stops here.
        if (this.listener == null) {
            return;
        }
        // The load callbacks read this field, not the argument, so the listener stored here is the
        // one told of the result.
        this.listener = adListener;
        AppOpenAd.AppOpenAdLoadCallback appOpenLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdFailedToLoad(int i) {
                // With timedOut set, the failure is not reported. The flag is reset for the next
                // request and the adapter released.
                if (timedOut) {
                    timedOut = false;
                    release();
                } else {
                    // cancel runs before the listener is told, and the adapter is released only
                    // after the failure has been reported.
                    cancel();
                    AdListener currentListener = listener;
                    if (currentListener != null) {
                        currentListener.onFailed(i);
                    }

                    release();
                }
            }

            @Override
            public void onAppOpenAdLoaded(AppOpenAd appOpenAd) {
                if (timedOut) {
                    timedOut = false;
                    release();
                } else {
                    cancel();
                    // Unlike the failure path, success keeps the adapter alive. The ad is stored
                    // for renderAd before the listener hears onResult.
                    AppOpenAdAdapter.this.appOpenAd = appOpenAd;
                    AdListener currentListener = listener;
                    if (currentListener != null) {
                        currentListener.onResult(appOpenAd);
                    }

                }
            }
        };
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // This is the same fixed string as in RewardedAdAdapter.
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest request = requestBuilder.build();
        Context context = AdManager.appContext;
        if (context != null) {
            String adUnitId = this.getAdPosition(adInfo);
            // Loads a portrait app open ad
            AppOpenAd.load(context, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, appOpenLoadCallback);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
    }

    @Override
    public void renderAd(ViewGroup adRoot, int displayLocation) {
        // Both a loaded ad and a target root are needed. Otherwise the listener gets onFailed(1)
        // and the adapter is released.
        if (this.appOpenAd != null && adRoot != null) {
            AppOpenAdView appOpenView = new AppOpenAdView(adRoot.getContext());
            appOpenView.setAppOpenAd(this.appOpenAd);
            appOpenView.setAppOpenAdPresentationCallback(new AppOpenAdPresentationCallback() {
                @Override
                public void onAppOpenAdClosed() {
                    AdListener currentListener = listener;
                    if (currentListener != null) {
                        currentListener.onDismissed();
                    }

                    // Closing reports onDismissed first, then release clears appOpenAd, so the
                    // same ad cannot be rendered twice.
                    release();
                }
            });
            // Earlier children of adRoot are removed and the root made visible (0 is View.VISIBLE)
            // before the ad view is added.
            adRoot.removeAllViews();
            adRoot.setVisibility(0);
            adRoot.addView(appOpenView);
            this.logShowEvent();
        } else {
            AdListener currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onFailed(1);
            }

            this.release();
        }
    }
}
