/*
 * Binds favorite entries to item_history_play rows that show a cover image, a name and a
 * timestamp, plus an edit toggle. The toggle's visibility follows editMode, and its icon follows
 * each entry's isSelect flag. Each bind wires two FavoriteClickListener instances, one on the edit
 * button area and one on the whole row, and gives each the holder and the bound entry. Changes to
 * editMode or isSelect show only after the rows rebind.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.db.entity.FavoriteEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.util.ImageLoader;
import app.video.main.R;
import app.main.callback.IndexCallback;
import app.main.databinding.VideoItemBindingBase;

public final class FavoriteAdapter extends RecyclerView.Adapter {
    /**
     * When true, every row bound afterwards shows its edit button.
     */
    public boolean editMode;
    /**
     * Kept for the click listeners; no code in this class calls it.
     */
    public IndexCallback listener;
    /**
     * The reference is stored as given, so later changes to the list show only after a refresh.
     */
    public List<? extends FavoriteEntity> items;

    public FavoriteAdapter(List<? extends FavoriteEntity> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "historyVideoBeans");
        this.items = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FavoriteHolder holder = (FavoriteHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "viewHolder");
        // A null element fails the non-null check that follows.
        FavoriteEntity favoriteEntity = (FavoriteEntity) this.items.get(i);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(favoriteEntity, "historyVideoBean");
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        ImageLoader.loadImage(holder.binding.coverImage, favoriteEntity.pic);
        TextView textView = holder.binding.videoNameText;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.videoNameTv");
        textView.setText(favoriteEntity.name);
        TextView textView2 = holder.binding.watchTimeText;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "binding.watchTimeTv");
        // data is taken as epoch milliseconds and formatted in the device's default locale; HH is
        // the 24-hour clock, so half past two in the afternoon shows as 14:30:00.
        String watchTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(favoriteEntity.data));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(watchTime, "sdf.format(Date(millis))");
        textView2.setText(watchTime);
        // 0 is View.VISIBLE and 8 is View.GONE, so outside edit mode the edit area takes no space.
        holder.binding.editButtonLayout.setVisibility(this.editMode ? 0 : 8);
        // The default is reset on every bind so a recycled row drops the selected icon of the
        // entry it showed before.
        int backgroundRes = R.drawable.edit_no;
        if (favoriteEntity.isSelect) {
            backgroundRes = R.drawable.edit_yes;
        }
        holder.binding.editButtonIcon.setBackgroundResource(backgroundRes);
        // The two listeners differ only in their first argument: 0 on the edit area, 1 on the row
        // root.
        holder.binding.editButtonLayout.setOnClickListener(new FavoriteClickListener(0, holder, favoriteEntity));
        holder.binding.getRoot().setOnClickListener(new FavoriteClickListener(1, holder, favoriteEntity));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "container");
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_history_play, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "DataBindingUtil.inflate(\u2026      false\n            )");
        return new FavoriteHolder((VideoItemBindingBase) inflate);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Keeps the whole data binding so bind code can reach every view in the row.
     */
    public final class FavoriteHolder extends RecyclerView.ViewHolder {
        public VideoItemBindingBase binding;

        public FavoriteHolder(VideoItemBindingBase videoItemBindingBase) {
            super(videoItemBindingBase.getRoot());
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoItemBindingBase, "binding");
            this.binding = videoItemBindingBase;
        }
    }
}
