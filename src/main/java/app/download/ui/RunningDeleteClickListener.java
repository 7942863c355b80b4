/*
 * Click listener that switches the DLRunningFragment into or out of edit mode through its static
 * toggleEditMode. It does this only when the activity is available, the adapter is set and
 * downloadEntities is non-empty; otherwise the click does nothing.
 */
package app.download.ui;

import android.view.View;

import com.obleza.main.fragment.DLRunningFragment;

import java.util.Collection;

public final class RunningDeleteClickListener implements View.OnClickListener {
    public final DLRunningFragment fragment;

    @Override
    public final void onClick(View p0) {

        if (fragment.isActivityAvailable() && fragment.adapter != null) {

            Collection downloadEntities = fragment.downloadEntities;
            if (downloadEntities == null || downloadEntities.isEmpty()) {
                return;
            }
            DLRunningFragment.toggleEditMode(fragment);
        }
    }

    public RunningDeleteClickListener(DLRunningFragment fragment) {
        this.fragment = fragment;
    }
}
