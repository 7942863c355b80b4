/*
 * Shows the episode labels of one video. It marks the episode recorded in watch history with a
 * colour and, when ad content is stored, marks the final highlightCount episodes with an icon and
 * a different background. The constructor looks up the history entry for videoId and the ad
 * content once, so currentEpisode and hasAd keep those values unless they are changed from
 * outside. Each label's click goes to a PositionClickListener built with this adapter, the
 * position and the holder.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.ui.ColorRes;
import app.main.ui.DrawableIds;
import app.main.ui.LayoutRes;
import app.main.ui.ViewIds;

import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.AdContent;
import com.obleza.db.entity.HistoryVideoEntity;

public final class EpisodeAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    @org.jetbrains.annotations.NotNull
    public java.util.ArrayList<com.obleza.db.entity.EpisodesResponse> episodes;

    public final boolean isLargeText;

    public final int highlightCount;

    /**
     * Compared with the bound position as a zero-based index. It stays 0 when no history row
     * exists, so the first episode is coloured by default.
     */
    public int currentEpisode;

    public boolean hasAd;

    @org.jetbrains.annotations.Nullable
    public app.main.callback.CheckedCallback listener;

    public EpisodeAdapter(long videoId, boolean isLargeText, int highlightCount, @org.jetbrains.annotations.NotNull
    java.util.ArrayList<com.obleza.db.entity.EpisodesResponse> episodes) {
        super();
        this.isLargeText = isLargeText;
        this.highlightCount = highlightCount;
        this.episodes = episodes;
        HistoryVideoEntity history = RoomDatabaseUtils.Companion.getInstance().getHistoryDao().findByVideoId(videoId);
        if (history != null) {
            currentEpisode = history.episode;
        }
        // true when ad content is stored under either id
        AdContent adContent = RoomDatabaseUtils.Companion.getInstance().getAdDao().getAdContent(1100000003L);
        if (adContent == null) {
            adContent = RoomDatabaseUtils.Companion.getInstance().getAdDao().getAdContent(1100000004L);
        }
        hasAd = adContent != null;
    }

    @org.jetbrains.annotations.NotNull
    @java.lang.Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull
    android.view.ViewGroup parent, int p1) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_episode_album, parent, false);
        return new EpisodeNumberViewHolder(view);
    }

    @java.lang.Override
    public int getItemCount() {
        return episodes.size();
    }

    @java.lang.Override
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull
    androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        EpisodeNumberViewHolder viewHolder = (EpisodeNumberViewHolder) holder;
        if (position < episodes.size()) {
            int size = episodes.size();
            Context context = viewHolder.episodeText.getContext();
            String title = episodes.get(position).title;
            // TextUtils.isEmpty treats null and empty titles alike, and both fall back to the
            // one-based position, so position 0 shows 1.
            viewHolder.episodeText.setText(TextUtils.isEmpty(title) ? String.valueOf(position + 1) : title);
            // the last highlightCount episodes get the top icon when ads are present
            if (hasAd && highlightCount > 0 && size - position <= highlightCount) {
                // For example, with 10 episodes and highlightCount 3, positions 7, 8 and 9 give
                // size - position of 3, 2 and 1 and reach this branch. Position 6 gives 4 and gets
                // the plain style.
                viewHolder.iconView.setVisibility(View.VISIBLE);
                viewHolder.episodeText.setBackgroundResource(DrawableIds.shape_episode_seleteted);
            } else {
                viewHolder.iconView.setVisibility(View.GONE);
                viewHolder.episodeText.setBackgroundResource(DrawableIds.shape_episode);
            }
            int color;
            // A stored episode value of 2 colours the third row, because positions start at 0.
            if (currentEpisode == position) {
                color = context.getResources().getColor(ColorRes.cFD4906);
            } else {
                color = context.getResources().getColor(ColorRes.c333333);
            }
            viewHolder.episodeText.setTextColor(color);
            viewHolder.episodeText.setOnClickListener(new PositionClickListener(this, position, viewHolder));
            // TextView.setTextSize(float) uses scaled pixels, so these sizes follow the user's
            // font scale.
            if (isLargeText) {
                viewHolder.episodeText.setTextSize(16.0F);
            } else {
                viewHolder.episodeText.setTextSize(12.0F);
            }
        }
    }

    /**
     * Binding uses both views without null checks, so the inflated layout must contain both ids.
     */
    public static final class EpisodeNumberViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        @org.jetbrains.annotations.NotNull
        public android.widget.TextView episodeText;

        @org.jetbrains.annotations.NotNull
        public android.widget.ImageView iconView;

        public EpisodeNumberViewHolder(@org.jetbrains.annotations.NotNull
        android.view.View itemView) {
            super(itemView);
            episodeText = (TextView) itemView.findViewById(ViewIds.tv_episode);
            iconView = (ImageView) itemView.findViewById(ViewIds.epi_top_icon);
        }
    }
}
