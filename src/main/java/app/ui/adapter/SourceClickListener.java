/*
 * Handles a click on one source row. It stores the row's position as the adapter's selectedIndex
 * and passes it to selectListener, but only when that row is not already selected.
 */
package app.ui.adapter;

import android.view.View;

import app.main.callback.CountCallback;

public final class SourceClickListener implements View.OnClickListener {
    public final SourceAdapter adapter;
    public final int position;

    public SourceClickListener(SourceAdapter sourceAdapter, int position, SourceAdapter.SourceViewHolder sourceViewHolder) {
        this.adapter = sourceAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SourceAdapter sourceAdapter = this.adapter;
        int current = sourceAdapter.selectedIndex;
        int target = this.position;
        // A click on the row that is already selected is ignored. For example, going from 0 to 2
        // updates the adapter and fires onCount(2), but clicking 2 again does nothing.
        if (current != target) {
            sourceAdapter.selectedIndex = target;
            CountCallback countCallback = sourceAdapter.selectListener;
            if (countCallback != null) {
                countCallback.onCount(target);
            }
        }
    }
}
