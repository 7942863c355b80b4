/*
 * Lists downloaded episodes, binding each DownloadEntity to a row with a title, a watched label
 * coloured by play progress, a formatted size, a cover image and a selection checkbox.
 * DownloadEpisodeClickListener also reads the editMode flag, which decides whether checkboxes show
 * and what a row tap does. In edit mode a tap toggles selection; otherwise it opens the download
 * player. setEditMode only changes the field, so rows already bound keep their checkbox visibility
 * until they are rebound.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.ui.DrawableIds;
import app.main.ui.LayoutRes;
import app.main.ui.ViewIds;
import app.util.ImageLoader;

import com.obleza.db.entity.DownloadEntity;

import java.util.Objects;

public final class DownloadEpisodeAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    /**
     * Read at bind time to show or hide checkboxes, and at click time by
     * DownloadEpisodeClickListener to choose between selecting and playing.
     */
    public boolean editMode;

    @org.jetbrains.annotations.NotNull
    public java.util.ArrayList<com.obleza.db.entity.DownloadEntity> downloads;

    /**
     * DownloadEpisodeClickListener writes the tapped row's position here just before it opens the
     * player; this class only stores the value.
     */
    public int lastPlayedPosition;

    public DownloadEpisodeAdapter(boolean editMode, @org.jetbrains.annotations.NotNull
    java.util.ArrayList<com.obleza.db.entity.DownloadEntity> downloads) {
        super();
        this.editMode = editMode;
        this.downloads = downloads;
    }

    @org.jetbrains.annotations.NotNull
    @java.lang.Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull
    android.view.ViewGroup p0, int p1) {
        View view = LayoutInflater.from(p0.getContext()).inflate(LayoutRes.item_dl_finish_episode, p0, false);
        return new DownloadEpisodeViewHolder(view);
    }

    /** The Kotlin callers' property isEditMode. */
    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @java.lang.Override
    public int getItemCount() {
        return downloads.size();
    }

    @java.lang.Override
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull
    androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int p1) {
        DownloadEpisodeViewHolder viewHolder = (DownloadEpisodeViewHolder) holder;
        // A position at or beyond the list size leaves the row as it was last bound.
        if (p1 < downloads.size()) {
            DownloadEntity videoInfo = downloads.get(p1);
            Integer category = videoInfo.getCategory();
            TextView nameText = viewHolder.nameText;
            // Category 1 shows the stored video name. A null or any other category shows a label
            // built from the zero-based episode index plus one, so index 0 gives 1.
            if (category == null || category.intValue() != 1) {
                if (nameText != null) {
                    nameText.setText(String.format("\u7b2c%s\u96c6", videoInfo.getEpisodeIndex() + 1));
                }
            } else {
                if (nameText != null) {
                    nameText.setText(videoInfo.getVideoName());
                }
            }
            TextView countText = viewHolder.countText;
            int textColor;
            // Zero play progress gets the unwatched label and grey text. Any other value, negative
            // included, gets the other label and blue text.
            if (videoInfo.getPlayProgress() == 0L) {
                if (countText != null) {
                    countText.setText("\u672a\u89c2\u770b");
                }
                textColor = Color.parseColor("#9B9B9B");
            } else {
                textColor = Color.parseColor("#4488F0");
                if (countText != null) {
                    countText.setText("\u5df2\u89c2\u770b");
                }
            }
            if (countText != null) {
                countText.setTextColor(textColor);
            }
            // unknown size: show a random value between 270 MiB and 370 MiB
            long size = videoInfo.getContentLength() == 0L ? (long) (Math.random() * 104857600 + 283115520)
                    : videoInfo.getContentLength();
            // The random size is drawn again on every bind, so an entity with zero content length
            // can show a different size each time its row is rebound.
            TextView sizeText = viewHolder.sizeText;
            if (sizeText != null) {
                sizeText.setText(app.util.CommonUtils.formatFileSize(size));
            }
            View divider = viewHolder.divider;
            // Every row except the last shows its divider. With 3 items, positions 0 and 1 show it
            // and position 2 hides it.
            if (p1 < getItemCount() - 1) {
                if (divider != null) {
                    divider.setVisibility(View.VISIBLE);
                }
            } else {
                if (divider != null) {
                    divider.setVisibility(View.GONE);
                }
            }
            View checkBox = viewHolder.checkBox;
            // The checkbox icon and visibility are set on every bind because a recycled holder
            // keeps whatever the previous item left on it.
            if (videoInfo.isSelected()) {
                if (checkBox != null) {
                    checkBox.setBackgroundResource(DrawableIds.edit_yes);
                }
            } else {
                if (checkBox != null) {
                    checkBox.setBackgroundResource(DrawableIds.edit_no);
                }
            }
            if (editMode) {
                if (checkBox != null) {
                    checkBox.setVisibility(View.VISIBLE);
                }
            } else {
                if (checkBox != null) {
                    checkBox.setVisibility(View.GONE);
                }
            }
            ImageView coverImage = viewHolder.coverImage;
            // Unlike the other views, a missing cover image is not tolerated here and throws
            // NullPointerException.
            Objects.requireNonNull(coverImage);
            ImageLoader.loadImage(coverImage, videoInfo.getImage());
            View layoutFinish = viewHolder.layoutFinish;
            if (layoutFinish != null) {
                // The listener captures this entity, holder and position, so a tap acts on the
                // item bound at that time.
                layoutFinish.setOnClickListener(new DownloadEpisodeClickListener(this, videoInfo, viewHolder, p1));
            }
        }
    }

    /**
     * Looks up the row's views once per inflation. Each field is null when the layout lacks that
     * id, which is why the bind code checks them before use.
     */
    public static final class DownloadEpisodeViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        @org.jetbrains.annotations.Nullable
        public android.widget.TextView nameText;

        @org.jetbrains.annotations.Nullable
        public android.widget.TextView countText;

        @org.jetbrains.annotations.Nullable
        public android.widget.ImageView coverImage;

        @org.jetbrains.annotations.Nullable
        public android.widget.TextView sizeText;

        @org.jetbrains.annotations.Nullable
        public android.view.View clickButton;

        @org.jetbrains.annotations.Nullable
        public android.view.View checkBox;

        @org.jetbrains.annotations.Nullable
        public android.view.View divider;

        @org.jetbrains.annotations.Nullable
        public android.view.View layoutFinish;

        public DownloadEpisodeViewHolder(@org.jetbrains.annotations.NotNull
        android.view.View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(ViewIds.tvDlName);
            layoutFinish = itemView.findViewById(ViewIds.layout_finish);
            countText = (TextView) itemView.findViewById(ViewIds.tvDlCount);
            coverImage = (ImageView) itemView.findViewById(ViewIds.iv_dl);
            divider = itemView.findViewById(ViewIds.divider);
            sizeText = (TextView) itemView.findViewById(ViewIds.tvDlSize);
            checkBox = itemView.findViewById(ViewIds.viewCheck);
            clickButton = itemView.findViewById(ViewIds.btnClick);
        }
    }
}
