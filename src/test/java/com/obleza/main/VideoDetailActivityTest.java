/*
 * Tests the video detail screen against the stub backend and, in some tests, against rows written
 * straight into the Room tables. open() builds the activity for a video id and waits with
 * awaitTicking until its detail is loaded. The tests then tap through click(), which first zeroes
 * the static last-click time, and read the results from the views, from the presenter's fields,
 * from the server's request log and from SQL counts via count(). Tests that need a banner or a
 * rewarded unlock store an ad configuration with storeAd() before the screen opens. lockRules
 * checks the presenter's lock decision without any activity.
 */
package com.obleza.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.AdContent;
import com.obleza.db.entity.AdInfo;
import com.obleza.db.entity.EpisodesResponse;
import com.obleza.db.entity.PlayInfoResponse;
import com.obleza.db.entity.VideoDetailModel;
import com.obleza.db.entity.VideoVersionEntity;
import com.obleza.tv.AppTest;
import com.obleza.tv.Backend;
import com.obleza.tv.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import app.db.dao.AdDaoImpl;
import app.db.dao.VideoDetailDaoImpl;
import app.db.dao.VideoVersionDaoImpl;
import app.home.tab.AdGatedAction;
import app.ui.base.OnNoDoubleClickListener;
import com.google.android.exoplayer2.Player;
import com.obleza.main.present.VideoDetailPresenter;
import com.sollano.videoplayer.player.ExoPlayerView;
import stubserver.StubServer;

/** The video detail screen against the stand-in backend and its media (3-second WAV episodes). */
public class VideoDetailActivityTest extends AppTest {

    /**
     * Returns only once getVideoDetail() is non-null, so each caller starts with the detail in
     * place.
     */
    static ActivityController<VideoDetailActivity> open(long videoId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("videoId", videoId);
        ActivityController<VideoDetailActivity> screen = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
        awaitTicking(() -> screen.get().getVideoDetail() != null);
        return screen;
    }

    static void click(View v) {
        OnNoDoubleClickListener.Holder.lastClickTime = 0;
        v.performClick();
    }

    /**
     * Inserts one AdContent under the given id, holding a single AdInfo of the same type with the
     * given unit name, through the generated DAO's insertion adapter.
     */
    static void storeAd(long id, int type, String unit) {
        AdInfo info = new AdInfo();
        info.ad_type = type;
        info.ad_position = unit;
        AdContent content = new AdContent();
        content.adId = id;
        content.adType = type;
        content.adInfo = new ArrayList<>(Arrays.asList(info));
        ((AdDaoImpl) RoomDatabaseUtils.getInstance().getAdDao()).insertionAdapter.insert(content);
    }

    /**
     * Reads the first column of the first row, so it expects a single-value query such as
     * COUNT(*); the cursor is closed by try-with-resources.
     */
    static long count(String sql) {
        try (Cursor c = RoomDatabaseUtils.getInstance().query(sql, null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    static String title(VideoDetailActivity a) {
        return ((TextView) a.findViewById(R.id.tvVideoTitle)).getText().toString();
    }

    @Test
    public void opensAVideoPlaysItsEpisodesShowsItsDescriptionBannerAndRelatedVideos() throws Exception {
        storeAd(1600000007L, 6, "stub-banner-detail");
        StubServer server = Backend.start();
        VideoDetailActivity a = open(1001).get();
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /album_detial/v2/1001/")));
        assertEquals("The Quiet Harbor", ((TextView) a.findViewById(R.id.tvInfoTitle)).getText().toString());
        assertEquals("共2集", ((TextView) a.findViewById(R.id.tvEpisodeCount)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.scrollVideo).getVisibility());
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.episodeRecyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.adBannerRoot).getVisibility());

        // the first episode plays through the player, then the next one starts by itself
        assertTrue(title(a).startsWith("The Quiet Harbor"));
        // watchedEpisode counts from zero, so 1 means the second episode has started.
        awaitTicking(() -> a.getPresenter().watchedEpisode == 1);
        assertEquals(View.GONE, a.findViewById(R.id.lockUIContainer).getVisibility());

        // related videos by this video's id; a tap opens that video
        RecyclerView related = a.findViewById(R.id.recyclerRecommend);
        awaitTicking(() -> related.getAdapter() != null && related.getAdapter().getItemCount() > 0);
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /related/1001/")));
        // The list is measured and laid out by hand so that findViewHolderForAdapterPosition has a
        // holder for position 0.
        related.measure(0, 0);
        related.layout(0, 0, 1000, 1000);
        related.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        // The default is 1001, so this check fails both when the extra is missing and when it
        // points back to the same video.
        assertTrue(next.getLongExtra("videoId", 1001) != 1001);

        click(a.findViewById(R.id.linearDes));
        assertEquals(View.VISIBLE, a.findViewById(R.id.videoDesView).getVisibility());
        assertEquals("导演：" + a.getVideoDetail().director, ((TextView) a.findViewById(R.id.tv_info1)).getText().toString());
    }

    @Test
    public void aMissingVideoIdShowsTheDialogAndLeavesCleanly() {
        // The intent has no videoId extra, which is the case this test covers.
        ActivityController<VideoDetailActivity> screen = Robolectric.buildActivity(VideoDetailActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.btn_confirm));
        assertTrue(screen.get().isFinishing());
        // The rest of the lifecycle is run to show that the screen can be torn down after the
        // dialog closes it.
        screen.pause().stop().destroy();
    }

