package ads.admob;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;
import android.view.ViewGroup;

import com.obleza.db.entity.AdInfo;

import n.f.b.d.a.c0.b;
import n.f.b.d.a.c0.c;
import n.f.b.d.h.a.bh;
import n.f.b.d.h.a.bj2;
import n.f.b.d.h.a.dg2;
import n.f.b.d.h.a.ej2;
import n.f.b.d.h.a.ij2;
import n.f.b.d.h.a.mg;
import n.f.b.d.h.a.tg;
import n.f.b.d.h.a.yg;
import n.f.b.d.h.a.zf2;

import ads.base.AdListener;
import ads.base.MultipleAdLoader;

import s.p.c.g;

/**
 * Drives one rewarded ad from showAd: it obtains the ad, attaches callbacks, then loads. renderAd
 * shows it only if it reports loaded. Every use of adImpl.a is under that object's c lock.
 */
public final class RewardedAdAdapter extends MultipleAdLoader {

    public b rewardedAd;

    public static final void showRewardedAd(RewardedAdAdapter adapter, Activity activity) {
        b ad = adapter.rewardedAd;
        if (ad != null) {
            ((bh) ad).a(activity);
        }
    }

    @Override
    public void release() {
        super.release();
        b ad = this.rewardedAd;
        if (ad != null) {
            ((bh) ad).a(null);
        }
    }

    @Override
    public void showAd(Activity activity, AdInfo adInfo, AdListener adListener) {
        g.e(activity, "activity");
        g.e(adInfo, "adInfo");
        super.showAd(activity, adInfo, adListener);
        // Every showAd replaces rewardedAd. If null comes back, no callback is set and no load is
        // made.
        b loadedAd = ij2.d().a(activity);
        this.rewardedAd = loadedAd;
        if (loadedAd != null) {
            c rewardedAdCallback = new c() {
                @Override
                public void A0() {
                    AdListener currentListener = listener;
                    if (currentListener != null) {
                        currentListener.onReady();
                    }

                }

                @Override
                public void I0() {
                    // After timedOut the flag is cleared and a(activity) is called on the ad. The
                    // listener is not told.
                    if (timedOut) {
                        timedOut = false;
                        b ad = rewardedAd;
                        if (ad != null) {
                            ((bh) ad).a(activity);
                        }

                    } else {
                        cancel();
                        AdListener currentListener = listener;
                        if (currentListener != null) {
                            currentListener.onResult(rewardedAd);
                        }

                    }
                }

                @Override
                public void J0(tg rewardItem) {
                    AdListener currentListener = listener;
                    if (currentListener != null) {
                        currentListener.onProgress(rewardItem.a());
                    }

                }

                @Override
                public void p0(int i) {
                    Log.e("MultipleAd", "onRewardedVideoAdFailedToLoad -> " + i);
                    // A late failure is handled like a late result. The listener is not told.
                    if (timedOut) {
                        timedOut = false;
                        b ad = rewardedAd;
                        if (ad != null) {
                            ((bh) ad).a(activity);
                        }

                    } else {
                        cancel();
                        AdListener currentListener = listener;
                        if (currentListener != null) {
                            currentListener.onFailed(i);
                        }

                        // A failed load is reported before release.
                        release();
                    }
                }

                @Override
                public void x0() {
                    AdListener currentListener = listener;
                    if (currentListener != null) {
                        currentListener.onDismissed();
                    }

                    // The dismissal is reported first, then showRewardedAd calls a(activity) on
                    // the same ad.
                    RewardedAdAdapter.showRewardedAd(RewardedAdAdapter.this, activity);
                }

                // These events are ignored.
                @Override
                public void H() {
                }

                @Override
                public void K() {
                }

                @Override
                public void z0() {
                }
            };
            bh rewardedAdImpl = (bh) loadedAd;
            // The callback is stored in d and passed to a under lock c before the load request
            // below, so load events reach it.
            synchronized (rewardedAdImpl.c) {
                rewardedAdImpl.d.a = rewardedAdCallback;
                if (rewardedAdImpl.a != null) {
                    try {
                        // This never runs. It lets the RemoteException catch compile regardless of
                        // what the calls declare.
                        if (false) {
                            throw (RemoteException) null;
                        }
                        rewardedAdImpl.a.u0(rewardedAdImpl.d);
                    } catch (RemoteException exception) {
                        n.f.b.d.e.r.e.m4("#007 Could not call remote method.", exception);
                    }
                }
            }
        }

        ej2 requestBuilder = new ej2();
        // This is the same fixed string as in AppOpenAdAdapter.
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        bj2 config = new bj2(requestBuilder);
        b adToLoad = this.rewardedAd;
        if (adToLoad != null) {
            String adUnitId = getAdPosition(adInfo);
            bh adImpl = (bh) adToLoad;
            synchronized (adImpl.c) {
                // With no a, no request is sent and no callback follows.
                if (adImpl.a != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        mg adService = adImpl.a;
                        zf2 request = dg2.a(adImpl.b, config);
                        adService.g6(new yg(request, adUnitId));
                    } catch (RemoteException exception) {
                        n.f.b.d.e.r.e.m4("#007 Could not call remote method.", exception);
                    }
                }
            }
        }
    }

    @Override
    public void renderAd(ViewGroup adRoot, int displayLocation) {
        // With no listener, the ad is released without being shown and no failure is reported.
        if (this.listener == null) {
            this.release();
        } else {
            b ad = this.rewardedAd;
            if (ad != null) {
                bh adImpl = (bh) ad;
                boolean isLoaded;
                // The loaded check and the A() call take lock c separately.
                synchronized (adImpl.c) {
                    mg adService = adImpl.a;
                    isLoaded = false;
                    if (adService != null) {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            isLoaded = adImpl.a.a0();
                        } catch (RemoteException exception) {
                            n.f.b.d.e.r.e.m4("#007 Could not call remote method.", exception);
                        }
                    }
                }
                // Only a loaded ad is shown and logged. Otherwise failure 1 is reported and the
                // adapter released.
                if (isLoaded) {
                    b readyAd = this.rewardedAd;
                    if (readyAd != null) {
                        bh readyAdImpl = (bh) readyAd;
                        synchronized (readyAdImpl.c) {
                            if (readyAdImpl.a != null) {
                                try {
                                    if (false) {
                                        throw (RemoteException) null;
                                    }
                                    readyAdImpl.a.A();
                                } catch (RemoteException exception) {
                                    n.f.b.d.e.r.e.m4("#007 Could not call remote method.", exception);
                                }
                            }
                        }
                    }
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
