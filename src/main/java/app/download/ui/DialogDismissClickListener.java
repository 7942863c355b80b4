/*
 * Listener that closes the DLRunningFragment's dialog, if there is one, from onClick. Its
 * onNoDoubleClick does nothing.
 */
package app.download.ui;

import android.app.Dialog;
import android.view.View;

import com.obleza.main.fragment.DLRunningFragment;

import app.ui.base.OnNoDoubleClickListener;

public final class DialogDismissClickListener implements OnNoDoubleClickListener {
    public final DLRunningFragment fragment;

    public DialogDismissClickListener(DLRunningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // getDialog is static and takes the fragment as its argument. It may return null, so the
        // result is checked before dismiss.
        Dialog dialog = DLRunningFragment.getDialog(fragment);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
    }
}
