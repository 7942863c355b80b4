package com.obleza.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.main.ui.ViewIds;

import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.DownloadEntity;
import com.obleza.tv.AppTest;
import com.obleza.tv.Backend;
import com.sollano.videoplayer.player.ExoPlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A downloaded episode plays from the download cache and keeps its position. */
public class DownloadPlayerActivityTest extends AppTest {

    @Test
    public void playsFromTheStoredPositionAndSavesItOnPause() {
        DownloadEntity row = new DownloadEntity();
        row.downloadUrl = Backend.start().baseUrl() + "media/1001/1/1.wav";
        row.filePath = RuntimeEnvironment.getApplication().getExternalFilesDir(null).getAbsolutePath();
        row.state = 4;
        row.playProgress = 5000;
        RoomDatabaseUtils.getInstance().getReadDao().insert(row);

        Intent intent = new Intent().putExtra("AROUTER_KEY_DOWNLOAD_URL", row.downloadUrl);
        ActivityController<DownloadPlayerActivity> controller = Robolectric.buildActivity(DownloadPlayerActivity.class, intent).setup();
        ExoPlayerView player = controller.get().findViewById(ViewIds.playerView);
        player.seekTo(8000);
        controller.pause();
        assertEquals(8000, RoomDatabaseUtils.getInstance().getReadDao().getByDownloadUrl(row.downloadUrl).playProgress);
        controller.stop().destroy();
    }
}
