package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.db.entity.HistoryVideoEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.util.ImageLoader;
import app.video.main.R;
import app.main.callback.IndexCallback;
import app.main.databinding.VideoItemBindingBase;

/**
 * Lists watch history with cover, name and time. In editMode each row has an edit button whose
 * icon shows isSelect.
 */
public final class HistoryAdapter extends RecyclerView.Adapter {
    public boolean editMode;
    public IndexCallback listener;
    public List<? extends HistoryVideoEntity> items;

    /**
     * Only the reference is kept, so the row count follows the list's current size.
     */
    public HistoryAdapter(List<? extends HistoryVideoEntity> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "historyVideoBeans");
        this.items = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HistoryHolder holder = (HistoryHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "viewHolder");
        HistoryVideoEntity historyVideoEntity = (HistoryVideoEntity) this.items.get(i);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyVideoEntity, "historyVideoBean");
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        ImageLoader.loadImage(holder.binding.coverImage, historyVideoEntity.pic);
        TextView textView = holder.binding.videoNameText;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.videoNameTv");
        textView.setText(historyVideoEntity.name);
        TextView textView2 = holder.binding.watchTimeText;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "binding.watchTimeTv");
        // data is treated as epoch milliseconds and passed to Date unscaled, then shown on a
        // 24-hour clock.
        String watchTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(historyVideoEntity.data));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(watchTime, "sdf.format(Date(millis))");
        textView2.setText(watchTime);
        // Both visibility states and both icons are set on every bind, since a recycled holder
        // would keep the last row's values. An editMode change appears only after rebinding.
        holder.binding.editButtonLayout.setVisibility(this.editMode ? 0 : 8);
        int backgroundRes = R.drawable.edit_no;
        if (historyVideoEntity.isSelect) {
            backgroundRes = R.drawable.edit_yes;
        }
        holder.binding.editButtonIcon.setBackgroundResource(backgroundRes);
        // 0 tags the edit button's click and 1 the other view's; each listener carries this row's
        // entity.
        holder.binding.editButtonLayout.setOnClickListener(new HistoryClickListener(0, holder, historyVideoEntity));
        holder.binding.getRoot().setOnClickListener(new HistoryClickListener(1, holder, historyVideoEntity));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "container");
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_history_play, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "DataBindingUtil.inflate(\u2026      false\n            )");
        return new HistoryHolder((VideoItemBindingBase) inflate);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class HistoryHolder extends RecyclerView.ViewHolder {
        public VideoItemBindingBase binding;

        public HistoryHolder(VideoItemBindingBase videoItemBindingBase) {
            super(videoItemBindingBase.getRoot());
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoItemBindingBase, "binding");
            this.binding = videoItemBindingBase;
        }
    }
}
