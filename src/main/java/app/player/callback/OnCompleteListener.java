/*
 * Callback with no arguments, invoked when playback completes.
 */
package app.player.callback;

public interface OnCompleteListener {
    void onComplete();
}
