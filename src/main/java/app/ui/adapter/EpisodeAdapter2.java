/*
 * Shows episode titles in a RecyclerView, highlights the row whose index equals selected, and
 * shows a top icon on the first iconCount rows. Each bind attaches an EpisodeClickListener that
 * reports the row's position and icon visibility to the shared listener field. Binding only reads
 * selected, iconCount and episodes, so after they change the rows must rebind before the display
 * follows.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obleza.db.entity.EpisodesResponse;

import java.util.ArrayList;

import app.video.main.R;
import app.main.callback.CheckedCallback;

public final class EpisodeAdapter2 extends RecyclerView.Adapter {
    /**
     * Number of leading rows that show the icon; zero or less hides the icon on every row.
     */
    public final int iconCount;
    /**
     * Read by EpisodeClickListener at click time; while it is null, clicks do nothing.
     */
    public CheckedCallback listener;
    public ArrayList<EpisodesResponse> episodes;
    /**
     * Index of the highlighted row; an int field starts at 0, so the first row is highlighted
     * until this is set.
     */
    public int selected;

    public EpisodeAdapter2(int i, ArrayList<EpisodesResponse> arrayList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList, "episodes");
        this.iconCount = i;
        this.episodes = arrayList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // A position at or past the list end leaves the holder as it was.
        if (i < this.episodes.size()) {
            // Every holder comes from onCreateViewHolder, so the cast holds.
            EpisodeHolder episodeHolder = (EpisodeHolder) viewHolder;
            TextView textView = episodeHolder.tvEpisode;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "holder.tvEpisode");
            Context context = textView.getContext();
            TextView textView2 = episodeHolder.tvEpisode;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "holder.tvEpisode");
            textView2.setText(((EpisodesResponse) this.episodes.get(i)).title);
            boolean highlight = false;
            boolean isSelected = false;
            if (this.selected == i) {
                isSelected = true;
            }
            // With iconCount 3, rows 0, 1 and 2 get a visible icon (0 is View.VISIBLE), and row 3
            // onward gets View.GONE (8).
            int count = this.iconCount;
            if (count <= 0) {
                ImageView icon = episodeHolder.icon;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(icon, "holder.icon");
                icon.setVisibility(8);
            } else if (i < count) {
                ImageView icon2 = episodeHolder.icon;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(icon2, "holder.icon");
                icon2.setVisibility(0);
            } else {
                ImageView icon3 = episodeHolder.icon;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(icon3, "holder.icon");
                icon3.setVisibility(8);
            }
            TextView textView3 = episodeHolder.tvEpisode;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView3, "holder.tvEpisode");
            // 16 is Gravity.CENTER_VERTICAL.
            textView3.setGravity(16);
            TextView textView4 = episodeHolder.tvEpisode;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            textView4.setTextColor(context.getResources().getColor(R.color.c333333));
            if (isSelected) {
                highlight = true;
            }
            // Both colors are set explicitly because a recycled holder may still carry the
            // highlight color from the row it showed before.
            int color = highlight ? context.getResources().getColor(R.color.cFD4906) : context.getResources().getColor(R.color.c333333);
            episodeHolder.tvEpisode.setTextColor(color);
            // A new listener on each bind captures this row's position and holder.
            episodeHolder.tvEpisode.setOnClickListener(new EpisodeClickListener(this, i, episodeHolder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_episode_varify, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026de_varify, parent, false)");
        return new EpisodeHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.episodes.size();
    }

    /**
     * Looks up the title text and the top icon once, when the row view is created.
     */
    public static final class EpisodeHolder extends RecyclerView.ViewHolder {
        public TextView tvEpisode;
        public ImageView icon;

        public EpisodeHolder(View view) {
            super(view);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "itemView");
            this.tvEpisode = (TextView) view.findViewById(R.id.tv_episode);
            this.icon = (ImageView) view.findViewById(R.id.epi_top_icon);
        }
    }
}
