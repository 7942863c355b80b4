/*
 * Shows a list of area entities in a RecyclerView, one row per entity with its name, and reports
 * taps through the listener field. Each bound row gets a new AreaClickListener that holds this
 * adapter and the row's position. On a click, that listener reads the adapter's listener field at
 * that moment, so the callback can be set or replaced after rows are bound. The list is stored as
 * passed in, so a caller that changes it must notify the adapter itself.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.ui.LayoutRes;
import app.main.ui.ViewIds;

import com.obleza.db.entity.DebLockingMoreEntity;

public final class AreaAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    /**
     * Read directly by getItemCount and onBindViewHolder, and its size decides the row count.
     */
    @org.jetbrains.annotations.NotNull
    public final java.util.List<com.obleza.db.entity.DebLockingMoreEntity> areas;

    /**
     * Null means taps are ignored. AreaClickListener reads it on every click, not at bind time.
     */
    @org.jetbrains.annotations.Nullable
    public app.ui.adapter.AreaAdapter.AreaSelectListener listener;

    public AreaAdapter(@org.jetbrains.annotations.NotNull
    java.util.List<com.obleza.db.entity.DebLockingMoreEntity> areas) {
        super();
        this.areas = areas;
    }

    @org.jetbrains.annotations.NotNull
    @java.lang.Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull
    android.view.ViewGroup p0, int p1) {
        View view = LayoutInflater.from(p0.getContext()).inflate(LayoutRes.item_deblocking, p0, false);
        return new AreaViewHolder(view);
    }

    @java.lang.Override
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull
    androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        AreaViewHolder viewHolder = (AreaViewHolder) holder;
        DebLockingMoreEntity entity = areas.get(position);
        viewHolder.nameText.setText(entity.getName());
        // The position is fixed when the row is bound, so the callback receives the index this row
        // had at that time.
        viewHolder.itemView.setOnClickListener(new AreaClickListener(this, position));
    }

    @java.lang.Override
    public int getItemCount() {
        return areas.size();
    }

    public interface AreaSelectListener {

        public void onAreaSelected(int area);
    }

    public static final class AreaViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        @org.jetbrains.annotations.NotNull
        public android.widget.TextView nameText;

        public AreaViewHolder(@org.jetbrains.annotations.NotNull
        android.view.View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(ViewIds.tvArea);
        }
    }
}
