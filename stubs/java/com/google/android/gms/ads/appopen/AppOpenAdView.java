/*
 * Stand-in for AdMob (com.google.android.gms:play-services-ads 19.x), which is not served: only the
 * members the app calls. Nothing is requested or shown; an ad "loads" for any non-empty ad unit id,
 * and callbacks arrive on the main thread in the order the real SDK gives them.
 */
package com.google.android.gms.ads.appopen;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.StandIn;

/** Shows its app-open ad once it is on screen; the user closes it at once. */
public final class AppOpenAdView extends FrameLayout {
    private AppOpenAd appOpenAd;
    private AppOpenAdPresentationCallback callback;

    public AppOpenAdView(Context context) {
        super(context);
    }

    public void setAppOpenAd(AppOpenAd appOpenAd) {
        this.appOpenAd = appOpenAd;
    }

    public void setAppOpenAdPresentationCallback(AppOpenAdPresentationCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (appOpenAd != null && callback != null) {
            final AppOpenAdPresentationCallback c = callback;
            appOpenAd = null;
            StandIn.post(c::onAppOpenAdClosed);
        }
    }
}