    @Test
    public void favouriteToggleKeepsAtMostAHundred() throws Exception {
        // A hundred favourites, with videoId and data running from 1 to 100, fill the table to its
        // limit. Adding 1002 is expected to drop videoId 1 and leave the count at 100.
        for (int i = 1; i <= 100; i++) {
            RoomDatabaseUtils.getInstance().getOpenHelper().getWritableDatabase().execSQL(
                    "INSERT INTO favorite (videoId, data, name, pic) VALUES (?, ?, ?, ?)", new Object[]{i, i, "v" + i, ""});
        }
        VideoDetailActivity a = open(1002).get();
        click(a.findViewById(R.id.btnFavorite));
        awaitTicking(a::isFavorited);
        assertEquals(100, count("SELECT COUNT(*) FROM favorite"));
        assertEquals(0, count("SELECT COUNT(*) FROM favorite WHERE videoId = 1"));
        assertEquals(1, count("SELECT COUNT(*) FROM favorite WHERE videoId = 1002"));
        click(a.findViewById(R.id.btnFavorite));
        awaitTicking(() -> !a.isFavorited());
        // Removing 1002 leaves the other 99 rows in place.
        assertEquals(99, count("SELECT COUNT(*) FROM favorite"));
    }

    @Test
    public void historyIsSavedWithTheStoppedPositionOnLeaving() throws Exception {
        ActivityController<VideoDetailActivity> screen = open(1004);
        VideoDetailActivity a = screen.get();
        ExoPlayerView exo = a.findViewById(R.id.playerView);
        // both episodes play through; the player stops at the end of the last one
        awaitTicking(() -> a.getPresenter().watchedEpisode == 1 && exo.getPlayer().getPlaybackState() == Player.STATE_ENDED);
        screen.pause().stop().destroy();
        // Progress 3000 is the end of the 3-second episode, so the saved position is the one where
        // the player stopped.
        assertEquals(1, count("SELECT COUNT(*) FROM history WHERE videoId = 1004 AND episode = 1 AND progress = 3000"));
    }

