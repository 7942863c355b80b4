/*
 * Runs one in-stream ad session as a lazily created singleton. loadAd builds a MultipleAdLoader
 * over the stored adContent and a fresh InstreamCallback, show renders the loaded source into a
 * container, and close hides the container and then either drops the session or starts a new load
 * from the cache. The loading flag, adLoader, instreamCallback and multipleAdListener are shared
 * state: a load result clears loading, and a failure of the current callback tears the session
 * down. isReady needs adContent and adLoader set with no load in progress. The caller must set
 * adContent before loadAd runs.
 */
package ad.multiple;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.obleza.db.entity.AdContent;
import com.obleza.db.entity.AdInfo;
import ads.base.AdListener;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Objects;

public final class InstreamAdManager {
    /**
     * Companion.getInstance publishes this with double-checked locking, and volatile makes a fully
     * constructed manager visible to other threads.
     */
    public static volatile InstreamAdManager instance;
    public static final Companion Companion = new Companion(null);

    /** For Kotlin callers, which read Companion as the nested class. */
    public static InstreamAdManager getInstance() {
        return Companion.getInstance();
    }

    /**
     * Every loadAd replaces it, and it is set to null when the session is dropped; show renders
     * through its currentSource.
     */
    public MultipleAdLoader adLoader;
    /**
     * Holds the callback of the newest load; a failure from an older callback leaves the session
     * alone because InstreamCallback.onFailed compares against this field.
     */
    public InstreamCallback instreamCallback;
    /**
     * Receives forwarded results, failures and dismissals; close keeps it across a cache reload so
     * the next InstreamCallback forwards to it.
     */
    public AdListener multipleAdListener;

    /**
     * Ad configuration for the session; loadAd requires it non-null, and close reloads only when
     * its first AdInfo is marked isCache.
     */
    public AdContent adContent;
    /**
     * True from loadAd until a callback reports a result or failure; while it is set, close only
     * clears the view.
     */
    public boolean loading;

    public InstreamAdManager(DefaultConstructorMarker marker) {
    }

    public final void close(boolean requestCache, ViewGroup adContainer) {
        try {
            // The view is cleared and hidden (8 is View.GONE) before any state check, so the
            // container is emptied even when the session stays alive.
            if (adContainer != null) {
                adContainer.removeAllViews();
            }
            if (adContainer != null) {
                adContainer.setVisibility(8);
            }
            if (this.adContent == null) {
                return;
            }
            // A load in progress keeps its loader, callback and listener so its result still
            // arrives.
            if (this.loading) {
                Log.e("ad", "instreamAd -> 当前有广告请求，只关闭广告视图");
                return;
            }
            Log.e("ad", "instreamAd -> 关闭广告");
            this.loading = false;
            MultipleAdLoader multipleAdLoader = this.adLoader;
            // Releases the loaded source and empties the loader's queue before deciding whether to
            // reload.
            if (multipleAdLoader != null) {
                multipleAdLoader.clearAds();
            }
            AdContent adContent = this.adContent;
            ArrayList<AdInfo> arrayList;
            int size;
            if (adContent != null && (arrayList = adContent.adInfo) != null) {
                size = arrayList.size();
            } else {
                size = 0;
            }
            // With no AdInfo there is nothing to reload, so the session is dropped.
            if (size <= 0) {
                this.adLoader = null;
                this.multipleAdListener = null;
                this.instreamCallback = null;
                return;
            }
            AdContent adContent2 = this.adContent;
            ArrayList<AdInfo> arrayList2;
            AdInfo adInfo = (adContent2 == null || (arrayList2 = adContent2.adInfo) == null) ? null : arrayList2.get(0);
            // Reloads only when the caller asks for it and the first AdInfo is a cache entry; e.g.
            // requestCache true with adInfo.get(0).isCache false still drops the session.
            if (!requestCache || adInfo == null || !adInfo.isCache) {
                this.adLoader = null;
                this.multipleAdListener = null;
                this.instreamCallback = null;
                return;
            }
            Log.e("ad", "instreamAd -> 请求缓存");
            // multipleAdListener is left in place, so loadAd wires it into the new callback.
            loadAd();
        } catch (Exception e2) {
            // Any exception drops the whole session, but adContent is kept for a later loadAd.
            e2.printStackTrace();
            this.loading = false;
            this.multipleAdListener = null;
            this.instreamCallback = null;

            MultipleAdLoader multipleAdLoader2 = this.adLoader;
            if (multipleAdLoader2 != null) {
                multipleAdLoader2.clearAds();
            }
            this.adLoader = null;
        }
    }

    public final boolean isReady() {
        // adLoader is assigned at the start of loadAd, so the loading flag is what keeps a pending
        // load from counting as ready.
        return (this.adContent == null || this.adLoader == null || this.loading) ? false : true;
    }

