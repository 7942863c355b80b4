/*
 * Forwards a tap on an episode tile to the adapter's listener, passing the bound position and
 * whether the tile's icon is visible at the moment of the tap.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;

import app.player.callback.OnEpisodeClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class EpisodeClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // The listener is read at tap time, so one set after binding still receives taps; while it
        // is null the tap does nothing.
        OnEpisodeClickListener listener = adapter.listener;
        if (listener != null) {
            int index = position;
            ImageView icon = holder.icon;
            Intrinsics.checkNotNullExpressionValue(icon, "holder.icon");
            listener.onEpisodeClicked(index, icon.getVisibility() == 0);
        }

    }
    public EpisodeClickListener(EpisodeAdapter adapter, int position, EpisodeAdapter.EpisodeViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
    public final EpisodeAdapter adapter;
    public final int position;
    public final EpisodeAdapter.EpisodeViewHolder holder;
}
