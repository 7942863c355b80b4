/*
 * Click handler that dismisses the DebLockingMoreActivity common dialog returned by the static
 * getCommonDialog accessor; when that dialog is null, the click does nothing.
 */
package app.main.ui;

import android.app.Dialog;
import android.view.View;

import com.obleza.main.DebLockingMoreActivity;

public final class UnlockMoreCancelListener implements View.OnClickListener {

    public final DebLockingMoreActivity activity;

    @Override
    public final void onClick(View it) {
        Dialog presenter = DebLockingMoreActivity.getCommonDialog(activity);
        if (presenter != null) {
            presenter.dismiss();
        }
    }

    public UnlockMoreCancelListener(DebLockingMoreActivity activity) {
        this.activity = activity;
    }

}
