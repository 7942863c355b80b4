/*
 * Drives the download queue against the local StubServer's media. Rows are inserted through
 * ReadDao, toggled or deleted with DownloadQueueManager, and their state is then read back from
 * the database. onEvent gathers every state carried by DownloadEvent posts into states, so a test
 * can check what the engine announced as well as what it stored. setUp registers on the default
 * EventBus before any toggle, and tearDown unregisters so later tests do not append to this
 * instance's list. runUntil, inherited from DownloadEngineTest, is given conditions on the stored
 * rows or on the engine's download list.
 */
package app.download.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.db.dao.ReadDao;
import app.download.event.DownloadEvent;

import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.DownloadEntity;
import com.obleza.tv.Backend;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The phone-storage download engine, downloading the stand-in server's media. */
public class DownloadQueueManagerTest extends DownloadEngineTest {
    /**
     * Holds the state of every entity of every DownloadEvent, in arrival order. It is an instance
     * field, so each test starts with an empty list.
     */
    private final List<Integer> states = new ArrayList<>();
    private ReadDao dao;

    @Subscribe
    public void onEvent(DownloadEvent event) {
        // One event may carry several entities, and each one adds its own state.
        for (DownloadEntity entity : event.entities) {
            states.add(entity.state);
        }
    }

    @Before
    public void setUp() throws Exception {
        dao = RoomDatabaseUtils.getInstance().getReadDao();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void downloadsAnEpisodeThroughItsStatesToComplete() {
        DownloadEntity entity = queued(1);
        DownloadQueueManager.Companion.getInstance().togglePlayOrPause(entity);
        // Toggling a row stored at state 0 has already moved it to state 2 in the database by the
        // time the call returns.
        assertEquals(2, dao.getByDownloadUrl(entity.downloadUrl).state);

        // The row is read from the DAO again on each check, so the engine's database writes are
        // seen.
        runUntil(() -> dao.getByDownloadUrl(entity.downloadUrl).state == 4);
        DownloadEntity done = dao.getByDownloadUrl(entity.downloadUrl);
        // More than 40,000 bytes shows that real media was fetched, and bytesDownloaded equal to
        // contentLength with 100 percent shows the stored progress matches the full length.
        assertTrue(done.bytesDownloaded > 40_000);
        assertEquals(done.bytesDownloaded, done.contentLength);
        assertEquals(100f, done.percentDownloaded, 0.01f);
        // The event stream must have carried both state 2 and state 4, not only stored them.
        assertTrue(states.contains(2) && states.contains(4));
    }

    @Test
    public void atMostThreeRunAndTheQueuedOneStartsOnCompletion() {
        List<DownloadEntity> entities = new ArrayList<>();
        // Episodes 1 to 4 are queued and toggled one at a time, so the fourth toggle happens while
        // three are already active.
        for (int episode = 1; episode <= 4; episode++) {
            entities.add(queued(episode));
            DownloadQueueManager.Companion.getInstance().togglePlayOrPause(entities.get(episode - 1));
        }
        // the fourth evicts the oldest back to the queue
        assertEquals(3, DownloadController.Companion.getInstance().getActiveDownloads().size());
        // Episode 1, the first one started, is the one sent back to state 0.
        assertEquals(0, dao.getByDownloadUrl(entities.get(0).downloadUrl).state);

        // All four rows finishing needs the re-queued episode 1 to be started again once a slot
        // frees. Afterwards no active downloads remain.
        runUntil(() -> dao.getEntitiesByStates(4).size() == 4);
        assertTrue(DownloadController.Companion.getInstance().getActiveDownloads().isEmpty());
    }

    @Test
    public void pauseStopsTheRowAndStartsTheNextQueued() {
        DownloadEntity first = queued(1);
        DownloadEntity waiting = queued(2);
        DownloadQueueManager.Companion.getInstance().togglePlayOrPause(first);
        // A second toggle on the same row pauses it, and the freed slot is given to the queued
        // episode 2 at once.
        DownloadQueueManager.Companion.getInstance().togglePlayOrPause(first);
        assertEquals(1, dao.getByDownloadUrl(first.downloadUrl).state);
        assertEquals(2, dao.getByDownloadUrl(waiting.downloadUrl).state);

        // resumed, it downloads to the end
        DownloadQueueManager.Companion.getInstance().togglePlayOrPause(dao.getByDownloadUrl(first.downloadUrl));
        // Both rows reach state 4: the resumed first one and the started second one.
        runUntil(() -> dao.getEntitiesByStates(4).size() == 2);

        ArrayList<DownloadEntity> delete = new ArrayList<>(dao.getEntitiesByStates(4));
        // Deleting the finished rows leaves no row in any of the states 0 through 5.
        DownloadQueueManager.Companion.getInstance().deleteDownloadEntities(delete);
        assertTrue(dao.getEntitiesByStates(0, 1, 2, 3, 4, 5).isEmpty());
        // The engine's own download list is polled with runUntil rather than asserted at once.
        runUntil(() -> DownloadController.Companion.getDownloadManager().getCurrentDownloads().isEmpty());
    }

    @Test
    public void aFailedDownloadStartsTheNextQueued() {
        DownloadEntity waiting = queued(1);
        DownloadEntity missing = new DownloadEntity();
        // Source 9, episode 9 is not among the server's media, so this request fails.
        missing.downloadUrl = Backend.start().baseUrl() + "media/1001/9/9.wav";
        missing.episodeName = "Episode 9";
        missing.sourceWebUrl = "1";
        dao.insert(missing);
        // the server has no such episode, and the engine gives up on it at once instead of retrying
        DownloadController.Companion.getDownloadManager().setMinRetryCount(0);
        DownloadQueueManager.Companion.getInstance().togglePlayOrPause(missing);
        // State 5 marks the failed row. Only missing was toggled, so waiting reaching state 4
        // shows the failure started the next queued row.
        runUntil(() -> dao.getByDownloadUrl(missing.downloadUrl).state == 5);
        runUntil(() -> dao.getByDownloadUrl(waiting.downloadUrl).state == 4);
        assertTrue(DownloadController.Companion.getInstance().getActiveDownloads().isEmpty());
    }

    /** A row stored as the download screen stores it: queued, on the default path (sources 1 and 2 have two episodes each). */
    private DownloadEntity queued(int episode) {
        DownloadEntity entity = new DownloadEntity();
        // Episodes map two to a source: episode 1 gives 1/1.wav, 2 gives 1/2.wav, 3 gives 2/1.wav
        // and 4 gives 2/2.wav. This is because (episode + 1) / 2 is integer division and (episode
        // - 1) % 2 + 1 alternates between 1 and 2.
        entity.downloadUrl = Backend.start().baseUrl() + "media/1001/" + (episode + 1) / 2 + "/" + ((episode - 1) % 2 + 1) + ".wav";
        entity.episodeName = "Episode " + episode;
        entity.episodeIndex = episode;
        entity.videoId = 1001;
        entity.sourceWebUrl = "1";
        entity.state = 0;
        // The row must be inserted before togglePlayOrPause, which the tests follow by looking the
        // row up again by downloadUrl.
        dao.insert(entity);
        return entity;
    }
}
