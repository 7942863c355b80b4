package ad.multiple;

import android.util.Log;

/**
 * Shared stateless callback; it only logs, whatever initialization status arrives.
 */
public final class MobileAdsInitListener implements n.f.b.d.a.x.c {
    public static final MobileAdsInitListener instance = new MobileAdsInitListener();

    @Override
    public final void a(n.f.b.d.a.x.b initStatus) {
        Log.e("MultipleAd", "MobileAds init...");
    }
}
