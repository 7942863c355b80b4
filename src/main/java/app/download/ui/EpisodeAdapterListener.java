/*
 * Checked-state callback for the EpisodeAdapter2 rows shown by EpisodeFragment. When a row reports
 * that it is not selected, its position becomes the adapter's selected position and every row is
 * redrawn.
 */
package app.download.ui;

import app.ui.adapter.EpisodeAdapter2;
import app.main.callback.CheckedCallback;

public final class EpisodeAdapterListener implements CheckedCallback {
    public final EpisodeAdapter2 adapter;
    public final EpisodeFragment fragment;

    public EpisodeAdapterListener(EpisodeAdapter2 adapter, EpisodeFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChange(int position, boolean isSelected) {
        if (!isSelected) {
            EpisodeAdapter2 episodeAdapter = this.adapter;
            episodeAdapter.selected = position;
            // A full refresh is used so that the previously selected row is redrawn as well as the
            // new one.
            episodeAdapter.notifyDataSetChanged();
        }

        // fails fast when the owning fragment is missing
        if (this.fragment == null) throw null;
    }
}
