/*
 * Stand-in for AdMob (com.google.android.gms:play-services-ads 19.x), which is not served: only the
 * members the app calls. Nothing is requested or shown; an ad "loads" for any non-empty ad unit id,
 * and callbacks arrive on the main thread in the order the real SDK gives them.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    /** @deprecated as in the real SDK; still called alongside {@link #onAdFailedToLoad(LoadAdError)}. */
    @Deprecated
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    /** Reports a failed load to both forms, as the 19.x SDK does. */
    static void fail(AdListener listener, int code) {
        if (listener != null) {
            listener.onAdFailedToLoad(code);
            listener.onAdFailedToLoad(new LoadAdError(code, "Invalid ad unit id", "com.google.android.gms.ads"));
        }
    }
}
