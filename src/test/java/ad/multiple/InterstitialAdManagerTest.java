package ad.multiple;

import static ad.multiple.MultipleAdLoaderTest.content;
import static ad.multiple.MultipleAdLoaderTest.entry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.AdContent;
import com.obleza.db.entity.AdInfo;
import com.obleza.tv.AppTest;

import org.junit.After;
import org.junit.Test;

import java.util.List;

import app.db.dao.AdDaoImpl;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

public class InterstitialAdManagerTest extends AppTest {

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void oneLoadAtATimeTheLoadedAdIsReusedAndACacheEntryReloadsAfterItIsShown() {
        // The load timeouts wait on a clock that never moves.
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        AdInfo info = entry(4, "interstitial-unit", 10);
        info.isCache = true;
        AdContent stored = content(info);
        stored.adId = 1100000001L;
        ((AdDaoImpl) RoomDatabaseUtils.getInstance().getAdDao()).insertionAdapter.insert(stored);
        InterstitialAdManager manager = new InterstitialAdManager(null);

        // A request during the load starts no second load; only the latest listener hears.
        MultipleAdLoaderTest.Recorder first = new MultipleAdLoaderTest.Recorder();
        MultipleAdLoaderTest.Recorder second = new MultipleAdLoaderTest.Recorder();
        manager.requestAd(first);
        MultipleAdLoader loader = manager.adLoader;
        manager.requestAd(second);
        assertSame(loader, manager.adLoader);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), first.calls);
        assertEquals(List.of("result"), second.calls);

        // The loaded ad is kept: the next request is answered at once from it.
        MultipleAdLoaderTest.Recorder third = new MultipleAdLoaderTest.Recorder();
        manager.requestAd(third);
        assertSame(loader, manager.adLoader);
        assertEquals(List.of("result"), third.calls);

        // Shown as the detail screen shows it, then closed: the cache entry loads the next ad.
        loader.currentSource.renderAd(null, -1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("result", "dismissed"), third.calls);
        assertNotNull(manager.adLoader);
        assertNotSame(loader, manager.adLoader);
        assertFalse(manager.loading);
        MultipleAdLoaderTest.Recorder fourth = new MultipleAdLoaderTest.Recorder();
        manager.requestAd(fourth);
        assertEquals(List.of("result"), fourth.calls);
    }
}
