/*
 * Answers the video player's completion event by always returning false, doing nothing else.
 */
package app.main.ui;

import com.sollano.videoplayer.VideoPlayerView;

public final class DisabledPlayerCallback implements VideoPlayerView.VideoCompleteListener {
    @Override
    public boolean onComplete() {
        return false;
    }
}
