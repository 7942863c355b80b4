/*
 * Downloads one episode through DownloadQueueManager until its row's state is 4, cuts the network
 * and opens the player on that row's URL. Counting /media/ requests before and after playback
 * shows that playback fetched nothing, and pausing after a seek must write the position into the
 * row.
 */
package com.obleza.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.db.dao.ReadDao;
import app.download.manager.DownloadQueueManager;
import app.download.manager.DownloadEngineTest;
import app.main.ui.ViewIds;

import com.google.android.exoplayer2.Player;
import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.DownloadEntity;
import com.obleza.tv.Backend;
import com.sollano.videoplayer.player.ExoPlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** A downloaded episode plays offline from the download cache and keeps its position. */
public class DownloadPlayerActivityTest extends DownloadEngineTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aDownloadedEpisodePlaysOfflineAndSavesItsPositionOnPause() {
        StubServer server = Backend.start();
        ReadDao dao = RoomDatabaseUtils.getInstance().getReadDao();
        DownloadEntity row = new DownloadEntity();
        row.downloadUrl = server.baseUrl() + "media/1001/1/1.wav";
        row.filePath = app.getExternalFilesDir(null).getAbsolutePath();
        row.videoName = "Video 1001";
        row.episodeName = "Episode 1";
        row.videoId = 1001;
        dao.insert(row);
        DownloadQueueManager.Companion.getInstance().togglePlayOrPause(row);
        runUntil(() -> dao.getByDownloadUrl(row.downloadUrl).state == 4);

        // A null active network makes the app see no connection from here on.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Media fetches so far, compared again once playback ends.
        long fetches = server.requests().stream().filter(r -> r.contains("/media/")).count();
        // The player is opened on the row through its download URL in this extra.
        Intent intent = new Intent().putExtra("AROUTER_KEY_DOWNLOAD_URL", row.downloadUrl);
        ActivityController<DownloadPlayerActivity> controller = Robolectric.buildActivity(DownloadPlayerActivity.class, intent).setup();
        ExoPlayerView player = controller.get().findViewById(ViewIds.playerView);
        // it plays through to the end, read from the download cache alone
        awaitTicking(() -> player.getPlayer().getPlaybackState() == Player.STATE_ENDED);
        assertEquals(fetches, server.requests().stream().filter(r -> r.contains("/media/")).count());

        // Seeking to 2000 ms and then pausing the activity must store exactly 2000 as the row's
        // playProgress.
        player.seekTo(2000);
        controller.pause();
        assertEquals(2000, dao.getByDownloadUrl(row.downloadUrl).playProgress);
        // Stop and destroy finish the activity's lifecycle before the next test.
        controller.stop().destroy();
    }
}
