/*
 * Supplies a shared completion callback for Google Mobile Ads initialization; it only logs a
 * message and does not read the status it receives.
 */
package ad.multiple;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAdsInitListener implements OnInitializationCompleteListener {
    public static final MobileAdsInitListener instance = new MobileAdsInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus initStatus) {
        Log.e("MultipleAd", "MobileAds init...");
    }
}
