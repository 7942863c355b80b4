/*
 * Tests the download manager screen over rows written straight into the read DAO. row() stores an
 * entity from done() with a chosen state, state() rereads a row's state by its URL, and click()
 * settles the main looper around a tap on a list row. The first test follows starts, deletion,
 * pause and resume in the running list; the second checks the episode list's order and which
 * posted completions it takes in.
 */
package com.obleza.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.db.dao.ReadDao;
import app.download.event.DownloadEvent;
import app.download.manager.DownloadController;
import app.download.manager.DownloadEngineTest;
import app.main.ui.ViewIds;

import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.DownloadEntity;
import com.obleza.tv.Backend;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

/** The download manager: the overview, the running list and a video's finished episodes. */
public class DownloadDetailActivityTest extends DownloadEngineTest {
    private ReadDao dao;

    @Before
    public void setUp() throws Exception {
        dao = RoomDatabaseUtils.getInstance().getReadDao();
    }

    /**
     * Stored rows resume at open on the manager DownloadQueueManager picks (three at most); in the
     * running list deleting a running row starts the waiting one, and a tap pauses and resumes a row.
     */
    @Test
    public void runningListDeletesPausesAndResumes() {
        // Stored states are 3, 2, 0 and 0; only three become active at open, so row 0 moves to 2
        // while row 3 stays at 0.
        DownloadEntity[] rows = {row(1001, 1, 3), row(1001, 2, 2), row(1002, 1, 0), row(1002, 2, 0)};
        DownloadDetailActivity activity = Robolectric.buildActivity(DownloadDetailActivity.class).setup().get();
        assertEquals(3, DownloadController.Companion.getInstance().getActiveDownloads().size());
        assertEquals(2, state(rows[0]));
        assertEquals(0, state(rows[3]));

        activity.findViewById(ViewIds.fragmentRunning).performClick();
        awaitTicking(() -> list(activity, ViewIds.recyclerRunning) != null && list(activity, ViewIds.recyclerRunning).getChildCount() == 4);
        RecyclerView running = list(activity, ViewIds.recyclerRunning);
        // Edit mode makes the next tap select the first row for deletion; it is switched off again
        // before the later taps, which act on the row itself.
        activity.findViewById(ViewIds.tvEdit).performClick();
        click(running, 0);
        activity.findViewById(ViewIds.btnDelete).performClick();
        assertNull(dao.getByDownloadUrl(rows[0].downloadUrl));
        // Deleting a running row frees a slot: row 3 goes from 0 to 2 and the active count is back
        // at 3.
        assertEquals(2, state(rows[3]));
        assertEquals(3, DownloadController.Companion.getInstance().getActiveDownloads().size());

        activity.findViewById(ViewIds.tvEdit).performClick();
        // After the deletion, position 0 holds rows[1]; one tap turns its state from 2 to 1, a
        // second tap back to 2.
        click(running, 0);
        assertEquals(1, state(rows[1]));
        click(running, 0);
        assertEquals(2, state(rows[1]));
    }

    /** A finished video opens its episodes in episode order; a completion of another video stays out. */
    @Test
    public void finishedVideoListsItsOwnEpisodesInOrder() {
        // Episodes go in as 2 then 1, so the ascending order asserted below can't come from
        // insertion order.
        row(1001, 2, 4);
        row(1001, 1, 4);
        row(1002, 1, 4);
        DownloadDetailActivity activity = Robolectric.buildActivity(DownloadDetailActivity.class).setup().get();
        // Tapping a finished video swaps the adapter of the same RecyclerView for an episode
        // adapter, which awaitTicking waits for.
        click(list(activity, ViewIds.recyclerDl), 0);
        awaitTicking(() -> list(activity, ViewIds.recyclerDl).getAdapter() instanceof app.ui.adapter.DownloadEpisodeAdapter);
        app.ui.adapter.DownloadEpisodeAdapter episodes = (app.ui.adapter.DownloadEpisodeAdapter) list(activity, ViewIds.recyclerDl).getAdapter();
        assertEquals(1, episodes.downloads.get(0).episodeIndex);
        assertEquals(2, episodes.downloads.get(1).episodeIndex);

        // done() builds entities without storing them; the event for video 1002 leaves the count
        // at 2, while the one for video 1001 adds episode 3.
        EventBus.getDefault().post(new DownloadEvent(Collections.singletonList(done(1002, 2))));
        assertEquals(2, episodes.getItemCount());
        EventBus.getDefault().post(new DownloadEvent(Collections.singletonList(done(1001, 3))));
        assertEquals(3, episodes.getItemCount());
    }

    /**
     * Stores the entity built by done() with the given state; later states are read back through
     * state() rather than from the returned object.
     */
    private DownloadEntity row(int videoId, int episode, int state) {
        DownloadEntity entity = done(videoId, episode);
        entity.state = state;
        entity.videoName = "Video " + videoId;
        entity.episodeName = "Episode " + episode;
        dao.insert(entity);
        return entity;
    }

    private static DownloadEntity done(int videoId, int episode) {
        DownloadEntity entity = new DownloadEntity();
        // The URL is unique per video and episode and is the key rows are looked up by; video
        // 1001, episode 2 gives media/1001/1/2.wav on the server's base.
        entity.downloadUrl = Backend.start().baseUrl() + "media/" + videoId + "/1/" + episode + ".wav";
        entity.videoId = videoId;
        entity.episodeIndex = episode;
        entity.state = 4;
        return entity;
    }

    private int state(DownloadEntity entity) {
        return dao.getByDownloadUrl(entity.downloadUrl).state;
    }

    private static RecyclerView list(DownloadDetailActivity activity, int id) {
        return activity.findViewById(id);
    }

    private static void click(RecyclerView list, int position) {
        // idleFor advances the main looper's clock by 100 ms and runs what falls due before the
        // holder is looked up; the idle after runs what the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
