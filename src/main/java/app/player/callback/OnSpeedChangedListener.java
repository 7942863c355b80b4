/*
 * Callback that receives a new playback speed value as a float.
 */
package app.player.callback;

public interface OnSpeedChangedListener {
    void onSpeedChanged(float speedProgress);
}
