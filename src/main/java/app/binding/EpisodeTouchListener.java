/*
 * Pauses the controller's auto-hide while a finger is down on the episode list and restarts it
 * when the finger lifts, by clearing and then rescheduling messages on the view's handler.
 */
package app.binding;

import android.view.MotionEvent;

import com.sollano.videoplayer.ControllerEpisodeListView;
import com.sollano.videoplayer.VideoControllerView;

public final class EpisodeTouchListener implements ControllerEpisodeListView.EpisodeTouchListener {
    public final VideoControllerView view;

    public EpisodeTouchListener(VideoControllerView view) {
        this.view = view;
    }

    @Override
    public void onEpisodeTouch(MotionEvent ev) {
        // ACTION_DOWN cancels pending callbacks, ACTION_UP schedules them again
        if (ev != null && ev.getAction() == 0) {
            VideoControllerView.ControllerHandler handler = view.handler;
            if (handler != null) {
                // The null token removes every pending callback and message on this handler, not
                // only the auto-hide one.
                handler.removeCallbacksAndMessages(null);
            }

        } else if (ev != null && ev.getAction() == 1) {
            VideoControllerView.ControllerHandler handler = view.handler;
            if (handler != null) {
                handler.scheduleAutoHide();
            }

        }
    }
}
