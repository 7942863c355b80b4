/*
 * Links the seek bar to playback. User drags update the controller's displayed progress, and touch
 * start sets progressSuspended and clears the handler's pending messages. Touch end seeks the
 * player to the bar's value, clears the flag and schedules auto-hide again.
 */
package app.binding;

import android.widget.SeekBar;

import com.sollano.videoplayer.VideoControllerView;

import app.player.callback.VideoPlayer;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoControllerView view;

    public ProgressSeekListener(VideoControllerView view) {
        this.view = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made in code (fromUser false) are ignored, so setting the bar programmatically
        // does not feed back into setProgress.
        if (fromUser) {
            view.setProgress(progress);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        view.progressSuspended = true;
        VideoControllerView.ControllerHandler handler = view.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        VideoPlayer player = view.player;
        if (player != null) {
            // The player seeks only on release, not during the drag; a null seekBar seeks to 0.
            player.seekTo(seekBar != null ? (long)seekBar.getProgress() : 0L);
        }


        // The flag stays true from touch start until this point, after the seek has been issued.
        view.progressSuspended = false;
        VideoControllerView.ControllerHandler handler = view.handler;
        if (handler != null) {
            handler.scheduleAutoHide();
        }

    }
}
