/*
 * Handles clicks on EpisodeAdapter2 rows by passing the bound position and the visibility of the
 * row's icon to the adapter's CheckedCallback.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import app.main.callback.CheckedCallback;

public final class EpisodeClickListener implements View.OnClickListener {
    public final EpisodeAdapter2.EpisodeHolder holder;
    public final int position;
    public final EpisodeAdapter2 adapter;

    public EpisodeClickListener(EpisodeAdapter2 episodeAdapter2, int i, EpisodeAdapter2.EpisodeHolder episodeHolder) {
        this.adapter = episodeAdapter2;
        this.position = i;
        this.holder = episodeHolder;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so one set after binding still gets the click.
        CheckedCallback listener = this.adapter.listener;
        if (listener != null) {
            int i = this.position;
            ImageView icon = this.holder.icon;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(icon, "holder.icon");
            // The flag is true exactly when the icon is visible (0 is View.VISIBLE), which
            // EpisodeAdapter2 sets for positions below iconCount.
            listener.onCheckedChange(i, icon.getVisibility() == 0);
        }
    }
}
