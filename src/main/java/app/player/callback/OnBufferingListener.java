/*
 * Callback told whether playback has started or stopped buffering.
 */
package app.player.callback;

public interface OnBufferingListener {
    void onBuffering(boolean buffering);
}
