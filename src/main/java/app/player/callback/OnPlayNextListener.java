/*
 * Callback with no arguments for moving on to the next item.
 */
package app.player.callback;

public interface OnPlayNextListener {
    void onPlayNext();
}
