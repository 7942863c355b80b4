/*
 * Dismisses the activity's common dialog on click, fetching it through the static
 * DebLockingMoreActivity.getCommonDialog; when that returns null, the click does nothing.
 */
package app.main.ui;

import android.app.Dialog;
import android.view.View;

import com.obleza.main.DebLockingMoreActivity;

public final class DebLockingDismissListener implements View.OnClickListener {
    public final DebLockingMoreActivity activity;

    public DebLockingDismissListener(DebLockingMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Dialog dialog = DebLockingMoreActivity.getCommonDialog(this.activity);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
