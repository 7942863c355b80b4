package app.ui.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obleza.db.entity.HistoryVideoEntity;

import app.video.main.R;

/**
 * A tap on a history row: mode 0 is the row's edit button, mode 1 the row itself. In edit mode
 * both toggle the row's selection (its icon follows) and tell the adapter's listener; outside
 * edit mode the row opens the video's detail screen.
 */
public final class HistoryClickListener implements View.OnClickListener {
    public final int mode;
    public final HistoryAdapter.HistoryHolder holder;
    public final HistoryVideoEntity item;

    public HistoryClickListener(int mode, HistoryAdapter.HistoryHolder holder, HistoryVideoEntity item) {
        this.mode = mode;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        HistoryAdapter adapter = (HistoryAdapter) holder.getBindingAdapter();
        if (adapter == null) {
            return;
        }
        if (mode == 0 || adapter.editMode) {
            item.isSelect = !item.isSelect;
            holder.binding.editButtonIcon.setBackgroundResource(item.isSelect ? R.drawable.edit_yes : R.drawable.edit_no);
            if (adapter.listener != null) {
                adapter.listener.onIndex(holder.getBindingAdapterPosition());
            }
        } else {
            ARouter.getInstance().build("/activity_main_module/videodetail").withLong("videoId", item.videoId).navigation();
        }
    }
}
