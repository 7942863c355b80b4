/*
 * Stand-in for AdMob (com.google.android.gms:play-services-ads 19.x), which is not served: only the
 * members the app calls. Nothing is requested or shown; an ad "loads" for any non-empty ad unit id,
 * and callbacks arrive on the main thread in the order the real SDK gives them.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner: loadAd "loads" it (onAdLoaded) and, once it is on screen, it counts an impression. */
public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        final String unit = adUnitId;
        StandIn.post(() -> {
            if (destroyed) {
                return;
            }
            if (StandIn.loads(unit)) {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                if (isAttachedToWindow() && adListener != null) {
                    adListener.onAdImpression();
                }
            } else {
                AdListener.fail(adListener, LoadAdError.ERROR_CODE_INVALID_REQUEST);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && !destroyed && adListener != null) {
            adListener.onAdImpression();
        }
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
