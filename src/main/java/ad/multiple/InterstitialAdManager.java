/*
 * Loads and hands out one interstitial ad as a lazily created singleton. requestAd reads the ad
 * configuration through RoomDatabaseUtils once. It then waits for a load in progress, starts one
 * through loadAd, or reports a result at once when a loaded ad is still held. The anonymous
 * callback in loadAd clears the loading flag on result or failure and resets the session on
 * failure or dismissal. After a dismissal it starts a new load when the first AdInfo is a cache
 * entry. The listener field holds the most recent requestAd caller, and callbacks read it at the
 * moment they fire.
 */
package ad.multiple;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.AdContent;
import com.obleza.db.entity.AdInfo;
import ads.base.AdListener;
import analytics.AnalysisContextHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

public final class InterstitialAdManager {
    public static volatile InterstitialAdManager instance;
    public static final Companion Companion = new Companion(null);

    public static InterstitialAdManager getInstance() {
        return Companion.getInstance();
    }

    public MultipleAdLoader adLoader;

    /**
     * Read from the database on the first requestAd and kept across reset, so later loads reuse
     * it.
     */
    public AdContent adContent;
    /**
     * Set while a load is in flight; requestAd then only swaps the listener and waits.
     */
    public boolean loading;

    /**
     * Caller to notify; every non-empty requestAd replaces it, and reset clears it.
     */
    public AdListener listener;

    public InterstitialAdManager(DefaultConstructorMarker marker) {
    }

    public final void reportAdLoadedNotShown() {
        Context context = AnalysisContextHolder.analysisContext;
        // Records an adLoadedNotShow event under the interstitial event name.
        MobclickAgent.onEvent(context, "event_interstitial_ad", "adLoadedNotShow");
        Log.d("analysis", "event_interstitial_ad -> adLoadedNotShow");
    }

    /**
     * Drops the loader and listener but keeps adContent, so the next requestAd can load again
     * without a database read.
     */
    public final void reset() {
        this.loading = false;
        this.listener = null;
        MultipleAdLoader loader = this.adLoader;
        if (loader != null) {
            loader.clearAds();
        }
        this.adLoader = null;
    }

    public final void loadAd() {
        Log.d("ad", "newAd -> excLoadAd -> start");
        this.loading = true;
        // Called only while adLoader is null: from requestAd, or after reset in onDismissed.
        MultipleAdLoader multipleAdLoader = new MultipleAdLoader();
        this.adLoader = multipleAdLoader;
        if (multipleAdLoader != null) {
            AdContent adContent = this.adContent;
            // Throws NullPointerException to the caller when adContent is null; on the requestAd
            // path the empty check prevents that.
            Objects.requireNonNull(adContent);
            multipleAdLoader.load(adContent, new AdListener() {
                @Override
                public void onDismissed() {
                    Log.d("ad", "newAd -> onAdComplete");
                    AdListener adListener = InterstitialAdManager.this.listener;
                    if (adListener != null) {
                        adListener.onDismissed();
                    }
                    // reset runs after the listener is told and also clears the listener, so a
                    // reload below finishes with no one to notify until the next requestAd.
                    InterstitialAdManager.this.reset();
                    AdContent adContent = InterstitialAdManager.this.adContent;
                    ArrayList<AdInfo> arrayList;
                    int size;
                    if (adContent != null && (arrayList = adContent.adInfo) != null) {
                        size = arrayList.size();
                    } else {
                        size = 0;
                    }
                    if (size <= 0) {
                        return;
                    }
                    AdContent adContent2 = InterstitialAdManager.this.adContent;
                    ArrayList<AdInfo> arrayList3;
                    AdInfo adInfo;
                    if (adContent2 == null || (arrayList3 = adContent2.adInfo) == null) {
                        adInfo = null;
                    } else {
                        adInfo = kotlin.collections.CollectionsKt.firstOrNull(arrayList3);
                    }
                    if (adInfo != null) {
                        AdContent adContent3 = InterstitialAdManager.this.adContent;
                        ArrayList<AdInfo> arrayList4;
                        AdInfo cachedInfo;
                        if (adContent3 == null || (arrayList4 = adContent3.adInfo) == null) {
                            cachedInfo = null;
                        } else {
                            cachedInfo = kotlin.collections.CollectionsKt.firstOrNull(arrayList4);
                        }
                        // Only a first AdInfo marked isCache triggers a preload; its onResult
                        // leaves the loader in place, and the next requestAd then answers at once.
                        if (cachedInfo != null && cachedInfo.isCache) {
                            Log.d("ad", "newAd -> 请求缓存");
                            InterstitialAdManager manager = InterstitialAdManager.this;
                            manager.loading = true;
                            manager.loadAd();
                        }
                    }
                }

                @Override
                public void onFailed(int i) {
                    // The caller is notified before reset; reset then nulls the loader so the next
                    // requestAd loads anew.
                    InterstitialAdManager.this.loading = false;
                    Log.d("ad", "newAd -> onAdLoadFailed -> " + i);
                    AdListener adListener = InterstitialAdManager.this.listener;
                    if (adListener != null) {
                        adListener.onFailed(i);
                    }
                    InterstitialAdManager.this.reset();
                }

                @Override
                public void onResult(Object result, int... tag) {
                    // The loader is kept after a result, and requestAd later treats that as a held
                    // ad.
                    InterstitialAdManager.this.loading = false;
                    Log.d("ad", "newAd -> onAdLoaded ");
                    AdListener adListener = InterstitialAdManager.this.listener;
                    if (adListener != null) {
                        adListener.onResult(result);
                    }
                }
            }, null);
        }
    }

    public final void requestAd(AdListener listener) {
        boolean empty = false;
        if (this.adContent == null) {
            // Looked up once under a fixed id; if the lookup returns null it is repeated on the
            // next call.
            this.adContent = RoomDatabaseUtils.Companion.getInstance().getAdDao().getAdContent(1100000001L);
        }
        AdContent adContent = this.adContent;
        Collection<AdInfo> collection = adContent == null ? null : adContent.adInfo;
        // No content or an empty AdInfo list fails with code 3 and leaves the stored listener
        // unchanged.
        if (collection == null || collection.isEmpty()) {
            empty = true;
        }
        if (empty) {
            if (listener != null) {
                listener.onFailed(3);
                return;
            }
            return;
        }
        this.listener = listener;
        // While a load is running the new listener replaces the old one, which then receives
        // nothing.
        if (this.loading) {
            Log.d("ad", "newAd -> 广告请求中...");
            return;
        }
        // A null loader means nothing is held, either on first use or after reset.
        if (this.adLoader == null) {
            Log.d("ad", "newAd -> 加载一个新的广告");
            loadAd();
            return;
        }
        Log.d("ad", "newAd -> 有广告缓存");
        // A non-null loader with loading false is left only by a load that reported onResult,
        // since failures and dismissals reset it; the caller gets an empty string as the result.
        if (listener != null) {
            listener.onResult("");
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Uses the same double-checked locking as the in-stream manager and relies on the volatile
         * instance field.
         */
        public final InterstitialAdManager getInstance() {
            InterstitialAdManager interstitialAdManager = InterstitialAdManager.instance;
            if (interstitialAdManager == null) {
                synchronized (this) {
                    interstitialAdManager = InterstitialAdManager.instance;
                    if (interstitialAdManager == null) {
                        interstitialAdManager = new InterstitialAdManager(null);
                        InterstitialAdManager.instance = interstitialAdManager;
                    }
                }
            }
            return interstitialAdManager;
        }
    }
}
