/*
 * Confirms the unlock: it closes the activity's common dialog, shows the loading view, and one
 * second later starts sign-in for the LoginEntity it holds.
 */
package app.main.ui;

import android.app.Dialog;
import android.view.View;

import com.obleza.common.widget.LoadingView;
import com.obleza.db.entity.LoginEntity;
import com.obleza.main.DebLockingMoreActivity;

public final class UnlockMoreConfirmListener implements View.OnClickListener {

    public final DebLockingMoreActivity activity;
    public final LoginEntity entity;

    @Override
    public final void onClick(View it) {
        Dialog presenter = DebLockingMoreActivity.getCommonDialog(activity);
        if (presenter != null) {
            presenter.dismiss();
        }
        ((LoadingView) activity.getCachedView(ViewIds.loadingView)).showLoading();
        ((LoadingView) activity.getCachedView(ViewIds.loadingView)).postDelayed((() -> {
            // The check runs when the task fires rather than when it is posted, because the
            // activity may finish during the 1000 ms delay, in which case the sign-in is dropped.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                DebLockingMoreActivity.requestSignInFor(this.activity, entity);
            }
        }), 1000L);
    }

    public UnlockMoreConfirmListener(DebLockingMoreActivity activity, LoginEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

}
