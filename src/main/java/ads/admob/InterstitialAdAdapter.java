/*
 * Runs one AdMob interstitial from load to full-screen show. requestAd creates the InterstitialAd
 * when none exists, sets its unit id and a listener that reports through the listener field, then
 * loads. renderAd shows the ad only once the SDK says it is loaded. showAd only passes through
 * both base-class entry points and then calls requestAd. release detaches the SDK listener and
 * drops the ad, so the next request starts from a new object.
 */
package ads.admob;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.obleza.db.entity.AdInfo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import ads.AdManager;
import ads.base.AdListener;
import ads.base.MultipleAdLoader;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps one InterstitialAd in interstitialAd across requests and shows it only when renderAd finds it loaded.
 * Callbacks read the listener field rather than the argument, so they report to whichever listener
 * the latest requestAd stored.
 */
public final class InterstitialAdAdapter extends MultipleAdLoader {

    /**
     * This is null before the first request and after release; otherwise each requestAd reuses it.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void release() {
        super.release();
        InterstitialAd ad = this.interstitialAd;
        if (ad != null) {
            // The old ad is given no listener before the field is dropped. The next requestAd then
            // builds a new InterstitialAd.
            ad.setAdListener(null);
        }

        this.interstitialAd = null;
    }

    @Override
    public void showAd(Activity activity, AdInfo adInfo, AdListener adListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        // One showAd call runs both super.showAd and, inside requestAd, super.requestAd.
        super.showAd(activity, adInfo, adListener);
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
        // An existing InterstitialAd is reused and reconfigured. A new one is built only on the first request
        // or after release.
        if (this.interstitialAd == null) {
            Context context = AdManager.appContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
            this.interstitialAd = new InterstitialAd(context);
        }
        // It is stored after the base call so the SDK callbacks, which read this field, report to
        // this request's caller.
        this.listener = adListener;
        InterstitialAd adToConfigure = this.interstitialAd;
        if (adToConfigure != null) {
            String adUnitId = getAdPosition(adInfo);
            // The unit id is set on every request, even when the ad object is reused.
            adToConfigure.setAdUnitId(adUnitId);
        }

        InterstitialAd adToListen = this.interstitialAd;
        if (adToListen != null) {
            // Each request replaces the SDK listener, so only the latest setup's callbacks reach
            // the adapter.
            adToListen.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError errorCode) {
                    Intrinsics.checkNotNullParameter(errorCode, "errorCode");
                    // A late failure only clears timedOut and releases; the listener is not told.
                    if (timedOut) {
                        timedOut = false;
                        release();
                    } else {
                        cancel();
                        AdListener currentListener = InterstitialAdAdapter.this.listener;
                        if (currentListener != null) {
                            // The LoadAdError is reduced to its integer code for the listener. A
                            // failure in time does not release, so the ad object is kept for the
                            // next request.
                            currentListener.onFailed(errorCode.getCode());
                        }

                    }
                }

                @Override
                public void onAdLoaded() {
                    if (timedOut) {
                        timedOut = false;
                        release();
                    } else {
                        cancel();
                        AdListener currentListener = InterstitialAdAdapter.this.listener;
                        if (currentListener != null) {
                            // The listener receives the InterstitialAd object. It is not shown
                            // here but later, through renderAd.
                            currentListener.onResult(interstitialAd);
                        }

                    }
                }

                @Override
                public void onAdClicked() {
                    AdListener currentListener = listener;
                    if (currentListener != null) {
                        currentListener.onReady();
                    }

                }

                @Override
                public void onAdOpened() {
                    AdListener currentListener = listener;
                    if (currentListener != null) {
                        currentListener.onShown();
                    }

                }

                @Override
                public void onAdClosed() {
                    AdListener currentListener = listener;
                    if (currentListener != null) {
                        currentListener.onDismissed();
                    }

                }
            });
        }

        InterstitialAd adToLoad = this.interstitialAd;
        if (adToLoad != null) {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = requestBuilder.build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "adRequestBuilder.build()");
            adToLoad.loadAd(adRequest);
        }

    }

    @Override
    public void renderAd(ViewGroup adRoot, int displayLocation) {
        InterstitialAd ad = this.interstitialAd;
        if (ad != null) {
            // Ask the SDK whether the interstitial has finished loading
            boolean isLoaded = ad.isLoaded();
            // Only a loaded ad is shown, and only then is the show logged.
            if (isLoaded) {
                InterstitialAd loadedAd = this.interstitialAd;
                if (loadedAd != null) {
                    loadedAd.show();
                }

                this.logShowEvent();
                return;
            }
        }

        // A missing or unloaded ad is logged and reported as onFailed(1). The ad is kept, so a
        // later renderAd can still show it once it has loaded.
        Log.e("ad", "newAd -> showAd.........");
        AdListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onFailed(1);
        }

    }
}
