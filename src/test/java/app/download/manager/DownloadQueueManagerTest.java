package app.download.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;

import app.db.dao.ReadDao;
import app.download.cache.DownloadCacheManager;
import app.download.event.DownloadEvent;
import app.download.prefs.DownloadPathStore;

import com.google.android.exoplayer2.offline.DownloadService;
import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.DownloadEntity;
import com.obleza.tv.AppTest;
import com.obleza.tv.Backend;
import com.sollano.briteria.phone.MDownloadService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The phone-storage download engine, downloading the stand-in server's media. */
public class DownloadQueueManagerTest extends AppTest {
    private final List<Integer> states = new ArrayList<>();
    private ServiceController<MDownloadService> service;
    private ReadDao dao;

    @Subscribe
    public void onEvent(DownloadEvent event) {
        for (DownloadEntity entity : event.entities) {
            states.add(entity.state);
        }
    }

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        onWifi(app);
        resetEngine();
        dao = RoomDatabaseUtils.getInstance().getReadDao();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        if (service != null) {
            service.destroy();
        }
        EventBus.getDefault().unregister(this);
        stopEngine();
    }

    @Test
    public void downloadsAnEpisodeThroughItsStatesToComplete() {
        DownloadEntity entity = queued(1);
        DownloadQueueManager.Companion.getInstance().togglePlayOrPause(entity);
        assertEquals(2, dao.getByDownloadUrl(entity.downloadUrl).state);

        runUntil(() -> dao.getByDownloadUrl(entity.downloadUrl).state == 4);
        DownloadEntity done = dao.getByDownloadUrl(entity.downloadUrl);
        assertTrue(done.bytesDownloaded > 40_000);
        assertEquals(done.bytesDownloaded, done.contentLength);
        assertEquals(100f, done.percentDownloaded, 0.01f);
        assertTrue(states.contains(2) && states.contains(4));
    }

    @Test
    public void atMostThreeRunAndTheQueuedOneStartsOnCompletion() {
        List<DownloadEntity> entities = new ArrayList<>();
        for (int episode = 1; episode <= 4; episode++) {
            entities.add(queued(episode));
            DownloadQueueManager.Companion.getInstance().togglePlayOrPause(entities.get(episode - 1));
        }
        // the fourth evicts the oldest back to the queue
        assertEquals(3, DownloadController.Companion.getInstance().getActiveDownloads().size());
        assertEquals(0, dao.getByDownloadUrl(entities.get(0).downloadUrl).state);

        runUntil(() -> dao.getEntitiesByStates(4).size() == 4);
        assertTrue(DownloadController.Companion.getInstance().getActiveDownloads().isEmpty());
    }

    @Test
    public void pauseStopsTheRowAndStartsTheNextQueued() {
        DownloadEntity first = queued(1);
        DownloadEntity waiting = queued(2);
        DownloadQueueManager.Companion.getInstance().togglePlayOrPause(first);
        DownloadQueueManager.Companion.getInstance().togglePlayOrPause(first);
        assertEquals(1, dao.getByDownloadUrl(first.downloadUrl).state);
        assertEquals(2, dao.getByDownloadUrl(waiting.downloadUrl).state);

        // resumed, it downloads to the end
        DownloadQueueManager.Companion.getInstance().togglePlayOrPause(dao.getByDownloadUrl(first.downloadUrl));
        runUntil(() -> dao.getEntitiesByStates(4).size() == 2);

        ArrayList<DownloadEntity> delete = new ArrayList<>(dao.getEntitiesByStates(4));
        DownloadQueueManager.Companion.getInstance().deleteDownloadEntities(delete);
        assertTrue(dao.getEntitiesByStates(0, 1, 2, 3, 4, 5).isEmpty());
        runUntil(() -> DownloadController.Companion.getDownloadManager().getCurrentDownloads().isEmpty());
    }

    /** A row stored as the download screen stores it: queued, on the default path (sources 1 and 2 have two episodes each). */
    private DownloadEntity queued(int episode) {
        DownloadEntity entity = new DownloadEntity();
        entity.downloadUrl = Backend.start().baseUrl() + "media/1001/" + (episode + 1) / 2 + "/" + ((episode - 1) % 2 + 1) + ".wav";
        entity.episodeName = "Episode " + episode;
        entity.episodeIndex = episode;
        entity.videoId = 1001;
        entity.sourceWebUrl = "1";
        entity.state = 0;
        dao.insert(entity);
        return entity;
    }

    private void runUntil(BooleanSupplier condition) {
        service = runUntil(service, condition);
    }

    /**
     * Runs the main looper and the download service the app starts (built on its first start),
     * until the condition holds; returns the service, for the caller to destroy.
     */
    public static ServiceController<MDownloadService> runUntil(ServiceController<MDownloadService> service, BooleanSupplier condition) {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            Intent started;
            while ((started = shadowOf(app).getNextStartedService()) != null) {
                service = service == null ? Robolectric.buildService(MDownloadService.class, started).create()
                        : service.withIntent(started);
                service.startCommand(0, 1);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return service;
    }

    public static void onWifi(Application app) {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** The engine is static: each test gets it anew on its own Application. */
    public static void resetEngine() throws Exception {
        stopEngine();
        DownloadPathStore.instance = null;
        DownloadController.Companion.setDownloadManager(DownloadCacheManager.instance.getDownloadManager());
        Field helpers = DownloadService.class.getDeclaredField("downloadManagerHelpers");
        helpers.setAccessible(true);
        ((java.util.Map<?, ?>) helpers.get(null)).clear();
        for (Class<?> type : new Class<?>[]{DownloadController.class, DownloadQueueManager.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Stops what a test's engine leaves running: the controller's timer, the download manager, the cache. */
    public static void stopEngine() throws Exception {
        Field instance = DownloadController.class.getDeclaredField("instance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            ((DownloadController) instance.get(null)).setTimerEnabled(false);
        }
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
