/*
 * Tests the episode download screen on top of DownloadEngineTest and wait with its runUntil. setUp
 * grants the storage permissions, registers plenty of free space for the external files directory
 * and takes the read DAO. open() builds the screen for video 1001 and runs until its episode
 * adapter exists. The checks then read the DAO rows, the screen's episode beans and its dialogs.
 */
package com.obleza.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.db.dao.ReadDao;
import app.download.manager.DownloadEngineTest;
import app.main.ui.ViewIds;

import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.DownloadEntity;
import com.obleza.tv.Backend;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;


/** Choosing episodes to download, from the stand-in server's video 1001 (two sources of two episodes). */
public class VideoDownloadActivityTest extends DownloadEngineTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ReadDao dao;

    @Before
    public void setUp() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Sets 1,000,000 blocks as total, free and available, so the directory reports ample
        // space.
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 1_000_000, 1_000_000, 1_000_000);
        dao = RoomDatabaseUtils.getInstance().getReadDao();
    }

    /** A tapped episode is stored and downloaded; its state follows the engine's events while another screen is on top. */
    @Test
    public void downloadsAnEpisodeAndFollowsItBehindAnotherScreen() {
        ActivityController<VideoDownloadActivity> controller = open();
        VideoDownloadActivity activity = controller.get();
        episode(activity, 0).performClick();
        // The first episode of source 1 maps to the URL media/1001/1/1.wav on the stub server.
        DownloadEntity row = dao.getByDownloadUrl(Backend.start().baseUrl() + "media/1001/1/1.wav");
        // sourceWebUrl holds the source id "1"; state is 2 straight after the tap.
        assertEquals("1", row.sourceWebUrl);
        assertEquals(2, row.state);

        // Pausing and stopping puts the screen behind another one. The row reaches state 4 first,
        // and the screen's bean then follows it.
        controller.pause().stop();
        runUntil(() -> dao.getByDownloadUrl(row.downloadUrl).state == 4);
        runUntil(() -> activity.getEpisodeBeans().get(0).getState() == 4);
    }

    /** The cached count and the episode states are those of the source picked in the quality dialog. */
    @Test
    public void countsTheCachedEpisodesOfTheSelectedSource() {
        // A state-4 row for episode 1 of source 1 is stored before the screen opens.
        DownloadEntity done = new DownloadEntity();
        done.downloadUrl = Backend.start().baseUrl() + "media/1001/1/1.wav";
        done.videoId = 1001;
        done.sourceWebUrl = "1";
        done.state = 4;
        dao.insert(done);
        VideoDownloadActivity activity = open().get();
        TextView cached = activity.findViewById(ViewIds.tvSelectCount);
        assertTrue(cached.getText().toString().contains("1"));
        assertEquals(4, activity.getEpisodeBeans().get(0).getState());

        activity.findViewById(ViewIds.linear_quality).performClick();
        RecyclerView sources = activity.qualityDialog.findViewById(ViewIds.recycler);
        // The looper is advanced 100 ms so the dialog's list can lay out its rows.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // Position 1 is the second source, which has nothing cached, so the count reads 0 and the
        // first episode's state is -1.
        sources.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(cached.getText().toString().contains("0"));
        assertEquals(-1, activity.getEpisodeBeans().get(0).getState());
    }

    /** With the rewarded configuration 1100000005 the screen opens behind its dialog, which the ad's reward closes. */
    @Test
    public void theRewardedAdOpensTheScreen() {
        VideoDetailActivityTest.storeAd(1100000005L, 5, "stub-rewarded-download");
        VideoDownloadActivity activity = open().get();
        assertTrue(activity.downloadDialog.isShowing());
        // Confirming plays the ad; its reward closes the dialog and the screen stays open.
        VideoDetailActivityTest.click(activity.downloadDialog.findViewById(ViewIds.btn_confirm));
        runUntil(() -> !activity.downloadDialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    private ActivityController<VideoDownloadActivity> open() {
        // The intent has no component; buildActivity sets the target class.
        Intent intent = new Intent().putExtra("videoId", 1001L);
        ActivityController<VideoDownloadActivity> controller = Robolectric.buildActivity(VideoDownloadActivity.class, intent).setup();
        runUntil(() -> controller.get().getEpisodeAdapter() != null);
        return controller;
    }

    /**
     * Advances the looper so the list can lay out, then returns the episode label of the row at
     * the given position.
     */
    private static android.view.View episode(VideoDownloadActivity activity, int position) {
        RecyclerView list = activity.findViewById(ViewIds.recyclerEpisode);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(ViewIds.tvEpisode);
    }
}
