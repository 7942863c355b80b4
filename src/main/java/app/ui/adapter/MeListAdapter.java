/*
 * Shows a fixed menu of seven rows built from parallel arrays of icons and titles. The row at
 * position 5 is drawn with a separate empty layout instead of an icon and title. Clicks on menu
 * rows go through an OnNoDoubleClickListener and pass the row's position to the SelectionCallback
 * in listener. The callback receives positions, not titles, so the order of the arrays is what it
 * depends on.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.OnNoDoubleClickListener;
import app.video.main.R;
import app.main.callback.SelectionCallback;

public final class MeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Indexed in step with menuTitles; entry 5 is 0 and is never read, because position 5 is bound
     * as an empty row.
     */
    public final int[] menuIcons = {R.drawable.ic_me_list_download, R.drawable.ic_me_list_history, R.drawable.ic_me_list_favorite, R.drawable.ic_me_list_lock_more, R.drawable.ic_me_list_connect, 0, R.drawable.ic_me_list_setting};
    /**
     * Its length sets the item count, so both arrays must keep the same length and order.
     */
    public final String[] menuTitles = {"离线缓存", "播放历史", "我的收藏", "解锁其它分类", "联系我们", "占位用", "通用设置"};
    public SelectionCallback listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        if (viewHolder instanceof MenuHolder) {
            ((MenuHolder) viewHolder).nameView.setText(this.menuTitles[i]);
            ((MenuHolder) viewHolder).iconView.setBackgroundResource(this.menuIcons[i]);
            // Checked at bind time, so rows bound while the listener is null get no click handler
            // until they rebind.
            if (this.listener != null) {
                viewHolder.itemView.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes this listener and the clicked view to
                        // CommonUtils.dispatchNoDoubleClick.
                        app.util.CommonUtils.dispatchNoDoubleClick(this, view);
                    }

                    @Override
                    public void onNoDoubleClick(View view) {
                        // The field is read again at click time, so clearing it after binding
                        // stops the callback.
                        SelectionCallback callback = MeListAdapter.this.listener;
                        if (callback != null) {
                            // i is the bound position; the menu never changes, so it stays the
                            // row's position.
                            callback.onSelect(i);
                        }
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        RecyclerView.ViewHolder holder;
        // View type 1 comes only from position 5; see getItemViewType.
        if (i == 1) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_me_empty, viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare\u2026  false\n                )");
            holder = new MeEmptyHolder(inflate);
        } else {
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_me, viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate2, "LayoutInflater.from(pare\u2026  false\n                )");
            holder = new MenuHolder(inflate2);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return this.menuTitles.length;
    }

    @Override
    public int getItemViewType(int i) {
        // Position 5 gets the empty layout; every other position is a menu row.
        return i == 5 ? 1 : 0;
    }

    public static final class MeEmptyHolder extends RecyclerView.ViewHolder {
        public MeEmptyHolder(View view) {
            super(view);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }

    /**
     * The icon is applied as a background, so a plain View is enough to hold it.
     */
    public static final class MenuHolder extends RecyclerView.ViewHolder {
        public View iconView;
        public TextView nameView;

        public MenuHolder(View view) {
            super(view);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "itemView");
            View findViewById = view.findViewById(R.id.icon);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.icon)");
            this.iconView = findViewById;
            View findViewById2 = view.findViewById(R.id.name);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.name)");
            this.nameView = (TextView) findViewById2;
        }
    }
}
