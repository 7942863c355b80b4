/*
 * Reports the bound position of a VideoQualityAdapter row to the adapter's OnQualityClickListener,
 * which is read at click time and skipped when null.
 */
package app.ui.adapter;

import android.view.View;

public final class QualityClickListener implements View.OnClickListener {
    public final int position;
    public final VideoQualityAdapter adapter;

    public QualityClickListener(VideoQualityAdapter videoQualityAdapter, int i) {
        this.adapter = videoQualityAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        VideoQualityAdapter.OnQualityClickListener qualityListener = this.adapter.qualityListener;
        if (qualityListener != null) {
            qualityListener.onQualitySelected(this.position);
        }
    }
}
