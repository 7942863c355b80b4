/*
 * Each test starts on a faked validated Wi-Fi network, with the download singletons, the cache and
 * the download manager reset. Static state is cleared by reflection where no setter exists.
 * runUntil stands in for the system: it starts any service the app asked for, drives the main
 * looper, and polls a condition until it holds or 20 s of real time pass. After each test the
 * service is destroyed and the engine's timer, cache and manager are released, so none of them
 * carries over.
 */
package app.download.manager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;

import app.download.cache.DownloadCacheManager;
import app.download.prefs.DownloadPathStore;

import com.google.android.exoplayer2.offline.DownloadService;
import com.obleza.tv.AppTest;
import com.sollano.briteria.phone.MDownloadService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests that run the download engine: each starts on Wi-Fi with the engine anew, runs
 * the download service the app starts through runUntil, and stops both when it ends.
 */
public abstract class DownloadEngineTest extends AppTest {
    /**
     * This is null until runUntil sees the first service start; later starts reuse the same
     * controller.
     */
    protected ServiceController<MDownloadService> service;

    @Before
    public void startEngine() throws Exception {
        onWifi(RuntimeEnvironment.getApplication());
        resetEngine();
    }

    @After
    public void stopServiceAndEngine() throws Exception {
        if (service != null) {
            service.destroy();
        }
        stopEngine();
    }

    /** Runs the main looper and the download service the app starts (built on its first start), until the condition holds. */
    protected void runUntil(BooleanSupplier condition) {
        Application app = RuntimeEnvironment.getApplication();
        // The limit is wall-clock time, so a condition that never holds fails the test instead of
        // hanging it.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            Intent started;
            // Each pass handles every start queued since the last one. The first builds and
            // creates the service, and later ones pass their intent to the same instance.
            while ((started = shadowOf(app).getNextStartedService()) != null) {
                service = service == null ? Robolectric.buildService(MDownloadService.class, started).create()
                        : service.withIntent(started);
                service.startCommand(0, 1);
            }
            // Each pass moves the main looper's fake clock 100 ms forward, which runs delayed
            // main-thread work.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // The real sleep gives threads outside the main looper time to run between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void onWifi(Application app) {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The active network is reported as connected Wi-Fi.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        // The active network is also marked validated.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** The engine is static: each test gets it anew on its own Application. */
    private static void resetEngine() throws Exception {
        // Whatever an earlier test left running is released first.
        stopEngine();
        // Clearing the instance makes the next getInstance build the store anew.
        DownloadPathStore.instance = null;
        // The controller gets the download manager that DownloadCacheManager returns after its
        // fields were cleared above.
        DownloadController.Companion.setDownloadManager(DownloadCacheManager.instance.getDownloadManager());
        // DownloadService keeps this map in a static field. Clearing it drops helpers built for an
        // earlier test's application.
        Field helpers = DownloadService.class.getDeclaredField("downloadManagerHelpers");
        helpers.setAccessible(true);
        ((java.util.Map<?, ?>) helpers.get(null)).clear();
        // With both singletons nulled, the next getInstance builds each of them again.
        for (Class<?> type : new Class<?>[]{DownloadController.class, DownloadQueueManager.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Stops what a test's engine leaves running: the controller's timer, the download manager, the cache. */
    private static void stopEngine() throws Exception {
        Field instance = DownloadController.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The controller is read only if it exists, and only its timer is turned off.
        if (instance.get(null) != null) {
            ((DownloadController) instance.get(null)).setTimerEnabled(false);
        }
        // The cache and the manager are released before their fields are nulled. A field that is
        // already null is skipped.
        if (DownloadCacheManager.cache != null) {
            DownloadCacheManager.cache.release();
        }
        if (DownloadCacheManager.downloadManager != null) {
            DownloadCacheManager.downloadManager.release();
        }
        DownloadCacheManager.cache = null;
        DownloadCacheManager.downloadManager = null;
        DownloadCacheManager.upstreamDatabase = null;
        DownloadCacheManager.downloadDir = null;
        DownloadCacheManager.config = null;
    }
}
