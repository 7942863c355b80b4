/*
 * Click listener that toggles DLFinishFragment's edit mode. It ignores the click unless the
 * activity is available, the adapter exists and finishDlList has at least one entry.
 */
package app.download.ui;

import android.view.View;

import com.obleza.main.fragment.DLFinishFragment;

import java.util.Collection;

public final class FinishDeleteClickListener implements View.OnClickListener {
    public final DLFinishFragment fragment;

    @Override
    public final void onClick(View p0) {
        if (fragment.isActivityAvailable() && fragment.adapter != null) {

            Collection finishDlList = fragment.finishDlList;
            if (finishDlList == null || finishDlList.isEmpty()) {
                return;
            }

            fragment.toggleEditMode();
        }
    }

    public FinishDeleteClickListener(DLFinishFragment fragment) {
        this.fragment = fragment;
    }
}
