/*
 * Click handler that dismisses whatever dialog the fragment's static getStateHolder accessor
 * returns, and does nothing when that accessor gives null.
 */
package app.download.ui;

import android.app.Dialog;
import android.view.View;

import com.obleza.main.fragment.HomeTabOtherFragment;

public final class DismissDialogListener implements View.OnClickListener {
    public final HomeTabOtherFragment fragment;

    public DismissDialogListener(HomeTabOtherFragment fragment1) {
        this.fragment = fragment1;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = HomeTabOtherFragment.getStateHolder(this.fragment);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
