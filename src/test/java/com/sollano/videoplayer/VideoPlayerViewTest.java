/*
 * Plays one 3-second WAV episode from the shared backend in a VideoPlayerView built inside a plain
 * AppCompatActivity. It checks what the controller shows: title, loading state, seek bar range,
 * time text and replay button. It also checks the play, speed, full screen, lock and auto-hide
 * controls. The prepared and complete callbacks set flags that the tests poll with awaitTicking.
 * playVideo is already called in setup, so each test starts with the episode loading.
 */
package com.sollano.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.tv.AppTest;
import com.obleza.tv.Backend;
import com.sollano.videoplayer.player.ExoPlayerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The player against the stand-in backend's media (3-second WAV episodes). */
public class VideoPlayerViewTest extends AppTest {
    private AppCompatActivity activity;
    private VideoPlayerView player;
    private VideoControllerView controller;
    private boolean prepared;
    private boolean completed;

    @Before
    public void openPlayer() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout box = new FrameLayout(activity);
        activity.setContentView(box);
        player = new VideoPlayerView(activity, Robolectric.buildAttributeSet().build());
        // Called by hand because the player is constructed in code rather than inflated.
        player.onFinishInflate();
        box.addView(player, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        controller = player.findViewById(R.id.controller);
        player.setOnVideoPreparedListener(() -> prepared = true);
        player.setOnVideoCompleteListener(() -> {
            completed = true;
            return false;
        });
        // Playback is requested here, so the first test's title and loading checks see the state
        // before prepare completes.
        player.playVideo(Backend.start().baseUrl() + "media/1001/1/1.wav", "The Quiet Harbor 1", 0L);
    }

    @Test
    public void playsAnEpisodeToItsEnd() throws Exception {
        assertEquals("The Quiet Harbor 1", ((TextView) controller.findViewById(R.id.tvVideoTitle)).getText().toString());
        assertEquals(View.VISIBLE, controller.findViewById(R.id.loading).getVisibility());
        awaitTicking(() -> prepared);
        // prepared: the loading state is gone and the progress refresh has read the duration
        assertEquals(View.GONE, controller.findViewById(R.id.loading).getVisibility());
        // The seek bar's max is the duration in milliseconds: a 3-second episode gives 3000.
        assertEquals(3000, ((SeekBar) controller.findViewById(R.id.seekBar)).getMax());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After one more second of looper time the text reads position 00:00 of a 00:03 duration,
        // both as mm:ss.
        assertEquals("00:00/00:03", ((TextView) controller.findViewById(R.id.tvVideoTime)).getText().toString());

        player.showController();
        awaitTicking(() -> completed);
        // At the end the current progress equals the whole duration, 3000 ms.
        assertEquals(3000, player.getCurrentProgress());
        assertEquals(View.VISIBLE, controller.findViewById(R.id.btnReplay).getVisibility());
    }

    @Test
    public void controls() throws Exception {
        awaitTicking(() -> prepared);
        ExoPlayerView exo = player.findViewById(R.id.playerView);
        // play / pause through the play button
        controller.findViewById(R.id.layoutPlay).performClick();
        // The same button toggles: the first click starts playback, the second pauses it and marks
        // the pause as the user's.
        assertTrue(exo.getPlayWhenReady());
        controller.findViewById(R.id.layoutPlay).performClick();
        assertFalse(exo.getPlayWhenReady());
        assertTrue(controller.getUserPaused());

        // speed: the panel's row is there before any clarity, and a pick reaches the player
        controller.findViewById(R.id.tvSpeed).performClick();
        RecyclerView speeds = controller.findViewById(R.id.speedRecycler);
        // The recycler is measured and laid out by hand so its rows exist as children;
        // getChildAt(3) is the fourth row, which the checks show is 1.5X.
        speeds.measure(0, 0);
        speeds.layout(0, 0, 1000, 100);
        speeds.getChildAt(3).performClick();
        assertEquals("1.5X", ((TextView) controller.findViewById(R.id.tvSpeed)).getText().toString());
        assertEquals(1.5f, exo.getPlayer().getPlaybackParameters().speed, 0.001f);

        // full screen moves the player into the activity's content, the lock holds the back key
        ViewGroup box = (ViewGroup) player.getParent();
        controller.findViewById(R.id.layoutZoom).performClick();
        assertTrue(controller.isFullScreen());
        assertNotEquals(box, player.getParent());
        controller.findViewById(R.id.btnLock).performClick();
        assertTrue(controller.isLocked());
        // The second click releases the lock; full screen is then left through toggleFullScreen
        // directly rather than the zoom button.
        controller.findViewById(R.id.btnLock).performClick();
        controller.toggleFullScreen();
        assertFalse(controller.isFullScreen());
        assertEquals(box, player.getParent());

        // the controls show on a tap and hide themselves 3 seconds later
        controller.findViewById(R.id.layoutPlay).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View bar = controller.findViewById(R.id.layoutController);
        // run() is invoked directly after one second of looper time. The bar stays visible right
        // after it and becomes INVISIBLE, keeping its space, three seconds later.
        controller.run();
        assertEquals(View.VISIBLE, bar.getVisibility());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, bar.getVisibility());
    }
}
