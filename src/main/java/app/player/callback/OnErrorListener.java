/*
 * Callback that receives an ExoPlaybackException from the player.
 */
package app.player.callback;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface OnErrorListener {
    void onError(ExoPlaybackException error);
}
