/*
 * Callback that receives a VideoClarity when the clarity changes.
 */
package app.player.callback;

import app.binding.VideoClarity;

public interface OnClarityChangedListener {
    void onClarityChanged(VideoClarity clarity);
}
