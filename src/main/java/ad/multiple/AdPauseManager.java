/*
 * Keeps one shared manager holding a list of ad entries, newest first, each with its own
 * MultipleAdLoader. pauseAd empties the given layout, then looks at the entries, the first entry's
 * age and useCache to decide whether to keep the current ad, tear everything down through destroy,
 * or start loadAd. loadAd puts a new entry at the front and forwards loader callbacks to the
 * listener field. A successful load of a newer entry removes the oldest entry instead of being
 * reported. adContent must be set before loadAd runs.
 */
package ad.multiple;

import android.util.Log;
import android.view.ViewGroup;

import com.obleza.db.entity.AdContent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import ads.base.AdListener;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdPauseManager {
    /**
     * Volatile so the double-checked lookup in Companion.getInstance sees a fully built instance.
     */
    public static volatile AdPauseManager instance;

    /**
     * Built from EntryListFactory, so the list is created on the first getEntries call; every
     * method works on this one list, with index 0 the newest entry.
     */
    public final Lazy entries$delegate;
    public int visibility;
    /**
     * Receives the callbacks that loadAd forwards; destroy sets it to null, so later loader
     * callbacks reach no one.
     */
    public AdListener listener;
    /**
     * Read by loadAd, where a null value throws inside the try and ends in the catch path.
     */
    public AdContent adContent;
    /**
     * When true, pauseAd may start a new load; when false, an ad shown long enough leads to
     * destroy.
     */
    public boolean useCache;

    public static final AdPauseManager.Companion Companion = new AdPauseManager.Companion((DefaultConstructorMarker)null);

    /** For Kotlin callers, which read Companion as the nested class. */
    public static AdPauseManager getInstance() {
        return Companion.getInstance();
    }

    /**
     * Each call returns the same lazily created list, cast from the Lazy value.
     */
    public final ArrayList<AdPauseManager.AdEntry> getEntries() {
        return (ArrayList)this.entries$delegate.getValue();
    }

    public final void pauseAd(ViewGroup mAdLayout) {
        try {
            boolean noEntries;
            // The layout may be null; then only the entry logic below runs. 8 is View.GONE.
            if (mAdLayout != null) {
                mAdLayout.removeAllViews();
            }

            if (mAdLayout != null) {
                mAdLayout.setVisibility(8);
            }

            Collection entries = this.getEntries();
            if (entries != null && !entries.isEmpty()) {
                noEntries = false;
            } else {
                noEntries = true;
            }

            // With no entries, a load starts only when useCache is set; otherwise nothing more
            // happens.
            if (noEntries) {
                Log.e("pauseAd", "没有广告");
                if (this.useCache) {
                    Log.e("pauseAd", "没有广告...使用缓存,加载新广告");
                    this.loadAd();
                }

            } else {
                // The first entry is the newest one added by loadAd; its shownAt is compared with
                // the current time in milliseconds.
                AdPauseManager.AdEntry latest = kotlin.collections.CollectionsKt.firstOrNull(this.getEntries());
                long elapsed = System.currentTimeMillis() - latest.shownAt;
                Log.e("pauseAd", "广告已经展示的时间 -> " + elapsed);
                // an ad shown for less than this many seconds is reused next time
                int seconds = 6;
                // The threshold is seconds times 1000, so 6000 ms; an entry shown 4000 ms ago
                // gives 4000 < 6000 and is kept.
                if (elapsed < (long)seconds * 1000L) {
                    Log.e("pauseAd", "展示没有超过" + seconds + "秒,下次复用");
                } else if (!this.useCache) {
                    this.destroy();
                } else if (this.getEntries().size() <= 1) {
                    this.loadAd();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception above clears all entries and the listener.
            this.destroy();
        }

    }

    /**
     * The listener is nulled first, so callbacks from the loaders being cleared are not passed on.
     */
    public final void destroy() {
        Log.e("ad", "pauseAd -> destroy");
        this.listener = null;

        Iterator<AdPauseManager.AdEntry> iterator = this.getEntries().iterator();
        while (iterator.hasNext()) {
            MultipleAdLoader loader = iterator.next().loader;
            if (loader != null) {
                loader.clearAds();
            }
        }

        // Entries are removed only after every loader's ads are cleared.
        this.getEntries().clear();
    }

    public final void loadAd() {
        // the newest entry goes first; once it loads, the older one at the end is recycled
        final AdPauseManager.AdEntry entry = new AdPauseManager.AdEntry();
        entry.state = 1;
        entry.loader = new MultipleAdLoader();
        // The entry is added before the load starts, so a callback that runs at once already finds
        // it in the list.
        this.getEntries().add(0, entry);

        try {
            MultipleAdLoader loader = entry.loader;
            if (loader != null) {
                AdContent content = this.adContent;
                // Throws when adContent is null, which the catch below treats like a failed load.
                Intrinsics.checkNotNull(content);
                loader.load(content, new AdListener() {
                    @Override
                    public void onFailed(int errCode) {
                        Log.e("pauseAd", "onAdLoadFailed......" + errCode);
                        AdPauseManager.this.getEntries().remove(entry);
                        // With [new, old], a failure of new leaves [old]; size 1 means the
                        // listener is told.
                        if (AdPauseManager.this.getEntries().size() <= 1) {
                            AdListener callback = AdPauseManager.this.listener;
                            if (callback != null) {
                                callback.onFailed(errCode);
                            }
                        }

                    }

                    @Override
                    public void onResult(Object result, int... tag) {
                        Log.e("pauseAd", "onAdLoaded......");
                        entry.state = 2;
                        Log.e("pauseAd", "......更改状态 LOADED......");
                        // With more than one entry, and this entry not the oldest, this result is
                        // not passed to the listener. Instead the oldest entry (the last) has its
                        // ads cleared and leaves the list.
                        if (AdPauseManager.this.getEntries().size() > 1 && kotlin.collections.CollectionsKt.lastOrNull(AdPauseManager.this.getEntries()) != entry) {
                            // With [B, A] and B just loaded, size 2 and the last entry is A, not
                            // B, so A's ads are cleared and the list becomes [B].
                            Log.e("pauseAd", "......有旧广告, 回收......");
                            AdPauseManager.AdEntry oldest = kotlin.collections.CollectionsKt.lastOrNull(AdPauseManager.this.getEntries());
                            MultipleAdLoader oldLoader = oldest.loader;
                            if (oldLoader != null) {
                                oldLoader.clearAds();
                            }

                            AdPauseManager.this.getEntries().remove(oldest);
                        } else {
                            // Reached when this entry is the only one or is itself the oldest.
                            AdListener callback = AdPauseManager.this.listener;
                            if (callback != null) {
                                callback.onResult(result);
                            }
                        }

                    }

                    @Override
                    public void onDismissed() {
                        // Dismissal is passed straight to the listener, whatever the entry's
                        // position.
                        Log.e("pauseAd", "onAdComplete......");
                        AdListener callback = AdPauseManager.this.listener;
                        if (callback != null) {
                            callback.onDismissed();
                        }

                    }
                }, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Mirrors onFailed, with error code 1.
            this.getEntries().remove(entry);
            if (this.getEntries().size() <= 1) {
                AdListener callback = this.listener;
                if (callback != null) {
                    callback.onFailed(1);
                }
            }
        }

    }

    /**
     * Private, so instances come only through Companion.getInstance.
     */
    private AdPauseManager() {
        this.entries$delegate = kotlin.LazyKt.lazy(EntryListFactory.INSTANCE);
        this.visibility = 8;
    }

    public AdPauseManager(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Companion {
        public final AdPauseManager getInstance() {
            AdPauseManager manager = AdPauseManager.instance;
            if (manager == null) {
                // Locking on the Companion object and reading again stops two threads from each
                // creating a manager.
                synchronized (this) {
                    manager = AdPauseManager.instance;
                    if (manager == null) {
                        manager = new AdPauseManager((DefaultConstructorMarker)null);
                        AdPauseManager.instance = manager;
                    }
                }
            }

            return manager;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * One load slot: state is 1 when created and 2 after a result; pauseAd compares shownAt with
     * the current time.
     */
    public static final class AdEntry {
        public int state;
        public MultipleAdLoader loader;
        public long shownAt;
    }
}