    @Test
    public void aFailingSourceFallsThroughToTheNext() throws Exception {
        // a cached detail of the catalogue's version, whose first source is not served
        String base = Backend.start().baseUrl();
        VideoDetailModel model = new VideoDetailModel();
        model.id = 1005;
        model.name = "The Glass Orchard";
        model.category = 1;
        model.version = "1";
        // Source 1 points at a path the stub does not serve; source 2 points at media that it does
        // serve.
        model.play_info = new ArrayList<>(Arrays.asList(source(1, base + "missing/1.wav"), source(2, base + "media/1005/2/1.wav")));
        ((VideoDetailDaoImpl) RoomDatabaseUtils.getInstance().getVideoDetailDao()).insert(model);
        // The version row holds the same "1" as the model, which pairs the cached detail with the
        // catalogue's version.
        VideoVersionEntity version = new VideoVersionEntity();
        version.videoId = 1005;
        version.version = "1";
        ((VideoVersionDaoImpl) RoomDatabaseUtils.getInstance().getWriteDao()).insert(version);

        VideoDetailActivity a = open(1005).get();
        // the first source fails, the second is tried and prepares (which clears the tried set)
        awaitTicking(() -> a.getPresenter().playInfoIndex == 1 && a.getPlayedSourceIds().isEmpty());
        assertTrue(Backend.start().requests().stream().anyMatch(r -> r.startsWith("GET /missing/1.wav")));
        assertTrue(Backend.start().requests().stream().anyMatch(r -> r.startsWith("GET /media/1005/2/1.wav")));
        // No dialog appears, because the fallback to the next source succeeded.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    /**
     * Builds a play source with the given id and one episode titled Part 1 at the given URL;
     * lockRules later adds a second episode to one of them.
     */
    static PlayInfoResponse source(int id, String url) {
        EpisodesResponse episode = new EpisodesResponse();
        episode.title = "Part 1";
        episode.url = url;
        PlayInfoResponse source = new PlayInfoResponse();
        source.id = id;
        source.episodes = new ArrayList<>(Arrays.asList(episode));
        return source;
    }

    @Test
    public void aLockedEpisodeUnlocksAfterTheRewardStaysLockedOnEarlyCloseAndIsFreeWithoutAds() throws Exception {
        // A type-5 ad configuration is stored as the rewarded unlock ad.
        storeAd(1100000003L, 5, "stub-rewarded-unlock");
        VideoDetailActivity a = open(1003).get();
        View lock = a.findViewById(R.id.lockUIContainer);
        awaitTicking(() -> lock.getVisibility() == View.VISIBLE);

        // the rewarded ad plays to its end: the episode unlocks and plays
        click(a.findViewById(R.id.layoutUnLock));
        // getPendingAdUnlock turns true once the reward has been granted.
        awaitTicking(a::getPendingAdUnlock);
        assertEquals(View.GONE, lock.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.adLoading).getVisibility());
        assertTrue(title(a).startsWith("The Last Lighthouse"));

        // an ad closed before its reward leaves the episode locked
        a.setPendingAdUnlock(false);
        // A gated action is built directly and dismissed without a reward, which acts like an ad
        // closed early.
        new AdGatedAction(a.getPresenter(), new AdCallback(0, a), null, 1100000004L, new AdCallback(1, a), new AdCallback(2, a)).onDismissed();
        assertEquals(View.VISIBLE, lock.getVisibility());
        assertFalse(a.getPendingAdUnlock());

        // with no unlock ad configured the episode unlocks at once
        RoomDatabaseUtils.getInstance().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM adContent");
        click(a.findViewById(R.id.layoutUnLock));
        // With no ad to show, the flag is set and the lock hidden right after the click, with no
        // wait.
        assertTrue(a.getPendingAdUnlock());
        assertEquals(View.GONE, lock.getVisibility());
    }

    @Test
    public void lockRules() {
        // The presenter is created for video id 1 with no screen attached.
        VideoDetailPresenter p = new VideoDetailPresenter(1L);
        VideoDetailModel m = new VideoDetailModel();
        m.category = 1;
        m.lockEps = 1;
        m.play_info = new ArrayList<>(Arrays.asList(source(1, ""), source(2, "")));
        // Source 1 now has episodes 0 and 1. The result turns true only for the locked index: with
        // lockEps 1 that is index 1 in category 1 and index 0 in category 3.
        m.play_info.get(0).episodes.add(new EpisodesResponse());
        p.detailModel = m;
        // no unlock ad stored: nothing is locked
        assertFalse(p.getCanWatchEpisode());
        p.setDetailLoaded(true);
        // the last lockEps episodes are locked
        assertFalse(p.getCanWatchEpisode());
        p.watchedEpisode = 1;
        assertTrue(p.getCanWatchEpisode());
        // category 3 locks the first lockEps episodes
        m.category = 3;
        assertFalse(p.getCanWatchEpisode());
        p.watchedEpisode = 0;
        assertTrue(p.getCanWatchEpisode());
        m.lockEps = 0;
        // With lockEps 0 nothing is locked, not even index 0 in category 3.
        assertFalse(p.getCanWatchEpisode());
    }
}
