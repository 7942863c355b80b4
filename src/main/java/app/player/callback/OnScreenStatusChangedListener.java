/*
 * Callback told whether the screen is switching to landscape (true) or not.
 */
package app.player.callback;

public interface OnScreenStatusChangedListener {
    void onScreenStatusChanged(boolean toLandscape);
}
