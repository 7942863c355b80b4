/*
 * Handles a tap on a speed row by storing its position as the adapter's selectedIndex, then
 * passing that position to the adapter's listener when one is set.
 */
package adapter;

import android.view.View;

import app.player.callback.OnSpeedSelectedListener;

public final class SpeedClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View v) {
        SpeedAdapter speedAdapter = this.adapter;
        // Stored before the callback, so the listener already sees the new index.
        speedAdapter.selectedIndex = this.position;
        OnSpeedSelectedListener listener = speedAdapter.listener;
        if (listener != null) {
            listener.onSpeedSelected(this.position);
        }

    }

    public SpeedClickListener(SpeedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final SpeedAdapter adapter;
    public final int position;
}
