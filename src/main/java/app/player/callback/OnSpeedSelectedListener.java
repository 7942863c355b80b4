/*
 * Callback given the list index of the chosen speed; SpeedClickListener calls it.
 */
package app.player.callback;

public interface OnSpeedSelectedListener {
    void onSpeedSelected(int speedIndex);
}
