/*
 * Handles clicks on EpisodeAdapter episode-number rows: it moves the adapter's currentEpisode to
 * the clicked position, then passes that position and the row's icon visibility to its
 * CheckedCallback.
 */
package app.ui.adapter;

import android.view.View;

import app.main.callback.CheckedCallback;

public final class PositionClickListener implements View.OnClickListener {
    public final EpisodeAdapter.EpisodeNumberViewHolder holder;
    public final int position;
    public final EpisodeAdapter adapter;

    public PositionClickListener(EpisodeAdapter episodeAdapter, int i, EpisodeAdapter.EpisodeNumberViewHolder episodeNumberViewHolder) {
        this.adapter = episodeAdapter;
        this.position = i;
        this.holder = episodeNumberViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Clicks are ignored when the list is empty, when the position is past its end, and when
        // the episode is already current; otherwise currentEpisode is updated even if no listener
        // is set.
        if (!this.adapter.episodes.isEmpty() && this.position < this.adapter.episodes.size() && this.adapter.currentEpisode != this.position) {
            this.adapter.currentEpisode = this.position;
            CheckedCallback listener = this.adapter.listener;
            if (listener != null) {
                // The flag is true when the row's icon is visible (0 is View.VISIBLE).
                listener.onCheckedChange(this.position, this.holder.iconView.getVisibility() == 0);
            }
        }
    }
}
