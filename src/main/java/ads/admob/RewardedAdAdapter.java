/*
 * Loads and shows a rewarded video through the SDK's RewardedVideoAd. showAd and requestAd differ
 * only in the context they pass to loadAd: the activity, or AdManager.appContext. loadAd stores
 * the ad in rewardedAd, attaches a listener that reports through the listener field, and starts
 * the load. renderAd shows the ad if it reports loaded, and otherwise fails and releases. A close,
 * a late result and release each end by destroying rewardedAd.
 */
package ads.admob;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.obleza.db.entity.AdInfo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import ads.AdManager;
import ads.base.AdListener;
import ads.base.MultipleAdLoader;

import kotlin.jvm.internal.Intrinsics;

/**
 * Drives one rewarded ad from showAd: it obtains the ad, attaches callbacks, then loads. renderAd
 * shows it only if it reports loaded.
 */
public final class RewardedAdAdapter extends MultipleAdLoader {

    /**
     * Every accepted loadAd sets this to the instance MobileAds returns for the given context.
     * renderAd, release and the callbacks read it.
     */
    public RewardedVideoAd rewardedAd;

    /**
     * Destroys the adapter's current rewarded ad, if any, with the given context; it shows
     * nothing.
     */
    public static final void showRewardedAd(RewardedAdAdapter adapter, Context activity) {
        RewardedVideoAd ad = adapter.rewardedAd;
        if (ad != null) {
            ad.destroy(activity);
        }
    }

    @Override
    public void release() {
        super.release();
        RewardedVideoAd ad = this.rewardedAd;
        if (ad != null) {
            // release passes a null context to destroy, while the callbacks pass the context the
            // ad was loaded with.
            ad.destroy(null);
        }
    }

    @Override
    public void showAd(Activity activity, AdInfo adInfo, AdListener adListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The activity serves as the Context both for getting the SDK instance and for later
        // destroy calls.
        loadAd(activity, adInfo, adListener);
    }

    @Override
    public void requestAd(AdInfo adInfo, AdListener adListener) {
        // Without an activity (the fallback unlock ad) it loads with the application context.
        loadAd(AdManager.appContext, adInfo, adListener);
    }

    public final void loadAd(Context activity, AdInfo adInfo, AdListener adListener) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        // loadAd goes through super.requestAd even when reached from showAd, so both entry points
        // pass the same base-class checks.
        super.requestAd(adInfo, adListener);
        // A request the base class refused (no listener, or no ad position: code 0) stops here.
        if (this.listener == null) {
            return;
        }
        RewardedVideoAd loadedAd = MobileAds.getRewardedVideoAdInstance(activity);
        this.rewardedAd = loadedAd;
        if (loadedAd != null) {
            RewardedVideoAdListener rewardedAdCallback = new RewardedVideoAdListener() {
                @Override
                public void onRewardedVideoAdLeftApplication() {
                    // Leaving the app is reported as onReady.
                    AdListener currentListener = listener;
                    if (currentListener != null) {
                        currentListener.onReady();
                    }

                }

                @Override
                public void onRewardedVideoAdLoaded() {
                    // A late load is not reported. timedOut is cleared and the ad destroyed with
                    // the load context, but release is not called, unlike on the in-time failure
                    // path.
                    if (timedOut) {
                        timedOut = false;
                        RewardedVideoAd ad = rewardedAd;
                        if (ad != null) {
                            ad.destroy(activity);
                        }

                    } else {
                        cancel();
                        AdListener currentListener = listener;
                        if (currentListener != null) {
                            // The listener gets the RewardedVideoAd itself, and renderAd shows it
                            // later.
                            currentListener.onResult(rewardedAd);
                        }

                    }
                }

                @Override
                public void onRewarded(RewardItem rewardItem) {
                    AdListener currentListener = listener;
                    if (currentListener != null) {
                        // Only the reward amount is passed on, as onProgress; the reward type is
                        // not forwarded.
                        currentListener.onProgress(rewardItem.getAmount());
                    }

                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int i) {
                    // Every failure is logged with its code before the timedOut check.
                    Log.e("MultipleAd", "onRewardedVideoAdFailedToLoad -> " + i);
                    if (timedOut) {
                        timedOut = false;
                        RewardedVideoAd ad = rewardedAd;
                        if (ad != null) {
                            ad.destroy(activity);
                        }

                    } else {
                        cancel();
                        AdListener currentListener = listener;
                        if (currentListener != null) {
                            currentListener.onFailed(i);
                        }

                        // An in-time failure is reported first, then release destroys the ad.
                        release();
                    }
                }

                @Override
                public void onRewardedVideoAdClosed() {
                    AdListener currentListener = listener;
                    if (currentListener != null) {
                        currentListener.onDismissed();
                    }

                    // The dismissal is reported first, then showRewardedAd destroys the same ad.
                    RewardedAdAdapter.showRewardedAd(RewardedAdAdapter.this, activity);
                }

                // Opening, start and completion are not forwarded to the listener.
                @Override
                public void onRewardedVideoAdOpened() {
                }

                @Override
                public void onRewardedVideoStarted() {
                }

                @Override
                public void onRewardedVideoCompleted() {
                }
            };
            // The callback is set before the load request below, so load events reach it.
            loadedAd.setRewardedVideoAdListener(rewardedAdCallback);
        }

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest config = requestBuilder.build();
        RewardedVideoAd adToLoad = this.rewardedAd;
        if (adToLoad != null) {
            String adUnitId = getAdPosition(adInfo);
            // The unit id goes to loadAd together with the request rather than being set on the ad
            // beforehand.
            adToLoad.loadAd(adUnitId, config);
        }
    }

    @Override
    public void renderAd(ViewGroup adRoot, int displayLocation) {
        // With no listener there is no one to report to, so the adapter is only released.
        if (this.listener == null) {
            this.release();
        } else {
            RewardedVideoAd ad = this.rewardedAd;
            if (ad != null) {
                // A loaded ad is shown and logged. A missing or unloaded one gives onFailed(1) and
                // a release, so after a failed render a new load is needed.
                boolean isLoaded = ad.isLoaded();
                if (isLoaded) {
                    ad.show();
                    this.logShowEvent();
                    return;
                }
            }

            AdListener currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onFailed(1);
            }

            this.release();
        }
    }
}