    public final void loadAd() {
        try {
            this.loading = true;
            this.adLoader = new MultipleAdLoader();
            InstreamCallback instreamCallback = this.instreamCallback;
            if (instreamCallback != null) {
                this.instreamCallback = null;
            }
            // Each load gets its own callback object, so onFailed can tell results of an earlier
            // load apart by identity.
            InstreamCallback instreamCallback2 = new InstreamCallback();
            this.instreamCallback = instreamCallback2;
            instreamCallback2.listener = this.multipleAdListener;
            MultipleAdLoader multipleAdLoader = this.adLoader;
            if (multipleAdLoader != null) {
                AdContent adContent = this.adContent;
                // Throws when adContent was never set; the catch below then clears loading and
                // reports onFailed(1).
                Objects.requireNonNull(adContent);
                // A null Activity makes the loader fetch through each source's requestAd rather
                // than showAd.
                multipleAdLoader.load(adContent, this.instreamCallback, null);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            this.loading = false;
            AdListener adListener = this.multipleAdListener;
            if (adListener != null) {
                adListener.onFailed(1);
            }
        }
    }

    public final void show(ViewGroup container) {
        Log.e("ad", "instreamAd -> 展示广告");
        // Nothing is shown without a loader, e.g. before loadAd or after close dropped the
        // session.
        if (container == null || this.adLoader == null) {
            return;
        }
        try {
            // 0 is View.VISIBLE, which undoes the GONE set by close.
            container.setVisibility(0);
            MultipleAdLoader multipleAdLoader = this.adLoader;
            if (multipleAdLoader != null) {
                ads.base.MultipleAdLoader source = multipleAdLoader.currentSource;
                if (source != null) {
                    // Renders into the given container with 9 as the renderAd argument; with no
                    // current source nothing is drawn, but the container stays visible.
                    source.renderAd(container, 9);
                }
            }
            View closeAd = container.findViewById(ResourceIds.layoutClose);
            // The click handler is attached only once, so repeated show calls on the same
            // container do not stack handlers.
            if (closeAd != null && !closeAd.hasOnClickListeners()) {
                closeAd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The click only forwards onDismissed; it does not hide the container or
                        // release the ad itself.
                        AdListener adListener = InstreamAdManager.this.multipleAdListener;
                        if (adListener != null) {
                            adListener.onDismissed();
                        }
                    }
                });
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            // On any rendering failure the container is hidden and emptied so no partial ad
            // remains.
            container.setVisibility(8);
            container.removeAllViews();
        }

    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Double-checked locking: the unsynchronized read avoids the lock once the singleton
         * exists, and the second read inside the lock stops two threads from each creating one.
         */
        public final InstreamAdManager getInstance() {
            InstreamAdManager instreamAdManager = InstreamAdManager.instance;
            if (instreamAdManager == null) {
                synchronized (this) {
                    instreamAdManager = InstreamAdManager.instance;
                    if (instreamAdManager == null) {
                        instreamAdManager = new InstreamAdManager(null);
                        InstreamAdManager.instance = instreamAdManager;
                    }
                }
            }
            return instreamAdManager;
        }
    }

    /**
     * Per-load callback handed to MultipleAdLoader; it forwards events to the listener copied from
     * multipleAdListener when its load started.
     */
    public final class InstreamCallback extends AdListener {
        public AdListener listener;

        @Override
        public void onDismissed() {
            AdListener listener = this.listener;
            if (listener != null) {
                listener.onDismissed();
            }
        }

        /**
         * For the current callback the whole session is torn down before the listener is
         * notified, so the manager is already reset when the listener runs.
         */
        @Override
        public void onFailed(int i) {
            Log.e("ad", "instreamAd -> onAdLoadFailed=" + i);
            // Stale callbacks from replaced loads skip the teardown but still forward the failure
            // to their own listener.
            if (InstreamAdManager.this.instreamCallback == this) {
                InstreamAdManager.this.loading = false;
                InstreamAdManager.this.multipleAdListener = null;
                InstreamAdManager.this.instreamCallback = null;

                MultipleAdLoader multipleAdLoader = InstreamAdManager.this.adLoader;
                if (multipleAdLoader != null) {
                    multipleAdLoader.clearAds();
                }
                InstreamAdManager.this.adLoader = null;
            }
            AdListener listener = this.listener;
            if (listener != null) {
                listener.onFailed(i);
            }
        }

        @Override
        public void onResult(Object result, int... tag) {
            Log.e("ad", "instreamAd -> onAdLoaded");
            // loading is cleared for any callback that reports a result, and the result is
            // forwarded without tags.
            InstreamAdManager.this.loading = false;
            AdListener listener = this.listener;
            if (listener != null) {
                listener.onResult(result);
            }
        }
    }
}
