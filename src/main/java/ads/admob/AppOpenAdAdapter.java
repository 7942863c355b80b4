package ads.admob;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;

import com.obleza.db.entity.AdInfo;

import m.z.t_2;

import n.f.b.d.a.s.a;
import n.f.b.d.a.s.b;
import n.f.b.d.a.s.c;
import n.f.b.d.h.a.bj2;
import n.f.b.d.h.a.dg2;
import n.f.b.d.h.a.ej2;
import n.f.b.d.h.a.fg2;
import n.f.b.d.h.a.hc2;
import n.f.b.d.h.a.ig2;
import n.f.b.d.h.a.kh2;
import n.f.b.d.h.a.mg2;
import n.f.b.d.h.a.pg2;
import n.f.b.d.h.a.sa;
import n.f.b.d.h.a.wg2;

import ads.AdManager;
import ads.base.AdListener;
import ads.base.MultipleAdLoader;

import s.p.c.g;

/**
 * Holds at most one loaded app open ad. It is dropped on release, after a failed load, and after
 * the shown ad is dismissed, so each ad renders at most once.
 */
public final class AppOpenAdAdapter extends MultipleAdLoader {

    public a appOpenAd;

    @Override
    public void release() {
        super.release();
        this.appOpenAd = null;
    }

    @Override
    public void requestAd(AdInfo adInfo, AdListener adListener) {
        g.e(adInfo, "adInfo");
        super.requestAd(adInfo, adListener);
        this.listener = adListener;
        a.a_2 appOpenLoadCallback = new a.a_2() {
            @Override
            public void a(int i) {
                // A timed-out failure only releases. Otherwise the listener is told before
                // release.
                if (timedOut) {
                    timedOut = false;
                    release();
                } else {
                    cancel();
                    AdListener currentListener = listener;
                    if (currentListener != null) {
                        currentListener.onFailed(i);
                    }

                    release();
                }
            }

            @Override
            public void b(a appOpenAd) {
                // A load that finishes after the timeout is not stored, because release leaves
                // appOpenAd null.
                if (timedOut) {
                    timedOut = false;
                    release();
                } else {
                    cancel();
                    AppOpenAdAdapter.this.appOpenAd = appOpenAd;
                    AdListener currentListener = listener;
                    if (currentListener != null) {
                        currentListener.onResult(appOpenAd);
                    }

                }
            }
        };
        ej2 requestBuilder = new ej2();
        // This is the same fixed string as in RewardedAdAdapter. It is added before bj2 is built
        // from requestBuilder.
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        bj2 requestConfiguration = new bj2(requestBuilder);
        Context context = AdManager.appContext;
        if (context != null) {
            String adUnitId = this.getAdPosition(adInfo);
            t_2.r(context, "Context cannot be null.");
            t_2.r(adUnitId, "adUnitId cannot be null.");
            sa adapterCreator = new sa();
            // Loads the app open ad through the SDK's internal ad loader
            try {
                // This never runs. It lets the RemoteException catch compile regardless of what
                // the calls declare.
                if (false) {
                    throw (RemoteException) null;
                }
                fg2 appOpenSize = fg2.M0();
                mg2 loaderFactory = wg2.j.b;
                kh2 adLoader = (kh2) new pg2(loaderFactory, context, appOpenSize, adUnitId, adapterCreator).b(context, false);
                adLoader.G1(new ig2(1));
                adLoader.T6(new hc2(appOpenLoadCallback));
                adLoader.P5(dg2.a(context, requestConfiguration));
            } catch (RemoteException exception) {
                // On a caught RemoteException only a log entry is made, and this method sends no
                // callback to the listener.
                n.f.b.d.e.r.e.m4("#007 Could not call remote method.", exception);
            }
        } else {
            g.m("appContext");
            throw null;
        }
    }

    @Override
    public void renderAd(ViewGroup adRoot, int displayLocation) {
        // Without an ad or a root, the listener gets failure 1 and the adapter releases.
        if (this.appOpenAd != null && adRoot != null) {
            c appOpenView = new c(adRoot.getContext());
            appOpenView.setAppOpenAd(this.appOpenAd);
            appOpenView.setAppOpenAdPresentationCallback(new b() {
                @Override
                public void a() {
                    AdListener currentListener = listener;
                    if (currentListener != null) {
                        currentListener.onDismissed();
                    }

                    // Releasing after dismissal means a second renderAd reports failure 1 rather
                    // than showing the same ad again.
                    release();
                }
            });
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
