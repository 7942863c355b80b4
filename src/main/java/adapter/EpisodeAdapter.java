/*
 * Binds a list of episode labels to clickable tiles in a RecyclerView. The tile at selectedIndex
 * gets a highlighted background, and a small icon marks a block of tiles counted from one end of
 * the list. isReversed picks both the item layout and the end the icon block starts from, and
 * iconThreshold sets how many tiles it covers. Each bind attaches a fresh EpisodeClickListener
 * that reports taps to the listener field, which callers assign after construction.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.binding.DrawableRes;
import app.binding.LayoutRes;
import app.binding.ResourceIds;
import app.player.callback.OnEpisodeClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class EpisodeAdapter extends RecyclerView.Adapter {

    /**
     * Fixed at construction; it decides both the layout inflated in onCreateViewHolder and the
     * counting direction of the icon block in onBindViewHolder.
     */
    public final boolean isReversed;
    /**
     * Number of tiles that get the icon; zero or less hides it on every tile.
     */
    public final int iconThreshold;
    /**
     * Read only during binding, so a new value shows only once the affected items are rebound.
     */
    public int selectedIndex;
    /**
     * The caller's list is kept by reference, so later changes to it show up in getItemCount and
     * in binding.
     */
    public final ArrayList<String> episodes;
    /**
     * May stay null; taps then do nothing.
     */
    public OnEpisodeClickListener listener;

    public EpisodeAdapter(boolean isReversed, int selectedIndex, int iconThreshold, ArrayList<String> episodes) {
        super();
        Intrinsics.checkNotNullParameter(episodes, "episodes");
        this.isReversed = isReversed;
        this.selectedIndex = selectedIndex;
        this.iconThreshold = iconThreshold;
        this.episodes = episodes;
    }

    @Override
    public int getItemCount() {
        return this.episodes.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent , int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view;
        if(isReversed){
            view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_episode_1, parent, false);
        }else{
            view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_episode, parent, false);
        }
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return (new EpisodeViewHolder(view));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder , int position) {
        EpisodeViewHolder holder = (EpisodeViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The icon marks the last iconThreshold items when reversed, otherwise the first ones.
        if (this.isReversed) {
            if (this.iconThreshold > 0) {
                // Counts from the end: with 10 episodes and a threshold of 3, size minus position
                // is 3, 2 and 1 for positions 7, 8 and 9, so only those tiles show the icon.
                if (this.episodes.size() - position <= this.iconThreshold) {
                    ImageView icon = holder.icon;
                    Intrinsics.checkNotNullExpressionValue(icon, "holder.icon");
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE, so a hidden icon takes no
                    // layout space.
                    icon.setVisibility(0);
                } else {
                    ImageView icon = holder.icon;
                    Intrinsics.checkNotNullExpressionValue(icon, "holder.icon");
                    icon.setVisibility(8);
                }
            } else {
                ImageView icon = holder.icon;
                Intrinsics.checkNotNullExpressionValue(icon, "holder.icon");
                icon.setVisibility(8);
            }
        } else if (this.iconThreshold > 0) {
            // With a threshold of 3, positions 0, 1 and 2 show the icon.
            if (position < this.iconThreshold) {
                ImageView icon = holder.icon;
                Intrinsics.checkNotNullExpressionValue(icon, "holder.icon");
                icon.setVisibility(0);
            } else {
                ImageView icon = holder.icon;
                Intrinsics.checkNotNullExpressionValue(icon, "holder.icon");
                icon.setVisibility(8);
            }
        } else {
            ImageView icon = holder.icon;
            Intrinsics.checkNotNullExpressionValue(icon, "holder.icon");
            icon.setVisibility(8);
        }

        if (this.selectedIndex == position) {
            holder.tvEpisode.setBackgroundResource(DrawableRes.shape_episode_select);
        } else {
            holder.tvEpisode.setBackgroundResource(DrawableRes.shape_controller_episode);
        }
        TextView tvEpisode = holder.tvEpisode;
        Intrinsics.checkNotNullExpressionValue(tvEpisode, "holder.tvEpisode");
        tvEpisode.setText(this.episodes.get(position));
        // A new listener per bind captures this position and holder, so a recycled holder reports
        // the position it was last bound to.
        holder.tvEpisode.setOnClickListener(new EpisodeClickListener(this, position, holder));
    }


    public static final class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public TextView tvEpisode;
        public ImageView icon;
        public EpisodeViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.tvEpisode = (TextView)itemView.findViewById(ResourceIds.tv_episode);
            this.icon = (ImageView)itemView.findViewById(ResourceIds.epi_top_icon);
        }
    }
}
