/*
 * Lists videos that can be downloaded, each row showing a label and a status icon chosen from the
 * item's state. The isAlbum flag, fixed at construction, selects both the inflated layout and
 * whether the label is the one-based position or the item's title. A tap on the label passes the
 * item to the optional listener when its state is -1. For any other state it shows a long toast
 * through the single instance kept in ToastHolder.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.main.ui.DrawableIds;
import app.main.ui.LayoutRes;
import app.main.ui.StringRes;
import app.main.ui.ViewIds;
import app.util.ToastHolder;

import com.obleza.main.model.VideoPlayBean;

public final class VideoDownloadAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    @org.jetbrains.annotations.NotNull
    public final java.util.ArrayList<com.obleza.main.model.VideoPlayBean> videoList;

    /**
     * Being final, one mode applies to every row: it picks the layout in onCreateViewHolder and
     * the label text in onBindViewHolder.
     */
    public final boolean isAlbum;

    @org.jetbrains.annotations.Nullable
    public app.ui.adapter.VideoDownloadAdapter.VideoItemClickListener listener;

    public VideoDownloadAdapter(boolean isAlbum, @org.jetbrains.annotations.NotNull
    java.util.ArrayList<com.obleza.main.model.VideoPlayBean> videoPlayList) {
        super();
        this.isAlbum = isAlbum;
        this.videoList = videoPlayList;
    }

    @org.jetbrains.annotations.NotNull
    @java.lang.Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull
    android.view.ViewGroup parent, int p1) {
        // Both branches build the same holder type, so both layouts need the tvEpisode and
        // downloadStatus ids for the holder's fields to be non-null.
        VideoDownloadViewHolder viewHolder;
        if (isAlbum) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_download_album, parent, false);
            viewHolder = new VideoDownloadViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_download_zy, parent, false);
            viewHolder = new VideoDownloadViewHolder(view);
        }
        return viewHolder;
    }

    @java.lang.Override
    public int getItemCount() {
        return videoList.size();
    }

    @java.lang.Override
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull
    androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        VideoPlayBean videoPlay = videoList.get(position);
        VideoDownloadViewHolder viewHolder = (VideoDownloadViewHolder) holder;
        TextView episodeText = viewHolder.episodeText;
        if (isAlbum) {
            if (episodeText != null) {
                // One-based label, so position 0 shows 1.
                episodeText.setText(String.valueOf(position + 1));
            }
        } else {
            if (episodeText != null) {
                episodeText.setText(videoPlay.getTitle());
            }
        }
        View statusView = viewHolder.statusView;
        if (statusView != null) {
            // States 0, 1 and 5 share the dl_ic_idle drawable, 2 and 3 use dl_ic_downing, and 4
            // uses dl_ic_dl_finish. Any other state, -1 included, clears the background with
            // resource 0.
            switch (videoPlay.getState()) {
                case 0:
                case 1:
                case 5:
                    statusView.setBackgroundResource(DrawableIds.dl_ic_idle);
                    break;
                case 2:
                case 3:
                    statusView.setBackgroundResource(DrawableIds.dl_ic_downing);
                    break;
                case 4:
                    statusView.setBackgroundResource(DrawableIds.dl_ic_dl_finish);
                    break;
                default:
                    statusView.setBackgroundResource(0);
                    break;
            }
        }
        if (episodeText != null) {
            // The state is read when the label is tapped, not when it is bound, so a change made
            // to the bean after binding decides the branch.
            episodeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // -1: not queued for download yet
                    if (videoPlay.getState() == -1) {
                        VideoItemClickListener itemClickListener = listener;
                        if (itemClickListener != null) {
                            // The position passed here is the one captured when this row was
                            // bound.
                            itemClickListener.onVideoSelected(position, videoPlay);
                        }
                    } else {
                        Context context = holder.itemView.getContext();
                        if (context != null) {
                            String message = context.getResources().getString(StringRes.alert_dl_has_add);
                            // One Toast is kept in ToastHolder and reused. The first tap creates
                            // it with the application context, and later taps only replace its
                            // text, so repeated taps update one toast instead of queuing several.
                            try {
                                if (ToastHolder.toast == null) {
                                    ToastHolder.toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG);
                                } else {
                                    Toast toast = ToastHolder.toast;
                                    if (toast != null) {
                                        toast.setText(message);
                                    }
                                }
                                Toast toast = ToastHolder.toast;
                                if (toast != null) {
                                    toast.show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }

    public interface VideoItemClickListener {

        public void onVideoSelected(int position, @org.jetbrains.annotations.NotNull
        com.obleza.main.model.VideoPlayBean videoPlay);
    }

    /**
     * Either field is null when the inflated layout lacks its id, and the bind code checks both
     * before use.
     */
    public static final class VideoDownloadViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        @org.jetbrains.annotations.Nullable
        public android.widget.TextView episodeText;

        @org.jetbrains.annotations.Nullable
        public android.view.View statusView;

        public VideoDownloadViewHolder(@org.jetbrains.annotations.NotNull
        android.view.View itemView) {
            super(itemView);
            episodeText = (TextView) itemView.findViewById(ViewIds.tvEpisode);
            statusView = itemView.findViewById(ViewIds.downloadStatus);
        }
    }
}
