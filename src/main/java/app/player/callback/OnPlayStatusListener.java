/*
 * Callback that reports the player's playWhenReady state as a boolean.
 */
package app.player.callback;

public interface OnPlayStatusListener {
    void onPlayStatus(boolean playWhenReady);
}
