/*
 * Drives the video player's ad paths against a second StubServer. That server runs on a temp copy
 * of the catalogue whose episodes last 8 seconds instead of 3, long enough for several instream
 * slots. Before each test the two ad managers' singletons are reset, a player is built in a plain
 * activity, and prepared is cleared by the new test instance. Instream ads are configured directly
 * on the player's adContent. The pause ad comes from a row written to the Room ad table.
 */
package com.sollano.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.AdContent;
import com.obleza.db.entity.AdInfo;
import com.obleza.tv.AppTest;
import com.sollano.videoplayer.player.ExoPlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import ad.multiple.AdPauseManager;
import ad.multiple.InstreamAdManager;
import app.db.dao.AdDaoImpl;
import stubserver.StubServer;

/** The player's ads: the instream slots and the pause ad, on 8-second episodes of a second stand-in server. */
public class VideoPlayerAdTest extends AppTest {
    private StubServer media;
    private VideoPlayerView player;
    private VideoControllerView controller;
    private ExoPlayerView exo;
    private boolean prepared;

    /**
     * Builds ad content with one AdInfo of the given type and unit, with a timeout of 10; the list
     * is copied into an ArrayList so it is mutable, unlike the List.of result.
     */
    static AdContent content(int type, String unit) {
        AdInfo info = new AdInfo();
        info.ad_type = type;
        info.ad_position = unit;
        info.timeout = 10;
        AdContent content = new AdContent();
        content.adInfo = new ArrayList<>(List.of(info));
        return content;
    }

    @Before
    public void openPlayer() throws Exception {
        // Both managers are static singletons, so without clearing them the previous test's state
        // and listeners would carry over.
        AdPauseManager.instance = null;
        InstreamAdManager.instance = null;
        Path catalogue = Files.createTempFile("catalogue", ".json");
        catalogue.toFile().deleteOnExit();
        // A plain text replace, so it only takes effect if the catalogue spells the field exactly
        // as "seconds": 3.
        Files.writeString(catalogue, Files.readString(Paths.get("stubs/server/catalogue.json")).replace("\"seconds\": 3", "\"seconds\": 8"));
        media = StubServer.start(0, catalogue);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout box = new FrameLayout(activity);
        activity.setContentView(box);
        player = new VideoPlayerView(activity, Robolectric.buildAttributeSet().build());
        // Called by hand because the player is constructed in code rather than inflated.
        player.onFinishInflate();
        box.addView(player, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        controller = player.findViewById(R.id.controller);
        exo = player.findViewById(R.id.playerView);
        player.setOnVideoPreparedListener(() -> prepared = true);
    }

    @After
    public void stopMedia() {
        // Only the media server is stopped; the shared backend from Backend.start stays up for
        // later tests.
        media.stop();
    }

    @Test
    public void instreamAdsCountDownAndShowAtEachSlot() throws Exception {
        player.adContent = content(6, "instream-unit");
        player.adContent.adRule = 2;
        player.adContent.countdown = 1;
        player.playVideo(media.baseUrl() + "media/1001/1/1.wav", "The Quiet Harbor 1", 0L);
        awaitTicking(() -> prepared);
        // 8 s with a slot every 2 s: slots at 2, 4 and 6 s (the one at the end is dropped)
        assertEquals(3, player.adCache.size());
        // paused one second before the first slot (2 s): the ad loads, counts down and shows
        exo.getPlayer().seekTo(1000);
        TextView countdown = controller.findViewById(R.id.tvBufferAdTime);
        // Waits for the exact countdown text that the one-second countdown setting produces, then
        // for the ad view to be added to the buffer-ad root.
        awaitTicking(() -> "(1秒)后插播广告".equals(countdown.getText().toString()));
        ViewGroup root = controller.findViewById(R.id.bufferAdRoot);
        awaitTicking(() -> root.getChildCount() > 0);
        assertTrue(root.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, root.getVisibility());

        // the ad is closed; one second before the next slot (4 s) the next ad comes
        InstreamAdManager.getInstance().multipleAdListener.onDismissed();
        assertEquals(0, root.getChildCount());
        // 3 s is one second before the 4 s slot, the same distance as before the first slot, so
        // another ad is added.
        exo.getPlayer().seekTo(3000);
        awaitTicking(() -> root.getChildCount() > 0);
    }

    @Test
    public void aBannerPauseAdShowsWhenThePlayerPausesOnlyInFullScreen() throws Exception {
        AdContent pause = content(6, "pause-banner");
        pause.adId = 1100000002L;
        ((AdDaoImpl) RoomDatabaseUtils.getInstance().getAdDao()).insertionAdapter.insert(pause);
        player.playVideo(media.baseUrl() + "media/1001/1/1.wav", "The Quiet Harbor 1", 0L);
        awaitTicking(() -> prepared);
        // paused (as AdShowHandler asks when playback pauses), not in full screen: nothing loads
        VideoPlayerView.requestPauseAd(player);
        assertTrue(AdPauseManager.getInstance().getEntries().isEmpty());

        controller.toggleFullScreen();
        VideoPlayerView.requestPauseAd(player);
        // Idling the main looper lets the loaded banner be added to the controller's ad root
        // before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(controller.getAdRoot().getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, controller.getAdRoot().getVisibility());
    }
}
