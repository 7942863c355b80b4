/*
 * Builds an AdMob AdView for one request, loads it, and hands the loaded view to the listener;
 * renderAd later adds that same view to a ViewGroup. A fresh view is created on every showAd or
 * requestAd and kept in bannerAd, which renderAd and release both read. Both load paths need
 * AdManager.appContext and a request the base class accepted. release destroys whatever view
 * bannerAd currently holds.
 */
package ads.admob;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.obleza.db.entity.AdInfo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.AdManager;
import ads.base.AdListener;
import ads.base.MultipleAdLoader;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads one banner into bannerAd and adds it to a caller's ViewGroup. The two load paths differ:
 * showAd sizes the banner to the activity width and honours timedOut, while requestAd uses AdSize.BANNER and
 * forwards every callback as it comes.
 */
public final class BannerAdAdapter extends MultipleAdLoader {

    /**
     * Each load path sets this field, and renderAd and release read it. A new load replaces the
     * view without destroying the previous one.
     */
    public AdView bannerAd;

    @Override
    public void release() {
        super.release();
        // The current view, if any, is destroyed after the base-class release has run.
        AdView baseView = this.bannerAd;
        if (baseView != null) {
            baseView.destroy();
        }
    }

    @Override
    public void showAd(Activity activity, AdInfo adInfo, AdListener adListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        super.showAd(activity, adInfo, adListener);
        // A request the base class refused (no listener, or no ad position: code 0) stops here.
        if (this.listener == null) {
            return;
        }
        Context context = AdManager.appContext;
        if (context != null) {
            // The new view is stored before sizing, so the listener and renderAd work with the
            // same object.
            AdView adView = this.bannerAd = new AdView(context);
            WindowManager windowManager = activity.getWindowManager();
            Intrinsics.checkNotNullExpressionValue(windowManager, "activity.windowManager");
            Display display = windowManager.getDefaultDisplay();
            Intrinsics.checkNotNullExpressionValue(display, "activity.windowManager.defaultDisplay");
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            // Pixels are divided by density and truncated. For example, 1080 px at density 2.625
            // gives 411.4, so the adaptive size gets 411.
            float widthPixels = (float)metrics.widthPixels;
            // Ad size for the screen width in dp
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int)(widthPixels / metrics.density));
            adView.setAdSize(adSize);
            // The ad unit id comes from the base class's getAdPosition for this AdInfo.
            String adUnitId = this.getAdPosition(adInfo);
            AdView bannerView = this.bannerAd;
            if (bannerView != null) {
                bannerView.setAdUnitId(adUnitId);
            }

            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = requestBuilder.build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "adRequestBuilder.build()");
            AdView bannerView2 = this.bannerAd;
            if (bannerView2 != null) {
                // These callbacks use the adListener argument captured here, not the listener
                // field.
                bannerView2.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // A load that completes after a timeout is discarded. timedOut is cleared
                        // for the next request, the view is destroyed through release, and the
                        // listener hears nothing.
                        if (timedOut) {
                            timedOut = false;
                            release();
                        } else {
                            // Otherwise cancel runs first, then the listener receives the loaded
                            // AdView itself as the result.
                            cancel();
                            AdListener currentListener = adListener;
                            if (currentListener != null) {
                                currentListener.onResult(bannerAd);
                            }

                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // A failure follows the same timedOut rule, but a failure that arrives in
                        // time does not release the view.
                        if (timedOut) {
                            timedOut = false;
                            release();
                        } else {
                            cancel();
                            AdListener currentListener = adListener;
                            if (currentListener != null) {
                                currentListener.onFailed(i);
                            }

                        }
                    }

                    // onAdClosed and onAdImpression map to onDismissed and onShown whatever
                    // timedOut holds.
                    @Override
                    public void onAdClosed() {
                        AdListener currentListener = adListener;
                        if (currentListener != null) {
                            currentListener.onDismissed();
                        }

                    }

                    @Override
                    public void onAdImpression() {
                        AdListener currentListener = adListener;
                        if (currentListener != null) {
                            currentListener.onShown();
                        }

                    }
                });
            }

            // The listener is attached before loadAd, so no load event can arrive before it is in
            // place.
            AdView baseView = this.bannerAd;
            if (baseView != null) {
                baseView.loadAd(adRequest);
            }

        } else {
            // Without AdManager.appContext no banner is built. If the throw call returns, throw null raises a
            // NullPointerException.
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
    }

    @Override
    public void requestAd(AdInfo adInfo, AdListener adListener) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        super.requestAd(adInfo, adListener);
        // A request the base class refused (no listener, or no ad position: code 0) stops here.
        if (this.listener == null) {
            return;
        }
        Context context = AdManager.appContext;
        if (context != null) {
            AdView adView = this.bannerAd = new AdView(context);
            // A fixed standard size is used here, so this path needs no activity or display
            // metrics.
            adView.setAdSize(AdSize.BANNER);
            String adUnitId = this.getAdPosition(adInfo);
            AdView bannerView = this.bannerAd;
            if (bannerView != null) {
                bannerView.setAdUnitId(adUnitId);
            }

            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = requestBuilder.build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "adRequestBuilder.build()");
            AdView bannerView2 = this.bannerAd;
            if (bannerView2 != null) {
                // There is no timedOut check or cancel on this path, so load results reach the
                // listener whatever the base class has recorded.
                bannerView2.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdLoaded() {
                        AdListener currentListener = adListener;
                        if (currentListener != null) {
                            currentListener.onResult(bannerAd);
                        }

                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        AdListener currentListener = adListener;
                        if (currentListener != null) {
                            currentListener.onFailed(i);
                        }

                    }

                    @Override
                    public void onAdClosed() {
                        AdListener currentListener = adListener;
                        if (currentListener != null) {
                            currentListener.onDismissed();
                        }

                    }

                    @Override
                    public void onAdImpression() {
                        AdListener currentListener = adListener;
                        if (currentListener != null) {
                            currentListener.onShown();
                        }

                    }
                });
            }

            AdView baseView = this.bannerAd;
            if (baseView != null) {
                baseView.loadAd(adRequest);
            }

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
    }

    @Override
    public void renderAd(ViewGroup adRoot, int displayLocation) {
        // Without a banner or a root nothing is drawn and, unlike the other adapters, the listener
        // is not told.
        if (this.bannerAd != null && adRoot != null) {
            adRoot.removeAllViews();
            adRoot.setVisibility(0);
            // For displayLocation 1001 the banner gets RelativeLayout params: wrap-content size
            // (-2), aligned to the parent bottom (12) and centred horizontally (14). Any other
            // value adds it with default params.
            if (displayLocation == 1001) {
                RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
                adLayoutParams.addRule(12);
                adLayoutParams.addRule(14);
                Context context = adRoot.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "adRoot.context");
                Resources resources = context.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
                float density = resources.getDisplayMetrics().density;
                // Adding 0.5 before the int cast rounds to the nearest pixel. At density 2.625, 90
                // × 2.625 = 236.25, plus 0.5 is 236.75, stored as 236; at density 3 it is 270.
                float marginDp = 90.0F;
                // Bottom margin converted from dp to pixels
                adLayoutParams.bottomMargin = (int)(marginDp * density + 0.5F);
                adRoot.addView(this.bannerAd, adLayoutParams);
            } else {
                adRoot.addView(this.bannerAd);
            }

            // The show is logged only after the view is attached.
            this.logShowEvent();
        }
    }
}
