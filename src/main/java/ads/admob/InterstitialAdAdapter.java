package ads.admob;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.ViewGroup;

import com.obleza.db.entity.AdInfo;

import n.f.b.d.a.c;
import n.f.b.d.a.e;
import n.f.b.d.a.k_2;
import n.f.b.d.a.l_2;
import n.f.b.d.h.a.fj2;

import ads.AdManager;
import ads.base.AdListener;
import ads.base.MultipleAdLoader;

import s.p.c.g;

/**
 * Keeps one k_2 in interstitialAd across requests and shows it only when renderAd finds it loaded.
 * Callbacks read the listener field rather than the argument, so they report to whichever listener
 * the latest requestAd stored.
 */
public final class InterstitialAdAdapter extends MultipleAdLoader {

    public k_2 interstitialAd;

    @Override
    public void release() {
        super.release();
        k_2 ad = this.interstitialAd;
        if (ad != null) {
            // The old ad is given b(null) before the field is dropped. The next requestAd then
            // builds a new k_2.
            ad.b(null);
        }

        this.interstitialAd = null;
    }

    @Override
    public void showAd(Activity activity, AdInfo adInfo, AdListener adListener) {
        g.e(activity, "activity");
        g.e(adInfo, "adInfo");
        super.showAd(activity, adInfo, adListener);
        // This only starts a load. Display happens later in renderAd, once the ad reports loaded.
        this.requestAd(adInfo, adListener);
    }

    @Override
    public void requestAd(AdInfo adInfo, AdListener adListener) {
        g.e(adInfo, "adInfo");
        super.requestAd(adInfo, adListener);
        // An existing k_2 is reused and reconfigured. A new one is built only on the first request
        // or after release.
        if (this.interstitialAd == null) {
            Context context = AdManager.appContext;
            if (context == null) {
                g.m("appContext");
                throw null;
            }
            this.interstitialAd = new k_2(context);
        }
        this.listener = adListener;
        k_2 adToConfigure = this.interstitialAd;
        if (adToConfigure != null) {
            String adUnitId = getAdPosition(adInfo);
            adToConfigure.c(adUnitId);
        }

        k_2 adToListen = this.interstitialAd;
        if (adToListen != null) {
            adToListen.b(new c() {
                @Override
                public void d(l_2 errorCode) {
                    g.e(errorCode, "errorCode");
                    // A failure after timedOut is dropped and the ad released, so the listener
                    // gets no outcome.
                    if (timedOut) {
                        timedOut = false;
                        release();
                    } else {
                        cancel();
                        AdListener currentListener = InterstitialAdAdapter.this.listener;
                        if (currentListener != null) {
                            currentListener.onFailed(errorCode.a);
                        }

                    }
                }

                @Override
                public void g() {
                    // A late success is dropped in the same way.
                    if (timedOut) {
                        timedOut = false;
                        release();
                    } else {
                        cancel();
                        AdListener currentListener = InterstitialAdAdapter.this.listener;
                        if (currentListener != null) {
                            currentListener.onResult(interstitialAd);
                        }

                    }
                }

                @Override
                public void h() {
                    AdListener currentListener = listener;
                    if (currentListener != null) {
                        currentListener.onReady();
                    }

                }

                @Override
                public void p() {
                    AdListener currentListener = listener;
                    if (currentListener != null) {
                        currentListener.onShown();
                    }

                }

                @Override
                public void b() {
                    AdListener currentListener = listener;
                    if (currentListener != null) {
                        currentListener.onDismissed();
                    }

                }
            });
        }

        // The load is issued last, after the ad unit and callbacks are in place.
        k_2 adToLoad = this.interstitialAd;
        if (adToLoad != null) {
            e.a requestBuilder = new e.a();
            e adRequest = new e(requestBuilder, null);
            g.d(adRequest, "adRequestBuilder.build()");
            adToLoad.a(adRequest);
        }

    }

    @Override
    public void renderAd(ViewGroup adRoot, int displayLocation) {
        k_2 ad = this.interstitialAd;
        if (ad != null) {
            // Ask the SDK whether the interstitial has finished loading
            fj2 delegate = ad.a;
            // isLoaded stays false when e_3 is null or the remote call throws, which leads to the
            // failure report below.
            boolean isLoaded = false;
            try {
                // This never runs. It puts a statement declared to throw RemoteException inside
                // the try, so the catch compiles whatever the calls declare.
                if (false) {
                    throw (RemoteException) null;
                }
                if (delegate.e_3 != null) {
                    isLoaded = delegate.e_3.s();
                }
            } catch (RemoteException exception) {
                n.f.b.d.e.r.e.m4("#007 Could not call remote method.", exception);
            }
            if (isLoaded) {
                k_2 loadedAd = this.interstitialAd;
                if (loadedAd != null) {
                    loadedAd.e();
                }

                this.logShowEvent();
                return;
            }
        }

        // This is reached when there is no ad or it is not loaded. Nothing is shown and the
        // listener gets failure code 1.
        Log.e("ad", "newAd -> showAd.........");
        AdListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onFailed(1);
        }

    }
}
