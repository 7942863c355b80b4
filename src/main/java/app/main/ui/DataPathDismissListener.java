/*
 * Click handler that closes the DataPathActivity dialog returned by the static getPresenter
 * accessor; when that accessor returns null, the click does nothing.
 */
package app.main.ui;

import android.app.Dialog;
import android.view.View;

import com.obleza.main.DataPathActivity;

public final class DataPathDismissListener implements View.OnClickListener {
    public final DataPathActivity activity;

    @Override
    public final void onClick(View it) {
        Dialog presenter = DataPathActivity.getPresenter(activity);
        if (presenter != null) {
            presenter.dismiss();
        }
    }

    public DataPathDismissListener(DataPathActivity activity) {
        this.activity = activity;
    }
}
