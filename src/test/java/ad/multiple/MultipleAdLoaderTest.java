/*
 * Tests MultipleAdLoader's waterfall: the load falls through to the next entry on a timeout or
 * failure, only the last failure is reported, and a rewarded entry runs in order. entry and
 * content build the ad data, and Recorder logs what a listener hears, in order. Every test runs
 * the loader's timers on one TestScheduler, so timeouts fire only when the test advances time.
 * Work sent to the main thread runs at once on the calling thread.
 */
package ad.multiple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.obleza.db.entity.AdContent;
import com.obleza.db.entity.AdInfo;
import com.obleza.tv.AppTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ads.admob.InterstitialAdAdapter;
import ads.base.AdListener;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

public class MultipleAdLoaderTest extends AppTest {

    /**
     * The tests treat timeout as seconds. An entry with 2 times out when time is advanced by 2 s.
     */
    static AdInfo entry(int type, String position, int timeout) {
        AdInfo info = new AdInfo();
        info.ad_type = type;
        info.ad_position = position;
        info.timeout = timeout;
        return info;
    }

    /**
     * The entries are copied into an ArrayList, which can grow or shrink, unlike the fixed-size
     * list from Arrays.asList.
     */
    static AdContent content(AdInfo... entries) {
        AdContent content = new AdContent();
        content.adInfo = new ArrayList<>(java.util.Arrays.asList(entries));
        return content;
    }

    /** Records what a listener hears: "result", "failed N", "dismissed", ... */
    static final class Recorder extends AdListener {
        /**
         * Calls are kept in arrival order, so tests can assert their sequence.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onResult(Object o, int... extras) {
            calls.add("result");
        }

        @Override
        public void onFailed(int errorCode) {
            calls.add("failed " + errorCode);
        }

        /**
         * Every progress call is logged as "reward", whatever its value.
         */
        @Override
        public void onProgress(int progress) {
            calls.add("reward");
        }

        @Override
        public void onDismissed() {
            calls.add("dismissed");
        }
    }

    /**
     * This shared clock drives every computation-scheduler timer in a test.
     */
    TestScheduler time;

    @Before
    public void useTestTime() {
        time = new TestScheduler();
        // Every request for a computation scheduler gets the same TestScheduler, so time moves
        // only through advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(s -> time);
        // The trampoline runs main-thread work on the calling thread before the call returns.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        // Resetting the hooks keeps this clock from reaching other test classes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void aTimedOutEntryFallsThroughOnceAndTheBannerIsShownAtTheBottom() {
        // setup takes the activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MultipleAdLoader loader = new MultipleAdLoader();
        Recorder listener = new Recorder();
        // The interstitial does not load within its 2 s (its load is still queued): the waterfall
        // goes on to the banner, and the timeout is not reported a second time.
        loader.load(content(entry(4, "interstitial-unit", 2), entry(6, "banner-unit", 10)), listener, activity);
        // Exactly 2 s is enough to reach the interstitial's timeout.
        time.advanceTimeBy(2, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("result"), listener.calls);

        RelativeLayout root = new RelativeLayout(activity);
        loader.show(root, 1001);
        assertTrue(root.getChildAt(0) instanceof AdView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) root.getChildAt(0).getLayoutParams();
        // The banner view is aligned to the parent's bottom edge.
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
    }

    @Test
    public void waterfallReportsOnlyTheLastCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MultipleAdLoader loader = new MultipleAdLoader();
        Recorder listener = new Recorder();
        // Entry 1 fails with code 0; entry 2, an interstitial, does not load within its 2 s.
        loader.load(content(entry(6, "", 10), entry(4, "interstitial-unit", 2)), listener, activity);
        // The loader has already moved on to the interstitial before any time passes, so the empty
        // position failed without a wait.
        assertTrue(loader.currentSource instanceof InterstitialAdAdapter);
        // Ten seconds is well past the interstitial's 2 s timeout.
        time.advanceTimeBy(10, TimeUnit.SECONDS);
        // The late load is dropped.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the last entry's code reaches the listener. The first entry's 0 is never reported.
        assertEquals(List.of("failed 13"), listener.calls);
        // The ad that loads late is not kept.
        assertTrue(loader.cacheAds.isEmpty());
    }

    @Test
    public void aRewardedEntryLoadsWithoutAnActivityAndRewardsBeforeItCloses() {
        MultipleAdLoader loader = new MultipleAdLoader();
        Recorder listener = new Recorder();
        // A null activity is accepted for a rewarded entry.
        loader.load(content(entry(5, "rewarded-unit", 10)), listener, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("result"), listener.calls);
        // renderAd(null, -1) stands in for showing the ad, as in InterstitialAdManagerTest.
        loader.currentSource.renderAd(null, -1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("result", "reward", "dismissed"), listener.calls);
    }
}
