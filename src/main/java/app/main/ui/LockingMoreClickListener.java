/*
 * Handles a click in DebLockingMoreActivity. It dismisses the activity's common dialog if one
 * exists, shows the loading view, and one second later refreshes the unlock list, but only if the
 * activity is still alive at that point.
 */
package app.main.ui;

import android.app.Dialog;
import android.view.View;

import com.obleza.common.widget.LoadingView;
import com.obleza.main.DebLockingMoreActivity;

public final class LockingMoreClickListener implements View.OnClickListener {
    public final DebLockingMoreActivity activity;

    @Override
    public final void onClick(View v) {

        Dialog otherDialog = DebLockingMoreActivity.getCommonDialog(activity);
        if (otherDialog != null) {
            otherDialog.dismiss();
        }

        (( LoadingView) activity.getCachedView(ViewIds.loadingView)).showLoading();
        (( LoadingView) activity.getCachedView(ViewIds.loadingView)).postDelayed(
                new Runnable() {
                    @Override
                    public final void run() {
                        // The delayed Runnable can fire after the activity has closed, so the
                        // refresh is skipped once the activity is finishing or destroyed.
                        if (!LockingMoreClickListener.this.activity.isFinishing() && !LockingMoreClickListener.this.activity.isDestroyed()) {
                            DebLockingMoreActivity.refreshUnlockList(LockingMoreClickListener.this.activity);
                        }

                    }
                }, 1000L);
    }

    public LockingMoreClickListener(DebLockingMoreActivity activity) {
        this.activity = activity;
    }
}
