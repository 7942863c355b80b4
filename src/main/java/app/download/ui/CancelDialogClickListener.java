/*
 * Cancel button handler for the fragment's error dialog; it only dismisses the dialog and starts
 * no reload.
 */
package app.download.ui;

import android.app.Dialog;
import android.view.View;

public final class CancelDialogClickListener implements View.OnClickListener {

    public final RecommendFragment fragment;

    @Override
    public final void onClick(View view) {
        Dialog commonDialog = RecommendFragment.getDialog(fragment);
        if (commonDialog != null)
            commonDialog.dismiss();
    }

    public CancelDialogClickListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }
}
