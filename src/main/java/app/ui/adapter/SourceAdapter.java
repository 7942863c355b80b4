/*
 * Lists playback sources as numbered rows ("线路1", "线路2", and so on). The row at selectedIndex is
 * drawn in one color and all other rows in another. Each bound row gets a SourceClickListener,
 * which writes the clicked position into selectedIndex and reports it through selectListener.
 * Colors are set only during bind, so a changed selection shows once the rows are bound again.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.ui.ColorRes;
import app.main.ui.LayoutRes;
import app.main.callback.CountCallback;
import app.main.databinding.SourceUrlBindingBase;
import com.obleza.db.entity.PlayInfoResponse;

import java.util.ArrayList;

public final class SourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the zero-based position of the highlighted row. A value outside 0 to size-1
     * highlights no row.
     */
    public int selectedIndex;
    public CountCallback selectListener;
    public final ArrayList<PlayInfoResponse> sources;

    public static final class SourceViewHolder extends RecyclerView.ViewHolder {
        public final SourceUrlBindingBase binding;

        public SourceViewHolder(View view) {
            super(view);
            this.binding = (SourceUrlBindingBase) androidx.databinding.DataBindingUtil.bind(view);
        }
    }

    public SourceAdapter(int selectedIndex, ArrayList<PlayInfoResponse> sources) {
        this.selectedIndex = selectedIndex;
        this.sources = sources;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.sources.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SourceViewHolder sourceViewHolder = (SourceViewHolder) holder;
        SourceUrlBindingBase baseBinding = sourceViewHolder.binding;
        if (baseBinding != null) {
            TextView textView = baseBinding.urlText;
            // Labels start at one, so position 0 shows "线路1" and position 2 shows "线路3".
            textView.setText(String.format("线路%d", i + 1));
            int selected = this.selectedIndex;
            // Only the row whose position equals selectedIndex gets the highlight color. Every
            // other row is reset to the plain color, which matters because holders are reused.
            if (selected == i) {
                TextView selectedText = baseBinding.urlText;
                selectedText.setTextColor(selectedText.getResources().getColor(ColorRes.cFD4906));
            } else {
                TextView otherText = baseBinding.urlText;
                otherText.setTextColor(otherText.getResources().getColor(ColorRes.c4A4A4A));
            }
            // Each bind attaches a new listener that carries this row's position and replaces the
            // previous one.
            sourceViewHolder.binding.getRoot().setOnClickListener(new SourceClickListener(this, i, sourceViewHolder));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SourceViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.item_source, viewGroup, false));
    }
}
