/*
 * Lists the playable sources of a video, one row per VideoUrlInfo. Each row is labeled with a
 * numbered quality string or, for an entry whose id is 14, the youtube_text string. Each bind
 * attaches a QualityClickListener that carries the row's position and reports it through
 * qualityListener. The list field is final, so updates must change its contents, followed by a
 * refresh.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obleza.main.model.VideoPlayBean;

import java.util.ArrayList;

import app.text.TextHelper;
import app.video.main.R;

public final class VideoQualityAdapter extends RecyclerView.Adapter {
    /**
     * Set by the caller; while it is null, row clicks do nothing.
     */
    public OnQualityClickListener qualityListener;
    /**
     * Its size is the item count; rows map to entries by index.
     */
    public final ArrayList<VideoPlayBean.VideoUrlInfo> videoUrls;

    public interface OnQualityClickListener {
        void onQualitySelected(int i);
    }

    public VideoQualityAdapter(ArrayList<VideoPlayBean.VideoUrlInfo> arrayList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList, "videoUrls");
        this.videoUrls = arrayList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // A position at or past the list end leaves the holder unbound.
        if (i < this.videoUrls.size()) {
            if (this.videoUrls.get(i).getId() == 14) {
                TextView qualityText = ((QualityHolder) viewHolder).qualityText;
                // qualityText comes from findViewById and may be null if the layout lacks
                // tvQuality; rootView gets the same check below.
                if (qualityText != null) {
                    qualityText.setText(TextHelper.getStringResource(R.string.youtube_text, "BaseApplication.getConte\u2026esources.getString(strID)"));
                }
            } else {
                TextView qualityText2 = ((QualityHolder) viewHolder).qualityText;
                if (qualityText2 != null) {
                    View view = viewHolder.itemView;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
                    String string = view.getContext().getString(R.string.tv_source_list_quality);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "holder.itemView.context.\u2026g.tv_source_list_quality)");
                    // The format resource gets the 1-based row number, so position 0 shows 1 and
                    // position 2 shows 3. Rows with id 14 still count, so a numbered row keeps its
                    // list position.
                    qualityText2.setText(String.format(string, new Object[]{Integer.valueOf(i + 1)}));
                }
            }
            View rootView = ((QualityHolder) viewHolder).rootView;
            if (rootView != null) {
                rootView.setOnClickListener(new QualityClickListener(this, i));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dl_item_quailty, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare\u2026      false\n            )");
        return new QualityHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.videoUrls.size();
    }

    /**
     * rootView is the item view itself and serves as the click target for the whole row.
     */
    public static final class QualityHolder extends RecyclerView.ViewHolder {
        public TextView qualityText;
        public View rootView;

        public QualityHolder(View view) {
            super(view);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "itemView");
            this.rootView = view;
            this.qualityText = (TextView) view.findViewById(R.id.tvQuality);
        }
    }
}
