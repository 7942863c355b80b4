/*
 * Lists finished download groups held in a SparseArray, one row per entry. Each row shows a name,
 * a video count, a total size, a cover and a selection checkbox. Rows are addressed by index
 * through valueAt, so rows follow ascending key order and the key values themselves are never
 * shown or used. FinishedItemClickListener also reads the editMode flag: in edit mode a tap
 * toggles selection; otherwise the tapped entity is posted on the default EventBus.
 */
package app.ui.adapter;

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

public final class FinishedDownloadAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    public boolean editMode;

    /**
     * Read with valueAt, so position 0 is the entry with the smallest key and getItemCount is the
     * number of entries.
     */
    @org.jetbrains.annotations.NotNull
    public android.util.SparseArray<com.obleza.db.entity.DownloadEntity> downloads;

    public FinishedDownloadAdapter(boolean editMode, @org.jetbrains.annotations.NotNull
    android.util.SparseArray<com.obleza.db.entity.DownloadEntity> downloads) {
        super();
        this.editMode = editMode;
        this.downloads = downloads;
    }

    @org.jetbrains.annotations.NotNull
    @java.lang.Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull
    android.view.ViewGroup p0, int p1) {
        View view = LayoutInflater.from(p0.getContext()).inflate(LayoutRes.item_dl_finish_list, p0, false);
        return new FinishedDownloadViewHolder(view);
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
        FinishedDownloadViewHolder viewHolder = (FinishedDownloadViewHolder) holder;
        DownloadEntity videoInfo = downloads.valueAt(p1);
        TextView nameText = viewHolder.nameText;
        if (nameText != null) {
            nameText.setText(videoInfo.getVideoName());
        }
        TextView countText = viewHolder.countText;
        if (countText != null) {
            // %d needs an integral value. A count of 5 is formatted as 5 followed by the fixed
            // suffix text.
            countText.setText(String.format("%d\u4e2a\u89c6\u9891", videoInfo.getAlbumCount()));
        }
        // the stored album total length, shown as it is even when zero
        long size = videoInfo.getAlbumTotalLength();
        TextView sizeText = viewHolder.sizeText;
        if (sizeText != null) {
            sizeText.setText(app.util.CommonUtils.formatFileSize(size));
        }
        View checkBox = viewHolder.checkBox;
        // The checkbox icon and visibility are reset on every bind because a recycled holder keeps
        // the previous item's state.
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
        Objects.requireNonNull(coverImage);
        // Only a source web url exactly equal to vimeo loads the entity's own image. Every other
        // value, null included, loads the album image, since calling equals on the literal never
        // throws.
        if ("vimeo".equals(videoInfo.getSourceWebUrl())) {
            ImageLoader.loadImage(coverImage, videoInfo.getImage());
        } else {
            ImageLoader.loadImage(coverImage, videoInfo.getAlbumImage());
        }
        View finishLayout = viewHolder.finishLayout;
        if (finishLayout != null) {
            // The listener keeps this entity and holder, so a later tap acts on the entity bound
            // at that time.
            finishLayout.setOnClickListener(new FinishedItemClickListener(this, videoInfo, viewHolder));
        }
    }

    /**
     * Looks up row views once per inflation. A field is null when the layout lacks its id, and the
     * bind code checks for that on every view except the cover image.
     */
    public static final class FinishedDownloadViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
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
        public android.view.View finishLayout;

        public FinishedDownloadViewHolder(@org.jetbrains.annotations.NotNull
        android.view.View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(ViewIds.tvDlName);
            countText = (TextView) itemView.findViewById(ViewIds.tvDlCount);
            coverImage = (ImageView) itemView.findViewById(ViewIds.iv_dl);
            divider = itemView.findViewById(ViewIds.divider);
            sizeText = (TextView) itemView.findViewById(ViewIds.tvDlSize);
            checkBox = itemView.findViewById(ViewIds.viewCheck);
            clickButton = itemView.findViewById(ViewIds.btnClick);
            finishLayout = itemView.findViewById(ViewIds.layoutFinish);
        }
    }
}
