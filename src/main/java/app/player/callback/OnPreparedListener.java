/*
 * Callback with no arguments, signalling that the player is prepared.
 */
package app.player.callback;

public interface OnPreparedListener {
    void onPrepared();
}
